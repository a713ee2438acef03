package app.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.core.R;
import app.core.analytics.Tracker;
import app.core.util.AppUtils;

/**
 * A bar at the bottom of a custom page that leads into the shop; a tap is tracked under the
 * page's label.
 */
public class CustomPageEntryView extends AppCompatTextView {

    public CustomPageEntryView(Context context, String label) {
        super(context);
        setText(R.string.custom_page_entry);
        setGravity(Gravity.CENTER);
        // One dimension is used for all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.middle_margin_left);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.WHITE);
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary));
        setOnClickListener(view -> {
            // The page's label and the bar's text at tap time are passed in that order.
            Tracker.trackEvent(label, getText().toString());
            // Opens the root of the shop's web host.
            AppUtils.openWebPage(context, "/");
        });
    }
}
