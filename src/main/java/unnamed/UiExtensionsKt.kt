/*
 * Small LiveData, view inflation and bitmap helpers for UI code. The observer helpers wrap observe
 * or addSource, inflateItemBinding picks one of three button row bindings by a code or falls back
 * to the caller's binding, and rotateBitmap returns a rotated bitmap and frees the source.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

fun <T> MediatorLiveData<T>.addSourceObserver(source: LiveData<T>, action: (T?) -> Unit) =
    addSource(source, action::invoke)

fun ViewGroup.inflateItemBinding(
    layoutType: Int?,
    defaultBinding: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) -> ViewBinding
) = when (layoutType) {
    // Codes 0, 1 and 2 pick the fixed button layouts, while null or any other code goes to
    // defaultBinding; none of them attach to this parent.
    0 -> ItemButtonSimpleBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    1 -> ItemButtonMoreInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    2 -> ItemButtonTextLinkBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    else -> defaultBinding(LayoutInflater.from(context), this, false)
}

// Drops the observers already attached for this owner so only the new one receives changes
fun <T> MutableLiveData<T>.observeLatest(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    this.removeObservers(lifecycleOwner)
    this.observe(lifecycleOwner) { action.invoke(it) }
}

fun <T> MutableLiveData<T>.observeWithSource(
    lifecycleOwner: LifecycleOwner,
    action: (T) -> Unit
) {
    observe(lifecycleOwner) { liveDataInput ->
        if (this.value == liveDataInput) {
            action(liveDataInput)
        }
    }
}

/**
 * Posts a null value to this [LiveData] from a main-thread handler.
 * Returns whether the runnable was queued.
 */
fun MutableLiveData<*>.postClearValue(): Boolean {
    Handler(Looper.getMainLooper()).run {
        // The null comes through postValue, so it is set on a later main-thread pass than this
        // runnable.
        return post(Runnable { this@postClearValue.postValue(null) })
    }
}

fun Bitmap.rotateBitmap(angle: Float): Bitmap {
    val width: Int = this.width
    val height: Int = this.height
    val matrix = Matrix().apply {
        if (angle != 0f) {
            postRotate(angle)
        }
    }
    // createBitmap may return this same bitmap when the matrix is the identity (angle 0) and the
    // full size is kept, so the source is recycled only when a new bitmap comes back.
    return Bitmap.createBitmap(
        this,
        0,
        0,
        width,
        height,
        matrix,
        true
    ).also { if (it !== this) this.recycle() }
}
