/*
 * Reads the screen width in pixels from the app resources' display metrics; the class cannot be
 * instantiated.
 */
package app.core.util;

import app.core.AppManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return AppManager.getAppResources().getDisplayMetrics().widthPixels;
    }
}
