/*
 * Holds process-wide app state in static fields and builds the networking stack that the rest of
 * the app reads from shared holders. The constructor publishes the Application as instance,
 * context and AppHost. apiConfig must be assigned before initServices runs. initServices builds
 * one OkHttp client from createInterceptors plus an optional Stetho network interceptor, and a
 * second login client that also captures the auth cookie. It then builds the Retrofit and Apollo
 * clients on top of them and writes them into TorlaNixApiClient.instance, ApiServiceHolder and
 * FacebookApiHolder. cookieHeader is shared state: the cookie interceptor reads and lazily fills
 * it, and AuthCookieInterceptor and CookieRefreshCallback overwrite it.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.apollographql.apollo.ApolloClient;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.torlanix.base.facebook.FacebookApiService;
import com.torlanix.graphql.api.type.CustomType;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.AppCdnService;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.CdnServiceKt;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.retrofit.apiservice.DynamicApiService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.retrofit.apiservice.WebApiServiceKt;

import app.common.CommonUtils;
import app.core.api.ApiConfig;
import app.core.appconfig.DefaultAppConfig;
import app.core.base.app.AppConfig;
import app.core.base.app.AppConfigSource;
import app.core.base.app.AppHost;
import app.core.base.app.cart.ShoppingCartDataManager;
import app.core.base.app.member.MemberSession;
import app.core.base.config.ConfigProvider;
import app.core.base.facebook.FacebookApiHolder;
import app.core.base.facebook.FacebookManager;
import app.core.base.hook.ResponseHooker;
import app.core.base.util.LocaleUtils;
import app.core.cms.CmsModule;
import app.core.common.component.AppComponent;
import app.core.common.config.AppSettings;
import app.core.common.util.CrashReporter;
import app.core.device.DeviceInfo;
import app.core.base.util.display.DensityUtils;
import app.core.network.AddToCartTracking;
import app.core.network.ApiServiceHolder;
import app.core.network.EmptyTrackService;
import app.core.network.ServiceFactory;
import app.core.network.fallback.EmptyApi2Service;
import app.core.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class AppManager implements AppConfigSource {
    /**
     * Set by the constructor and null until an AppManager exists; WelcomeDataObserver reaches the
     * member session through it.
     */
    public static AppManager instance;
    public static Application application;
    /**
     * Not assigned in this class; cacheResponse passes it to ResponseHooker.shouldReplace, and it
     * stays null until other code assigns it.
     */
    public static Activity currentActivity;
    public static Context appContext;
    /**
     * The Application cast to AppHost; getMemberSession and getShoppingCartDataManager delegate to
     * its providers.
     */
    public static AppHost appHost;
    public Application.ActivityLifecycleCallbacks activityLifecycleHandler;
    public Application.ActivityLifecycleCallbacks lifecycleHandler;
    public AppComponent appComponent;
    public DeviceInfo deviceInfo;
    public CmsModule cmsModule;
    public ApiConfig apiConfig;
    /**
     * Shared by every Retrofit and Apollo client except LoginApiService; null until initServices
     * runs.
     */
    public OkHttpClient httpClient;
    /**
     * Same application interceptors as httpClient, plus AuthCookieInterceptor as a network
     * interceptor; used only for LoginApiService.
     */
    public OkHttpClient loginHttpClient;
    public AppSettings appSettings;
    /**
     * Cached Cookie header value. Empty means not cached yet, and the cookie interceptor then
     * reloads it from AppUtils.getAuthCookie on the next request.
     */
    public String cookieHeader = "";
    public AppConfig appConfig = null;

    public AppManager(Application application) {
        AppManager.instance = this;
        AppManager.application = application;
        AppManager.appContext = application;
        // Throws ClassCastException if the Application does not implement AppHost, so the app's
        // Application class must do so.
        AppManager.appHost = (AppHost) application;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Throws NullPointerException if called before any AppManager has been constructed, since
     * appContext is only set in the constructor.
     */
    public static Resources getAppResources() {
        return AppManager.appContext.getResources();
    }

    /**
     * Adds shopId only when the URL has no query parameter by that name in any letter case, and
     * appends lang whether or not one is already there. Example: for /items?ShopID=7 both names
     * lower-case to shopid, so no second shopId is added. /items?page=2 becomes
     * /items?page=2&shopId=<configured id>&lang=<language>.
     */
    public static Response addShopIdParam(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl url = originalRequest.url();
        Set<String> urlQueryParameter = originalRequest.url().queryParameterNames();

        HttpUrl.Builder builder = url.newBuilder();

        boolean contained = false;
        for (String queryParameter : urlQueryParameter) {
            if (queryParameter.toLowerCase().equals("shopId".toLowerCase())) {
                contained = true;
                break;
            }
        }

        if (!contained) {
            builder.addQueryParameter("shopId",
                    String.valueOf(ConfigProvider.instance.getShopId()));
        }
        builder.addQueryParameter("lang", LocaleUtils.getLanguage(appContext));
        Request request = originalRequest.newBuilder().url(builder.build()).build();

        return chain.proceed(request);
    }

    /**
     * Sends the request unchanged and only inspects the response, which is returned either way. A
     * response without x-shop-id is never reported; one whose value differs from the configured
     * shop ID sends a non-fatal exception with code 91400 and the request URL to CrashReporter.
     */
    public static Response checkShopIdHeader(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String requestUrl = originalRequest.url().toString();
        Response response = chain.proceed(originalRequest);

        String responseShopId = response.header("x-shop-id");

        //If server returned shop ID is different then the shop ID in the
        //local device, we could record the error.
        if (responseShopId != null) {
            // Compares decimal strings, so a header of 007 does not match a configured 7 and is
            // reported.
            if (!String.valueOf(ConfigProvider.instance.getShopId()).equals(responseShopId)) {
                String appShopId = String.valueOf(ConfigProvider.instance.getShopId());
                CrashReporter.getInstance().recordException(new Exception(
                        "ErrorCode: 91400, Shop ID mismatch error : Expect" + appShopId + "but" + responseShopId
                                + ", Request url: " + requestUrl));
            }
        }

        return response;
    }

    @Override
    public AppConfig getConfig() {
        // Created on the first call and reused afterwards unless appConfig is assigned from
        // outside.
        if (this.appConfig == null) {
            this.appConfig = new DefaultAppConfig();
        }
        return this.appConfig;
    }

    /**
     * Returns a fresh list on each call, in the order OkHttp runs application interceptors. The
     * response hook comes first, so it sees the response after every later interceptor has acted.
     * Then come the cookie, User-Agent, Accept-Language, shopId/lang and shop ID check steps.
     * Header logging is last, so it logs the request with all headers added above.
     */
    public List<Interceptor> createInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(this::cacheResponse);
        interceptors.add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // Sends a cookie when either the cached header or the stored auth cookie is
                // non-empty; with both empty, the request goes out without a Cookie header. A
                // non-empty cached value is used as is until AuthCookieInterceptor or
                // CookieRefreshCallback replaces it.
                if (!cookieHeader.isEmpty()
                        || !AppUtils.getAuthCookie(application).isEmpty()) {

                    if (cookieHeader.isEmpty()) {
                        cookieHeader = AppUtils.getAuthCookie(application);
                    }

                    Request authenticatedRequest =
                            request.newBuilder()
                                    .addHeader("Cookie", cookieHeader)
                                    .build();
                    return chain.proceed(authenticatedRequest);
                }
                return chain.proceed(request);
            }
        });

        Interceptor userAgentInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Application context = application;
                String userAgent;
                // The user agent is built once and cached on AppUtils.
                synchronized (AppUtils.class) {
                    if (context == null) {
                        throw new NullPointerException("Context cannot be null");
                    }
                    // Checking and building under the class lock means concurrent first requests
                    // build the user agent only once.
                    if (AppUtils.userAgent == null) {
                        AppUtils.userAgent = AppUtils.buildUserAgent(context);
                    }
                    userAgent = AppUtils.userAgent;
                }
                Request userRequest =
                        request
                                .newBuilder()
                                .addHeader("User-Agent", userAgent)
                                .build();
                return chain.proceed(userRequest);
            }
        };
        interceptors.add(userAgentInterceptor);

        Interceptor languageInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read on every request, so a language change applies to the next call without
                // rebuilding the client.
                String language = LocaleUtils.getLanguage(application);
                Request languageRequest = request
                        .newBuilder()
                        .addHeader("Accept-Language", language)
                        .build();
                return chain.proceed(languageRequest);
            }
        };
        interceptors.add(languageInterceptor);

        // shopId and lang are added before checkShopIdHeader runs, so a mismatch report carries
        // the rewritten URL.
        interceptors.add(AppManager::addShopIdParam);
        interceptors.add(AppManager::checkShopIdHeader);

        // Logs request and response lines and headers, never bodies, so log-in details stay out of
        // the log. Cookie and Set-Cookie are redacted so the auth value never reaches the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> AddToCartTracking.getInstance().log(message + "\n"));
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        logging.redactHeader("Cookie");
        logging.redactHeader("Set-Cookie");

        interceptors.add(logging);

        return interceptors;
    }

    public MemberSession getMemberSession() {
        return appHost.getMemberSessionProvider().get();
    }

    @NonNull
    public ShoppingCartDataManager getShoppingCartDataManager() {
        return appHost.getShoppingCartProvider().get();
    }

    /**
     * Requires apiConfig and ConfigProvider.instance to be set beforehand; every host is read from
     * them here and a null would throw. Calling it again rebuilds all clients and replaces the
     * holder entries. References already taken elsewhere keep the old clients.
     */
    public final void initServices() {
        List<Interceptor> interceptors = this.createInterceptors();
        List<Interceptor> networkInterceptors = new ArrayList<>();
        // Added as a network interceptor, so Stetho sees the request as sent on the wire, after
        // the application interceptors.
        if (ConfigProvider.instance.isStethoEnabled()) {
            networkInterceptors.add(new StethoInterceptor());
        }
        this.httpClient = CommonUtils.buildHttpClient(this.apiConfig, interceptors, networkInterceptors);

        TrackService trackService;
        // With tracking off, EmptyTrackService takes the place of the Retrofit client, so
        // trackService is never null.
        if (ConfigProvider.trackEnabled.getValue()) {
            trackService = ServiceFactory
                    .configure(new Retrofit.Builder()
                            .baseUrl("https://" + this.apiConfig.trackHost), this.httpClient)
                    .build()
                    .create(TrackService.class);
        } else {
            trackService = new EmptyTrackService();
        }

        // The Java and Kotlin variants share host and client; the Java one goes to
        // TorlaNixApiClient and the Kotlin one to ApiServiceHolder.
        WebApiService webApiService =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + this.apiConfig.webApiHost), this.httpClient)
                        .build()
                        .create(WebApiService.class);
        WebApiServiceKt webApiServiceKt =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + this.apiConfig.webApiHost), this.httpClient)
                        .build()
                        .create(WebApiServiceKt.class);
        DynamicApiService dynamicApiService =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://mean.nothing.domain"), this.httpClient)
                        .build()
                        .create(DynamicApiService.class);

        Api2Service api2Service;
        // Same pattern as tracking: with api2 disabled, EmptyApi2Service is stored in both holders
        // instead of a Retrofit client.
        if (ConfigProvider.instance.isApi2Enabled()) {
            api2Service =
                    ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + this.apiConfig.api2Host), this.httpClient)
                            .build()
                            .create(Api2Service.class);
        } else {
            api2Service = new EmptyApi2Service();
        }


        ECouponService eCouponService =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + this.apiConfig.eCouponHost), this.httpClient)
                        .build()
                        .create(ECouponService.class);
        CdnService cdnService = ServiceFactory.createCdnService(this.httpClient);
        CdnServiceKt cdnServiceKt =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + ConfigProvider.instance.getCdnHost()), this.httpClient)
                        .build()
                        .create(CdnServiceKt.class);
        AppCdnService appCdnService =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + ConfigProvider.instance.getAppCdnHost()), this.httpClient)
                        .build()
                        .create(AppCdnService.class);
        Retrofit.Builder facebookBuilder = new Retrofit.Builder();
        FacebookManager.getInstance();
        FacebookApiService facebookApiService =
                ServiceFactory.configure(facebookBuilder.baseUrl("https://graph.facebook.com/v3.3/"), this.httpClient)
                        .build()
                        .create(FacebookApiService.class);
        CmsService cmsService =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + this.apiConfig.cmsHost), this.httpClient)
                        .build()
                        .create(CmsService.class);


        // Copied so that adding cookie capture leaves the Stetho-only list for httpClient
        // untouched; both clients share the same application interceptors.
        List<Interceptor> loginNetworkInterceptor = new ArrayList<>(networkInterceptors);
        // As a network interceptor it sees each network response, including Set-Cookie on
        // redirects that OkHttp follows.
        loginNetworkInterceptor.add(new AuthCookieInterceptor(this));
        this.loginHttpClient = CommonUtils.buildHttpClient(this.apiConfig, interceptors, loginNetworkInterceptor);

        LoginApiService loginApiService =
                ServiceFactory.configure(new Retrofit.Builder().baseUrl("https://" + this.apiConfig.webApiHost), this.loginHttpClient)
                        .build()
                        .create(LoginApiService.class);

        ApolloClient pythiaClient;
        ApolloClient pythiaCdnClient;
        ApolloClient pythiaNoCacheClient;
        ApolloClient pythiaCdnNoCacheClient;
        // An empty graphqlHost leaves all four Apollo clients null in both holders, so GraphQL
        // callers must handle null.
        if (!this.apiConfig.graphqlHost.isEmpty()) {
            //for cache service
            ApolloClient.Builder pythiaBuilder = ApolloClient.builder();
            pythiaBuilder.serverUrl("https://" + this.apiConfig.graphqlHost + "/pythia/graphql");
            pythiaBuilder.okHttpClient(this.httpClient);
            // The cache variants send queries as HTTP GET, while the no-cache variants below set
            // false and send POST. The pythia and pythia-cdn builders differ only in path.
            pythiaBuilder.useHttpGetMethodForQueries(true);
            pythiaBuilder.addCustomTypeAdapter(CustomType.TIMESTAMP, ServiceFactory.timestampAdapter);
            pythiaBuilder.addCustomTypeAdapter(CustomType.JSON, ServiceFactory.jsonAdapter);
            pythiaClient = pythiaBuilder.build();

            ApolloClient.Builder pythiaCdnBuilder = ApolloClient.builder();
            pythiaCdnBuilder.serverUrl("https://" + this.apiConfig.graphqlHost + "/pythia-cdn/graphql");
            pythiaCdnBuilder.okHttpClient(this.httpClient);
            pythiaCdnBuilder.useHttpGetMethodForQueries(true);
            pythiaCdnBuilder.addCustomTypeAdapter(CustomType.TIMESTAMP, ServiceFactory.timestampAdapter);
            pythiaCdnBuilder.addCustomTypeAdapter(CustomType.JSON, ServiceFactory.jsonAdapter);
            pythiaCdnClient = pythiaCdnBuilder.build();

            //for no cache service
            ApolloClient.Builder pythiaNoCacheBuilder = ApolloClient.builder();
            pythiaNoCacheBuilder.serverUrl("https://" + this.apiConfig.graphqlHost + "/pythia/graphql");
            pythiaNoCacheBuilder.okHttpClient(this.httpClient);
            pythiaNoCacheBuilder.useHttpGetMethodForQueries(false);
            pythiaNoCacheBuilder.addCustomTypeAdapter(CustomType.TIMESTAMP, ServiceFactory.timestampAdapter);
            pythiaNoCacheBuilder.addCustomTypeAdapter(CustomType.JSON, ServiceFactory.jsonAdapter);
            pythiaNoCacheClient = pythiaNoCacheBuilder.build();

            ApolloClient.Builder pythiaCdnNoCacheBuilder = ApolloClient.builder();
            pythiaCdnNoCacheBuilder.serverUrl("https://" + this.apiConfig.graphqlHost + "/pythia-cdn/graphql");
            pythiaCdnNoCacheBuilder.okHttpClient(this.httpClient);
            pythiaCdnNoCacheBuilder.useHttpGetMethodForQueries(false);
            pythiaCdnNoCacheBuilder.addCustomTypeAdapter(CustomType.TIMESTAMP, ServiceFactory.timestampAdapter);
            pythiaCdnNoCacheBuilder.addCustomTypeAdapter(CustomType.JSON, ServiceFactory.jsonAdapter);
            pythiaCdnNoCacheClient = pythiaCdnNoCacheBuilder.build();
        } else {
            pythiaClient = null;
            pythiaCdnClient = null;
            pythiaNoCacheClient = null;
            pythiaCdnNoCacheClient = null;
        }

        // Created on first use; after that only its fields are overwritten, so code already
        // holding the instance sees the new services.
        if (TorlaNixApiClient.instance == null) {
            TorlaNixApiClient.instance = new TorlaNixApiClient();
        }
        TorlaNixApiClient apiClient = TorlaNixApiClient.instance;
        apiClient.graphqlCacheClient = pythiaClient;
        apiClient.cdnGraphqlCacheClient = pythiaCdnClient;
        apiClient.graphqlNoCacheClient = pythiaNoCacheClient;
        apiClient.cdnGraphqlNoCacheClient = pythiaCdnNoCacheClient;
        apiClient.webApiService = webApiService;
        apiClient.api2Service = api2Service;
        apiClient.eCouponService = eCouponService;
        apiClient.cdnService = cdnService;
        apiClient.loginApiService = loginApiService;
        apiClient.trackService = trackService;
        apiClient.dynamicApiService = dynamicApiService;
        apiClient.appCdnService = appCdnService;


        ApiServiceHolder.graphqlCacheClient = pythiaClient;
        ApiServiceHolder.cdnGraphqlCacheClient = pythiaCdnClient;
        ApiServiceHolder.graphqlNoCacheClient = pythiaNoCacheClient;
        ApiServiceHolder.cdnGraphqlNoCacheClient = pythiaCdnNoCacheClient;
        ApiServiceHolder.webApiService = webApiServiceKt;
        ApiServiceHolder.cdnService = cdnServiceKt;
        ApiServiceHolder.loginApiService = loginApiService;
        ApiServiceHolder.api2Service = api2Service;

        FacebookManager.getInstance();
        // Same pattern: the holder is created once and its apiService replaced on each call.
        if (FacebookApiHolder.instance == null) {
            FacebookApiHolder.instance = new FacebookApiHolder();
        }
        FacebookApiHolder.instance.apiService = facebookApiService;
    }

    /**
     * Runs only when hooks are enabled and allowed and the URL does not contain keepalive in any
     * letter case; for example .../KeepAlive/ping passes straight through.
     * peekBody(Long.MAX_VALUE) buffers the whole body without consuming it, so callers can still
     * read the returned response. A true result from shouldReplace swaps in
     * DensityUtils.replaceResponse.
     */
    public Response cacheResponse(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String requestUrl = originalRequest.url().toString();

        if (DensityUtils.isResponseHookEnabled() && CommonUtils.isHookAllowed() && !requestUrl.matches("(?i).*keepalive.*")) {
            // A new hooker is started for each hooked request before the request goes out.
            ResponseHooker hooker = new ResponseHooker(appContext);
            hooker.start();
            Response response = chain.proceed(originalRequest);
            if (hooker.shouldReplace(requestUrl, response.peekBody(Long.MAX_VALUE).string(), AppManager.currentActivity)) {
                response = DensityUtils.replaceResponse(response);
            }
            return response;
        }
        return chain.proceed(chain.request());
    }

}
