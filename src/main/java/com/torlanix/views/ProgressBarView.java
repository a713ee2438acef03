/*
 * A FrameLayout that adds one default ProgressBar, centred at its natural size; it is built from
 * XML through the two-argument constructor.
 */
package com.torlanix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A loading overlay: a spinner in its middle. */
public class ProgressBarView extends FrameLayout {
    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
