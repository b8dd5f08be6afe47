/*
 * Carries an action, a message, a display message and an optional integer code. It is read from
 * JSON under the named keys and passed between Android components as a Parcelable. The parcel
 * holds the three strings in order, then a presence flag for the code.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Status(
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "message") val message: String?,
    @JsonName(name = "display_message")val displayMessage: String?,
    @JsonName(name = "code")val code:Int?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            // Reads the fields in exactly the order writeToParcel wrote them. For the code, a
            // leading 0 means null and any other value means the next int is the code.
            override fun createFromParcel(parcel: Parcel) = Status(
                        action = parcel.readString(),
                        message = parcel.readString(),
                        displayMessage = parcel.readString(),
                        code = if(parcel.readInt() == 0) null else parcel.readInt()
                    )

            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(action)
            writeString(message)
            writeString(displayMessage)
            code?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
