/*
 * Base row holder; its bind is empty, so each row kind overrides it to fill itself.
 */
package coupon.selector.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.couponselector.CouponItemModel.CouponItem

open class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(wrapper: CouponItem) {

    }
}
