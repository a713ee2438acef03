/*
 * RecyclerView that installs a span-size lookup whenever a GridLayoutManager is attached. With a
 * header picture, position 0 spans the full row; every other item spans spanCount - viewSpan + 1.
 * A TabBarScrollListener built with this view is attached at construction. The tab bar passed to
 * setTabBar is stored in the view's TabBarHolder.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.listing.TabBarScrollListener;
import app.core.salepage.tab.TabBarHolder;

public class TripleLayoutRecyclerView extends RecyclerView {

    public TabBarHolder tabBarHolder = new TabBarHolder();

    public boolean hasHeaderPicture = false;
    public int viewSpan;

    public TripleLayoutRecyclerView(Context context, AttributeSet attrs){
        super(context,attrs);
        setOnScrollListener(new TabBarScrollListener(this));
    }

    public void setHasHeaderPicture(boolean hasHeaderPicture) {
        this.hasHeaderPicture = hasHeaderPicture;
    }

    public void setTabBar(LinearLayout tabBar) {
        this.tabBarHolder.tabBar = tabBar;
    }

    public void setViewSpan(int viewSpan) {
        this.viewSpan = viewSpan;
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        if (layoutManager instanceof GridLayoutManager) {
            // Attaching a grid resets viewSpan to the grid's span count, so setViewSpan must be
            // called afterwards to change it. With the reset value, each item spans 1.
            this.viewSpan = ((GridLayoutManager) layoutManager).getSpanCount();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // hasHeaderPicture and viewSpan are read each time a span is looked up, not
                    // when the lookup is installed.
                    if (hasHeaderPicture && position == 0) {
                        return ((GridLayoutManager) getLayoutManager()).getSpanCount();
                    }

                    // Example with spanCount 3: viewSpan 3 gives a span of 1 (three items per
                    // row), and viewSpan 1 gives a span of 3 (one item per row).
                    return ((GridLayoutManager) getLayoutManager()).getSpanCount() - viewSpan + 1;
                }
            });
        }
    }
}
