/*
 * Converts 8dp to pixels once, then offsets each item by that gap on the left, top and right.
 */
package app.shoppingcart.couponselector

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An 8dp gap around the coupon cards. */
class CouponItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // At density 3 the gap is 24px. With no bottom offset, adjacent rows are separated by a
        // single gap.
        outRect.set(gap, gap, gap, 0)
    }
}
