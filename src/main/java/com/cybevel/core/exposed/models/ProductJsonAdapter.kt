/*
 * Converts Product objects to and from JSON objects through Moshi, pairing each JSON key with one
 * Product property. The constructor asks the given Moshi for one delegate adapter per value type,
 * and properties of the same type share that delegate. fromJson matches each key against the
 * options table by position, reads the value with its delegate into a local, skips unknown keys
 * and then builds the Product. toJson writes the same keys in the same order, so output read back
 * by fromJson yields the same values. The key list and the numbered when branches must stay
 * aligned by position.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only during construction to look up delegates. After that the adapter holds only
 * these val references, and each fromJson call keeps its values in locals, so one instance can be
 * reused for any number of reads and writes.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Key table for selectName. A key's position here is the branch number it gets in fromJson (0
     * to 43), so inserting a name shifts every later index, and the when branches must be
     * renumbered with it. Several keys differ from the property they fill: "productidalpha" fills
     * id, "fromprice" fills multiprice, "serviceproducts" fills services, "hasreco" fills
     * hasRecommendations and "moreinfos" fills moreInfo. Matching is by exact string, so
     * "taginfostock" would not match "tagInfoStock" and would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productidalpha",
        "name", "action", "quantity", "tagInfoStock", "shipping", "price", "originalprice",
        "reduction", "priceinfo", "next", "previous", "catid", "saleid", "salename",
        "medias", "mediashigh", "model", "sections", "analytics", "addlabel",
        "labelprice", "labelreduction", "ecopart", "fromprice", "maskprice",
        "sku", "serviceproducts", "warranty", "oney", "pictos", "pictosInfo", "template",
        "keypoints", "bundleiteminfos", "buttons", "hasreco", "moreinfos", "merchantName",
        "merchantShop", "merchantRating", "merchantId", "expiration", "favoriteDate")

    /**
     * One String? delegate serves every string property in both directions. The last argument only
     * names a property for Moshi's error messages, which is why it says "id" though the delegate
     * also serves name, action, sku, the labels and the merchant strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Built from the boxed Integer class so a missing number can be held as null. It is shared by
     * quantity, reduction and merchantId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    /**
     * Shared by price and originalPrice.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
       moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    /**
     * Shared by catid and saleId, both boxed so they can stay null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "catid")

    /**
     * Types.newParameterizedType keeps the Media element type, which List::class.java alone would
     * lose. This one delegate serves medias, mediashigh, pictos and pictosInfo.
     */
    private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java),
        emptySet(), "medias")

    private val nullableModelAdapter: JsonAdapter<Model?> = moshi.adapter(Model::class.java,
        emptySet(), "model")

    private val nullableListOfProductSectionAdapter: JsonAdapter<List<ProductSection>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductSection::class.java),
        emptySet(), "sections")

    /**
     * Reads analytics as a map with string keys and string values, built the same parameterized
     * way.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "analytics")

    private val nullableEcopartAdapter: JsonAdapter<Ecopart?> = moshi.adapter(Ecopart::class.java,
        emptySet(), "ecoPart")

    /**
     * Shared by multiprice, maskPrice and hasRecommendations.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multiprice")

    private val nullableListOfServiceAdapter: JsonAdapter<List<Service>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java),
        emptySet(), "services")

    private val nullableWarrantyAdapter: JsonAdapter<Warranty?> =
        moshi.adapter(Warranty::class.java, emptySet(), "warranty")

    private val nullableOneyAdapter: JsonAdapter<Oney?> =
        moshi.adapter(Oney::class.java, emptySet(), "oney")

    private val nullableTemplateAdapter: JsonAdapter<Template?> =
        moshi.adapter(Template::class.java, emptySet(), "template")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "keyPoints")

    private val nullableListOfProductBundleAdapter: JsonAdapter<List<ProductBundle>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductBundle::class.java),
        emptySet(), "bundleInfos")

    private val nullableListOfButtonAdapter:  JsonAdapter<List<Button>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java),
        emptySet(), "buttons")

    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Section::class.java), emptySet(), "moreInfo")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "merchantRating")

    /**
     * Unlike the other delegates, this one is typed non-null and built from the primitive long
     * class. It serves expiration and favoriteDate, and fromJson rejects a null result from it
     * instead of storing one.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "expiration")

    /**
     * Reads one JSON object into a Product. Every property starts as null in a local, and each
     * recognized key overwrites its local. A key that appears twice keeps its last value, and a
     * key that never appears leaves null. The reader must be at the start of an object, or
     * beginObject throws.
     */
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var action: String? = null
        var quantity: Int? = null
        var tagInfoStock: String? = null
        var shipping: String? = null
        var price: Double? = null
        var originalPrice: Double? = null
        var reduction: Int? = null
        var priceInfo: String? = null
        var next: String? = null
        var previous: String? = null
        var catid: Long? = null
        var saleId: Long? = null
        var saleName: String? = null
        var medias: List<Media>? = null
        var mediashigh: List<Media>? = null
        var model: Model? = null
        var sections: List<ProductSection>? = null
        var analytics: Map<String, String>? = null
        var addLabel: String? = null
        var labelPrice: String? = null
        var labelReduction: String? = null
        var ecoPart: Ecopart? = null
        var multiprice: Boolean? = null
        var maskPrice: Boolean? = null
        var sku: String? = null
        var services: List<Service>? = null
        var warranty: Warranty? = null
        var oney: Oney? = null
        var pictos: List<Media>? = null
        var pictosInfo: List<Media>? = null
        var template: Template? = null
        var keyPoints: List<String>? = null
        var bundleInfos: List<ProductBundle>? = null
        var buttons: List<Button>? = null
        var hasRecommendations: Boolean? = null
        var moreInfo: List<Section>? = null
        var merchantName: String? = null
        var merchantShop: String? = null
        var merchantRating: Float? = null
        var merchantId: Int? = null
        // Kept nullable so that an absent key can be told apart from a read value. The apply block
        // after construction relies on this.
        var expiration: Long? = null
        var favoriteDate: Long? = null

        // Loops until the object's closing brace. Keys may arrive in any order, since each one is
        // dispatched by its index rather than by its position in the input.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> action = nullableStringAdapter.fromJson(reader)
                3 -> quantity = nullableIntAdapter.fromJson(reader)
                4 -> tagInfoStock = nullableStringAdapter.fromJson(reader)
                5 -> shipping = nullableStringAdapter.fromJson(reader)
                6 -> price = nullableDoubleAdapter.fromJson(reader)
                7 -> originalPrice = nullableDoubleAdapter.fromJson(reader)
                8 -> reduction = nullableIntAdapter.fromJson(reader)
                9 -> priceInfo = nullableStringAdapter.fromJson(reader)
                10 -> next = nullableStringAdapter.fromJson(reader)
                11 -> previous = nullableStringAdapter.fromJson(reader)
                12 -> catid = nullableLongAdapter.fromJson(reader)
                13 -> saleId = nullableLongAdapter.fromJson(reader)
                14 -> saleName = nullableStringAdapter.fromJson(reader)
                15 -> medias = nullableListOfMediaAdapter.fromJson(reader)
                16 -> mediashigh = nullableListOfMediaAdapter.fromJson(reader)
                17 -> model = nullableModelAdapter.fromJson(reader)
                18 -> sections = nullableListOfProductSectionAdapter.fromJson(reader)
                19 -> analytics = nullableMapOfStringStringAdapter.fromJson(reader)
                20 -> addLabel = nullableStringAdapter.fromJson(reader)
                21 -> labelPrice = nullableStringAdapter.fromJson(reader)
                22 -> labelReduction = nullableStringAdapter.fromJson(reader)
                23 -> ecoPart = nullableEcopartAdapter.fromJson(reader)
                24 -> multiprice = nullableBooleanAdapter.fromJson(reader)
                25 -> maskPrice = nullableBooleanAdapter.fromJson(reader)
                26 -> sku = nullableStringAdapter.fromJson(reader)
                27 -> services = nullableListOfServiceAdapter.fromJson(reader)
                28 -> warranty = nullableWarrantyAdapter.fromJson(reader)
                29 -> oney = nullableOneyAdapter.fromJson(reader)
                30 -> pictos = nullableListOfMediaAdapter.fromJson(reader)
                31 -> pictosInfo = nullableListOfMediaAdapter.fromJson(reader)
                32 -> template = nullableTemplateAdapter.fromJson(reader)
                33 -> keyPoints = nullableListOfStringAdapter.fromJson(reader)
                34 -> bundleInfos = nullableListOfProductBundleAdapter.fromJson(reader)
                35 -> buttons = nullableListOfButtonAdapter.fromJson(reader)
                36 -> hasRecommendations = nullableBooleanAdapter.fromJson(reader)
                37 -> moreInfo = nullableListOfSectionAdapter.fromJson(reader)
                38 -> merchantName = nullableStringAdapter.fromJson(reader)
                39 -> merchantShop = nullableStringAdapter.fromJson(reader)
                40 -> merchantRating = nullableFloatAdapter.fromJson(reader)
                41 -> merchantId = nullableIntAdapter.fromJson(reader)
                // A null from longAdapter becomes a JsonDataException built by
                // Util.unexpectedNull, naming the property and the reader's path. So expiration
                // and favoriteDate never receive a read null.
                42 -> expiration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiration", "expiration", reader)
                43 -> favoriteDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "favoriteDate", "favoriteDate", reader)
                -1 -> {
                    // Unknown key: the name and its whole value, including nested arrays or
                    // objects, are discarded. Extra fields in the input therefore do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. It must run after the loop and before returning, or the
        // caller's reader would be left inside this object.
        reader.endObject()
        // expiration and favoriteDate are not constructor arguments. They are assigned afterwards
        // on the new instance, so only values actually read replace what the constructor set.
        return Product(
            id = id,
            name = name,
            action = action,
            quantity = quantity,
            tagInfoStock = tagInfoStock,
            shipping = shipping,
            price = price,
            originalPrice = originalPrice,
            reduction = reduction,
            priceInfo = priceInfo,
            `next` = next,
            previous = previous,
            catid = catid,
            saleId = saleId,
            saleName = saleName,
            medias = medias,
            mediashigh = mediashigh,
            model = model,
            sections = sections,
            analytics = analytics,
            addLabel = addLabel,
            labelPrice = labelPrice,
            labelReduction = labelReduction,
            ecoPart = ecoPart,
            multiprice = multiprice,
            maskPrice = maskPrice,
            sku = sku,
            services = services,
            warranty = warranty,
            oney = oney,
            pictos = pictos,
            pictosInfo = pictosInfo,
            template = template,
            keyPoints = keyPoints,
            bundleInfos = bundleInfos,
            buttons = buttons,
            hasRecommendations = hasRecommendations,
            moreInfo = moreInfo,
            merchantName = merchantName,
            merchantShop = merchantShop,
            merchantRating = merchantRating,
            merchantId = merchantId,
        ).apply {
            // Absent values keep the defaults set by the Product constructor
            this.expiration = expiration ?: this.expiration
            // Example: input without favoriteDate leaves the local null, so the constructor's
            // value stays. Input with "favoriteDate": 42 sets the property to 42.
            this.favoriteDate = favoriteDate ?: this.favoriteDate
        }
    }

    /**
     * Writes all 44 keys in the options order. Null properties are handed to their delegates
     * unchanged. With Moshi's nullable adapters they become a JSON null, and whether that key is
     * then kept depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        // A null Product is refused rather than written as JSON null. Callers that need null
        // output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each key name mirrors the options table exactly. Changing a name here without changing
        // it there would write JSON that fromJson then skips as unknown.
        writer.name("productidalpha")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)

        writer.name("tagInfoStock")
        nullableStringAdapter.toJson(writer, value.tagInfoStock)

        writer.name("shipping")
        nullableStringAdapter.toJson(writer, value.shipping)

        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)

        writer.name("originalprice")
        nullableDoubleAdapter.toJson(writer, value.originalPrice)

        writer.name("reduction")
        nullableIntAdapter.toJson(writer, value.reduction)

        writer.name("priceinfo")
        nullableStringAdapter.toJson(writer, value.priceInfo)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.name("previous")
        nullableStringAdapter.toJson(writer, value.previous)

        writer.name("catid")
        nullableLongAdapter.toJson(writer, value.catid)

        writer.name("saleid")
        nullableLongAdapter.toJson(writer, value.saleId)

        writer.name("salename")
        nullableStringAdapter.toJson(writer, value.saleName)

        writer.name("medias")
        nullableListOfMediaAdapter.toJson(writer, value.medias)

        writer.name("mediashigh")
        nullableListOfMediaAdapter.toJson(writer, value.mediashigh)

        writer.name("model")
        nullableModelAdapter.toJson(writer, value.model)

        writer.name("sections")
        nullableListOfProductSectionAdapter.toJson(writer, value.sections)

        writer.name("analytics")
        nullableMapOfStringStringAdapter.toJson(writer, value.analytics)

        writer.name("addlabel")
        nullableStringAdapter.toJson(writer, value.addLabel)

        writer.name("labelprice")
        nullableStringAdapter.toJson(writer, value.labelPrice)

        writer.name("labelreduction")
        nullableStringAdapter.toJson(writer, value.labelReduction)

        writer.name("ecopart")
        nullableEcopartAdapter.toJson(writer, value.ecoPart)

        // multiprice is written under "fromprice", the same key fromJson maps to index 24, so the
        // flag survives a round trip.
        writer.name("fromprice")
        nullableBooleanAdapter.toJson(writer, value.multiprice)

        writer.name("maskprice")
        nullableBooleanAdapter.toJson(writer, value.maskPrice)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)

        writer.name("serviceproducts")
        // services is written under "serviceproducts", matching index 27 on the reading side.
        nullableListOfServiceAdapter.toJson(writer, value.services)

        writer.name("warranty")
        nullableWarrantyAdapter.toJson(writer, value.warranty)

        writer.name("oney")
        nullableOneyAdapter.toJson(writer, value.oney)

        writer.name("pictos")
        nullableListOfMediaAdapter.toJson(writer, value.pictos)

        writer.name("pictosInfo")
        nullableListOfMediaAdapter.toJson(writer, value.pictosInfo)

        writer.name("template")
        nullableTemplateAdapter.toJson(writer, value.template)

        writer.name("keypoints")
        nullableListOfStringAdapter.toJson(writer, value.keyPoints)

        writer.name("bundleiteminfos")
        nullableListOfProductBundleAdapter.toJson(writer, value.bundleInfos)

        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value.buttons)

        writer.name("hasreco")
        // hasRecommendations goes out as "hasreco", matching index 36 when read back.
        nullableBooleanAdapter.toJson(writer, value.hasRecommendations)

        writer.name("moreinfos")
        nullableListOfSectionAdapter.toJson(writer, value.moreInfo)

        writer.name("merchantName")
        nullableStringAdapter.toJson(writer, value.merchantName)

        writer.name("merchantShop")
        nullableStringAdapter.toJson(writer, value.merchantShop)

        writer.name("merchantRating")
        nullableFloatAdapter.toJson(writer, value.merchantRating)

        writer.name("merchantId")
        nullableIntAdapter.toJson(writer, value.merchantId)

        writer.name("expiration")
        // expiration and favoriteDate are non-null on Product, so the non-null long delegate
        // writes them directly, always as numbers.
        longAdapter.toJson(writer, value.expiration)

        writer.name("favoriteDate")
        longAdapter.toJson(writer, value.favoriteDate)

        writer.endObject()
    }

    /**
     * Label returned when the adapter itself is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "Product" + ")"
}
