package app.core.contextaction;

import android.content.Context;

import app.core.common.router.route.Route;
import app.core.util.AppUtils;

/** Opens one page of the shop's web host, by its path. */
public class ContextActionItem implements Route {

    public final String path;

    public ContextActionItem(String path) {
        this.path = path;
    }

    @Override
    public void perform(Context context) {
        // The path goes to openWebPage as given; subclasses and callers decide its form.
        AppUtils.openWebPage(context, path);
    }
}
