package app.core.base.common.display;

import androidx.core.content.ContextCompat;

import app.core.AppManager;
import app.core.R;

/** The colours of the app's style. */
public final class StyleColors {

    private StyleColors() {
    }

    /** The one colour the whole app is tinted with. */
    public static int getGlobalColor() {
        // Resolved against the application context, so an activity's theme does not change it.
        return ContextCompat.getColor(AppManager.appContext, R.color.primary);
    }
}
