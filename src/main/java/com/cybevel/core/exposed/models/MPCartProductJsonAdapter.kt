/*
 * Converts MPCartProduct to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per distinct property type up front, and both fromJson
 * and toJson reuse them, so several properties share a single delegate. fromJson matches each key
 * against the options table by index and collects values in locals before calling the constructor
 * once at the end. toJson writes all 21 keys in a fixed order. The options order, the when branch
 * numbers and the constructor's parameter order must stay aligned.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MPCartProductJsonAdapter(moshi: Moshi) : JsonAdapter<MPCartProduct>() {
    /**
     * Keys are matched by position, from index 0 for "action" to 20 for "zoomable", and selectName
     * returns these indices, so inserting a key anywhere but the end shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "addfavorite",
            "analytics", "disable", "id", "max_delivery_date", "medias", "medias_high", "name",
            "price", "promos", "quantity", "remaining", "serviceproducts", "shop_price",
            "show_quantity", "show_shop_price", "sized", "type", "unit_price", "zoomable")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")
    /**
     * javaObjectType requests the boxed java.lang.Boolean, so a JSON null can come back as null,
     * whereas the plain Boolean class would be the primitive; the Double and Int adapters below
     * rely on the same choice.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "addFavorite")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String?>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "analytics")
    private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Media::class.java), emptySet(),
            "medias")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")
    private val nullableListOfMPCartAdvantageAdapter: JsonAdapter<List<MPCartAdvantage>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, MPCartAdvantage::class.java),
            emptySet(), "promos")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantity")
    /**
     * List::class.java and MutableList::class.java both resolve to java.util.List, so this builds
     * the same kind of parameterized type as the Media and promo list adapters.
     */
    private val nullableListOfServiceAdapter: JsonAdapter<List<Service>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java),
            emptySet(), "serviceProducts")
    private val nullableMPCartProductSizedAdapter: JsonAdapter<MPCartProductSized?> = moshi.adapter(MPCartProductSized::class.java,
            emptySet(), "sized")

    /**
     * Every local starts at null, so a key absent from the object leaves its property null, and a
     * key that appears twice keeps only its later value. For example, {"price": 9.5, "foo": 1}
     * sets price to 9.5 through index 9, skips "foo" and leaves the other 20 properties null.
     */
    override fun fromJson(reader: JsonReader): MPCartProduct {
        var action: String? = null
        var addFavorite: Boolean? = null
        var analytics: Map<String, String?>? = null
        var disable: Boolean? = null
        var id: String? = null
        var maxDeliveryDate: String? = null
        var medias: List<Media>? = null
        var mediasHigh: List<Media>? = null
        var name: String? = null
        var price: Double? = null
        var promos: List<MPCartAdvantage>? = null
        var quantity: Int? = null
        var remaining: Int? = null
        var serviceProducts: List<Service>? = null
        var shopPrice: Double? = null
        var showQuantity: Boolean? = null
        var showShopPrice: Boolean? = null
        var sized: MPCartProductSized? = null
        var type: Int? = null
        var unitPrice: Double? = null
        var zoomable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> addFavorite = nullableBooleanAdapter.fromJson(reader)
                2 -> analytics = nullableMapOfStringStringAdapter.fromJson(reader)
                3 -> disable = nullableBooleanAdapter.fromJson(reader)
                4 -> id = nullableStringAdapter.fromJson(reader)
                5 -> maxDeliveryDate = nullableStringAdapter.fromJson(reader)
                6 -> medias = nullableListOfMediaAdapter.fromJson(reader)
                7 -> mediasHigh = nullableListOfMediaAdapter.fromJson(reader)
                8 -> name = nullableStringAdapter.fromJson(reader)
                9 -> price = nullableDoubleAdapter.fromJson(reader)
                10 -> promos = nullableListOfMPCartAdvantageAdapter.fromJson(reader)
                11 -> quantity = nullableIntAdapter.fromJson(reader)
                12 -> remaining = nullableIntAdapter.fromJson(reader)
                13 -> serviceProducts = nullableListOfServiceAdapter.fromJson(reader)
                14 -> shopPrice = nullableDoubleAdapter.fromJson(reader)
                15 -> showQuantity = nullableBooleanAdapter.fromJson(reader)
                16 -> showShopPrice = nullableBooleanAdapter.fromJson(reader)
                17 -> sized = nullableMPCartProductSizedAdapter.fromJson(reader)
                18 -> type = nullableIntAdapter.fromJson(reader)
                19 -> unitPrice = nullableDoubleAdapter.fromJson(reader)
                20 -> zoomable = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so the
                    // name and then its value must both be skipped to leave the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()
        // Arguments are positional and must follow MPCartProduct's constructor order.
        return MPCartProduct(action, addFavorite, analytics, disable, id, maxDeliveryDate,
                medias, mediasHigh, name, price, promos, quantity, remaining, serviceProducts,
                shopPrice, showQuantity, showShopPrice, sized, type, unitPrice, zoomable)
    }

    override fun toJson(writer: JsonWriter, value_: MPCartProduct?) {
        // Only non-null values are accepted here; a nullable MPCartProduct must go through
        // adapter.nullSafe(), which writes the JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. With the writer's serializeNulls off,
        // Moshi drops a null value together with its pending name, so such keys are left out of
        // the output.
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("addfavorite")
        nullableBooleanAdapter.toJson(writer, value_.addFavorite)
        writer.name("analytics")
        nullableMapOfStringStringAdapter.toJson(writer, value_.analytics)
        writer.name("disable")
        nullableBooleanAdapter.toJson(writer, value_.disable)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("max_delivery_date")
        nullableStringAdapter.toJson(writer, value_.maxDeliveryDate)
        writer.name("medias")
        nullableListOfMediaAdapter.toJson(writer, value_.medias)
        writer.name("medias_high")
        nullableListOfMediaAdapter.toJson(writer, value_.mediasHigh)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("promos")
        nullableListOfMPCartAdvantageAdapter.toJson(writer, value_.promos)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("remaining")
        nullableIntAdapter.toJson(writer, value_.remaining)
        writer.name("serviceproducts")
        nullableListOfServiceAdapter.toJson(writer, value_.serviceProducts)
        writer.name("shop_price")
        nullableDoubleAdapter.toJson(writer, value_.shopPrice)
        writer.name("show_quantity")
        nullableBooleanAdapter.toJson(writer, value_.showQuantity)
        writer.name("show_shop_price")
        nullableBooleanAdapter.toJson(writer, value_.showShopPrice)
        writer.name("sized")
        nullableMPCartProductSizedAdapter.toJson(writer, value_.sized)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("unit_price")
        nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("zoomable")
        nullableBooleanAdapter.toJson(writer, value_.zoomable)
        writer.endObject()
    }

    /**
     * Labels this adapter when it is printed, such as in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MPCartProduct)"
    }
}
