package app.core.base.config;

import app.core.R;
import app.core.common.config.AppSettings;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The settings the app's parts read, over AppSettings.
 */
public class ConfigProvider {

    public static final ConfigProvider instance = new ConfigProvider();

    /**
     * The same object as AppSettings.INSTANCE, which the getters below also call directly.
     */
    public static final AppSettings settings = AppSettings.INSTANCE;

    /**
     * One ShopExtraConfig per ConfigProvider. getExtraConfig returns the same object every time.
     */
    private final ShopExtraConfig extraConfig = new ShopExtraConfig();

    /**
     * Read on first access and then kept for the process, unlike the other flags.
     */
    public static final Lazy<Boolean> trackEnabled = LazyKt.lazy(() -> flag(R.bool.track_enabled));

    private static boolean flag(int id) {
        // Reads the resource on every call, with no caching.
        return AppSettings.context.getResources().getBoolean(id);
    }

    private static String text(int id) {
        return AppSettings.context.getString(id);
    }

    /** The shop's market region (a Region name). */
    public static String getRegion() {
        // Region.from on this value throws for an unknown name, so the resource must hold Tw, Px
        // or My, in any case.
        return text(R.string.region);
    }

    /**
     * The getters down to getAppCdnHost pass straight through to AppSettings.
     */
    public int getShopId() {
        return AppSettings.INSTANCE.getShopId();
    }

    public boolean isStethoEnabled() {
        return AppSettings.INSTANCE.isStethoEnabled();
    }

    public boolean isApi2Enabled() {
        return flag(R.bool.api2_enabled);
    }

    public String getCdnHost() {
        return AppSettings.INSTANCE.getCdnServerHostName();
    }

    public String getAppCdnHost() {
        return AppSettings.INSTANCE.getAppCdnServer();
    }

    public String getDefaultKeyword() {
        return text(R.string.default_keyword);
    }

    public String getDefaultCategory() {
        return text(R.string.default_category);
    }

    /** The newest app version this build knows of. */
    public String getLatestVersion() {
        return text(R.string.latest_version);
    }

    /** The oldest app version this build knows the shop still serves. */
    public String getMinimumVersion() {
        return text(R.string.minimum_version);
    }

    /** Whether an update goes on in the app instead of the store (builds no store serves). */
    public boolean isSkipMarket() {
        return flag(R.bool.skip_market);
    }

    public ShopExtraConfig getExtraConfig() {
        return extraConfig;
    }

    public boolean isRetailStoreChannelEnabled() {
        return flag(R.bool.retail_store_channel_enabled);
    }
}
