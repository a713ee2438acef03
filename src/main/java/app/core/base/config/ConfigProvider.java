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

    public static final Lazy<Boolean> trackEnabled = LazyKt.lazy(() -> flag(R.bool.track_enabled));

    private static boolean flag(int id) {
        return AppSettings.context.getResources().getBoolean(id);
    }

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
}
