package app.core.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ui.TripleLayoutRecyclerView;

/** Hides the list's tab bar while the list scrolls down, and shows it when it scrolls back up. */
public class TabBarScrollListener extends RecyclerView.OnScrollListener {

    public final TripleLayoutRecyclerView list;

    public TabBarScrollListener(TripleLayoutRecyclerView list) {
        this.list = list;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy > 0 means scrolling down, which hides the bar. Calls with dy 0, such as after a
        // layout, leave it as it is.
        if (list.tabBarHolder.tabBar != null && dy != 0) {
            list.tabBarHolder.tabBar.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
