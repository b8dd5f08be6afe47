/*
 * Carries one optional media item with a type, url, action and label, and can be passed through
 * Android Parcels. writeToParcel and createFromParcel must use the same sequence: a presence flag,
 * the type when present, then url, action and label.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Media(
    @JsonName(name = "type") val type: Int?,
    @JsonName(name = "url") val url: String?,
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "label") val label: String?
): Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable type follows
        if (this.type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.type)
        }
        out.writeString(this.url)
        out.writeString(this.action)
        out.writeString(this.label)
    }

    companion object CREATOR: Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // The flag is read first. For a type of 5 the parcel holds 1 then 5, while a null type
            // holds only 0.
            return Media(
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                url = parcel.readString(),
                action = parcel.readString(),
                label = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
