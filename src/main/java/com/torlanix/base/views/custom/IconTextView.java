package com.torlanix.base.views.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows an icon glyph. No icon font ships with the app: the glyph is drawn in the text face. */
public class IconTextView extends AppCompatTextView {
    /**
     * Only the two-argument constructor that layout inflation uses.
     */
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
