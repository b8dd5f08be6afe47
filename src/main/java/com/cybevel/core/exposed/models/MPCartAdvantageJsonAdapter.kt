/*
 * Converts MPCartAdvantage to and from JSON with Moshi's streaming reader and writer. On
 * construction it takes one nullable delegate adapter per value type from the given Moshi
 * instance. fromJson walks the object's keys, matches each against a fixed option list and hands
 * the value to the matching delegate. toJson writes all fourteen keys in a fixed order. The option
 * order and the when branches in fromJson must stay aligned.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MPCartAdvantageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPCartAdvantage>() {

    /**
     * The position of each key is the index that selectName returns: amount is 0 and type is 13.
     * Inserting a key here shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "datemin", "description", "displayable", "enable", "id", "isCumul",
        "minimum", "minproducts", "percent", "sales", "showDescription", "title", "type"
    )
    /**
     * javaObjectType asks for the boxed java.lang.Double, so the delegate can produce null. This
     * delegate also decodes minimum.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "amount"
    )
    /**
     * One String delegate is shared by date, description and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "date"
    )
    /**
     * The same boxed Boolean delegate serves all four flags: displayable, enable, isCumul and
     * showDescription.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "displayable"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id"
    )
    /**
     * Shared by minProducts, percent and type. id has its own Long delegate because it is declared
     * as Long.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "minProducts"
    )
    /**
     * newParameterizedType builds the generic List<MPCartAdvantageSale> type at runtime. A plain
     * List class would lose the element type to erasure.
     */
    private val nullableListOfMPCartAdvantageSaleAdapter: JsonAdapter<List<MPCartAdvantageSale>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, MPCartAdvantageSale::class.java
            ), emptySet(), "sales"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MPCartAdvantage)"

    /**
     * Each local starts as null and changes only when its key appears, so a missing key and an
     * explicit JSON null both give null. If a key repeats, the last value read wins.
     */
    @Suppress("UNCHECKED_CAST", "EXPERIMENTAL_OVERRIDE")
    override fun fromJson(reader: JsonReader): MPCartAdvantage {
        reader.beginObject()
        var amount: Double? = null
        var date: String? = null
        var description: String? = null
        var displayable: Boolean? = null
        var enable: Boolean? = null
        var id: Long? = null
        var isCumul: Boolean? = null
        var minimum: Double? = null
        var minProducts: Int? = null
        var percent: Int? = null
        var sales: List<MPCartAdvantageSale>? = null
        var showDescription: Boolean? = null
        var title: String? = null
        var type: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value of an unknown key are both consumed, so the reader
                    // moves on to the next key and extra keys are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each delegate consumes its whole value in place, including the nested array for
                // sales.
                0 -> amount = nullableDoubleAdapter.fromJson(reader)
                1 -> date = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> displayable = nullableBooleanAdapter.fromJson(reader)
                4 -> enable = nullableBooleanAdapter.fromJson(reader)
                5 -> id = nullableLongAdapter.fromJson(reader)
                6 -> isCumul = nullableBooleanAdapter.fromJson(reader)
                7 -> minimum = nullableDoubleAdapter.fromJson(reader)
                8 -> minProducts = nullableIntAdapter.fromJson(reader)
                9 -> percent = nullableIntAdapter.fromJson(reader)
                10 -> sales = nullableListOfMPCartAdvantageSaleAdapter.fromJson(reader)
                11 -> showDescription = nullableBooleanAdapter.fromJson(reader)
                12 -> title = nullableStringAdapter.fromJson(reader)
                13 -> type = nullableIntAdapter.fromJson(reader)
            }
        }
        // The loop ends only when hasNext reports the closing brace, so endObject is valid only
        // after it.
        reader.endObject()
        // Named arguments tie each local to its constructor parameter no matter what order the
        // parameters are declared in.
        return MPCartAdvantage(
            amount = amount,
            date = date,
            description = description,
            displayable = displayable,
            enable = enable,
            id = id,
            isCumul = isCumul,
            minimum = minimum,
            minProducts = minProducts,
            percent = percent,
            sales = sales,
            showDescription = showDescription,
            title = title,
            type = type
        )
    }

    @Suppress("EXPERIMENTAL_OVERRIDE")
    override fun toJson(writer: JsonWriter, value_: MPCartAdvantage?) {
        // A null advantage is rejected here. To write JSON null, callers must wrap this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether such null entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("datemin")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("displayable")
        nullableBooleanAdapter.toJson(writer, value_.displayable)
        writer.name("enable")
        nullableBooleanAdapter.toJson(writer, value_.enable)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("isCumul")
        nullableBooleanAdapter.toJson(writer, value_.isCumul)
        writer.name("minimum")
        nullableDoubleAdapter.toJson(writer, value_.minimum)
        writer.name("minproducts")
        nullableIntAdapter.toJson(writer, value_.minProducts)
        writer.name("percent")
        nullableIntAdapter.toJson(writer, value_.percent)
        writer.name("sales")
        nullableListOfMPCartAdvantageSaleAdapter.toJson(writer, value_.sales)
        writer.name("showDescription")
        nullableBooleanAdapter.toJson(writer, value_.showDescription)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
