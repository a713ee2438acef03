/*
 * Process-wide setup of the application: attachBaseContext creates the AppManager only in a normal
 * process, and onCreate runs the whole initialisation only when that AppManager exists. onCreate
 * fills static singletons in a fixed order: preferences, library bridge, SDKs, the default event
 * bus, loggers, shop data, crash report keys, network config, tracking, the image loader and the
 * bundled home template. After those it starts services, registers activity lifecycle callbacks,
 * loads the CMS module and sets up runtime config. The component getters load their
 * implementations by class name the first time they are called, using double-checked locking on
 * volatile fields. They return null when loading fails.
 */
package com.torlanix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.stetho.Stetho;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.torlanix.data.Builder;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import app.core.ActivityLifecycleHandler;
import app.core.AppLifecycleObserver;
import app.core.AppManager;
import app.core.AppResourceProvider;
import app.core.SecondaryLifecycleHandler;
import app.core.SidebarResources;
import app.core.base.app.AppHost;
import app.core.base.app.cart.ShoppingCartDataManager;
import app.core.base.app.member.MemberSession;
import app.core.base.facebook.FacebookManager;
import app.core.bootstrap.ApiLoggerImpl;
import app.core.bootstrap.StartupManager;
import app.core.bootstrap.StartupTasks;
import app.core.cms.CmsModule;
import app.core.common.CommonBridge;
import app.core.common.component.AppComponent;
import app.core.common.component.AppComponentHolder;
import app.core.common.component.ComponentProvider;
import app.core.common.component.api.ApiComponent;
import app.core.common.component.cache.CacheComponent;
import app.core.common.component.content.ContentComponent;
import app.core.common.component.feature.FeatureComponent;
import app.core.common.component.shop.ShopComponent;
import app.core.common.component.user.UserComponent;
import app.core.common.config.AppSettings;
import app.core.common.config.RuntimeConfig;
import app.core.common.config.ThemeType;
import app.core.common.config.shop.ShopEntry;
import app.core.common.preference.AppPreferences;
import app.core.common.provider.extension.ExtensionProvider;
import app.core.common.provider.log.ApiLogger;
import app.core.common.provider.resource.ResourceProvider;
import app.core.common.tracking.TrackingManager;
import app.core.common.util.ContextUtils;
import app.core.common.util.CrashReporter;
import app.core.common.util.ImageLoader;
import app.core.common.util.ShopHomeTemplateHolder;
import app.core.common.util.data.ShopDataRepository;
import app.core.common.util.data.ShopDataSource;
import app.core.common.util.helper.LifecycleHelper;
import app.core.device.DeviceUtils;
import app.core.extension.DefaultExtension;
import app.core.impl.DefaultAppComponent;
import app.core.network.NetworkConfig;
import app.core.network.NetworkLogger;
import app.core.network.crypto.AesCipher;
import app.resources.drawable.Drawables;

import e1.LibraryContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NyApp extends Application implements AppComponentHolder, ComponentProvider, AppHost {

    public static final String TAG = NyApp.class.getSimpleName();

    /**
     * Stays null in isolated or restricted processes, because attachBaseContext returns before
     * creating it; getAppComponent and onCreate's setup need it non-null.
     */
    public AppManager appModule;
    /**
     * Volatile so the unlocked first check in the getters only sees a component after its init
     * call has finished and it was assigned.
     */
    public volatile FeatureComponent featureComponent;
    public volatile ContentComponent contentComponent;
    public volatile ShopComponent shopComponent;
    public volatile UserComponent userComponent;
    public volatile CacheComponent cacheComponent;
    public volatile ApiComponent apiComponent;
    /**
     * A single cart manager for the whole process; the cart provider always hands back this same
     * instance.
     */
    public final ShoppingCartDataManager shoppingCartDataManager = new ShoppingCartDataManager();

    @Override
    public Provider<MemberSession> getMemberSessionProvider() {
        // Unlike the cart provider, each get() builds a new MemberSession.
        return MemberSession::new;
    }

    @Override
    public Provider<ShoppingCartDataManager> getShoppingCartProvider() {
        return () -> shoppingCartDataManager;
    }

    @Override
    public AppComponent getAppComponent() {
        // The DefaultAppComponent is created on the first call and stored on appModule, so later
        // calls return the same object.
        if (appModule.appComponent == null) {
            appModule.appComponent = new DefaultAppComponent();
        }
        return appModule.appComponent;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Isolated processes, or ones not allowed to query running processes, skip the app setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (android.os.Process.isIsolated()) {
                super.attachBaseContext(base);
                return;
            }
        } else {
            try {
                ActivityManager am = (ActivityManager) base.getSystemService(Context.ACTIVITY_SERVICE);
                am.getRunningAppProcesses();
            } catch (SecurityException se) {
                super.attachBaseContext(base);
                return;
            }
        }

        appModule = new AppManager(this);
        // Receives the unwrapped base context, before any wrapping below.
        AppSettings.context = base;

        // Under Robolectric, Firebase is initialised and the context stays unwrapped; on devices,
        // the wrapped context is what super receives and becomes the application's base context.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            FirebaseApp.initializeApp(base);
        } else {
            base = ContextUtils.wrapContext(base);
        }
        super.attachBaseContext(base);
    }

    @Override
    public ShopComponent getShopComponent() {
        // The first check avoids locking once the component exists; the second check under the
        // lock stops two threads that both saw null from building two components. The component is
        // fully initialised before it is published, and any exception from loading, casting or
        // init leaves the field null, so this call returns null and the next call tries again.
        if (shopComponent == null) {
            try {
                synchronized (ShopComponent.class) {
                    if (shopComponent == null) {
                        ShopComponent component = (ShopComponent) Class.forName("e.a.c.f.a").newInstance();
                        component.init(this);
                        shopComponent = component;
                    }
                }
            } catch (Exception e) {
            }
        }
        return shopComponent;
    }

    @Nullable
    @Override
    public UserComponent getUserComponent() {
        // Same lazy reflective loading as getShopComponent; each getter locks on its own interface
        // class, so loading one component does not block the others.
        if (userComponent == null) {
            try {
                synchronized (UserComponent.class) {
                    if (userComponent == null) {
                        UserComponent component = (UserComponent) Class.forName("e.a.c.d.b").newInstance();
                        component.init(this);
                        userComponent = component;
                    }
                }
            } catch (Exception e) {
            }
        }
        return userComponent;
    }

    @Override
    public FeatureComponent getFeatureComponent() {
        // Same lazy reflective loading and null-on-failure behaviour as the other component
        // getters.
        if (featureComponent == null) {
            try {
                synchronized (FeatureComponent.class) {
                    if (featureComponent == null) {
                        FeatureComponent component = (FeatureComponent) Class.forName("e.a.c.g.a").newInstance();
                        component.init(this);
                        featureComponent = component;
                    }
                }
            } catch (Exception e) {
            }
        }
        return featureComponent;
    }

    @Override
    public ApiComponent getApiComponent() {
        // Same lazy reflective loading and null-on-failure behaviour as the other component
        // getters.
        if (apiComponent == null) {
            try {
                synchronized (ApiComponent.class) {
                    if (apiComponent == null) {
                        ApiComponent component = (ApiComponent) Class.forName("e.a.c.a.b").newInstance();
                        component.init(this);
                        apiComponent = component;
                    }
                }
            } catch (Exception e) {
            }
        }
        return apiComponent;
    }

    @Nullable
    @Override
    public CacheComponent getCacheComponent() {
        // Same lazy reflective loading; a failed load returns null, as the Nullable annotation
        // says.
        if (cacheComponent == null) {
            try {
                synchronized (CacheComponent.class) {
                    if (cacheComponent == null) {
                        CacheComponent component = (CacheComponent) Class.forName("e.a.c.c.b").newInstance();
                        component.init(this);
                        cacheComponent = component;
                    }
                }
            } catch (Exception e) {
            }
        }
        return cacheComponent;
    }

    @Override
    public ContentComponent getContentComponent() {
        // Same lazy reflective loading and null-on-failure behaviour as the other component
        // getters.
        if (contentComponent == null) {
            try {
                synchronized (ContentComponent.class) {
                    if (contentComponent == null) {
                        ContentComponent component = (ContentComponent) Class.forName("e.a.c.b.g").newInstance();
                        component.init(this);
                        contentComponent = component;
                    }
                }
            } catch (Exception e) {
            }
        }
        return contentComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // No app module exists when attachBaseContext skipped the setup.
        if (appModule != null) {
            // Only created when nothing has set it yet, so an existing instance is kept.
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(this);
            }
            // The bridge and the application are set together, and only the first time.
            if (LibraryContext.bridge == null) {
                LibraryContext.bridge = new CommonBridge();
                LibraryContext.application = this;
            }
            FacebookManager.getInstance();
            FacebookSdk.sdkInitialize(AppManager.appContext);
            StartupManager.instance = new StartupManager(new StartupManager.Config(AppManager.application));
            // Stetho is only started when settings enable it and the process is not running under
            // Robolectric.
            if (AppSettings.INSTANCE.isStethoEnabled() && !"robolectric".equals(Build.FINGERPRINT)) {
                Stetho.initializeWithDefaults(AppManager.application);
            }

            // Install the default event bus once.
            try {
                // sendNoSubscriberEvent(false) stops posts that reach no subscriber from producing
                // a NoSubscriberEvent. installDefaultEventBus throws EventBusException when a
                // default bus already exists, and the catch keeps that bus.
                EventBus.builder().sendNoSubscriberEvent(false).installDefaultEventBus();
            } catch (EventBusException e) {
            }

            ApiLogger.getInstance().delegate = new ApiLoggerImpl();
            ExtensionProvider.getInstance().delegate = new DefaultExtension();

            // The shop entry and the repository's static config key both come from the same config
            // key lookup.
            ShopEntry shopEntry = AppSettings.INSTANCE.getShopEntries().get(ContextUtils.getConfigKey(AppManager.application));
            ShopDataSource shopDataSource = new ShopDataSource(shopEntry);
            String configKey = ContextUtils.getConfigKey(AppManager.application);
            ShopDataRepository.instance = new ShopDataRepository(shopDataSource);
            ShopDataRepository.configKey = configKey;

            MemberSession userSession = new MemberSession();
            // A member code of -1 skips setting the crash reporter's user id; any other code
            // attaches the session's user id.
            if (userSession.getMemberCode().longValue() != -1L) {
                CrashReporter crashReporter = CrashReporter.getInstance();
                String userId = userSession.getUserId();
                if (crashReporter.enabled) {
                    crashReporter.getCrashlytics().setUserId(userId);
                }
            }
            CrashReporter crashReporter = CrashReporter.getInstance();
            if (crashReporter.enabled) {
                // Crash reports carry the shop id and the configured server host names as custom
                // keys, only when the reporter is enabled.
                crashReporter.getCrashlytics().setCustomKey("NyConfig.SHOP_ID", AppSettings.INSTANCE.getShopId());
                crashReporter.getCrashlytics().setCustomKey("NyConfig.API_SERVER_HOST_NAME", AppSettings.INSTANCE.getApiServerHostName());
                crashReporter.getCrashlytics().setCustomKey("NyConfig.API2_SERVER_HOST_NAME", AppSettings.INSTANCE.getApi2ServerHostName());
                crashReporter.getCrashlytics().setCustomKey("NyConfig.CDN_SERVER_HOST_NAME", AppSettings.INSTANCE.getCdnServerHostName());
                crashReporter.getCrashlytics().setCustomKey("NyConfig.WEB_SERVER_HOST_NAME", AppSettings.INSTANCE.getWebServerHostName());
            }

            ResourceProvider.getInstance().delegate = new AppResourceProvider(appModule);

            // One config object is shared by NetworkConfig.config and appModule.apiConfig. It
            // combines host names from settings, an AES cipher built from the configured key, IV
            // and salt, and a DEBUG-level network logger. SSL stays on unless settings disable it,
            // and debug is fixed to false.
            NetworkConfig.config = appModule.apiConfig = new Builder(AppSettings.INSTANCE.getShopId())
                    .webApiServer(AppSettings.INSTANCE.getApiServerHostName())
                    .appDomainServer(AppSettings.INSTANCE.getAppDomainServer())
                    .api2Server(AppSettings.INSTANCE.getApi2ServerHostName())
                    .cdnServer(AppSettings.INSTANCE.getCdnServerHostName())
                    .ecouponServer(AppSettings.INSTANCE.getEcouponServer())
                    .websiteDomain(AppSettings.INSTANCE.getWebServerHostName())
                    .trackDomain(AppSettings.trackDomainDelegate.getValue(AppSettings.INSTANCE, AppSettings.delegatedProperties[12]))
                    .aesCipher(new AesCipher(
                            AppSettings.aesKey.getValue(),
                            AppSettings.aesIv.getValue(),
                            AppSettings.aesSalt.getValue()))
                    .logger(new NetworkLogger(Log.DEBUG))
                    .appVer(AppSettings.INSTANCE.getAppVersion())
                    .enableDataDroidLog(AppSettings.dataDroidLogEnabled.getValue())
                    .enableSSL(!AppSettings.INSTANCE.isSslDisabled())
                    .isOverrideHostNameVerify(AppSettings.INSTANCE.isOverrideHostNameVerify())
                    .isDebug(false)
                    .cmsServerHostName(AppSettings.cmsServerHostNameDelegate.getValue(AppSettings.INSTANCE, AppSettings.delegatedProperties[11]))
                    .appCdnServer(AppSettings.INSTANCE.getAppCdnServer())
                    .graphQLHostName(AppSettings.INSTANCE.getGraphQLHostName())
                    .build();

            int trackingSetting = AppSettings.trackingSetting.getValue();
            // The tracking manager is only created if no instance exists yet.
            if (TrackingManager.instance == null) {
                TrackingManager.instance = new TrackingManager(trackingSetting);
            }

            ImageLoader.instance = new ImageLoader(AppManager.application, Drawables.bg_default);

            // Load the bundled shop home template matching the theme type.
            ShopHomeTemplateHolder templateHolder = ShopHomeTemplateHolder.getInstance();
            Gson gson = NetworkConfig.gson;
            InputStream stream;
            // The CURRENT theme type reads theme_json; every other theme type reads
            // theme_json_old.
            if (AppSettings.INSTANCE.getThemeType().equals(ThemeType.CURRENT)) {
                stream = AppManager.application.getResources().openRawResource(SidebarResources.theme_json);
            } else {
                stream = AppManager.application.getResources().openRawResource(SidebarResources.theme_json_old);
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            String json;
            try {
                // The whole resource is read into one buffer sized by available() and turned into
                // a string with the platform default charset.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                outputStream.write(buffer);
                outputStream.close();
                stream.close();
                json = outputStream.toString();
            } catch (IOException e) {
                e.printStackTrace();
                // After an IOException the json is null, and Gson returns null for null input, so
                // the holder's template ends up null.
                json = null;
            }
            templateHolder.template = gson.fromJson(json, ShopHomeTemplate.class);

            // Services, device info and startup tasks run only after network config, tracking, the
            // image loader and the template are set above.
            appModule.initServices();
            appModule.deviceInfo = DeviceUtils.getDeviceInfo(AppManager.application);
            StartupTasks.run(AppManager.application);
            appModule.lifecycleHandler = new SecondaryLifecycleHandler(appModule);
            ActivityLifecycleHandler activityLifecycleHandler = new ActivityLifecycleHandler(appModule);
            appModule.activityLifecycleHandler = activityLifecycleHandler;
            // Three callback objects are registered, and Android calls them in registration order:
            // the activity handler, then the secondary handler, then the lifecycle observer.
            AppManager.application.registerActivityLifecycleCallbacks(activityLifecycleHandler);
            AppManager.application.registerActivityLifecycleCallbacks(appModule.lifecycleHandler);
            AppManager.application.registerActivityLifecycleCallbacks(new AppLifecycleObserver(appModule));

            try {
                // The CMS module is loaded by class name; if loading or the cast fails, cmsModule
                // is left unassigned and startup goes on.
                appModule.cmsModule = (CmsModule) Class.forName("com.torlanix.cms.CmsContext").newInstance();
            } catch (Exception e) {
            }

            // Runtime config and the lifecycle helper are the last singletons set, after the
            // lifecycle callbacks are registered.
            RuntimeConfig.instance = new RuntimeConfig(AppManager.application, AppSettings.runtimeConfigEnabled.getValue());
            LifecycleHelper.instance = new LifecycleHelper(AppManager.application);
        }
    }
}
