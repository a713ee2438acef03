package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.core.AppManager;
import app.core.api.ApiConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * A client with the given interceptors. With SSL off in the config, certificates are not
     * checked; with the host-name override, host names are not either.
     */
    public static OkHttpClient buildHttpClient(ApiConfig config, List<Interceptor> interceptors,
                                               List<Interceptor> networkInterceptors) {
        // Both timeouts are 30 seconds. A connect or a read that takes longer fails the call.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run once per call, in list order. The network interceptors
        // added next run for each network request, so they also see redirects and retries.
        builder.interceptors().addAll(interceptors);
        builder.networkInterceptors().addAll(networkInterceptors);
        if (!config.sslEnabled) {
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustAll);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (config.overrideHostNameVerify) {
            builder.hostnameVerifier((hostname, session) -> true);
        }
        return builder.build();
    }

    /** The response hook is for debuggable builds only. */
    public static boolean isHookAllowed() {
        // Reads the installed package's debuggable flag, so the answer comes from the build and
        // not from any setting.
        return (AppManager.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The bank names as one text, for a list of the banks whose cards a payment takes. */
    public static CharSequence formatBankNames(List<String> banks) {
        // An empty list gives an empty text. Names are joined as given, with no sorting and no
        // removal of duplicates.
        return String.join(", ", banks);
    }

    public static void logError(Throwable e) {
        // String.valueOf turns a null message into the text "null". The stack trace is logged
        // either way.
        Log.e("CommonUtils", String.valueOf(e.getMessage()), e);
    }

    /** The device's Google Play services version code; -1 when it has none. */
    public static int getGooglePlayVersion(Context context) {
        try {
            // A device without that package throws NameNotFoundException, which is mapped to -1
            // below.
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
