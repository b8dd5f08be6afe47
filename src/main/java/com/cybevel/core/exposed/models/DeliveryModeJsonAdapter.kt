/*
 * Converts DeliveryMode to and from a JSON object of eight keys, from label to num_verif_msg.
 * fromJson fills one local per property from the matching adapter and skips names it does not
 * know. It builds DeliveryMode after the closing brace, so a key that never appears leaves its
 * property null. toJson throws on a null value and otherwise writes all eight keys in the same
 * order as the options list. The four adapters are created once per instance from the Moshi passed
 * in and reused for every call.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class DeliveryModeJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<DeliveryMode>() {
    /**
     * Position in this list is the number selectName returns and the when in fromJson matches on.
     * For example, is_relay is 4 and lands in isRelay. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "label",
            "min_price",
            "delivery_options",
            "min_shipping_date",
            "is_relay",
            "info_msg",
            "nb_display",
            "num_verif_msg")

    /**
     * Shared by label, minPrice, minShippingDate, infoMix and numVerifMessage, since all five are
     * String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java,
            "label", "moshi.adapter(String::cl\u2026     emptySet(), \"label\")")
    private val nullableListOfDeliveryOptionAdapter: JsonAdapter<List<DeliveryOption>?> =
            ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(MutableList::class.java, DeliveryOption::class.java),
                    "deliveryOptions", "moshi.adapter(Types.newP\u2026Set(), \"deliveryOptions\")")
    /**
     * Boolean and Int are requested through javaObjectType, the boxed Java classes, so the adapter
     * types match the nullable Boolean? and Int? properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = MoshiAdapterUtils.createAdapter(moshi, Boolean::class.javaObjectType,
            "isRelay", "moshi.adapter(Boolean::c\u2026e, emptySet(), \"isRelay\")")
    private val nullableIntAdapter: JsonAdapter<Int?> = MoshiAdapterUtils.createAdapter(moshi, Int::class.javaObjectType,
            "nbItemsToDisplay", "moshi.adapter(Int::class\u2026et(), \"nbItemsToDisplay\")")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryMode)"

    override fun fromJson(reader: JsonReader): DeliveryMode {
        var label: String? = null
        var minPrice: String? = null
        var deliveryOptions: List<DeliveryOption>? = null
        var minShippingDate: String? = null
        var isRelay: Boolean? = null
        var infoMix: String? = null
        var nbItemsToDisplay: Int? = null
        var numVerifMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> minPrice = nullableStringAdapter.fromJson(reader)
                2 -> deliveryOptions = nullableListOfDeliveryOptionAdapter.fromJson(reader)
                3 -> minShippingDate = nullableStringAdapter.fromJson(reader)
                4 -> isRelay = nullableBooleanAdapter.fromJson(reader)
                5 -> infoMix = nullableStringAdapter.fromJson(reader)
                6 -> nbItemsToDisplay = nullableIntAdapter.fromJson(reader)
                7 -> numVerifMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryMode(
                label,
                minPrice,
                deliveryOptions,
                minShippingDate,
                isRelay,
                infoMix,
                nbItemsToDisplay,
                numVerifMessage
        )
    }

    /**
     * Only the DeliveryMode itself is checked here; null properties are passed on to their own
     * adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryMode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("min_price")
        nullableStringAdapter.toJson(writer, value_.minPrice)
        writer.name("delivery_options")
        nullableListOfDeliveryOptionAdapter.toJson(writer, value_.deliveryOptions)
        writer.name("min_shipping_date")
        nullableStringAdapter.toJson(writer, value_.minShippingDate)
        writer.name("is_relay")
        nullableBooleanAdapter.toJson(writer, value_.isRelay)
        writer.name("info_msg")
        nullableStringAdapter.toJson(writer, value_.infoMix)
        writer.name("nb_display")
        nullableIntAdapter.toJson(writer, value_.nbItemsToDisplay)
        writer.name("num_verif_msg")
        nullableStringAdapter.toJson(writer, value_.numVerifMessage)
        writer.endObject()
    }
}
