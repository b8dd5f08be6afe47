/*
 * Converts between JSON objects and CashBack by hand. fromJson walks the object key by key,
 * matching each name against the options table and storing the value in a local variable, then
 * builds the CashBack once the object closes; toJson writes the four keys back in a fixed order.
 * Both directions share one nullable String adapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CashBackJsonAdapter(moshi: Moshi) : JsonAdapter<CashBack>() {
    /**
     * The order here sets the indexes that the when branches in fromJson use, so inserting a key
     * means renumbering those branches; for example "cmtext1" is index 2 and lands in cmText1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "cmname", "cmtext1", "icone")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    override fun toString(): String = "GeneratedJsonAdapter(CashBack)"

    override fun fromJson(reader: JsonReader): CashBack {
        var action: String? = null
        var cmName: String? = null
        var cmText1: String? = null
        var icone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null, and a repeated key overwrites the earlier
            // value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> cmName = nullableStringAdapter.fromJson(reader)
                2 -> cmText1 = nullableStringAdapter.fromJson(reader)
                3 -> icone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // skip names not in options
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CashBack(
            action = action,
            cmName = cmName,
            cmText1 = cmText1,
            icone = icone
        )
    }

    override fun toJson(writer: JsonWriter, value_: CashBack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("cmname")
        nullableStringAdapter.toJson(writer, value_.cmName)
        writer.name("cmtext1")
        nullableStringAdapter.toJson(writer, value_.cmText1)
        writer.name("icone")
        nullableStringAdapter.toJson(writer, value_.icone)
        writer.endObject()
    }
}
