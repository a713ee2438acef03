/*
 * Empty-state view whose only customization is returning StyleColors.getGlobalColor() as its
 * global style color, fetched on each call.
 */
package com.torlanix.views;

import android.content.Context;
import android.util.AttributeSet;

import app.core.base.common.display.StyleColors;
import app.core.base.views.empty.BaseEmptyView;

public class TorlanixEmptyView extends BaseEmptyView {
    public TorlanixEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getGlobalStyleColor() {
        return StyleColors.getGlobalColor();
    }
}
