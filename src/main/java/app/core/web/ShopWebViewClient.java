package app.core.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.AppManager;

/**
 * Keeps the pages' links in the WebView, and takes the web host's certificate as the HTTP layer
 * does: unchecked when the settings turn SSL checks off.
 */
public class ShopWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The setting is read on every certificate error, not once. A change applies to WebViews
        // that are already open.
        if (AppManager.instance.apiConfig.sslEnabled) {
            super.onReceivedSslError(view, handler, error);
        } else {
            handler.proceed();
        }
    }
}
