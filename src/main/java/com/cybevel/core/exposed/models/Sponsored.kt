/*
 * Holds sponsored-contact data mapped from JSON keys such as "sponsoredemail" and
 * "sponsoredstatus", and implements Parcelable by hand. writeToParcel and CREATOR must read and
 * write the fields in the same order. Nullable Int and Boolean values are written as a 0/1
 * presence marker followed by the value, while strings are written directly.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Sponsored(
  @JsonName(name = "checkable") val checkable: Boolean?,
  @JsonName(name = "name") val name: String?,
  @JsonName(name = "sponsoredemail") val email: String?,
  @JsonName(name = "sponsoredstatus") val status: Int?,
  @JsonName(name = "sponsoredstatuslib") val formatedStatus: String?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (checkable == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // For example, checkable false writes 1 then 0, while null writes only 0, so the reader
      // reads a second int only after a nonzero marker.
      dest.writeInt(if (checkable) 1 else 0)
    }
    dest.writeString(name)
    dest.writeString(email)
    if (status == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(status)
    }
    dest.writeString(formatedStatus)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Sponsored> = object : Parcelable.Creator<Sponsored> {
      // Arguments are evaluated left to right, reading the marker, flag, name, email, marker,
      // status and formatedStatus in exactly the order writeToParcel wrote them.
      override fun createFromParcel(source: Parcel): Sponsored = Sponsored(
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()
      )

      override fun newArray(size: Int): Array<Sponsored?> = arrayOfNulls(size)
    }
  }
}
