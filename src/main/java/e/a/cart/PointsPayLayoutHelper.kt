/*
 * Measures layout for a list of points-pay options when the helper is constructed. It finds the
 * pixel width of the widest option title at 13 sp. It then divides the screen width, minus the
 * middle margins, into four equal item slots separated by three small gaps.
 */
package e.a.cart

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import app.core.AppManager
import app.core.R
import app.core.base.util.display.DensityUtils
import app.core.data.model.PointsPayProperty
import app.core.util.ScreenUtils

class PointsPayLayoutHelper(
        context: Context,
        val pointsPayProperties: ArrayList<PointsPayProperty>
) {
    private val itemViews = ArrayList<View>()

    private val displayHelper = DisplayWidthCalculator(context)
    /**
     * Stays 0 when the property list is empty.
     */
    private var maxTextWidth = 0
    private val contentWidth: Int
    private val itemWidth: Int

    init {
        LayoutInflater.from(context)
        val paint = Paint()
        paint.textSize = DensityUtils.spToPx(13.0f, AppManager.getAppResources().displayMetrics)

        for (property in pointsPayProperties) {
            val textWidth = paint.measureText(property.title).toInt()
            if (textWidth > maxTextWidth) {
                maxTextWidth = textWidth
            }
        }

        DensityUtils.dpToPx(4.0f, AppManager.getAppResources().displayMetrics)
        val margins = DensityUtils.getDimensionPixelSize(R.dimen.middle_margin_left) +
                DensityUtils.getDimensionPixelSize(R.dimen.middle_margin_right)
        val itemSpacing = DensityUtils.getDimensionPixelSize(R.dimen.small_margin_right)
        contentWidth = ScreenUtils.getScreenWidth() - margins
        // 一列 4 個項目，扣除 3 個間距後平分寬度
        itemWidth = (contentWidth - (itemSpacing * 3)) / 4
    }
}
