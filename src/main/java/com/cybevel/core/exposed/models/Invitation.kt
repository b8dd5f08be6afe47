/*
 * Carries an invitation string and an optional Status, and can be passed through a Parcel as well
 * as JSON.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Invitation(
        @JsonName(name = "invitation")
        val invitation: String?,
        @JsonName(name = "status")
        val status: Status?
):Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Writes the string, then a flag of 1 or 0 telling whether a Status follows. createFromParcel
     * reads in the same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(invitation)
            if(status != null){
                it.writeInt(1)
                status.writeToParcel(it, flags)
            }
            else{
                it.writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Invitation> {
        override fun createFromParcel(source: Parcel): Invitation {

            return source.let {
                val invitation = it.readString()
                val hasStatus = it.readInt()
                // A flag of 0 makes takeIf yield null, so no Status is read and status stays null.
                Invitation(invitation, hasStatus.takeIf { it != 0 }?.let { Status.CREATOR.createFromParcel(source) })
            }

        }

        override fun newArray(size: Int): Array<Invitation?> {
            return arrayOfNulls(size)
        }

    }

}
