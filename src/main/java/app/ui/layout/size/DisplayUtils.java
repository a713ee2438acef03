package app.ui.layout.size;

import app.core.util.ScreenUtils;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** This percentage of the screen's width, in pixels. */
    public static int percentagePx(float percent) {
        // For example, 50 on a 1080px-wide screen gives 540. The result is rounded to the nearest
        // pixel.
        return Math.round(ScreenUtils.getScreenWidth() * percent / 100f);
    }
}
