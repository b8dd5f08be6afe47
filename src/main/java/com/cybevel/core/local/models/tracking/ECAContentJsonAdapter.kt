/*
 * Reads and writes ECAContent as a flat JSON object of eighteen optional fields: fourteen strings,
 * two doubles, one int and a string-to-string map. Four typed sub-adapters are built once from the
 * Moshi instance at construction and are shared by both directions. fromJson walks the object's
 * keys, maps each one to an index through the options table, sends the value to the matching
 * sub-adapter, and builds the object only after the closing brace. toJson emits the eighteen keys
 * in the same order as the options table.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class ECAContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ECAContent>() {
    /**
     * selectName returns the position of a key in this list, and the branches in fromJson are
     * keyed by that position, so this order and those branch numbers must change together; for
     * example "unitPrice" is index 13, and branch 13 sends its value through the Double adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "wrapperId",
        "name", "image", "brand", "category", "variant", "list", "source", "slot", "position",
        "type", "currency", "unitPrice", "quantity", "total", "dimensions", "coupon")

    /**
     * Shared by all fourteen String fields, contentId through currency plus coupon, in both
     * directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        MoshiAdapterUtils.createAdapter(moshi, String::class.java, "contentId",
            "moshi.adapter(String::cl\u2026 emptySet(), \"contentId\")")

    /**
     * javaObjectType gives the boxed java.lang.Double rather than the primitive double, so this
     * adapter's type can hold null; it is used for unitPrice and total.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        MoshiAdapterUtils.createAdapter(moshi, Double::class.javaObjectType, "unitPrice",
            "moshi.adapter(Double::cl\u2026 emptySet(), \"unitPrice\")")

    /**
     * Boxed Integer for the same reason; it is used only for quantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        MoshiAdapterUtils.createAdapter(moshi, Int::class.javaObjectType, "quantity",
            "moshi.adapter(Int::class\u2026  emptySet(), \"quantity\")")

    /**
     * A plain Class cannot express Map's type arguments, so the String-to-String map type is built
     * with Types.newParameterizedType before the adapter is requested; it is used for dimensions.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        ParameterizedAdapterFactory.createParameterizedAdapter(moshi,
                Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), "dimensions",
                "moshi.adapter(Types.newP\u2026emptySet(), \"dimensions\")")

    override fun toString(): String = "GeneratedJsonAdapter(ECAContent)"

    /**
     * Expects the reader at the start of an object. A key that never appears leaves its local at
     * null, and a key that appears twice keeps the value read last, because each branch
     * overwrites. No field is required, so an empty object {} yields an ECAContent with every
     * field null.
     */
    override fun fromJson(reader: JsonReader): ECAContent {
        reader.beginObject()
        var contentId: String? = null
        var wrapperId: String? = null
        var name: String? = null
        var image: String? = null
        var brand: String? = null
        var category: String? = null
        var variant: String? = null
        var list: String? = null
        var source: String? = null
        var slot: String? = null
        var position: String? = null
        var type: String? = null
        var currency: String? = null
        var unitPrice: Double? = null
        var quantity: Int? = null
        var total: Double? = null
        var dimensions: Map<String, String>? = null
        var coupon: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> contentId = this.nullableStringAdapter.fromJson(reader)
                1 -> wrapperId = this.nullableStringAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> image = this.nullableStringAdapter.fromJson(reader)
                4 -> brand = this.nullableStringAdapter.fromJson(reader)
                5 -> category = this.nullableStringAdapter.fromJson(reader)
                6 -> variant = this.nullableStringAdapter.fromJson(reader)
                7 -> list = this.nullableStringAdapter.fromJson(reader)
                8 -> source = this.nullableStringAdapter.fromJson(reader)
                9 -> slot = this.nullableStringAdapter.fromJson(reader)
                10 -> position = this.nullableStringAdapter.fromJson(reader)
                11 -> type = this.nullableStringAdapter.fromJson(reader)
                12 -> currency = this.nullableStringAdapter.fromJson(reader)
                13 -> unitPrice = this.nullableDoubleAdapter.fromJson(reader)
                14 -> quantity = this.nullableIntAdapter.fromJson(reader)
                15 -> total = this.nullableDoubleAdapter.fromJson(reader)
                16 -> dimensions = this.nullableMapOfStringStringAdapter.fromJson(reader)
                17 -> coupon = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects and arrays, so
                    // the next hasNext and selectName start at the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop above exits only once hasNext reports no more keys.
        reader.endObject()
        return ECAContent(
                contentId = contentId,
                wrapperId = wrapperId,
                name = name,
                image = image,
                brand = brand,
                category = category,
                variant = variant,
                list = list,
                source = source,
                slot = slot,
                position = position,
                type = type,
                currency = currency,
                unitPrice = unitPrice,
                quantity = quantity,
                total = total,
                dimensions = dimensions,
                coupon = coupon
        )
    }

    /**
     * A null ECAContent is rejected here, and the message points to a nullSafe wrapper for that
     * case; null fields inside a non-null value are handed to their sub-adapters instead.
     */
    override fun toJson(writer: JsonWriter, value_: ECAContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options-table order, and each name is followed by its value from the
        // same sub-adapter that fromJson uses for that key.
        writer.beginObject()
        writer.name("contentId")
        this.nullableStringAdapter.toJson(writer, value_.contentId)
        writer.name("wrapperId")
        this.nullableStringAdapter.toJson(writer, value_.wrapperId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("brand")
        this.nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("category")
        this.nullableStringAdapter.toJson(writer, value_.category)
        writer.name("variant")
        this.nullableStringAdapter.toJson(writer, value_.variant)
        writer.name("list")
        this.nullableStringAdapter.toJson(writer, value_.list)
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value_.source)
        writer.name("slot")
        this.nullableStringAdapter.toJson(writer, value_.slot)
        writer.name("position")
        this.nullableStringAdapter.toJson(writer, value_.position)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("unitPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("quantity")
        this.nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("total")
        this.nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("dimensions")
        this.nullableMapOfStringStringAdapter.toJson(writer, value_.dimensions)
        writer.name("coupon")
        this.nullableStringAdapter.toJson(writer, value_.coupon)
        writer.endObject()
    }
}
