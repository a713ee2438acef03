package app.core.cms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppManager;
import app.core.web.WebViewWithControlsFragment;

/**
 * One of the shop's custom (CMS) pages, a page of its web host named by the argument
 * CustomPageHashCode.
 */
public class CustomPageFragment extends WebViewWithControlsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rewrites EXTRA_URL on every view creation, before the parent reads it. A missing hash
        // becomes the text "null" in the URL.
        requireArguments().putString(EXTRA_URL, "https://" + AppManager.instance.apiConfig.websiteDomain
                + "/custompage?hash=" + requireArguments().getString("CustomPageHashCode"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
