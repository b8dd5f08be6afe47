/*
 * Models a button with optional label, action, template and enabled flag and makes it Parcelable
 * by hand. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order: two
 * strings, then a presence flag and the template, then a presence flag and the boolean. Changing
 * one side without the other shifts every later read.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Button (

        @JsonName(name = "label")
        val label : String?,

        @JsonName(name = "action")
        val action : String?,

        @JsonName(name = "template")
        val template : Template?,

        @JsonName(name = "enabled")
        val enabled : Boolean?

) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(action)
                // A leading 0 or 1 tells the reader whether a template follows, so a null template
                // survives the round trip.
                if (template == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        template.writeToParcel(parcel, flags)
                }
                if (enabled == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // Example: enabled = false writes 1 then 0; reading sees flag 1, then
                        // reads 0 and yields false, while null writes only 0 and reads back as
                        // null.
                        parcel.writeInt(if (enabled) 1 else 0)
                }
        }

        companion object {
                @kotlin.jvm.JvmField
                val CREATOR = object : android.os.Parcelable.Creator<Button> {
                        override fun createFromParcel(parcel: Parcel): Button {
                                return Button(
                                        parcel.readString(),
                                        parcel.readString(),
                                        if (parcel.readInt() == 0) null else Template.CREATOR.createFromParcel(
                                                parcel
                                        ),
                                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                                )
                        }

                        override fun newArray(size: Int): Array<Button?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
