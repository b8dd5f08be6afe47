/*
 * Converts PaymentDataRequestImpl to and from a JSON object with Moshi, handing each of its eight
 * fields to an adapter obtained once from the Moshi instance and reused on every call. fromJson
 * reads keys in any order into locals and keeps a bit mask of which defaultable fields were
 * present. When all of them were present it calls the primary constructor. Otherwise it looks up
 * the Kotlin defaults constructor by reflection, caches it, and passes the mask so that absent
 * fields take their declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentDataRequestImplJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDataRequestImpl>() {
  /**
   * Each name's position is the index selectName returns in fromJson, so the when branches 0 to 7
   * must stay aligned with this list; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiVersion", "apiVersionMinor",
      "merchantInfo", "allowedPaymentMethods", "transactionInfo", "emailRequired",
      "shippingAddressRequired", "shippingAddressParameters")

  /**
   * Shared by apiVersion and apiVersionMinor, just as booleanAdapter below serves both
   * emailRequired and shippingAddressRequired.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "apiVersion")

  private val merchantInfoAdapter: JsonAdapter<MerchantInfo> =
      moshi.adapter(MerchantInfo::class.java, emptySet(), "merchantInfo")

  private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
      emptySet(), "allowedPaymentMethods")

  private val transactionInfoAdapter: JsonAdapter<TransactionInfo> =
      moshi.adapter(TransactionInfo::class.java, emptySet(), "transactionInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "emailRequired")

  /**
   * Its null result is stored rather than rejected, so a JSON null for shippingAddressParameters
   * is accepted.
   */
  private val nullableShippingAddressParametersAdapter: JsonAdapter<ShippingAddressParameters> =
      moshi.adapter(ShippingAddressParameters::class.java, emptySet(),
      "shippingAddressParameters")

  /**
   * Caches the reflectively found defaults constructor; volatile so one thread's lookup is visible
   * to others, and threads that race each look it up and store one.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentDataRequestImpl>? = null

  public override fun fromJson(reader: JsonReader): PaymentDataRequestImpl {
    // The starting values 0 and false reach the defaults constructor only while their mask bit is
    // still set, and that constructor then substitutes the declared default.
    var apiVersion: Int? = 0
    var apiVersionMinor: Int? = 0
    // The three fields without defaults stay null until read, and their absence is reported only
    // after the object closes.
    var merchantInfo: MerchantInfo? = null
    var allowedPaymentMethods: List<PaymentMethod>? = null
    var transactionInfo: TransactionInfo? = null
    var emailRequired: Boolean? = false
    var shippingAddressRequired: Boolean? = false
    var shippingAddressParameters: ShippingAddressParameters? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          apiVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersion",
              "apiVersion", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          apiVersionMinor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "apiVersionMinor", "apiVersionMinor", reader)
          mask0 = mask0 and 0x2.inv()
        }
        // This field is required, has no default and so no mask bit; an explicit JSON null fails
        // here with unexpectedNull.
        2 -> merchantInfo = merchantInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "merchantInfo", "merchantInfo", reader)
        3 -> allowedPaymentMethods = listOfPaymentMethodAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("allowedPaymentMethods", "allowedPaymentMethods", reader)
        4 -> transactionInfo = transactionInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionInfo", "transactionInfo",
            reader)
        5 -> {
          emailRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "emailRequired", "emailRequired", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          shippingAddressRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shippingAddressRequired", "shippingAddressRequired", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // A JSON null is kept and still clears bit 0x80, so an explicit null overrides the
          // default instead of falling back to it.
          shippingAddressParameters = nullableShippingAddressParametersAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0x1, 0x2, 0x20, 0x40 and 0x80 sum to 0xE3 = 227, and -1 with them cleared is -228; any
    // absent defaultable key leaves its bit set and misses this branch.
    if (mask0 == -228) {
      // Every parameter with a default value was present, so the primary constructor is used.
      return PaymentDataRequestImpl(
          apiVersion = apiVersion as Int,
          apiVersionMinor = apiVersionMinor as Int,
          merchantInfo = merchantInfo ?: throw Util.missingProperty("merchantInfo",
              "merchantInfo", reader),
          allowedPaymentMethods = allowedPaymentMethods ?: throw
              Util.missingProperty("allowedPaymentMethods", "allowedPaymentMethods", reader),
          transactionInfo = transactionInfo ?: throw Util.missingProperty("transactionInfo",
              "transactionInfo", reader),
          emailRequired = emailRequired as Boolean,
          shippingAddressRequired = shippingAddressRequired as Boolean,
          shippingAddressParameters = shippingAddressParameters
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values.
    val localConstructor: Constructor<PaymentDataRequestImpl> = this.constructorRef
        ?: PaymentDataRequestImpl::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, MerchantInfo::class.java, List::class.java,
            TransactionInfo::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, ShippingAddressParameters::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Example: JSON lacking only emailRequired gives mask0 = -1 with 0xC3 cleared = -196, so bit
    // 0x20 stays set and the constructor ignores the passed false in favour of the default; the
    // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
    return localConstructor.newInstance(
        apiVersion,
        apiVersionMinor,
        merchantInfo ?: throw Util.missingProperty("merchantInfo", "merchantInfo", reader),
        allowedPaymentMethods ?: throw Util.missingProperty("allowedPaymentMethods",
            "allowedPaymentMethods", reader),
        transactionInfo ?: throw Util.missingProperty("transactionInfo", "transactionInfo",
            reader),
        emailRequired,
        shippingAddressRequired,
        shippingAddressParameters,
        mask0,
        null
    )
  }

  /**
   * Emits all eight keys in options order, whether or not a value equals its default; a null
   * shippingAddressParameters is passed to its adapter unchanged.
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentDataRequestImpl?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiVersion")
    intAdapter.toJson(writer, value_.apiVersion)
    writer.name("apiVersionMinor")
    intAdapter.toJson(writer, value_.apiVersionMinor)
    writer.name("merchantInfo")
    merchantInfoAdapter.toJson(writer, value_.merchantInfo)
    writer.name("allowedPaymentMethods")
    listOfPaymentMethodAdapter.toJson(writer, value_.allowedPaymentMethods)
    writer.name("transactionInfo")
    transactionInfoAdapter.toJson(writer, value_.transactionInfo)
    writer.name("emailRequired")
    booleanAdapter.toJson(writer, value_.emailRequired)
    writer.name("shippingAddressRequired")
    booleanAdapter.toJson(writer, value_.shippingAddressRequired)
    writer.name("shippingAddressParameters")
    nullableShippingAddressParametersAdapter.toJson(writer, value_.shippingAddressParameters)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PaymentDataRequestImpl)"
}
