/*
 * View and navigation helpers: reading a string from a view holder, navigating only when an action
 * exists, decoding a downscaled bitmap from a file descriptor, and toggling a shimmer layout.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import io.supercharge.shimmerlayout.ShimmerLayout
import java.io.FileDescriptor

fun RecyclerView.ViewHolder.getStringFromHolder(id: Int): String {
    // Falls back to an empty string when the context or resources are null.
    return itemView.context?.resources?.getString(id) ?: ""
}

fun NavController.navigateIfActionExists(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    // navigate throws for an action the current destination does not define, so such calls are
    // skipped silently.
    if (currentDestination?.getAction(resId) != null)
        navigate(resId, args, navOptions, navigatorExtras)
}

fun FileDescriptor.decodeSampledBitmap(reqWidth: Int, reqHeight: Int): Bitmap? {

    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
        inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(this@decodeSampledBitmap, null, this)

        var height = outHeight
        var width = outWidth
        var inSampleSize = 1

        // Example: a 4000x3000 image with a 1000x750 request gives halves of 2000x1500, so the
        // loop doubles the sample size to 2, then to 4, and stops at 500x375, decoding about
        // 1000x750.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        // apply reuses the same options to decode the pixels; the result is null if decoding
        // fails.
        BitmapFactory.decodeFileDescriptor(this@decodeSampledBitmap, null, apply {
            this.inSampleSize = inSampleSize
            inJustDecodeBounds = false
        })
    }
}

fun ShimmerLayout.setShimmerVisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
        startShimmerAnimation()
    } else {
        stopShimmerAnimation()
        visibility = View.GONE
    }
}
