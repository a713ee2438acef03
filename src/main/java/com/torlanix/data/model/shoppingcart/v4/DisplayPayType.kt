/*
 * A cart pay type that can be put in a Parcel. The installment list goes through Java
 * serialization because InstallmentShopInstallmentList is Serializable, and the bank list is
 * written as a string list.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable
import com.torlanix.data.model.installment.InstallmentShopInstallmentList

/** A pay type of the cart: its card installments, or the only banks whose cards it takes. */
class DisplayPayType(
    val installmentType: InstallmentShopInstallmentList?,
    val limitedBanks: List<String>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(installmentType)
        dest.writeStringList(limitedBanks)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayPayType> {
            // Reads the serialized installments first and the banks second, the order
            // writeToParcel used. Either one comes back null if it was written as null.
            override fun createFromParcel(source: Parcel) = DisplayPayType(
                source.readSerializable() as InstallmentShopInstallmentList?, source.createStringArrayList())
            override fun newArray(size: Int) = arrayOfNulls<DisplayPayType>(size)
        }
    }
}
