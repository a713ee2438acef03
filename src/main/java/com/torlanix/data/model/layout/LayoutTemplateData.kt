package com.torlanix.data.model.layout

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** Where a tap on a layout block leads: a type and its value (a sale page id, a path, a hash). */
class TargetInfo(val targetType: String?, val targetProperty: String?) : Serializable

/** A block of the shop's layout template, handed on in an intent; its title and picture are what it shows. */
class LayoutTemplateData @JvmOverloads constructor(
    val targetInfo: TargetInfo?,
    @JvmField val title: String? = null,
    @JvmField val picUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel: target info, title, then
     * picture URL.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(targetInfo)
        dest.writeString(title)
        dest.writeString(picUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutTemplateData> {
            // targetInfo goes as a Serializable, so TargetInfo must stay Serializable. A null
            // target is written and read back as null.
            override fun createFromParcel(source: Parcel) = LayoutTemplateData(
                source.readSerializable() as TargetInfo?, source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<LayoutTemplateData>(size)
        }
    }
}
