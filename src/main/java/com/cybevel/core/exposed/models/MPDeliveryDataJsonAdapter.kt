/*
 * Reads and writes MPDeliveryData as a flat JSON object of twelve keys. The constructor asks Moshi
 * once for a delegate adapter per distinct value type, and properties of the same type share one:
 * the string adapter serves three fields, and the Button and Boolean adapters serve two each.
 * fromJson fills local variables as keys arrive in any order, then passes all twelve to the
 * constructor. toJson emits the keys in the same order as the options list.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MPDeliveryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPDeliveryData>() {
    /**
     * This is the index-to-key table for selectName: "address_id" is 0 and "label_mix_panier" is
     * 11. Each number must match the when branch that stores that key's value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_id", "addresses", "help_button",
        "info_retour", "title_text", "without_delivery",
        "must_checkaddress", "delivery_notification",
        "deliveries", "alert", "valid_button",
        "label_mix_panier"
    )

    /**
     * javaObjectType requests boxed java.lang.Long, for which Moshi returns a null-tolerant
     * adapter, so "address_id": null reads as null instead of failing as the primitive long
     * adapter would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "addressId")

    /**
     * The parameterized type List<DeliveryAddress> makes Moshi build a list adapter that decodes
     * each element with the DeliveryAddress adapter.
     */
    private val nullableListOfDeliveryAddressAdapter: JsonAdapter<List<DeliveryAddress>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeliveryAddress::class.java
            ), emptySet(), "addresses"
        )

    private val nullableButtonAdapter: JsonAdapter<Button?> =
        moshi.adapter(Button::class.java, emptySet(), "helpButton")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "infoRetour")

    /**
     * This adapter is shared by without_delivery and must_checkaddress, and is boxed for the same
     * null handling as the Long adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withoutDelivery")

    private val nullableDeliveryNotificationAdapter:
            JsonAdapter<DeliveryNotification?> =
        moshi.adapter(
            DeliveryNotification::class.java,
            emptySet(), "notification"
        )

    private val nullableListOfMPDeliveryAdapter: JsonAdapter<List<MPDelivery>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MPDelivery::class.java
            ), emptySet(), "deliveries"
        )

    private val nullableMPDeliveryAlertAdapter: JsonAdapter<MPDeliveryAlert?> =
        moshi.adapter(MPDeliveryAlert::class.java, emptySet(), "alert")

    /**
     * For example, {"title_text":"Livraison","foo":1,"address_id":42} gives info "Livraison" from
     * index 4, skips "foo" via -1, sets addressId to 42 from index 0, and leaves the other nine
     * properties null.
     */
    override fun fromJson(reader: JsonReader): MPDeliveryData {
        var addressId: Long? = null
        var addresses: List<DeliveryAddress>? = null
        var helpButton: Button? = null
        var infoRetour: String? = null
        var info: String? = null
        var withoutDelivery: Boolean? = null
        var checkAddress: Boolean? = null
        var notification: DeliveryNotification? = null
        var deliveries: List<MPDelivery>? = null
        var alert: MPDeliveryAlert? = null
        var validButton: Button? = null
        var deliveryMixLabel: String? = null

        reader.beginObject()
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key, even
                    // when the unknown value is a nested object or array.
                    reader.skipValue()
                }

                0 -> addressId = nullableLongAdapter.fromJson(reader)
                1 -> addresses = nullableListOfDeliveryAddressAdapter.fromJson(reader)
                2 -> helpButton = nullableButtonAdapter.fromJson(reader)
                3 -> infoRetour = nullableStringAdapter.fromJson(reader)
                4 -> info = nullableStringAdapter.fromJson(reader)
                5 -> withoutDelivery =
                    nullableBooleanAdapter.fromJson(reader)

                6 -> checkAddress =
                    nullableBooleanAdapter.fromJson(reader)

                7 -> notification =
                    nullableDeliveryNotificationAdapter.fromJson(reader)

                8 -> deliveries =
                    nullableListOfMPDeliveryAdapter.fromJson(reader)

                9 -> alert = nullableMPDeliveryAlertAdapter.fromJson(reader)
                10 -> validButton = nullableButtonAdapter.fromJson(reader)
                11 -> deliveryMixLabel =
                    nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MPDeliveryData(
            addressId = addressId,
            addresses = addresses,
            helpButton = helpButton,
            infoRetour = infoRetour,
            info = info,
            withoutDelivery = withoutDelivery,
            checkAddress = checkAddress,
            notification = notification,
            deliveries = deliveries,
            alert = alert,
            validButton = validButton,
            deliveryMixLabel = deliveryMixLabel
        )
    }

    override fun toJson(writer: JsonWriter, value_: MPDeliveryData?) {
        if (value_ == null) {
            // This rejects a null instance instead of writing JSON null; callers that may pass
            // null have to use this adapter's nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even for null properties. With null-safe delegates, whether such a
        // key appears as null or is dropped depends on the writer's serializeNulls setting.
        writer.name("address_id")
        nullableLongAdapter.toJson(writer, value_.addressId)
        writer.name("addresses")
        nullableListOfDeliveryAddressAdapter.toJson(writer, value_.addresses)
        writer.name("help_button")
        nullableButtonAdapter.toJson(writer, value_.helpButton)
        writer.name("info_retour")
        nullableStringAdapter.toJson(writer, value_.infoRetour)
        writer.name("title_text")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("without_delivery")
        nullableBooleanAdapter.toJson(writer, value_.withoutDelivery)
        writer.name("must_checkaddress")
        nullableBooleanAdapter.toJson(writer, value_.checkAddress)
        writer.name("delivery_notification")
        nullableDeliveryNotificationAdapter.toJson(writer, value_.notification)
        writer.name("deliveries")
        nullableListOfMPDeliveryAdapter.toJson(writer, value_.deliveries)
        writer.name("alert")
        nullableMPDeliveryAlertAdapter.toJson(writer, value_.alert)
        writer.name("valid_button")
        nullableButtonAdapter.toJson(writer, value_.validButton)
        writer.name("label_mix_panier")
        nullableStringAdapter.toJson(writer, value_.deliveryMixLabel)
        writer.endObject()
    }

    /**
     * The capacity argument only pre-sizes the builder; the result is always
     * "GeneratedJsonAdapter(MPDeliveryData)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MPDeliveryData").append(')')
    }
}
