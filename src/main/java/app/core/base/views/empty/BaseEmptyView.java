package app.core.base.views.empty;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * What a screen shows where its list is empty: its text and icon (a compound drawable) in the
 * style colour the subclass gives.
 */
public abstract class BaseEmptyView extends AppCompatTextView {

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // This runs in the constructor, before a subclass's own fields are set, so the override
        // must not depend on them.
        int color = getGlobalStyleColor();
        setTextColor(color);
        setCompoundDrawableTintList(ColorStateList.valueOf(color));
    }

    public abstract int getGlobalStyleColor();
}
