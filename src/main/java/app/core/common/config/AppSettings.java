/*
 * Reads the shop's build settings from string, boolean and integer resources through the static
 * context, which must be assigned before the first read; otherwise every getter and delegate fails
 * on a null context. Plain getters and the Setting delegates read their resource again on every
 * call. The Lazy fields read theirs once, on first access, and keep that value afterwards, so a
 * context assigned later does not change them.
 */
package app.core.common.config;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import app.core.R;
import app.core.common.config.shop.ShopEntry;
import app.core.common.util.ContextUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * The shop's build settings, from res/values/settings.xml. Written in Java so that the delegate,
 * property and lazy fields the callers read are public statics.
 */
public final class AppSettings {

    /**
     * The single instance that callers use; every getter reads only static state, so results do
     * not depend on the instance.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    /** Set by the Application before anything is read. */
    public static Context context;

    /** A setting read through a property delegate; the property itself is not consulted. */
    public static final class Setting implements ReadOnlyProperty<AppSettings, String> {
        private final int id;

        Setting(int id) {
            this.id = id;
        }

        @Override
        public String getValue(AppSettings thisRef, KProperty<?> property) {
            // Both thisRef and property are ignored, so any property bound to a Setting reads that
            // one string resource.
            return context.getString(id);
        }
    }

    /** The delegated properties by position: 11 is cmsServerHostName, 12 is trackDomain. */
    public static final KProperty[] delegatedProperties = new KProperty[13];
    /**
     * These delegates are shared statics, and their values come from the resource ids given here,
     * not from the property they serve.
     */
    public static final Setting cmsServerHostNameDelegate = new Setting(R.string.cms_server_host);
    public static final Setting trackDomainDelegate = new Setting(R.string.track_domain);

    /**
     * kotlin lazy defaults to synchronized mode, so concurrent first reads compute the value once
     * and the others wait for it.
     */
    public static final Lazy<byte[]> aesKey = LazyKt.lazy(() -> bytes(R.string.aes_key));
    public static final Lazy<byte[]> aesIv = LazyKt.lazy(() -> bytes(R.string.aes_iv));
    public static final Lazy<byte[]> aesSalt = LazyKt.lazy(() -> bytes(R.string.aes_salt));
    public static final Lazy<Boolean> dataDroidLogEnabled = LazyKt.lazy(() -> flag(R.bool.data_droid_log_enabled));
    public static final Lazy<Integer> trackingSetting = LazyKt.lazy(() -> context.getResources().getInteger(R.integer.tracking_setting));
    public static final Lazy<Boolean> runtimeConfigEnabled = LazyKt.lazy(() -> flag(R.bool.runtime_config_enabled));

    private static byte[] bytes(int id) {
        // The array holds the UTF-8 bytes of the resource string, so a 16-character ASCII value
        // gives 16 bytes, while a non-ASCII character takes two to four.
        return context.getString(id).getBytes(StandardCharsets.UTF_8);
    }

    private static boolean flag(int id) {
        return context.getResources().getBoolean(id);
    }

    public int getShopId() {
        return context.getResources().getInteger(R.integer.shop_id);
    }

    /** The shop entries by config key; this build holds one shop. */
    public Map<String, ShopEntry> getShopEntries() {
        // The map is immutable and holds exactly one entry, keyed by the package name that
        // ContextUtils returns, so put or remove throws.
        return Collections.singletonMap(ContextUtils.getConfigKey(context), new ShopEntry(getShopId()));
    }

    public String getApiServerHostName() {
        return context.getString(R.string.api_server_host);
    }

    public String getApi2ServerHostName() {
        return context.getString(R.string.api2_server_host);
    }

    public String getCdnServerHostName() {
        return context.getString(R.string.cdn_server_host);
    }

    public String getWebServerHostName() {
        return context.getString(R.string.web_server_host);
    }

    public String getAppDomainServer() {
        return context.getString(R.string.app_domain_server);
    }

    public String getEcouponServer() {
        return context.getString(R.string.ecoupon_server);
    }

    public String getAppCdnServer() {
        return context.getString(R.string.app_cdn_server);
    }

    public String getGraphQLHostName() {
        return context.getString(R.string.graphql_host);
    }

    public String getServiceEmail() {
        return context.getString(R.string.service_email);
    }

    public String getAppVersion() {
        return context.getString(R.string.app_version);
    }

    public boolean isSslDisabled() {
        // Unlike the lazy flags, these booleans are read from resources on every call.
        return flag(R.bool.ssl_disabled);
    }

    public boolean isOverrideHostNameVerify() {
        return flag(R.bool.override_host_name_verify);
    }

    public boolean isCustomPageEnabled() {
        return flag(R.bool.custom_page_enabled);
    }

    public boolean isStethoEnabled() {
        return flag(R.bool.stetho_enabled);
    }

    /** The intent action of the screen that opens a layout template block. */
    public String getTemplateRoute() {
        return context.getString(R.string.template_route);
    }

    public ThemeType getThemeType() {
        // valueOf matches the exact names CURRENT or OLD, so any other resource text, including
        // lowercase, throws IllegalArgumentException.
        return ThemeType.valueOf(context.getString(R.string.theme_type));
    }
}
