/*
 * Converts TransactionInfo to and from JSON with Moshi, using three child adapters built once from
 * the given Moshi instance. fromJson collects each known key into a local and records in a bit
 * mask which defaulted properties appeared. It then builds the object through the primary
 * constructor or, when some are absent, through the cached Kotlin default-arguments constructor,
 * so absent keys take their declared defaults. toJson writes all seven keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class TransactionInfoJsonAdapter(
      moshi: Moshi
) : JsonAdapter<TransactionInfo>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currencyCode", "countryCode",
      "totalPriceStatus", "totalPrice", "displayItems", "totalPriceLabel", "checkoutOption")

  /**
   * Shared by the four required strings and checkoutOption; the ?: throw after each read turns a
   * null result into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currencyCode")

  private val nullableListOfDisplayItemAdapter: JsonAdapter<List<DisplayItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DisplayItem::class.java), emptySet(), "displayItems")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "totalPriceLabel")

  @Volatile
  private var constructorRef: Constructor<TransactionInfo>? = null

  override fun fromJson(reader: JsonReader): TransactionInfo {
    var currencyCode: String? = null
    var countryCode: String? = null
    var totalPriceStatus: String? = null
    var totalPrice: String? = null
    var displayItems: List<DisplayItem>? = null
    var totalPriceLabel: String? = null
    var checkoutOption: String? = null
    // Starts with every bit set; bits 4, 5 and 6 are cleared when displayItems, totalPriceLabel
    // and checkoutOption are read, marking them as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key fails at once, while an absent key is caught later by
          // missingProperty; if a key repeats, the last value wins.
          currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
              "currencyCode", reader)
        }
        1 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
        }
        2 -> {
          totalPriceStatus = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalPriceStatus", "totalPriceStatus", reader)
        }
        3 -> {
          totalPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
              "totalPrice", reader)
        }
        4 -> {
          // Bit 4 is cleared even when the value is JSON null, so an explicit null is kept rather
          // than treated as missing.
          displayItems = nullableListOfDisplayItemAdapter.fromJson(reader)
              .also { mask0 = mask0 and (1 shl 4).inv() }
        }
        5 -> {
          totalPriceLabel = nullableStringAdapter.fromJson(reader)
              .also { mask0 = mask0 and (1 shl 5).inv() }
        }
        6 -> {
          checkoutOption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutOption",
              "checkoutOption", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // All defaulted properties present: use the primary constructor directly
    return if (mask0 == 0xffffff8f.toInt()) {
      // Reached only when bits 4 to 6 are all cleared, since 0xffffff8f is -1 with 0x70 removed;
      // the cast on checkoutOption holds because bit 6 is cleared only after a non-null value was
      // assigned.
      TransactionInfo(
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        totalPriceStatus = totalPriceStatus ?: throw Util.missingProperty("totalPriceStatus", "totalPriceStatus", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
        displayItems = displayItems,
        totalPriceLabel = totalPriceLabel,
        checkoutOption = checkoutOption as String
      )
    } else {
      // Used when a defaulted key was absent; for example, a missing checkoutOption leaves mask0
      // at 0xffffffcf, and the set bit 6 makes the constructor use DEFAULT in place of the passed
      // null.
      val localConstructor: Constructor<TransactionInfo> = this.constructorRef ?: TransactionInfo::
          class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required values are still checked here, and the trailing null fills the
      // DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader),
          countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
          totalPriceStatus ?: throw Util.missingProperty("totalPriceStatus", "totalPriceStatus",
              reader),
          totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
          displayItems,
          totalPriceLabel,
          checkoutOption,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TransactionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("totalPriceStatus")
    stringAdapter.toJson(writer, value_.totalPriceStatus)
    writer.name("totalPrice")
    stringAdapter.toJson(writer, value_.totalPrice)
    writer.name("displayItems")
    nullableListOfDisplayItemAdapter.toJson(writer, value_.displayItems)
    writer.name("totalPriceLabel")
    nullableStringAdapter.toJson(writer, value_.totalPriceLabel)
    writer.name("checkoutOption")
    stringAdapter.toJson(writer, value_.checkoutOption)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TransactionInfo").append(')') }
}
