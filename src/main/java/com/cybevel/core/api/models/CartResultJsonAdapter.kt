/*
 * Converts a CartResult to and from a JSON object using Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per field type. Both fromJson and toJson pass every field
 * through these delegates, and several fields share the String adapter. fromJson matches incoming
 * keys against a prebuilt name table. toJson writes the same snake_case keys back in a fixed
 * order, so a round trip keeps the key names.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartResult>() {
  /**
   * Each key's position in this list is the number selectName returns for it, so the numbered
   * branches in fromJson depend on this order. Inserting a key here means renumbering those
   * branches. The JSON keys options, promos and mecawaps map to the Kotlin names
   * cartOptions/options, promotions and mecaWapsSlot.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fingerprint_id",
      "cart", "cart_url", "display_recap", "payment_url", "updates", "options", "promos",
      "confirm_url", "mecawaps")

  /**
   * The third argument only labels the field in Moshi's error messages. This single adapter
   * decodes all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fingerprintId")

  private val nullableCartAdapter: JsonAdapter<Cart?> = moshi.adapter(Cart::class.java,
      emptySet(), "cart")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean adapter, so displayRecap can stay null
   * instead of being forced to a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayRecap")

  /**
   * Types.newParameterizedType builds the full List<CartUpdateResult> type so that Moshi can
   * resolve an adapter for the elements as well as the list.
   */
  private val nullableListOfCartUpdateResultAdapter:
      JsonAdapter<List<CartUpdateResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartUpdateResult::class.java),
      emptySet(), "updates")

  private val nullableListOfCartOptionAdapter: JsonAdapter<List<CartOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartOption::class.java),
      emptySet(), "options")

  private val nullableListOfAdvantageAdapter: JsonAdapter<List<Advantage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Advantage::class.java),
      emptySet(), "promotions")

  override fun toString(): String = "GeneratedJsonAdapter(CartResult)"

  override fun fromJson(reader: JsonReader): CartResult {
    // Every field starts as null, so a key missing from the input leaves that field null in the
    // result. A key that appears twice keeps the last value read.
    var fingerprintId: String? = null
    var cart: Cart? = null
    var cartUrl: String? = null
    var displayRecap: Boolean? = null
    var paymentUrl: String? = null
    var updates: List<CartUpdateResult>? = null
    var cartOptions: List<CartOption>? = null
    var promotions: List<Advantage>? = null
    var confirmUrl: String? = null
    var mecaWapsSlot: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> fingerprintId = nullableStringAdapter.fromJson(reader)
        1 -> cart = nullableCartAdapter.fromJson(reader)
        2 -> cartUrl = nullableStringAdapter.fromJson(reader)
        3 -> displayRecap = nullableBooleanAdapter.fromJson(reader)
        4 -> paymentUrl = nullableStringAdapter.fromJson(reader)
        5 -> updates = nullableListOfCartUpdateResultAdapter.fromJson(reader)
        6 -> cartOptions = nullableListOfCartOptionAdapter.fromJson(reader)
        7 -> promotions = nullableListOfAdvantageAdapter.fromJson(reader)
        8 -> confirmUrl = nullableStringAdapter.fromJson(reader)
        9 -> mecaWapsSlot = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name, otherwise the reader would stay on the
          // value and the next hasNext or selectName would be out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is checked for presence, so an empty object {} still yields a CartResult with every
    // field null.
    return CartResult(
        fingerprintId = fingerprintId,
        cart = cart,
        cartUrl = cartUrl,
        displayRecap = displayRecap,
        paymentUrl = paymentUrl,
        updates = updates,
        options = cartOptions,
        promotions = promotions,
        confirmUrl = confirmUrl,
        mecaWapsSlot = mecaWapsSlot
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartResult?) {
    if (value_ == null) {
      // A null top-level value is rejected here. Nullable results must go through a nullSafe
      // wrapper around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. With the writer's serializeNulls setting
    // off, Moshi drops both the name and the null from the output.
    writer.beginObject()
    writer.name("fingerprint_id")
    nullableStringAdapter.toJson(writer, value_.fingerprintId)
    writer.name("cart")
    nullableCartAdapter.toJson(writer, value_.cart)
    writer.name("cart_url")
    nullableStringAdapter.toJson(writer, value_.cartUrl)
    writer.name("display_recap")
    nullableBooleanAdapter.toJson(writer, value_.displayRecap)
    writer.name("payment_url")
    nullableStringAdapter.toJson(writer, value_.paymentUrl)
    writer.name("updates")
    nullableListOfCartUpdateResultAdapter.toJson(writer, value_.updates)
    writer.name("options")
    nullableListOfCartOptionAdapter.toJson(writer, value_.options)
    writer.name("promos")
    nullableListOfAdvantageAdapter.toJson(writer, value_.promotions)
    writer.name("confirm_url")
    nullableStringAdapter.toJson(writer, value_.confirmUrl)
    writer.name("mecawaps")
    nullableStringAdapter.toJson(writer, value_.mecaWapsSlot)
    writer.endObject()
  }
}
