/*
 * Converts Warranty objects to and from JSON objects with Moshi, reading and writing each of the
 * eighteen properties under its JSON key. The options list fixes the index for each key, and the
 * branches in fromJson depend on that same order, so the two must change together. The sixteen
 * String properties share one nullable String adapter, and the two Button properties share a
 * nullable Button adapter; both come from the Moshi instance given at construction. fromJson
 * accepts missing and unknown keys, while toJson writes every property in a fixed order and passes
 * nulls on to the adapters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WarrantyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Warranty>() {
    /**
     * selectName returns a key's position in this list, so reordering or inserting a name means
     * renumbering the branches in fromJson; note that "detail" fills detailsButton and
     * "legalwarranty" fills legalWarranty.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "availableSpareParts",
            "contactAddress",
            "contactEmail",
            "contactName",
            "contactPhone",
            "contactWebsite",
            "contactLabel",
            "endDate",
            "endSparePartsDate",
            "perimeter",
            "type",
            "type2",
            "pictoUrl",
            "pictoUrl2",
            "duration",
            "button",
            "detail",
            "legalwarranty",
        )

    /**
     * This single adapter reads and writes every String property, not only the one named in the
     * call.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "availableSpareParts")

    /**
     * Shared by both button and detailsButton, and yields null for a JSON null.
     */
    private val nullableButtonAdapter: JsonAdapter<Button?> =
        moshi.adapter(Button::class.java, emptySet(), "button")

    /**
     * Every local starts as null, so a key absent from the input leaves that property null in the
     * result; if a key appears twice, the later value overwrites the earlier one, so
     * {"type":"A","type":"B"} gives type "B".
     */
    override fun fromJson(reader: JsonReader): Warranty {
        var availableSpareParts: String? = null
        var contactAddress: String? = null
        var contactEmail: String? = null
        var contactName: String? = null
        var contactPhone: String? = null
        var contactWebsite: String? = null
        var contactLabel: String? = null
        var endDate: String? = null
        var endSparePartsDate: String? = null
        var perimeter: String? = null
        var type: String? = null
        var type2: String? = null
        var pictoUrl: String? = null
        var pictoUrl2: String? = null
        var duration: String? = null
        var button: Button? = null
        var detailsButton: Button? = null
        var legalWarranty: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Matching is exact against the options list, so a key spelled in any other way, such
            // as "legalWarranty", falls through to the -1 branch.
            when (reader.selectName(options)) {
                0 -> availableSpareParts = nullableStringAdapter.fromJson(reader) // availableSpareParts
                1 -> contactAddress = nullableStringAdapter.fromJson(reader) // contactAddress
                2 -> contactEmail = nullableStringAdapter.fromJson(reader) // contactEmail
                3 -> contactName = nullableStringAdapter.fromJson(reader) // contactName
                4 -> contactPhone = nullableStringAdapter.fromJson(reader) // contactPhone
                5 -> contactWebsite = nullableStringAdapter.fromJson(reader) // contactWebsite
                6 -> contactLabel = nullableStringAdapter.fromJson(reader) // contactLabel
                7 -> endDate = nullableStringAdapter.fromJson(reader) // endDate
                8 -> endSparePartsDate = nullableStringAdapter.fromJson(reader) // endSparePartsDate
                9 -> perimeter = nullableStringAdapter.fromJson(reader) // perimeter
                10 -> type = nullableStringAdapter.fromJson(reader) // type
                11 -> type2 = nullableStringAdapter.fromJson(reader) // type2
                12 -> pictoUrl = nullableStringAdapter.fromJson(reader) // pictoUrl
                13 -> pictoUrl2 = nullableStringAdapter.fromJson(reader) // pictoUrl2
                14 -> duration = nullableStringAdapter.fromJson(reader) // duration
                15 -> button = nullableButtonAdapter.fromJson(reader) // button
                16 -> detailsButton = nullableButtonAdapter.fromJson(reader) // detailsButton
                17 -> legalWarranty = nullableStringAdapter.fromJson(reader) // legalWarranty
                -1 -> {
                    // An unknown key is not consumed by selectName, so both the name and its whole
                    // value, including any nested object or array, must be skipped to leave the
                    // reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached once hasNext reports no more names, which closes the object opened by
        // beginObject.
        reader.endObject()
        return Warranty(
            availableSpareParts = availableSpareParts,
            contactAddress = contactAddress,
            contactEmail = contactEmail,
            contactName = contactName,
            contactPhone = contactPhone,
            contactWebsite = contactWebsite,
            contactLabel = contactLabel,
            endDate = endDate,
            endSparePartsDate = endSparePartsDate,
            perimeter = perimeter,
            type = type,
            type2 = type2,
            pictoUrl = pictoUrl,
            pictoUrl2 = pictoUrl2,
            duration = duration,
            button = button,
            detailsButton = detailsButton,
            legalWarranty = legalWarranty,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Warranty?,
    ) {
        // A null Warranty is rejected here; writing null requires the nullSafe wrapper, which
        // handles null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and with the same spellings that fromJson reads,
        // including "detail" and "legalwarranty", so a written object reads back with the same
        // property values.
        writer.beginObject()
        writer.name("availableSpareParts")
        nullableStringAdapter.toJson(writer, value_.availableSpareParts)
        writer.name("contactAddress")
        nullableStringAdapter.toJson(writer, value_.contactAddress)
        writer.name("contactEmail")
        nullableStringAdapter.toJson(writer, value_.contactEmail)
        writer.name("contactName")
        nullableStringAdapter.toJson(writer, value_.contactName)
        writer.name("contactPhone")
        nullableStringAdapter.toJson(writer, value_.contactPhone)
        writer.name("contactWebsite")
        nullableStringAdapter.toJson(writer, value_.contactWebsite)
        writer.name("contactLabel")
        nullableStringAdapter.toJson(writer, value_.contactLabel)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("endSparePartsDate")
        nullableStringAdapter.toJson(writer, value_.endSparePartsDate)
        writer.name("perimeter")
        nullableStringAdapter.toJson(writer, value_.perimeter)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("type2")
        nullableStringAdapter.toJson(writer, value_.type2)
        writer.name("pictoUrl")
        nullableStringAdapter.toJson(writer, value_.pictoUrl)
        writer.name("pictoUrl2")
        nullableStringAdapter.toJson(writer, value_.pictoUrl2)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("detail")
        nullableButtonAdapter.toJson(writer, value_.detailsButton)
        writer.name("legalwarranty")
        nullableStringAdapter.toJson(writer, value_.legalWarranty)

        writer.endObject()
    }

    /**
     * This fixed label is what appears when the adapter is printed, and it does not depend on the
     * Moshi instance.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Warranty)"
}
