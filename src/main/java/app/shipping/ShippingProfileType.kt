/*
 * Maps shipping kinds to their string resources; Unknown has no wording.
 */
package app.shipping

import android.content.Context
import app.core.R

/** How an order is shipped. */
enum class ShippingProfileType(private val wording: Int) {
    HomeDelivery(R.string.shipping_home_delivery),
    RetailStoreDelivery(R.string.shipping_retail_store_delivery),
    RetailStorePickup(R.string.shipping_retail_store_pickup),
    /**
     * Zero marks the absence of a resource, so getWording returns null.
     */
    Unknown(0);

    fun getWording(context: Context?): String? = if (wording == 0) null else context?.getString(wording)

    companion object {
        // Matching is exact and case-sensitive, so "homedelivery" or null gives Unknown.
        fun from(value: String?): ShippingProfileType = values().firstOrNull { it.name == value } ?: Unknown
    }
}
