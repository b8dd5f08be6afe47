/*
 * Converts Advantage values to and from JSON objects through Moshi. The constructor asks the given
 * Moshi for one delegate adapter per value type, and all properties of that type share that
 * delegate. fromJson matches each key against the options table, stores the decoded value in a
 * local chosen by table index, and then builds Advantage from those locals. toJson writes the same
 * nineteen keys in table order. Several keys differ from property names: for example, "enable"
 * feeds isEnabled and "minimum" feeds priceMinimum.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.VoucherDescription
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdvantageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Advantage>() {
  /**
   * Position in this list is the index that selectName returns and that the when branches in
   * fromJson test, so a key must be added or moved together with its branch; for example,
   * "percent" is entry 9 and branch 9 fills percentage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "baamountlib", "badate", "badesc",
      "id", "bastatus", "bastatuslib", "inpanier", "isCumul", "percent",
      "minimum", "minproducts", "datemin", "title", "enable", "showDescription",
      "version", "description", "vps")

  /**
   * javaObjectType requests the boxed Double so the adapter can yield null for a JSON null; this
   * Double adapter serves only the "amount" key.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "baAmount")

  /**
   * This one String adapter is reused for all six text keys, including badate and datemin, which
   * stay unparsed strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "baAmountLib")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * Reused for bastatus, percent, minproducts and version.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "baStatus")

  /**
   * Reused for inpanier, isCumul, enable and showDescription.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInPanier")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "priceMinimum")

  private val nullableVoucherDescriptionAdapter: JsonAdapter<VoucherDescription?> =
      moshi.adapter(VoucherDescription::class.java, emptySet(), "description")

  /**
   * Types.newParameterizedType builds the List<CartVP> type so Moshi decodes each array element as
   * a CartVP.
   */
  private val nullableListOfCartVPAdapter: JsonAdapter<List<CartVP>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartVP::class.java), emptySet(),
      "vps")

  override fun toString(): String = "GeneratedJsonAdapter(Advantage)"

  /**
   * Every local starts null, so a key missing from the input leaves its property null, and a key
   * seen twice keeps its last value; no key is required.
   */
  override fun fromJson(reader: JsonReader): Advantage {
    var baAmount: Double? = null
    var baAmountLib: String? = null
    var baDate: String? = null
    var baDescription: String? = null
    var id: Long? = null
    var baStatus: Int? = null
    var baStatusLib: String? = null
    var isInPanier: Boolean? = null
    var isCumul: Boolean? = null
    var percentage: Int? = null
    var priceMinimum: Float? = null
    var productMinimum: Int? = null
    var dateMin: String? = null
    var title: String? = null
    var isEnabled: Boolean? = null
    var showDescription: Boolean? = null
    var version: Int? = null
    var description: VoucherDescription? = null
    var vps: List<CartVP>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value must be skipped too, or the next hasNext and selectName calls would
          // meet it in place of a key.
          reader.skipValue()
        }
        0 -> baAmount = nullableDoubleAdapter.fromJson(reader)
        1 -> baAmountLib = nullableStringAdapter.fromJson(reader)
        2 -> baDate = nullableStringAdapter.fromJson(reader)
        3 -> baDescription = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableLongAdapter.fromJson(reader)
        5 -> baStatus = nullableIntAdapter.fromJson(reader)
        6 -> baStatusLib = nullableStringAdapter.fromJson(reader)
        7 -> isInPanier = nullableBooleanAdapter.fromJson(reader)
        8 -> isCumul = nullableBooleanAdapter.fromJson(reader)
        9 -> percentage = nullableIntAdapter.fromJson(reader)
        10 -> priceMinimum = nullableFloatAdapter.fromJson(reader)
        11 -> productMinimum = nullableIntAdapter.fromJson(reader)
        12 -> dateMin = nullableStringAdapter.fromJson(reader)
        13 -> title = nullableStringAdapter.fromJson(reader)
        14 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
        15 -> showDescription = nullableBooleanAdapter.fromJson(reader)
        16 -> version = nullableIntAdapter.fromJson(reader)
        17 -> description = nullableVoucherDescriptionAdapter.fromJson(reader)
        18 -> vps = nullableListOfCartVPAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Advantage(
        baAmount = baAmount,
        baAmountLib = baAmountLib,
        baDate = baDate,
        baDescription = baDescription,
        id = id,
        baStatus = baStatus,
        baStatusLib = baStatusLib,
        isInPanier = isInPanier,
        isCumul = isCumul,
        percentage = percentage,
        priceMinimum = priceMinimum,
        productMinimum = productMinimum,
        dateMin = dateMin,
        title = title,
        isEnabled = isEnabled,
        showDescription = showDescription,
        version = version,
        description = description,
        vps = vps
    )
  }

  /**
   * A null Advantage is refused here; the message points to nullSafe(), which deals with a null
   * Advantage before it reaches this method.
   */
  override fun toJson(writer: JsonWriter, value: Advantage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order under the names fromJson reads, so output from toJson
    // parses back into the same properties.
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.baAmount)
    writer.name("baamountlib")
    nullableStringAdapter.toJson(writer, value.baAmountLib)
    writer.name("badate")
    nullableStringAdapter.toJson(writer, value.baDate)
    writer.name("badesc")
    nullableStringAdapter.toJson(writer, value.baDescription)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("bastatus")
    nullableIntAdapter.toJson(writer, value.baStatus)
    writer.name("bastatuslib")
    nullableStringAdapter.toJson(writer, value.baStatusLib)
    writer.name("inpanier")
    nullableBooleanAdapter.toJson(writer, value.isInPanier)
    writer.name("isCumul")
    nullableBooleanAdapter.toJson(writer, value.isCumul)
    writer.name("percent")
    nullableIntAdapter.toJson(writer, value.percentage)
    writer.name("minimum")
    nullableFloatAdapter.toJson(writer, value.priceMinimum)
    writer.name("minproducts")
    nullableIntAdapter.toJson(writer, value.productMinimum)
    writer.name("datemin")
    nullableStringAdapter.toJson(writer, value.dateMin)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("enable")
    nullableBooleanAdapter.toJson(writer, value.isEnabled)
    writer.name("showDescription")
    nullableBooleanAdapter.toJson(writer, value.showDescription)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.name("description")
    nullableVoucherDescriptionAdapter.toJson(writer, value.description)
    writer.name("vps")
    nullableListOfCartVPAdapter.toJson(writer, value.vps)
    writer.endObject()
  }
}
