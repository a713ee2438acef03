/*
 * Sets the gap around each section row by its view type, giving most rows percentagePx(8) side
 * insets and no bottom gap. Types 1001 and 1002 run edge to edge. Type 1006 splits its side insets
 * by the span index from sectionDecor. Types 1007 and 1011 move their inner edge according to the
 * Distance that itemDecor reports.
 */
package e.a.sectionlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppManager;
import app.core.DimenIds;
import app.ui.layout.size.DisplayUtils;
import e.a.distance.Distance;

public class SectionSpacing extends RecyclerView.ItemDecoration {

    public SectionDecor sectionDecor = new SectionDecor();
    public ItemDecor itemDecor = new ItemDecor();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int left = DisplayUtils.percentagePx(8.0F);
        int right = DisplayUtils.percentagePx(8.0F);
        int top;
        int bottom = 0;
        int viewType = parent.getChildViewHolder(view).getItemViewType();
        int position = parent.getChildAdapterPosition(view);
        switch (viewType) {
            case 1001:
                top = 0;
                left = 0;
                right = 0;
                break;
            case 1002:
                top = DisplayUtils.percentagePx(10.0F);
                left = 0;
                right = 0;
                break;
            case 1003:
            case 1004:
            case 1005:
            case 1009:
                top = DisplayUtils.percentagePx(10.0F);
                break;
            case 1006: {
                top = DisplayUtils.percentagePx(10.0F);
                int spacing = DisplayUtils.percentagePx(8.0F);
                int span = sectionDecor.getSpan(position);
                // With a spacing of 24 px, span 0 gives left 24 and right 8, span 1 gives 16 and
                // 16, and span 2 gives 8 and 24. Each inner gutter and each outer edge is then 24
                // px; integer division rounds each term down.
                left = spacing - span * spacing / 3;
                right = (span + 1) * spacing / 3;
                break;
            }
            case 1007:
            case 1011: {
                top = DisplayUtils.percentagePx(8.0F);
                Distance dir = itemDecor.getDistance(position);
                // Distances other than Unknown and Immediate keep the default 8 percent on both
                // sides.
                if (dir == Distance.Unknown) {
                    left = DisplayUtils.percentagePx(8.0F);
                    right = DisplayUtils.percentagePx(4.0F);
                } else if (dir == Distance.Immediate) {
                    left = DisplayUtils.percentagePx(4.0F);
                    right = DisplayUtils.percentagePx(8.0F);
                }
                break;
            }
            case 1010:
                top = DisplayUtils.percentagePx(8.0F);
                break;
            case 1012:
                // Headers take their top gap from a dimension resource instead of percentagePx.
                top = (int) AppManager.getAppResources().getDimension(DimenIds.large_margin_top);
                break;
            default:
                // Unlisted types get no top gap but keep the default side insets.
                top = 0;
                break;
        }
        outRect.set(left, top, right, bottom);
    }
}
