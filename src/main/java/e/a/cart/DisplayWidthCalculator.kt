/*
 * Gives the usable pixel width of the SKU area, recomputed from the default display on every read.
 */
package e.a.cart

import android.content.Context
import android.view.WindowManager
import app.core.R
import app.core.base.util.display.DensityUtils

class DisplayWidthCalculator(private val context: Context){

    /**
     * 取得 sku 區塊的可用寬度（螢幕寬度扣除左右 padding）
     */
    val skuContentWidth: Int
        get() {
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = manager.defaultDisplay
            // Example: a 1080 px display with 40 px padding on each side yields 1000.
            return display.width - DensityUtils.getDimensionPixelSize(R.dimen.sku_left_padding) - DensityUtils.getDimensionPixelSize(R.dimen.sku_right_padding)
        }

}
