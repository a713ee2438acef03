package app.core.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.core.base.common.BackHandlingFragment;

/**
 * A web page, the address of its argument EXTRA_URL; refresh loads it again, and back goes back in
 * its history while it can.
 */
public class WebViewWithControlsFragment extends Fragment implements Refreshable, BackHandlingFragment {

    public static final String EXTRA_URL = "com.torlanix.extra.url";

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is made each time the view is created, so a recreated view loads EXTRA_URL
        // again from the start.
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new ShopWebViewClient());
        // requireArguments throws when the fragment was created without arguments.
        webView.loadUrl(requireArguments().getString(EXTRA_URL));
        return webView;
    }

    @Override
    public void refresh() {
        webView.reload();
    }

    @Override
    public boolean handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // History is exhausted, so the press is left to the host.
        return false;
    }
}
