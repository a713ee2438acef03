/*
 * Network interceptor for the login client that looks for an auth cookie in responses and saves
 * its value to CookiePreferences. It then refreshes the manager's cached Cookie header, so later
 * requests on either client send the new value. The response is always returned unchanged.
 */
package app.core;

import app.core.base.prefs.store.CookiePreferences;
import app.core.util.AppUtils;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthCookieInterceptor implements Interceptor {

    public final AppManager manager;

    public AuthCookieInterceptor(AppManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (!response.headers("Set-Cookie").isEmpty()) {
            List<String> cookies = response.headers("Set-Cookie");
            for (String cookie : cookies) {
                // A quick text filter: a header such as xauth=1 passes it but is rejected by the
                // exact name check below.
                if (!cookie.contains("auth")) {
                    continue;
                }

                List<HttpCookie> httpCookies = HttpCookie.parse(cookie);

                for (HttpCookie httpCookie : httpCookies) {
                    // Only the first cookie named exactly auth is stored; commit finishes the
                    // write before cookieHeader is refreshed.
                    if (httpCookie.getName().equals("auth")) {
                        CookiePreferences.get(AppManager.application)
                                .preferences.edit().putString("com.torlanix.cookie.auth", httpCookie.getValue()).commit();
                        manager.cookieHeader = AppUtils.getAuthCookie(AppManager.application);
                        return response;
                    }
                }
            }
        }

        return response;
    }
}
