/*
 * Describes a template by an integer type, a fractional row, an integer column and nested
 * TemplateAttribute data, read from JSON and passed as a Parcelable. Each field is parcelled as a
 * 1 or 0 presence flag, followed by its value when the flag is 1.
 */
package com.cybevel.core.exposed.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Template(
    @JsonName(name = "type") val type: Int?,
    @JsonName(name = "row") val row: Double?,
    @JsonName(name = "column") val column: Int?,
    @JsonName(name = "attributes") val attributes: TemplateAttribute?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Template> = object : Parcelable.Creator<Template> {
            // Fields must be read in the same order and with the same flag scheme as
            // writeToParcel. For example, a row of 2.5 is read as flag 1 then the double 2.5,
            // while a null row is only the flag 0.
            override fun createFromParcel(parcel: Parcel): Template = Template(
                        type = if(parcel.readInt() == 0) null else parcel.readInt(),
                        row = if(parcel.readInt() == 0) null else parcel.readDouble(),
                        column = if(parcel.readInt() == 0) null else parcel.readInt(),
                        attributes = if(parcel.readInt() == 0) null else parcelableCreator<TemplateAttribute>().createFromParcel(parcel)
                    )

            override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            type?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            row?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            column?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            attributes?.let {
                writeInt(1)
                // The nested attributes are written inline without a type marker, so the reader
                // must use TemplateAttribute's creator.
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }
}
