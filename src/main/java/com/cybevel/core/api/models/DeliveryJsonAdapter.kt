/*
 * Converts a Delivery to and from a JSON object whose snake_case keys do not always match the
 * property names: "title_text" holds info and "merchant_name" holds name. The constructor gets one
 * adapter per field type from Moshi. fromJson matches each key against the options table, hands
 * the value to the matching adapter, and builds the Delivery from thirteen locals once the object
 * closes. toJson writes the same thirteen keys in the same order, so anything written can be read
 * back into the same properties.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.DeliveryAddress
import com.cybevel.core.exposed.models.DeliveryBrand
import com.cybevel.core.exposed.models.DeliveryMode
import com.cybevel.core.exposed.models.DeliveryNotification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The field adapters are fetched once, when the adapter is built, and reused for every read and
 * write. The third argument to moshi.adapter is a property name that Moshi uses in its error
 * messages.
 */
class DeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<Delivery>() {

    /**
     * Each name's position in this list is its case number in fromJson. Inserting or reordering a
     * name here means renumbering the when branches as well; for example, "title_text" is index 5,
     * so its value lands in info.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_id",
        "addresses",
        "delivery_modes",
        "help_button",
        "info_retour",
        "title_text",
        "without_delivery",
        "must_checkaddress",
        "delivery_notification",
        "brands",
        "label",
        "merchant_name",
        "valid_button"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "addressId")

    private val nullableListOfDeliveryAddressAdapter: JsonAdapter<List<DeliveryAddress>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryAddress::class.java), emptySet(), "addresses")

    private val nullableListOfDeliveryModeAdapter: JsonAdapter<List<DeliveryMode>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryMode::class.java), emptySet(), "modes")

    /**
     * One adapter serves both help_button and valid_button.
     */
    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(
        Button::class.java, emptySet(), "helpButton")

    /**
     * One adapter serves four keys: info_retour, title_text, label and merchant_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "infoRetour")

    /**
     * One adapter serves both without_delivery and must_checkaddress.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "withoutDelivery")

    private val nullableDeliveryNotificationAdapter: JsonAdapter<DeliveryNotification?> = moshi.adapter(
        DeliveryNotification::class.java, emptySet(), "notification")

    private val nullableListOfDeliveryBrandAdapter: JsonAdapter<List<DeliveryBrand>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryBrand::class.java), emptySet(), "brands")

    override fun toString(): String = "GeneratedJsonAdapter(Delivery)"

    /**
     * Every local starts as null, so a key missing from the input gives a null property. If a key
     * appears twice, the later value replaces the earlier one, and the order of keys in the input
     * does not matter.
     */
    override fun fromJson(reader: JsonReader): Delivery {
        var addressId: Long? = null
        var addresses: List<DeliveryAddress>? = null
        var modes: List<DeliveryMode>? = null
        var helpButton: Button? = null
        var infoRetour: String? = null
        var info: String? = null
        var withoutDelivery: Boolean? = null
        var checkAddress: Boolean? = null
        var notification: DeliveryNotification? = null
        var brands: List<DeliveryBrand>? = null
        var label: String? = null
        var name: String? = null
        var validButton: Button? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted key is skipped together with its value, which leaves the reader
                    // at the next name. An extra "foo": {...} is therefore ignored instead of
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addressId = nullableLongAdapter.fromJson(reader)
                1 -> addresses = nullableListOfDeliveryAddressAdapter.fromJson(reader)
                2 -> modes = nullableListOfDeliveryModeAdapter.fromJson(reader)
                3 -> helpButton = nullableButtonAdapter.fromJson(reader)
                4 -> infoRetour = nullableStringAdapter.fromJson(reader)
                5 -> info = nullableStringAdapter.fromJson(reader)
                6 -> withoutDelivery = nullableBooleanAdapter.fromJson(reader)
                7 -> checkAddress = nullableBooleanAdapter.fromJson(reader)
                8 -> notification = nullableDeliveryNotificationAdapter.fromJson(reader)
                9 -> brands = nullableListOfDeliveryBrandAdapter.fromJson(reader)
                10 -> label = nullableStringAdapter.fromJson(reader)
                11 -> name = nullableStringAdapter.fromJson(reader)
                12 -> validButton = nullableButtonAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        // The loop has already consumed every name by this point, and closing the object here lets
        // an enclosing reader carry on after it.
        reader.endObject()
        // The Delivery is built only after the whole object has been read, because any field may
        // come last.
        return Delivery(
            addressId = addressId,
            addresses = addresses,
            modes = modes,
            helpButton = helpButton,
            infoRetour = infoRetour,
            info = info,
            withoutDelivery = withoutDelivery,
            checkAddress = checkAddress,
            notification = notification,
            brands = brands,
            label = label,
            name = name,
            validButton = validButton
        )
    }

    /**
     * Writes all thirteen keys on every call, whatever the property values are.
     */
    override fun toJson(writer: JsonWriter, value_: Delivery?) {
        // A null Delivery is refused; callers that must write nulls wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order here matches the options table. A round trip sends value_.info out as
        // "title_text", and it comes back as index 5 into info.
        writer.beginObject()
        writer.name("address_id")
        nullableLongAdapter.toJson(writer, value_.addressId)
        writer.name("addresses")
        nullableListOfDeliveryAddressAdapter.toJson(writer, value_.addresses)
        writer.name("delivery_modes")
        nullableListOfDeliveryModeAdapter.toJson(writer, value_.modes)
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
        writer.name("brands")
        nullableListOfDeliveryBrandAdapter.toJson(writer, value_.brands)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("merchant_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("valid_button")
        nullableButtonAdapter.toJson(writer, value_.validButton)
        writer.endObject()
    }

}
