package app.core.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

import app.core.AppManager;
import app.resources.drawable.Drawables;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the app's images, showing the placeholder until an image is there.
 */
public class ImageLoader {

    public static ImageLoader instance;

    public final Context context;
    public final int placeholderRes;

    public ImageLoader(Context context) {
        this(context, Drawables.bg_default);
    }

    public ImageLoader(Context context, int placeholderRes) {
        this.context = context;
        this.placeholderRes = placeholderRes;
    }

    /** Shows the placeholder in the view, then the image at this address (none: the placeholder stays). */
    public void load(String url, ImageView view) {
        view.setImageResource(placeholderRes);
        // The tag marks the address the view wants now; a reused view gets a new tag before an
        // older load ends.
        view.setTag(url);
        if (url == null) {
            return;
        }
        AppManager.instance.httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Runs on the OkHttp thread, off the main thread. Data that cannot be decoded
                // gives null, and the placeholder stays.
                Bitmap image = BitmapFactory.decodeStream(response.body().byteStream());
                // Closed only after decoding, since closing first would cut off the stream being
                // read.
                response.close();
                // a view that shows another address by now keeps it
                view.post(() -> {
                    if (image != null && url.equals(view.getTag())) {
                        view.setImageBitmap(image);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // the placeholder stays
            }
        });
    }
}
