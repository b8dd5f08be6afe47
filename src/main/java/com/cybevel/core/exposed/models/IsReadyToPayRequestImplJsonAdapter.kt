/*
 * Converts IsReadyToPayRequestImpl to and from a JSON object, passing each value to an adapter
 * taken from the Moshi instance at construction. fromJson records in a bit mask which defaulted
 * properties appeared. When all of them appeared it calls the primary constructor; otherwise it
 * calls the synthetic defaults constructor by reflection and caches it in constructorRef after the
 * first lookup. toJson writes all four keys in a fixed order and rejects a null value.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IsReadyToPayRequestImplJsonAdapter(moshi: Moshi) :
    JsonAdapter<IsReadyToPayRequestImpl>() {

  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiVersion",
      "apiVersionMinor", "allowedPaymentMethods", "existingPaymentMethodRequired")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "apiVersion")

  private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
      moshi.adapter<List<PaymentMethod>>(Types.newParameterizedType(List::class.java,
      PaymentMethod::class.java), emptySet(), "allowedPaymentMethods")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "existingPaymentMethodRequired")

  /**
   * Marked volatile so that a constructor found on one thread is seen by later calls on other
   * threads; it is looked up only when some defaulted key is missing.
   */
  @Volatile
  private var constructorRef: Constructor<IsReadyToPayRequestImpl>? = null

  override fun fromJson(reader: JsonReader): IsReadyToPayRequestImpl {

    reader.beginObject()
    // These starting values only fill the primitive slots; the mask bits decide whether the
    // constructor keeps them or replaces them with defaults.
    var apiVersion: Int? = 0
    var apiVersionMinor: Int? = 0
    var allowedPaymentMethods: List<PaymentMethod>? = null
    var existingPaymentMethodRequired: Boolean? = false
    // A cleared bit marks a parameter with a default value that was read from the JSON
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersion",
              "apiVersion", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          apiVersionMinor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "apiVersionMinor", "apiVersionMinor", reader)
          mask = mask and 2.inv()
        }
        // allowedPaymentMethods has no bit in the mask because it has no default; an explicit null
        // throws here, and an absent key throws later through missingProperty.
        2 -> allowedPaymentMethods = listOfPaymentMethodAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("allowedPaymentMethods", "allowedPaymentMethods", reader)
        3 -> {
          existingPaymentMethodRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("existingPaymentMethodRequired",
                  "existingPaymentMethodRequired", reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown keys make selectName return -1 and are skipped together with their value
          // instead of failing the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0, 1 and 3 are cleared for apiVersion, apiVersionMinor and
    // existingPaymentMethodRequired, and -1 with those three bits cleared is -12. Any missing key
    // leaves its bit set, which gives a higher value, for example -11 when apiVersion is absent.
    if (mask == -12) {
      // Every defaulted parameter was present, so the primary constructor can be used
      return IsReadyToPayRequestImpl(
          apiVersion = apiVersion as Int,
          apiVersionMinor = apiVersionMinor as Int,
          allowedPaymentMethods = allowedPaymentMethods ?: throw
              Util.missingProperty("allowedPaymentMethods", "allowedPaymentMethods", reader),
          existingPaymentMethodRequired = existingPaymentMethodRequired as Boolean
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values from the mask
    val localConstructor: Constructor<IsReadyToPayRequestImpl> = this.constructorRef
        ?: IsReadyToPayRequestImpl::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which arguments to replace with their defaults, and
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        apiVersion,
        apiVersionMinor,
        allowedPaymentMethods ?: throw
            Util.missingProperty("allowedPaymentMethods", "allowedPaymentMethods", reader),
        existingPaymentMethodRequired,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsReadyToPayRequestImpl?) {
    // A null value is not written as JSON null here; callers must wrap the adapter with nullSafe()
    // to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("apiVersion")
    intAdapter.toJson(writer, value_.apiVersion)
    writer.name("apiVersionMinor")
    intAdapter.toJson(writer, value_.apiVersionMinor)
    writer.name("allowedPaymentMethods")
    listOfPaymentMethodAdapter.toJson(writer, value_.allowedPaymentMethods)
    writer.name("existingPaymentMethodRequired")
    booleanAdapter.toJson(writer, value_.existingPaymentMethodRequired)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IsReadyToPayRequestImpl)"
}
