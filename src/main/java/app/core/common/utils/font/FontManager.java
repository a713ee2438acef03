package app.core.common.utils.font;

import android.graphics.Typeface;
import android.widget.TextView;

/** The app's text styles. No font file ships with the app: the system sans-serif face is used. */
public final class FontManager {

    /**
     * One shared instance, created when the class loads.
     */
    private static final FontManager instance = new FontManager();

    public static FontManager getInstance() {
        return instance;
    }

    public void applyFont(TextView view) {
        view.setTypeface(Typeface.SANS_SERIF);
    }

    /** Buttons: bold, the text as written. */
    public void applyButtonStyle(TextView view) {
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        // Turns off any all-caps the button's style sets, so the text shows as written.
        view.setAllCaps(false);
    }
}
