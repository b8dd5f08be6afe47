/*
 * Converts DeliveryHelp to and from a JSON object whose keys delivery_modes, title and title_text
 * map to the modes, title and text properties. Reading walks the object's names once and hands
 * each known value to a list or string adapter. Those adapters are built once in the constructor
 * and reused on every call. DeliveryHelp is built only after endObject. Writing emits the three
 * keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class DeliveryHelpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryHelp>() {
    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * depend on this order. Moving a name means renumbering its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_modes",
            "title",
            "title_text")

    private val nullableListOfDeliveryModeAdapter: JsonAdapter<List<DeliveryMode>?> =
            ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(MutableList::class.java, DeliveryMode::class.java),
                    "modes", "moshi.adapter(Types.newP\u2026     emptySet(), \"modes\")")
    /**
     * One string adapter serves both title and title_text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java,
            "title", "moshi.adapter(String::cl\u2026     emptySet(), \"title\")")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryHelp)"

    override fun fromJson(reader: JsonReader): DeliveryHelp {
        var modes: List<DeliveryMode>? = null
        var title: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the input leaves its property null, and a repeated key keeps its
            // last value. For {"title":"A","x":[1]}, title is "A", x is skipped, and modes and
            // text stay null.
            when (reader.selectName(options)) {
                0 -> modes = nullableListOfDeliveryModeAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryHelp(
                modes,
                title,
                text
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryHelp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_modes")
        nullableListOfDeliveryModeAdapter.toJson(writer, value_.modes)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("title_text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
