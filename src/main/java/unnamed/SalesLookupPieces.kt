package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.util.Date

// The library half of the first SalesLookup (remote-config fetch continuation, binary-field squaring
// matrix, throwable snapshot), moved out of it unchanged.
open class SalesLookupPieces : Continuation<Any?, Any?> {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var items: Any? = null
    @JvmField
    var index: Any? = null

    constructor(
        configHandler: com.google.firebase.remoteconfig.internal.c,
        idTask: Task<*>,
        tokenTask: Task<*>,
        fetchTime: Date
    ) {
        primary = configHandler
        secondary = idTask
        items = tokenTask
        index = fetchTime
    }

    /**
     * The id task is checked before the token task, so an id failure is reported even when both
     * failed.
     */
    @Throws(Exception::class)
    override fun then(
        task: Task<Any?>
    ): Any? {
        val configHandler = primary as com.google.firebase.remoteconfig.internal.c
        val idTask = secondary as Task<String>
        val tokenTask = items as Task<com.google.firebase.installations.b>
        val fetchTime = index as Date
        val fetchTask: Task<*>
        if (!idTask.isSuccessful) {
            fetchTask = Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    idTask.exception
                )
            )
        } else if (!tokenTask.isSuccessful) {
            fetchTask = Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    tokenTask.exception
                )
            )
        } else {
            val installationId = idTask.result
            val token = tokenTask.result.a()
            fetchTask = try {
                val response = configHandler.a(installationId, token, fetchTime)
                // A nonzero response.a is returned as is. Only zero goes on through f.c and
                // FetchSuccessContinuation.
                if (response.a != 0) {
                    Tasks.forResult(response)
                } else {
                    configHandler.f.c(response.b).onSuccessTask(configHandler.c, FetchSuccessContinuation(response))
                }
            } catch (e: FirebaseRemoteConfigException) {
                Tasks.forException<Any>(e)
            }
        }
        return fetchTask
    }


    /**
     * matrixInverse reads the divisors that computeDivisors stores in items, so this order is
     * required.
     */
    constructor(field: GaloisField, polynomial: Polynomial) {
        primary = field
        secondary = polynomial
        computeDivisors()
        matrixInverse()
    }

    /**
     * divisors[i] is x^(2i) reduced by the polynomial. Below degree/2, 2i is under the degree, so
     * no reduction is needed. Degree 4 gives x^0 and x^2 directly, and x^4 and x^6 by division.
     */
    fun computeDivisors() {
        val divisorQty: Int = (secondary as Polynomial).degree()
        val divisors = arrayOfNulls<Polynomial>(divisorQty)
        items = divisors
        for (i in 0 until divisorQty / 2) {
            val pol = IntArray(i * 2 + 1)
            pol[i * 2] = 1
            divisors[i] = Polynomial(primary as GaloisField, pol)
        }
        for (i in divisorQty / 2 until divisorQty) {
            val divy = IntArray(i * 2 + 1)
            divy[i * 2] = 1
            val divisor = Polynomial(primary as GaloisField, divy)
            // Reduce x^(2i) modulo the polynomial by long division
            val modulus = secondary as Polynomial
            val modulusCoefficients = modulus.coefficients
            val modulusDegree = Polynomial.leadingIndex(modulusCoefficients)
            // A zero polynomial has leading index -1 and cannot be a divisor.
            if (modulusDegree == -1) {
                throw ArithmeticException("Division by zero")
            }
            var remainder = divisor.coefficients.copyOf()
            val leadPosition = Polynomial.leadingIndex(modulusCoefficients)
            val leadInverse = divisor.field.inverse(if (leadPosition == -1) 0 else modulusCoefficients[leadPosition])
            // Repeats until the remainder's degree falls below the modulus degree.
            while (modulusDegree <= Polynomial.leadingIndex(remainder)) {
                val remainderLead = Polynomial.leadingIndex(remainder)
                val factor = divisor.field.multiply(
                    if (remainderLead == -1) 0 else remainder[remainderLead],
                    leadInverse
                )
                // shift is the degree gap. A remainder of degree 6 over a modulus of degree 4 puts
                // the modulus at offset 2.
                val shift = Polynomial.leadingIndex(remainder) - modulusDegree
                val currentDegree = Polynomial.leadingIndex(modulusCoefficients)
                val shifted: IntArray
                if (currentDegree == -1) {
                    shifted = IntArray(1)
                } else {
                    shifted = IntArray(currentDegree + shift + 1)
                    System.arraycopy(modulusCoefficients, 0, shifted, shift, currentDegree + 1)
                }
                remainder = divisor.add(divisor.multiplyCoefficients(shifted, factor), remainder)
            }
            divisors[i] = Polynomial(divisor.field, remainder)
        }
    }

    /**
     * Gauss-Jordan elimination over the field. Every row operation on m is repeated on mInv, which
     * is stored in index.
     */
    fun matrixInverse() {
        val divisorQty: Int = (secondary as Polynomial).degree()
        val divisors = items as Array<Polynomial>
        val m: Array<Polynomial> =
            Array(divisorQty) { position -> Polynomial(divisors[position]) }
        val mInv =
            Array(divisorQty) { position -> Polynomial(primary as GaloisField, position) }
        index = mInv

        for (i in 0 until divisorQty) {
            // A zero pivot is swapped with a later row that has a nonzero entry in column i. If
            // there is none, the matrix has no inverse.
            if (0 == m[i].coefficient(i)) {
                var swapped = false
                for (j in i + 1 until divisorQty) {
                    if (m[j].coefficient(i) != 0) {
                        var tmp = m[i]
                        m[i] = m[j]
                        m[j] = tmp

                        tmp = mInv[i]
                        mInv[i] = mInv[j]
                        mInv[j] = tmp

                        swapped = true
                        break
                    }
                }

                if (!swapped) {
                    throw ArithmeticException("Squaring matrix is not invertible.")
                }
            }
            // Scales the pivot row to a leading 1, then clears column i from every other row.
            val c = m[i].coefficient(i)
            val invElement = (primary as GaloisField).inverse(c)
            m[i].scale(invElement)
            mInv[i].scale(invElement)
            for (j in 0 until divisorQty) {
                if (j != i) {
                    val factor = m[j].coefficient(i)
                    if (factor != 0) {
                        val pfactor: Polynomial = m[i].scaled(factor)
                        val pInvfactor: Polynomial = mInv[i].scaled(factor)
                        m[j].coefficients = m[j].add(m[j].coefficients, pfactor.coefficients)
                        m[j].normalize()
                        mInv[j].coefficients = mInv[j].add(mInv[j].coefficients, pInvfactor.coefficients)
                        mInv[j].normalize()
                    }
                }
            }
        }
    }


    /**
     * Walks the cause chain recursively, with each cause nested in index.
     */
    constructor(throwable: Throwable, converter: StackTraceConverter) {
        primary = throwable.localizedMessage
        secondary = throwable.javaClass.name
        items = converter.convert(throwable.stackTrace)
        val cause = throwable.cause
        index = if (cause != null) SalesLookupPieces(cause, converter) else null
    }
}
