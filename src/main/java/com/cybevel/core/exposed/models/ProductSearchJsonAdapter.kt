/*
 * Converts ProductSearch objects to and from JSON objects with short, fixed key names, using
 * Moshi. The constructor asks the given Moshi for one delegate adapter per value type, and both
 * directions reuse each delegate for every property of that type. fromJson streams the object's
 * names and matches each against a fixed key table to choose the delegate and the local variable.
 * It then builds the model from whatever it found. toJson writes the same keys in the same table
 * order, so its output reads back through fromJson into an equal-valued object.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductSearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductSearch>() {
  /**
   * Key table used by selectName: a key's position here is its branch number in fromJson, so
   * inserting, removing or reordering a key means renumbering every later branch, and the same
   * string must be written in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "ad", "addcart",
      "addfavorite", "ar", "c", "dc", "discid", "dispo", "ending", "idalpha", "imgs",
      "issalename", "lib", "libadd", "pbp", "pp", "pv", "qty", "ref", "sid", "slib", "sizes",
      "template", "fromprice", "maskprice", "isMkp")

  /**
   * Every delegate is built from the nullable boxed type with no qualifier annotations, so a JSON
   * null becomes a Kotlin null instead of an error; this one serves action, id, label, addLabel,
   * reference and saleName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "action")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showDiscount")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "carton")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")

  /**
   * Shared by images ("imgs") and pictos ("pbp"); list elements are decoded by whatever adapter
   * Moshi supplies for Media.
   */
  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "images")

  private val nullableListOfProductSearchSizeAdapter:
      JsonAdapter<List<ProductSearchSize>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductSearchSize::class.java), emptySet(), "sizes")

  private val nullableTemplateAdapter: JsonAdapter<Template?> =
      moshi.adapter(Template::class.java, emptySet(), "template")

  override fun toString(): String = "GeneratedJsonAdapter(ProductSearch)"

  /**
   * A key that is absent leaves its property null, a key that appears twice keeps the last value
   * read, and unknown keys are skipped; e.g. {"pv": 12.5, "qty": 3, "x": true} gives price 12.5
   * and quantity 3, skips "x", and leaves the other 25 properties null.
   */
  override fun fromJson(reader: JsonReader): ProductSearch {
    var action: String? = null
    var showDiscount: Boolean? = null
    var addCart: Boolean? = null
    var addFavorite: Boolean? = null
    var showReduction: Boolean? = null
    var carton: Int? = null
    var discount: Double? = null
    var disclaimerId: Int? = null
    var available: Boolean? = null
    var ending: Double? = null
    var id: String? = null
    var images: List<Media>? = null
    var isSaleName: Boolean? = null
    var label: String? = null
    var addLabel: String? = null
    var pictos: List<Media>? = null
    var publicPrice: Double? = null
    var price: Double? = null
    var quantity: Int? = null
    var reference: String? = null
    var saleId: Int? = null
    var saleName: String? = null
    var sizes: List<ProductSearchSize>? = null
    var template: Template? = null
    var multiprice: Boolean? = null
    var maskPrice: Boolean? = null
    var isMarketPlace: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the next name in options, or -1 when the name is not in
      // the table, in which case the name is left unconsumed.
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> showDiscount = nullableBooleanAdapter.fromJson(reader)
        2 -> addCart = nullableBooleanAdapter.fromJson(reader)
        3 -> addFavorite = nullableBooleanAdapter.fromJson(reader)
        4 -> showReduction = nullableBooleanAdapter.fromJson(reader)
        5 -> carton = nullableIntAdapter.fromJson(reader)
        6 -> discount = nullableDoubleAdapter.fromJson(reader)
        7 -> disclaimerId = nullableIntAdapter.fromJson(reader)
        8 -> available = nullableBooleanAdapter.fromJson(reader)
        9 -> ending = nullableDoubleAdapter.fromJson(reader)
        10 -> id = nullableStringAdapter.fromJson(reader)
        11 -> images = nullableListOfMediaAdapter.fromJson(reader)
        12 -> isSaleName = nullableBooleanAdapter.fromJson(reader)
        13 -> label = nullableStringAdapter.fromJson(reader)
        14 -> addLabel = nullableStringAdapter.fromJson(reader)
        15 -> pictos = nullableListOfMediaAdapter.fromJson(reader)
        16 -> publicPrice = nullableDoubleAdapter.fromJson(reader)
        17 -> price = nullableDoubleAdapter.fromJson(reader)
        18 -> quantity = nullableIntAdapter.fromJson(reader)
        19 -> reference = nullableStringAdapter.fromJson(reader)
        20 -> saleId = nullableIntAdapter.fromJson(reader)
        21 -> saleName = nullableStringAdapter.fromJson(reader)
        22 -> sizes = nullableListOfProductSearchSizeAdapter.fromJson(reader)
        23 -> template = nullableTemplateAdapter.fromJson(reader)
        24 -> multiprice = nullableBooleanAdapter.fromJson(reader)
        25 -> maskPrice = nullableBooleanAdapter.fromJson(reader)
        26 -> isMarketPlace = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes the unmatched name and skipValue discards its
          // whole value, including nested arrays or objects, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; a malformed or unfinished object makes the reader throw here or
    // earlier, so no partial model is returned.
    reader.endObject()
    return ProductSearch(
        action = action,
        showDiscount = showDiscount,
        addCart = addCart,
        addFavorite = addFavorite,
        showReduction = showReduction,
        carton = carton,
        discount = discount,
        disclaimerId = disclaimerId,
        available = available,
        ending = ending,
        id = id,
        images = images,
        isSaleName = isSaleName,
        label = label,
        addLabel = addLabel,
        pictos = pictos,
        publicPrice = publicPrice,
        price = price,
        quantity = quantity,
        reference = reference,
        saleId = saleId,
        saleName = saleName,
        sizes = sizes,
        template = template,
        multiprice = multiprice,
        maskPrice = maskPrice,
        isMarketPlace = isMarketPlace
    )
  }

  /**
   * Writes all 27 keys on every call, in table order; for a null property the delegate writes a
   * JSON null, and whether that name and null pair appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ProductSearch?) {
    // A null top-level value is rejected; callers that must write null use the nullSafe() wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("ad")
    nullableBooleanAdapter.toJson(writer, value_.showDiscount)
    writer.name("addcart")
    nullableBooleanAdapter.toJson(writer, value_.addCart)
    writer.name("addfavorite")
    nullableBooleanAdapter.toJson(writer, value_.addFavorite)
    writer.name("ar")
    nullableBooleanAdapter.toJson(writer, value_.showReduction)
    writer.name("c")
    nullableIntAdapter.toJson(writer, value_.carton)
    writer.name("dc")
    nullableDoubleAdapter.toJson(writer, value_.discount)
    writer.name("discid")
    nullableIntAdapter.toJson(writer, value_.disclaimerId)
    writer.name("dispo")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("ending")
    nullableDoubleAdapter.toJson(writer, value_.ending)
    writer.name("idalpha")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("imgs")
    nullableListOfMediaAdapter.toJson(writer, value_.images)
    writer.name("issalename")
    nullableBooleanAdapter.toJson(writer, value_.isSaleName)
    writer.name("lib")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("libadd")
    nullableStringAdapter.toJson(writer, value_.addLabel)
    writer.name("pbp")
    nullableListOfMediaAdapter.toJson(writer, value_.pictos)
    writer.name("pp")
    nullableDoubleAdapter.toJson(writer, value_.publicPrice)
    writer.name("pv")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("qty")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("ref")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.name("sid")
    nullableIntAdapter.toJson(writer, value_.saleId)
    writer.name("slib")
    nullableStringAdapter.toJson(writer, value_.saleName)
    writer.name("sizes")
    nullableListOfProductSearchSizeAdapter.toJson(writer, value_.sizes)
    writer.name("template")
    nullableTemplateAdapter.toJson(writer, value_.template)
    writer.name("fromprice")
    // Key and property names differ here as in several pairs above (multiprice under "fromprice",
    // showDiscount under "ad"); the key string must match its options entry for the output to read
    // back.
    nullableBooleanAdapter.toJson(writer, value_.multiprice)
    writer.name("maskprice")
    nullableBooleanAdapter.toJson(writer, value_.maskPrice)
    writer.name("isMkp")
    nullableBooleanAdapter.toJson(writer, value_.isMarketPlace)
    writer.endObject()
  }
}
