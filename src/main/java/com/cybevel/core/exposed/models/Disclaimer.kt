/*
 * Holds the text, link, accept and cancel wording, numeric type and icon of a disclaimer, readable
 * from JSON and passable between Android components as a Parcelable. createFromParcel must read
 * the fields in exactly the order writeToParcel writes them, since a parcel carries no field
 * names.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Disclaimer(
    @JsonName(name = "text") val text: String?,
    @JsonName(name = "url") val url: String?,
    @JsonName(name = "accept") val accept: String?,
    @JsonName(name = "accepttext") val acceptText: String?,
    @JsonName(name = "cancel") val cancel: String?,
    @JsonName(name = "canceltext") val cancelText: String?,
    @JsonName(name = "type") val type: Long?,
    @JsonName(name = "icon") val icon: Media?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Disclaimer> = object : Parcelable.Creator<Disclaimer> {
            override fun createFromParcel(parcel: Parcel) = Disclaimer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Disclaimer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeString(accept)
        parcel.writeString(acceptText)
        parcel.writeString(cancel)
        parcel.writeString(cancelText)
        // A nullable Long cannot go straight into the parcel, so a 0/1 flag comes before it: type
        // 5 writes int 1 then long 5, while null writes only int 0, and createFromParcel reads the
        // flag first.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(type)
        }
        // After the same kind of flag, icon is written by Media's own writeToParcel and read back
        // through Media.CREATOR.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
    }
}
