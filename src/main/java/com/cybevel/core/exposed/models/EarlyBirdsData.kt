/*
 * Pairs a title with a widget id that arrives under the JSON key "value", and makes the pair
 * Parcelable so Android can write it to a Parcel and rebuild it from one.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class EarlyBirdsData(
	@JsonName(name = "title")
	val title: String?,
	@JsonName(name = "value")
	val widgetId: String?
): Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(widgetId)
	}
	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<EarlyBirdsData> {
			override fun createFromParcel(parcel: Parcel): EarlyBirdsData {
				// Reads must follow the write order in writeToParcel, title first, or the two
				// strings swap places.
				return EarlyBirdsData(
					title = parcel.readString(),
					widgetId = parcel.readString()
				)
			}
			override fun newArray(size: Int) = arrayOfNulls<EarlyBirdsData>(size)
		}
	}
}
