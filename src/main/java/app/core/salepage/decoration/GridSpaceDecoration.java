package app.core.salepage.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppManager;
import e.ui.salepage.LayoutType;

/**
 * Space around the items of a sale-page list: in a grid, the same gap between the columns and
 * at the sides; in a list, a gap below each item.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public LayoutType layoutType = LayoutType.LIST;
    public int spacing;

    public void setSpaceResource(int dimenRes) {
        spacing = AppManager.getAppResources().getDimensionPixelSize(dimenRes);
    }

    public void setSpacing(int px) {
        spacing = px;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        // Only a GridLayoutManager gives span indexes; any other layout gets just the bottom gap.
        if (layoutType == LayoutType.GRID && parent.getLayoutManager() instanceof GridLayoutManager) {
            int columns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // With spacing 12 and 3 columns, the (left, right) offsets are (12, 4), (8, 8) and (4,
            // 12). That leaves 12 at each side and between columns.
            outRect.left = spacing - column * spacing / columns;
            outRect.right = (column + 1) * spacing / columns;
        }
    }
}
