/*
 * Converts Service to and from a JSON object whose fifteen keys are listed in options. fromJson
 * reads the object in one pass, sends each recognised key by index to one of six typed adapters
 * and collects the values in locals. It then builds Service by position. toJson writes every key
 * in the same fixed order. The options list, the when branches and the constructor's parameter
 * order must stay aligned: where types agree, a mismatch would put a value into the wrong property
 * without any error.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Service>() {

    /**
     * The index of a key here is what selectName returns; for example "insurancedurationinmonth"
     * yields 3, which the when below routes to durationInMonth. A new key must be appended and
     * given a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ageeligibilitymessage",
            "productid",
            "serviceproductid",
            "insurancedurationinmonth",
            "serviceproductprice",
            "serviceproductdetailaction",
            "cgvurl",
            "insuranceduration",
            "pictourl",
            "teasersentence",
            "subscriptionstatus",
            "titlefront",
            "quantity",
            "showadd",
            "orderflow"
        )

    /**
     * This one String adapter serves eight fields, at indices 0 and 5 through 11.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eligibilite")
    /**
     * javaObjectType asks for the boxed java.lang.Long, the form that matches the nullable Long?.
     * The adapter is shared by productid and serviceproductid.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "productId")
    /**
     * Shared by insurancedurationinmonth and quantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "durationInMonth")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAdd")
    /**
     * The nested orderflow value is handed to whatever adapter Moshi resolves for PaybackFlow.
     */
    private val nullablePaybackFlowAdapter: JsonAdapter<PaybackFlow?> = moshi.adapter(PaybackFlow::class.java, emptySet(), "paybackFlow")

    override fun fromJson(reader: JsonReader): Service {

        reader.beginObject()
        // Every local starts as null, so an absent key gives a null property, and a repeated key
        // keeps the last value read.
        var eligibilite: String? = null
        var productId: Long? = null
        var id: Long? = null
        var durationInMonth: Int? = null
        var price: Double? = null
        var serviceDetailAction: String? = null
        var cgvUrl: String? = null
        var duration: String? = null
        var pictoUrl: String? = null
        var teaser: String? = null
        var subscriptionStatus: String? = null
        var title: String? = null
        var quantity: Int? = null
        var showAdd: Boolean? = null
        var paybackFlow: PaybackFlow? = null

        while (reader.hasNext()) {
            // Branch numbers follow options; for example {"quantity":2} selects 12, and
            // nullableIntAdapter stores 2 in quantity.
            when (reader.selectName(options)) {
                0 -> {
                    eligibilite = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    productId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    durationInMonth = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                }
                5 -> {
                    serviceDetailAction = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    cgvUrl = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    pictoUrl = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    teaser = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    subscriptionStatus = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                }
                13 -> {
                    showAdd = nullableBooleanAdapter.fromJson(reader)
                }
                14 -> {
                    paybackFlow = nullablePaybackFlowAdapter.fromJson(reader)
                }
                -1 -> {
                    // Index -1 means an unrecognised key. The name and its value, including any
                    // nested object or array, are skipped, so extra fields do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional, in the order Service declares its properties. Swapping two of
        // the same type, such as productId and id, would still compile but would exchange their
        // values.
        return Service(
            eligibilite,
            productId,
            id,
            durationInMonth,
            price,
            serviceDetailAction,
            cgvUrl,
            duration,
            pictoUrl,
            teaser,
            subscriptionStatus,
            title,
            quantity,
            showAdd,
            paybackFlow
        )

    }

    override fun toJson(writer: JsonWriter, value_: Service?) {
        // A null Service is rejected; writing nullable values requires wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        value_.let {
            // Keys are written in options order. Whether null fields appear as null entries or are
            // left out depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("ageeligibilitymessage")
            nullableStringAdapter.toJson(writer, it.eligibilite)
            writer.name("productid")
            nullableLongAdapter.toJson(writer, it.productId)
            writer.name("serviceproductid")
            nullableLongAdapter.toJson(writer, it.id)
            writer.name("insurancedurationinmonth")
            nullableIntAdapter.toJson(writer, it.durationInMonth)
            writer.name("serviceproductprice")
            nullableDoubleAdapter.toJson(writer, it.price)
            writer.name("serviceproductdetailaction")
            nullableStringAdapter.toJson(writer, it.serviceDetailAction)
            writer.name("cgvurl")
            nullableStringAdapter.toJson(writer, it.cgvUrl)
            writer.name("insuranceduration")
            nullableStringAdapter.toJson(writer, it.duration)
            writer.name("pictourl")
            nullableStringAdapter.toJson(writer, it.pictoUrl)
            writer.name("teasersentence")
            nullableStringAdapter.toJson(writer, it.teaser)
            writer.name("subscriptionstatus")
            nullableStringAdapter.toJson(writer, it.subscriptionStatus)
            writer.name("titlefront")
            nullableStringAdapter.toJson(writer, it.title)
            writer.name("quantity")
            nullableIntAdapter.toJson(writer, it.quantity)
            writer.name("showadd")
            nullableBooleanAdapter.toJson(writer, it.showAdd)
            writer.name("orderflow")
            nullablePaybackFlowAdapter.toJson(writer, it.paybackFlow)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Service)"

}
