/*
 * Converts CartAnalyticsOrderInfo to and from a JSON object with Moshi's streaming reader and
 * writer. Five value adapters are built once from the Moshi instance and shared by all fields of
 * the same type. fromJson matches each name against a fixed options table and fills local
 * variables before it calls the constructor. toJson writes every field under its wire name in a
 * fixed order. The options table, the when branches and toJson must keep the same names and index
 * order.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CartAnalyticsOrderInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartAnalyticsOrderInfo>() {

    /**
     * selectName returns a name's index in this table, so branch 0 is id and branch 15 is
     * listeProduit. Adding or reordering a name needs the matching change in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "orderid", "total", "tva", "delivery", "clientorigin", "city", "country", "vpId",
        "vpLibelle", "tagName", "isfirstorder", "vpTypeId", "paymentMean", "deliveryMode",
        "listeProduit"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Uses the boxed Integer type so a JSON null is accepted as null. The same adapter also reads
     * and writes vpId and vpTypeId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "orderId"
    )

    /**
     * Shared by total, tva and delivery, read as boxed Double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "total"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isFirstOrder"
    )

    /**
     * The element type is built at runtime with Types, because a plain class literal for List
     * loses its CartAnalyticsListProducts type argument.
     */
    private val nullableListOfCartAnalyticsListProductsAdapter: JsonAdapter<List<CartAnalyticsListProducts>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CartAnalyticsListProducts::class.java
        ),
        emptySet(), "listProducts"
    )

    /**
     * Every field starts as null and stays null if its key is absent. No key is required, and key
     * order in the input does not matter.
     */
    override fun fromJson(reader: JsonReader): CartAnalyticsOrderInfo {
        reader.beginObject()
        var id: String? = null
        var orderId: Int? = null
        var total: Double? = null
        var tva: Double? = null
        var delivery: Double? = null
        var clientOrigin: String? = null
        var city: String? = null
        var country: String? = null
        var vpId: Int? = null
        var vpLibelle: String? = null
        var tagName: String? = null
        var isFirstOrder: Boolean? = null
        var vpTypeId: Int? = null
        var paymentMean: String? = null
        var deliveryMethod: String? = null
        var listProducts: List<CartAnalyticsListProducts>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For {"orderid":5,"x":1,"orderid":7},
            // selectName yields 1, then -1, then 1, so x is skipped and orderId ends as 7.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> orderId = nullableIntAdapter.fromJson(reader)
                2 -> total = nullableDoubleAdapter.fromJson(reader)
                3 -> tva = nullableDoubleAdapter.fromJson(reader)
                4 -> delivery = nullableDoubleAdapter.fromJson(reader)
                5 -> clientOrigin = nullableStringAdapter.fromJson(reader)
                6 -> city = nullableStringAdapter.fromJson(reader)
                7 -> country = nullableStringAdapter.fromJson(reader)
                8 -> vpId = nullableIntAdapter.fromJson(reader)
                9 -> vpLibelle = nullableStringAdapter.fromJson(reader)
                10 -> tagName = nullableStringAdapter.fromJson(reader)
                11 -> isFirstOrder = nullableBooleanAdapter.fromJson(reader)
                12 -> vpTypeId = nullableIntAdapter.fromJson(reader)
                13 -> paymentMean = nullableStringAdapter.fromJson(reader)
                14 -> deliveryMethod = nullableStringAdapter.fromJson(reader)
                15 -> listProducts = nullableListOfCartAnalyticsListProductsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which requires the reader to be at the end of this object;
        // the hasNext loop exits only there.
        reader.endObject()
        return CartAnalyticsOrderInfo(
            id, orderId, total, tva, delivery, clientOrigin, city, country, vpId,
            vpLibelle, tagName, isFirstOrder, vpTypeId, paymentMean, deliveryMethod, listProducts
        )
    }

    /**
     * Null input is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CartAnalyticsOrderInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen names are written in the same order every time. Whether a null field appears
        // depends on the writer, since Moshi's JsonWriter drops null values unless serializeNulls
        // is on.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("orderid")
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("tva")
        nullableDoubleAdapter.toJson(writer, value_.tva)
        writer.name("delivery")
        nullableDoubleAdapter.toJson(writer, value_.delivery)
        writer.name("clientorigin")
        nullableStringAdapter.toJson(writer, value_.clientOrigin)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("vpId")
        nullableIntAdapter.toJson(writer, value_.vpId)
        writer.name("vpLibelle")
        nullableStringAdapter.toJson(writer, value_.vpLibelle)
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.name("isfirstorder")
        nullableBooleanAdapter.toJson(writer, value_.isFirstOrder)
        writer.name("vpTypeId")
        nullableIntAdapter.toJson(writer, value_.vpTypeId)
        writer.name("paymentMean")
        nullableStringAdapter.toJson(writer, value_.paymentMean)
        writer.name("deliveryMode")
        nullableStringAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("listeProduit")
        nullableListOfCartAnalyticsListProductsAdapter.toJson(writer, value_.listProducts)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is logged or printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CartAnalyticsOrderInfo)"
}
