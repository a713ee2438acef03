/*
 * A sale page summary that can be put in a Parcel, in the form that SalePageListClickEvent and
 * SalePageShortView carry.
 */
package com.torlanix.data.model.salepage

import android.os.Parcel
import android.os.Parcelable

/** A sale page as a list shows it. */
class SalePageShort(
    @JvmField val SalePageId: Int,
    @JvmField val Title: String,
    @JvmField val Price: Int,
    @JvmField val PicUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the four fields in declaration order, and createFromParcel reads them back in that
     * same order, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(SalePageId)
        dest.writeString(Title)
        dest.writeInt(Price)
        dest.writeString(PicUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalePageShort> {
            // The title is forced non-null with !!, which matches the non-null Title that
            // writeToParcel always writes.
            override fun createFromParcel(source: Parcel) = SalePageShort(
                source.readInt(), source.readString()!!, source.readInt(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<SalePageShort>(size)
        }
    }
}
