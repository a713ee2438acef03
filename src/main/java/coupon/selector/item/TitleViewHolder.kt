/*
 * Section header row: bind shows a TitleItem's title and returns early for any other item kind,
 * leaving the text unchanged.
 */
package coupon.selector.item

import android.view.View
import android.widget.TextView
import app.shoppingcart.couponselector.CouponItemModel.CouponItem
import app.core.module.shoppingcart.R

class TitleViewHolder(view: View) : CouponViewHolder(view) {

    private val titleText: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }

    override fun bind(wrapper: CouponItem) {
        if (wrapper !is CouponItem.TitleItem) {
            return
        }
        titleText.setText(wrapper.title)
    }
}
