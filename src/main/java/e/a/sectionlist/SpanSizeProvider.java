/*
 * Returns a grid width per view type: 2 for 1006, 3 for 1007 and 1011, and 6 for the rest. In a
 * six-span grid that fits three, two or one per row. A missing or empty adapter yields 1.
 */
package e.a.sectionlist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A span size provider on get span size.
 */
public class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {

    public RecyclerView.Adapter adapter;

    @Override
    public int getSpanSize(int position) {
        if (adapter == null) {
            return 1;
        }
        if (adapter.getItemCount() == 0) {
            return 1;
        }
        int viewType = adapter.getItemViewType(position);
        if (viewType == 1006) {
            return 2;
        }
        if (viewType == 1007 || viewType == 1011) {
            return 3;
        }
        return 6;
    }
}
