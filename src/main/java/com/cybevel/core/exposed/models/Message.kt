/*
 * Carries a message's two optional buttons, a blocked flag and three texts, read from JSON and
 * passed through an Android Parcel. writeToParcel and CREATOR must handle the fields in the same
 * order, with a 0/1 presence int before each nullable Button and Boolean.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Message(
  @JsonName(name = "button") val button: Button?,
  @JsonName(name = "buttonCancel") val buttonCancel: Button?,
  @JsonName(name = "isBlocked") val isBlocked: Boolean?,
  @JsonName(name = "mode") val mode: String?,
  @JsonName(name = "text") val text: String?,
  @JsonName(name = "title") val title: String?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (button == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      button.writeToParcel(out, flags)
    }
    if (buttonCancel == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      buttonCancel.writeToParcel(out, flags)
    }
    if (isBlocked == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // A present flag adds a second int: isBlocked = false writes 1 then 0, while null writes
      // only 0.
      out.writeInt(if (isBlocked) 1 else 0)
    }
    // writeString accepts null, so the three strings need no presence int.
    out.writeString(mode)
    out.writeString(text)
    out.writeString(title)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Message> = object: Parcelable.Creator<Message> {
      // Kotlin evaluates these arguments left to right, matching the write order. Button.CREATOR
      // must consume exactly what Button.writeToParcel wrote.
      override fun createFromParcel(parcel: Parcel) = Message(
          if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<Message?>(size)
    }
  }
}
