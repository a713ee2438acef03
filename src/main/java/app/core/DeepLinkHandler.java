package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.core.common.util.route.FragmentReplacer;
import app.core.web.WebViewWithControlsFragment;

/**
 * The app's deep links: a link to a page of the shop's web host shows that page in the screen's
 * content frame.
 */
public class DeepLinkHandler {

    public final FragmentActivity activity;

    public DeepLinkHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /** True when the intent was such a link, and its page is shown. */
    public boolean handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // The authority must equal websiteDomain exactly, with case, port and user info included.
        // A subdomain does not match.
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || uri == null
                || !AppManager.instance.apiConfig.websiteDomain.equals(uri.getEncodedAuthority())) {
            return false;
        }
        Bundle arguments = new Bundle();
        // Passes on the whole link, with its path, query and fragment.
        arguments.putString(WebViewWithControlsFragment.EXTRA_URL, uri.toString());
        // The fragment and its arguments are set before prepare and execute run.
        FragmentReplacer replacer = new FragmentReplacer();
        replacer.fragment = new WebViewWithControlsFragment();
        replacer.fragment.setArguments(arguments);
        replacer.prepare();
        replacer.execute(activity);
        return true;
    }
}
