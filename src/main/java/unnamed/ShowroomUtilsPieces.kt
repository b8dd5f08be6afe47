package unnamed

import android.opengl.GLES20.GL_COMPILE_STATUS
import android.opengl.GLES20.GL_FRAGMENT_SHADER
import android.opengl.GLES20.GL_LINK_STATUS
import android.opengl.GLES20.GL_TRUE
import android.opengl.GLES20.GL_VERTEX_SHADER
import android.opengl.GLES20.glAttachShader
import android.opengl.GLES20.glCompileShader
import android.opengl.GLES20.glCreateProgram
import android.opengl.GLES20.glCreateShader
import android.opengl.GLES20.glDeleteShader
import android.opengl.GLES20.glGetProgramInfoLog
import android.opengl.GLES20.glGetProgramiv
import android.opengl.GLES20.glGetShaderInfoLog
import android.opengl.GLES20.glGetShaderiv
import android.opengl.GLES20.glLinkProgram
import android.opengl.GLES20.glShaderSource
import okio.SegmentedByteString
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The library half of the first ShowroomUtilsKt (okio's segment search, coroutine start and
// delay internals, shader helpers, the field squarings on LongArrayUtils), moved out of it
// unchanged.
// Binary search of key + 1 in the directory; a miss returns the insertion point.
internal fun findSegmentIndex(byteString: SegmentedByteString, key: Int): Int {
    val directory = byteString.directory
    val index = key + 1
    var low = 0
    var high = byteString.segments.size - 1
    while (true) {
        if (low <= high) {
            // Using ushr instead of division keeps the midpoint right even if low + high overflows
            // Int.
            val mid = (low + high).ushr(1)
            val midVal = directory[mid]
            when {
                midVal < index -> low = mid + 1
                midVal > index -> high = mid - 1
                else -> return mid
            }
        } else {
            // inv(-(low + 1)) equals low, so a miss returns the insertion point itself. Example:
            // with a directory of 3, 7, 10 and key 4, index 5 misses and 1 is returned.
            return (-(low + 1)).inv()
        }
    }
}

internal fun Continuation<Unit>.displayOnMainThread(parent: Continuation<*>) {
    try {
        val wrapped = intercepted()
        ContinuationDispatcher.resumeCancellableWith(wrapped, Result.success(Unit), null)
    } catch (e: Throwable) {
        // The failure reaches the parent and is also rethrown, so the caller sees it as well.
        parent.resumeWith(Result.failure(e))
        throw e
    }
}

internal fun <R, T> (suspend R.() -> T).startCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null,
) {
    try {
        val wrapped = createCoroutineUnintercepted(receiver, completion).intercepted()
        ContinuationDispatcher.resumeCancellableWith(wrapped, Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

fun attachShader(shaderType:Int, source:String, program:Int) {
    val shader = glCreateShader(shaderType)
    glShaderSource(shader, source)
    glCompileShader(shader)

    val compiled = IntArray(1)
    glGetShaderiv(shader, GL_COMPILE_STATUS, compiled, 0)
    if (compiled[0] != GL_TRUE) {
        var logLength = 10
        val infoLog: String? = glGetShaderInfoLog(shader)
        logLength += infoLog.toString().length
        throw RuntimeException(StringBuilder(expandLineNumbersInShader(source, logLength)).append(infoLog).toString())
    }

    glAttachShader(program, shader)
    // The attached shader stays usable; the delete only frees it once the program releases it.
    glDeleteShader(shader)
    checkGlError()
}

fun linkProgram(vertexShaderSource: String, fragmentShaderSource: String): Int {
    val program = glCreateProgram()
    checkGlError()
    attachShader(GL_VERTEX_SHADER, vertexShaderSource, program)
    attachShader(GL_FRAGMENT_SHADER, fragmentShaderSource, program)
    glLinkProgram(program)

    val linkSuccess = IntArray(1)
    glGetProgramiv(program, GL_LINK_STATUS, linkSuccess, 0)
    if (linkSuccess[0] != GL_TRUE) {
        val programLog: String? = glGetProgramInfoLog(program)
        val infoLog = programLog.toString()
        if (infoLog != "")
            throw RuntimeException("Unable to link shader program: \n" + infoLog)
        throw RuntimeException("Unable to link shader program")
    }

    checkGlError()
    return program
}

suspend fun delay(timeMillis: Long) {
    // A zero or negative delay returns without suspending.
    if (timeMillis <= 0) return
    return suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
        val cont = CancellableContinuation<Unit>(uCont.intercepted(), 1)
        cont.initCancellability()
        // if timeMillis == Long.MAX_VALUE then just wait forever, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.dispatcherOf().scheduleResumeAfterDelay(timeMillis, cont)
        }
        cont.getResult()
    }
}

/**
 * Falls back to the default dispatcher when the context's interceptor cannot schedule delays.
 */
internal fun CoroutineContext.dispatcherOf(): Delay = (this[ContinuationInterceptor] as? Delay) ?: DefaultDispatchers.Default


/**
 * Expands the four words of [x] into the unreduced square in [z].
 */
internal fun copyField(x: LongArray, z: LongArray) {
    LongArrayUtils.unpackBitPairs(x, 0, 4, z, 0)
}
/**
 * Calculates the square of this and
 * saves the result in [z].
 */
internal fun LongArray.gfSquare(z: LongArray) {
    val tt = LongArray(8)
    // this is copied out first, so z may be the same array.
    copyField(this, tt)
    tt.reduceField(z)
}
/**
 * Calculates [n] squares of this and saves the result in [z]
 */
internal fun LongArray.gfSquareRepeated(n: Int, z: LongArray)
{
    val tt = LongArray(8)
    copyField(this, tt)
    var i = n
    while (true)
    {
        // Reduction comes before the count check, so an n of zero or less still squares once.
        tt.reduceField(z)
        --i
        if (i <= 0) break
        copyField(z, tt)
    }
}
