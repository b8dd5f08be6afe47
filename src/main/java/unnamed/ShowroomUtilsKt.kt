@file:JvmName("ShowroomUtilsKt")

// Its okio, coroutine, shader and field-squaring pieces, library code, stand in
// ShowroomUtilsPieces.kt.
package unnamed

import android.app.Application
import android.content.Context
import android.opengl.GLES20.GL_NO_ERROR
import android.opengl.GLES20.glGetError
import android.opengl.GLU
import android.text.Spanned
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.cybevel.core.exposed.models.ProductSearchSize
import com.cybevel.core.exposed.models.Size
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.regex.Matcher
import java.util.regex.Pattern

fun String.startsWithAny(vararg prefixes: String, ignoreCase: Boolean = false): Boolean {
    // With no prefixes this is always false.
    return prefixes.any { startsWith(prefix = it, ignoreCase = ignoreCase) }
}

const val EMAIL_REGEX = "^[a-zA-Z0-9\\-._+]+@[a-zA-Z0-9]+([\\-.][a-zA-Z0-9]+)*(\\.[a-zA-Z]{2,4})$"

fun String?.htmlToString() = fromHtml2().toString()

inline fun FragmentActivity?.setupToolbar(toolbar: Toolbar?, block: ActionBar.() -> Unit): Unit? =
    (this as? AppCompatActivity)?.run {
        setSupportActionBar(toolbar)
        // The block runs only when this is an AppCompatActivity with an action bar; otherwise the
        // result is null.
        supportActionBar?.let { it.block() }
    }

inline fun String.wrapBold() = "<b>$this</b>"

fun List<ProductSearchSize>?.toSizes(): List<Size> =
        this?.map { Size(it.available ?: 0, it.label, it.id ?: 0L, it.productId ?: 0L)} ?: listOf()

/**
 * A full match needs the whole input to match; otherwise any substring match counts. A null input
 * is always false.
 */
fun matchesRegex(input: String?, regex: String, fullMatch: Boolean): Boolean = when {
    input != null && fullMatch -> input.matches(Regex(regex))
    input?.contains(Regex(regex)) == true -> true
    else -> false
}

fun String?.isValidEmail(regex: String = EMAIL_REGEX, fullMatch: Boolean = true): Boolean =
            matchesRegex(this, regex, fullMatch)

fun String?.toUnitIfNotNull() = if (this == null) null else Unit

fun String?.toUnitOrNull() = if (this == null) null else Unit

fun String.capitalize() : String =
    if (this.isNotEmpty()) this[0].toString().uppercase() + this.substring(1)
    else this

fun String.toTitleCase(): String {
    return if (isNotEmpty()) {
        // Unlike capitalize, the rest is lowercased: "hELLO" becomes "Hello".
        this[0].uppercaseChar() + substring(1).lowercase()
    } else this
}


fun checkGlError() {
    var _glError = glGetError()
    // glGetError reports one queued error per call, so it is called until the queue is empty.
    while (_glError != GL_NO_ERROR) {
        val errorString: String? = GLU.gluErrorString(_glError)
        val error = errorString.toString()
        if (error != "")
            "glError $error"
        _glError = glGetError()
    }
}

fun FloatArray.toFloatBuffer() = ByteBuffer
    .allocateDirect(this.size * 4)
    .order(ByteOrder.nativeOrder())
    .asFloatBuffer()
    .put(this)
    .also {
        (it as Buffer).flip()
    }

fun String?.fromHtml2(): Spanned {
    // A null input parses as the empty string.
    return HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Splits the four words of this into four limbs in [output]:
 * three of 59 bits and a last one holding the remaining bits.
 */
fun LongArray.unpackField(output: LongArray) {
    val x0 = this[0]
    val x1 = this[1]
    val x2 = this[2]
    val x3 = this[3]

    val M59 = 0x7ffffffffffffffL
    output[0] = x0 and M59
    output[1] = (x0 ushr 59 or (x1 shl 5)) and M59
    output[2] = (x1 ushr 54 or (x2 shl 10)) and M59
    // The last limb starts at bit 177 (3 × 59); shl 15 drops the top 15 bits of x3, so inputs must
    // fit in 241 bits.
    output[3] = (x2 ushr 49 or (x3 shl 15))
}

/**
 * Multiplies the limbs x and y without carries and adds the product
 * into z[zOff] (low 59 bits) and z[zOff + 1] (the rest).
 * [T] is scratch space for the table of multiples of y.
 */
fun multiplyStep(T: LongArray, x: Long, y: Long, z: LongArray, zOff: Int) {
    // Table of multiples of y
    T[1] = y
    // T[0] is never written and must stay 0, as a zero index of x selects it.
    T[2] = T[1] shl 1
    T[3] = T[2] xor T[1]
    T[4] = T[2] shl 1
    T[5] = T[4] xor T[1]
    T[6] = T[3] shl 1
    T[7] = T[6] xor T[1]

    // Walk x six bits at a time, collecting the low and the overflowing high bits
    val first = x.toInt()
    // The low six bits of x are handled here; the loop covers bits 6 to 59 in steps of six.
    var lo = (T[(first ushr 3) and 7] shl 3) xor T[first and 7]
    var hi = 0L
    var shift = 54
    do {
        val bits = (x ushr shift).toInt()
        val g = T[bits and 7] xor (T[(bits ushr 3) and 7] shl 3)
        lo = lo xor (g shl shift)
        // a shift by -shift moves by 64 - shift
        hi = hi xor (g ushr -shift)
        shift -= 6
    } while (shift > 0)

    // Results are xored in, so z must hold zero or a partial sum there.
    z[zOff] = z[zOff] xor (0x7ffffffffffffffL and lo)
    z[zOff + 1] = z[zOff + 1] xor ((lo ushr 59) xor (hi shl 5))
}


/**
 * Multiplies x and y and writes the unreduced eight-word product to z.
 */
fun gfMultiply(x: LongArray, y: LongArray, z: LongArray) {
    // z must be all zero on entry, as every step xors into it.
    val x_ = LongArray(4)
    val y_ = LongArray(4)
    x.unpackField(x_)
    y.unpackField(y_)

    val T = LongArray(8)

    // Karatsuba over the four limbs
    multiplyStep(T, x_[0], y_[0], z, 0)
    multiplyStep(T, x_[1], y_[1], z, 1)
    multiplyStep(T, x_[2], y_[2], z, 2)
    multiplyStep(T, x_[3], y_[3], z, 3)

    // Each step at offset i also wrote z[i + 1], so adjacent products are combined before the
    // cross terms are added.
    for (i in 5 downTo 1) z[i] = z[i]xor z[i - 1]

    multiplyStep(T, x_[0].xor(x_[1]), y_[0].xor(y_[1]), z, 1)
    multiplyStep(T, x_[2].xor(x_[3]), y_[2].xor(y_[3]), z, 3)

    for (i in 7 downTo 2) z[i] = z[i]xor z[i - 2]

    val a1 = (x_[0].xor(x_[2]))
    val b1 = (x_[1].xor(x_[3]))
    val a2 = (y_[0].xor(y_[2]))
    val b2 = (y_[1].xor(y_[3]))

    multiplyStep(T, a1.xor(b1), a2.xor(b2), z, 3)

    // Three words, as the step at offset 1 writes s[1] and s[2].
    val s = LongArray(3)
    multiplyStep(T, a1, a2, s, 0)
    multiplyStep(T, b1, b2, s, 1)

    val s0 = s[0]
    val s1 = s[1]
    val s2 = s[2]

    z[2] = z[2] xor s0
    z[3] = z[3] xor s0 xor s1
    z[4] = z[4] xor s1 xor s2
    z[5] = z[5] xor s2

    val z0 = z[0]
    val z1 = z[1]
    val z2 = z[2]
    val z3 = z[3]
    val z4 = z[4]
    val z5 = z[5]
    val z6 = z[6]
    val z7 = z[7]

    // Pack the 59-bit limbs back into 64-bit words
    z[0] = z0 xor (z1 shl 59)
    z[1] = (z1 ushr 5) xor (z2 shl 54)
    z[2] = (z2 ushr 10) xor (z3 shl 49)
    z[3] = (z3 ushr 15) xor (z4 shl 44)
    z[4] = (z4 ushr 20) xor (z5 shl 39)
    z[5] = (z5 ushr 25) xor (z6 shl 34)
    z[6] = (z6 ushr 30) xor (z7 shl 29)
    z[7] = (z7 ushr 35)
}

fun computeBufferSize(compressedFileBufferSize: Int): Int {
    // Up to 1024, including zero and negatives, the size is 80; 1025 to 2048 give 112, and each
    // further started 1024 adds 16.
    if (compressedFileBufferSize <= 1024) {
        return 80
    } else {
        return ((compressedFileBufferSize - 1) / 1024) * 16 + 96
    }
}
fun mulReduce(x: LongArray, y: LongArray, z: LongArray) {
    val product = LongArray(8)

    gfMultiply(x, y, product)

    product.reduceField(z)
}
/**
 * Adds the unreduced product of x and y to z.
 */
fun mulAndAdd(x: LongArray, y: LongArray, z: LongArray) {
    // The product is unreduced, so z needs eight words.
    val product = LongArray(8)
    gfMultiply(x, y, product)
    z.gfAdd(product, z)
}


/**
 * Maps a status code to 0 for the 2xx and 4xx ranges and to 1 for all others.
 */
fun classifyStatusCode(statusCode: Int): Int {
    return when (statusCode) {
        in 200..299 -> 0
        in 300..399 -> 1
        in 400..499 -> 0
        else -> 1
    }
}
/**
 * Reduces the eight-word product in this to four words in [z],
 * the last one keeping 41 bits.
 */
internal fun LongArray.reduceField(z: LongArray) {
    val x0 = this[0]; val x1 = this[1]; val x2 = this[2]; val x3 = this[3]
    val x4 = this[4]; val x5 = this[5]; val x6 = this[6]; val x7 = this[7]

    // Bits at and above bit 41 of word 3 are folded down into the lower words.
    val t5 = x5 xor (x7 ushr 31)
    val t4 = x4 xor ((x7 ushr 41) xor (x7 shl 33)) xor (x6 ushr 31)
    val t3 = x3 xor (x7 shl 23) xor ((x6 ushr 41) xor (x6 shl 33)) xor (t5 ushr 31)
    // carry holds what t3 keeps above bit 41; it goes into word 0 and, shifted by 10, into word 1.
    val carry = t3 ushr 41

    z[0] = x0 xor (t4 shl 23) xor carry
    z[1] = (carry shl 10) xor (x1 xor (t5 shl 23) xor ((t4 ushr 41) xor (t4 shl 33)))
    z[2] = x2 xor (x6 shl 23) xor ((t5 ushr 41) xor (t5 shl 33)) xor (t4 ushr 31)
    // Keeps the low 41 bits, so the result has 3 × 64 + 41 = 233 bits.
    z[3] = 0x1ffffffffffL and t3
}

fun AndroidViewModel.isTablet() = getApplication<Application>().resources.getBoolean(R.bool.is_tablet)

fun navigateToRoute(context: Context, route: String?) =
        Vortex.get(route)
                .from(context)
                .done(VxTransactionHandler)
                .fail(FailCallback(context))
                .always(BaseActivity.createGenericAlwaysCallback(context))

fun navigateToRouteIn(route: String?, ctx: Context) = navigateToRoute(ctx, route)

/**
 * Shows the screen that a navigation resolves to, or its failure as a toast; returns the promise.
 */
fun <P> Context.show(promise: Promise<VXTransaction, VXError, P>?) =
        promise?.done(VxTransactionHandler)?.fail(FailCallback(this))

/**
 * A null route returns null and nothing is navigated.
 */
fun Context.navigateToRouteForResult(route: String?, requestCode: Int?) = route?.let {
    Vortex.get(it).apply {
        requestCode?.let {
            // Without a request code, no result code is added.
            addResultCode(requestCode)
        }
    }
            .from(this)
            .done(VxTransactionHandler)
            .fail(FailCallback(this))
            .always(BaseActivity.createGenericAlwaysCallback(this))
}

/**
 * Find any regex in [s] matching this pattern <pre>{{any_chars}}</pre>
 * and replace it with the matching key of [placeholders] that contains the
 * <pre>any_chars</pre> sub String as key.
 *
 * Example:
 * ```
 *   s: "hey can I order {{plural_name}} please ?"
 *
 *   placeholders: ("plural_name" to "chocolatines")
 *
 *   result: "hey can I order chocolatines please ?"
 * ```
 */
fun String.replacePlaceholders(placeholders: Map<String, String?>?): String {
    val pattern = Pattern.compile(
            """\{\{(.*?)\}\}""");
    val matcher = pattern.matcher(this);
    // Only the first match is replaced; a null map or a missing or null value returns the string
    // unchanged.
    if (!matcher.find()) return this;
    val key = matcher.group(1)
    return placeholders?.get(key)?.let { matcher.replaceFirst(Matcher.quoteReplacement(it)) } ?: this
}


/**
 * Adds this to [y] and saves the result in [z]
 */
internal fun LongArray.gfAdd(y: LongArray, z: LongArray) {
    // All three arrays need at least eight words.
    for (i in 0..7) z[i] = this[i] xor y[i]
}
