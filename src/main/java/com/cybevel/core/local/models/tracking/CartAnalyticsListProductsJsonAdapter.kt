/*
 * Converts CartAnalyticsListProducts to and from a flat JSON object with eleven fixed keys. Four
 * nullable boxed adapters, for Int, String, Double and Long, are built once from Moshi and shared
 * across fields. fromJson collects each value in a local variable, matches keys through the
 * options table by index, and builds the object only after the closing brace. toJson writes every
 * key in the same order as options.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

 class CartAnalyticsListProductsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartAnalyticsListProducts>() {

    /**
     * A key's position here is the number selectName returns and the branch it takes in fromJson,
     * so productid is 0 and nmSubFamily is 10. Inserting a key in the middle shifts every later
     * index, so the when branches must be renumbered with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productid",
            "category",
            "numcarton",
            "productlib",
            "productprice",
            "quantity",
            "saleid",
            "souscategory",
            "nmUnivers",
            "nmFamily",
            "nmSubFamily"
        )
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can decode to null. It
     * serves both productId and quantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "productId"
        )
    /**
     * Serves all seven String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "category"
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "productPrice"
        )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "saleId"
        )

    override fun fromJson(reader: JsonReader): CartAnalyticsListProducts {
        // Locals start at null, so a missing key leaves its field null, and a repeated key keeps
        // its last value.
        var productId: Int? = null
        var category: String? = null
        var numCarton: String? = null
        var productName: String? = null
        var productPrice: Double? = null
        var quantity: Int? = null
        var saleId: Long? = null
        var sousCategory: String? = null
        var universeId: String? = null
        var familyId: String? = null
        var subFamilyId: String? = null
        reader.beginObject()
        // Example: {"productid":12,"extra":true,"quantity":null} first selects 0 and stores 12. It
        // then gets -1, so "extra" and true are skipped. It then selects 5, and quantity becomes
        // null; every other field stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name is still unread, so skipName must come before skipValue,
                    // which drops the whole value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId = nullableIntAdapter.fromJson(
                    reader
                )
                1 -> category = nullableStringAdapter.fromJson(
                    reader
                )
                2 -> numCarton = nullableStringAdapter.fromJson(
                    reader
                )
                3 -> productName = nullableStringAdapter.fromJson(
                    reader
                )
                4 -> productPrice = nullableDoubleAdapter.fromJson(
                    reader
                )
                5 -> quantity = nullableIntAdapter.fromJson(
                    reader
                )
                // saleid uses Long, so ids beyond the Int range, such as 3000000000, still decode.
                6 -> saleId = nullableLongAdapter.fromJson(
                    reader
                )
                7 -> sousCategory = nullableStringAdapter.fromJson(
                    reader
                )
                8 -> universeId = nullableStringAdapter.fromJson(
                    reader
                )
                9 -> familyId = nullableStringAdapter.fromJson(
                    reader
                )
                10 -> subFamilyId = nullableStringAdapter.fromJson(
                    reader
                )
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        return CartAnalyticsListProducts(
            productId = productId,
            category = category,
            numCarton = numCarton,
            productName = productName,
            productPrice = productPrice,
            quantity = quantity,
            saleId = saleId,
            sousCategory = sousCategory,
            universeId = universeId,
            familyId = familyId,
            subFamilyId = subFamilyId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartAnalyticsListProducts?
    ) {
        // Null throws NullPointerException with this message, so the value_?. reads below always
        // see a non-null object.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each key is named even when its field is null; whether a null pair actually appears
        // depends on the writer's serializeNulls setting.
        writer.name("productid")
        nullableIntAdapter.toJson(
            writer,
            value_?.productId
        )
        writer.name("category")
        nullableStringAdapter.toJson(
            writer,
            value_?.category
        )
        writer.name("numcarton")
        nullableStringAdapter.toJson(
            writer,
            value_?.numCarton
        )
        writer.name("productlib")
        nullableStringAdapter.toJson(
            writer,
            value_?.productName
        )
        writer.name("productprice")
        nullableDoubleAdapter.toJson(
            writer,
            value_?.productPrice
        )
        writer.name("quantity")
        nullableIntAdapter.toJson(
            writer,
            value_?.quantity
        )
        writer.name("saleid")
        nullableLongAdapter.toJson(
            writer,
            value_?.saleId
        )
        writer.name("souscategory")
        nullableStringAdapter.toJson(
            writer,
            value_?.sousCategory
        )
        writer.name("nmUnivers")
        nullableStringAdapter.toJson(
            writer,
            value_?.universeId
        )
        writer.name("nmFamily")
        nullableStringAdapter.toJson(
            writer,
            value_?.familyId
        )
        writer.name("nmSubFamily")
        nullableStringAdapter.toJson(
            writer,
            value_?.subFamilyId
        )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${CartAnalyticsListProducts::class.java.simpleName})"
}
