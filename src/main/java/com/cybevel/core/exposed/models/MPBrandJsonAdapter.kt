/*
 * Reads and writes MPBrand as a JSON object whose keys differ from the property names for endDate,
 * products and promos, using one Moshi adapter per value type. Every property is nullable, so a
 * missing key never makes fromJson throw: absent keys stay null and unknown keys are skipped.
 * toJson writes all seven keys in the order of the options table.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MPBrandJsonAdapter(moshi: Moshi) :
    JsonAdapter<MPBrand>() {

  private val options: JsonReader.Options = JsonReader.Options.of("enddate", "id", "info", "name",
      "prods", "promos", "total")

  /**
   * This one String adapter serves endDate, info and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "endDate")

  /**
   * Asking for javaObjectType requests the boxed Long adapter, so a JSON null gives a null id
   * instead of failing as the primitive adapter would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

  private val nullableListOfMPCartProductAdapter: JsonAdapter<List<MPCartProduct>?> =
      moshi.adapter<List<MPCartProduct>?>(Types.newParameterizedType(List::class.java,
      MPCartProduct::class.java), emptySet(), "products")

  private val nullableListOfMPCartAdvantageAdapter: JsonAdapter<List<MPCartAdvantage>?> =
      moshi.adapter<List<MPCartAdvantage>?>(Types.newParameterizedType(List::class.java,
      MPCartAdvantage::class.java), emptySet(), "promos")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "total")

  override fun fromJson(reader: JsonReader): MPBrand {

    reader.beginObject()
    var endDate: String? = null
    var id: Long? = null
    var info: String? = null
    var name: String? = null
    var products: List<MPCartProduct>? = null
    var promos: List<MPCartAdvantage>? = null
    var total: Double? = null

    while (reader.hasNext()) {
      // The branch index is the key's position in options; for example "prods" returns 4 and fills
      // products.
      when (reader.selectName(options)) {
        0 -> endDate = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableLongAdapter.fromJson(reader)
        2 -> info = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> products = nullableListOfMPCartProductAdapter.fromJson(reader)
        5 -> promos = nullableListOfMPCartAdvantageAdapter.fromJson(reader)
        6 -> total = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that did not appear leaves its property null, so an empty object yields an MPBrand
    // with all seven properties null.
    return MPBrand(
        endDate = endDate,
        id = id,
        info = info,
        name = name,
        products = products,
        promos = promos,
        total = total
    )
  }

  override fun toJson(writer: JsonWriter, value_: MPBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // A null property is still handed to its nullable adapter after its key is written, rather
    // than being skipped in this method.
    writer.beginObject()
    writer.name("enddate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("prods")
    nullableListOfMPCartProductAdapter.toJson(writer, value_.products)
    writer.name("promos")
    nullableListOfMPCartAdvantageAdapter.toJson(writer, value_.promos)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MPBrand)"
}
