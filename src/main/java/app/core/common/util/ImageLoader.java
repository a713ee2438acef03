package app.core.common.util;

import android.content.Context;

/**
 * Loads the app's images, showing the placeholder until an image is there.
 */
public class ImageLoader {

    public static ImageLoader instance;

    public final Context context;
    public final int placeholderRes;

    public ImageLoader(Context context, int placeholderRes) {
        this.context = context;
        this.placeholderRes = placeholderRes;
    }
}
