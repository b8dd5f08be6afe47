/*
 * Extension helpers on Context, Resources and Fragment for colors, pixel sizes, connectivity,
 * sharing, clipboard, bitmaps and screen navigation. Sharing wraps an ACTION_SEND intent in a
 * chooser and reports the picked target to ShareIntentReceiver through a PendingIntent. The
 * navigation helpers build a Vortex request from a route string resource, attach a Bundle under
 * the EXTRA_BUNDLE key, and run it through VxTransactionHandler. The functions keep no state of
 * their own between calls.
 */
package com.zalvirex.showroom.extensions

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.receiver.ShareIntentReceiver
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.exposed.models.Media
import com.cybevel.vortex.exposed.Vortex
import unnamed.VxTransactionHandler
import unnamed.FailCallback
import unnamed.ToastHelper
import androidx.core.os.bundleOf
import unnamed.ConfigProvider
import unnamed.getString as getStringOrDefault
import kotlin.math.roundToInt

/**
 * The mask keeps either all 32 bits or only RGB; 0xffffffff.toInt() is -1. For example, color
 * 0x80FF0000 gives "#FF0000", or "#80FF0000" with withAlpha.
 */
fun Context.colorToHex(@ColorRes colorRes: Int, withAlpha: Boolean = false): String {
    val bitMask = if (withAlpha) 0xffffffff else 0x00ffffff
    return String.format("#%0${if (withAlpha) 8 else 6}X", ContextCompat.getColor(this, colorRes) and bitMask.toInt())
}

/**
 * Returns null when the system service is not a ConnectivityManager, without running the block.
 */
fun <T> Context.withConnectivityManager(block: ConnectivityManager.() -> T?): T? {
    return getSystemService(Context.CONNECTIVITY_SERVICE).let {
        if (it is ConnectivityManager)
            block.invoke(it)
        else
            null
    }
}

fun formatNumber(value: Number, maximumFractionDigit: Int? = null): String {
    return ConfigProvider.formatNumber(MobileApplication.context, value, null)
}

fun Context.getDimensionPixelSize(@DimenRes dimenRes: Int): Int {
    return resources.getDimensionPixelSize(dimenRes)
}

/**
 * Multiplies by density and rounds, so 16 at density 2.625 gives 42.
 */
fun Context.dpToPx(px: Int): Int {
    return (px * resources.displayMetrics.density).roundToInt()
}

/**
 * Reports false both when there is no connectivity service and when there is no active network.
 */
val Context.isConnected: Boolean
    get() = withConnectivityManager {
        return@withConnectivityManager activeNetworkInfo?.isConnected
    } ?: false

val Context.isTablet: Boolean
    get() = resources.getBoolean(R.bool.is_tablet)

fun Context.shareText(subject: String?, text: String?, pictureUri: Uri? = null, saleId: Long? = null, saleName: String? = null) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_TITLE, subject)

        // With a picture, the URI is both the stream and the data, and read access is granted to
        // the receiving app; otherwise the type is plain text.
        if (pictureUri != null) {
            putExtra(Intent.EXTRA_STREAM, pictureUri)
            data = pictureUri
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        } else {
            type = "text/plain"
        }
    }

    // The chosen app is told to ShareIntentReceiver, which tracks the share with the sale it reads here; mutable so the chooser can fill it in.
    val receiver = Intent(this, ShareIntentReceiver::class.java).putExtra("sale_id", saleId).putExtra("sale_name", saleName)
    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so each call replaces
    // the sale extras from the previous share.
    val chosen = PendingIntent.getBroadcast(this, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    startActivity(Intent.createChooser(shareIntent, null, chosen.intentSender))
}

fun Context.getAppVersionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName

fun getVersionCode() = ConfigProvider.currentLanguageCode(MobileApplication.context).toInt()

/**
 * Uses the stored username in the label only when it is present and non-empty; otherwise it falls
 * back to the generic label.
 */
fun Resources.getAccountLabel(): String {
    return getStringOrDefault("com.zalvirex.showroom.session.USERNAME")?.takeIf { it.isNotEmpty() }
            ?.let {
                getString(R.string.account_no_order_username, it)
            } ?: getString(R.string.account_no_order)
}

/**
 * Does nothing for a null context; onSuccess runs only after a clipboard service was found and the
 * clip was set.
 */
fun Context?.copyToClipboard(label: String?, text: String?, onSuccess: () -> Unit = {}) {
    if (this != null) {
        ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
            setPrimaryClip(ClipData.newPlainText(label, text))
            onSuccess.invoke()
        }
    }
}

/**
 * Returns null when the drawable is missing. The bitmap takes the drawable's intrinsic size, and
 * any tint is applied before drawing.
 */
fun drawableToBitmap(drawableRes: Int, context: Context, @ColorRes colorRes: Int? = null): Bitmap? {
    return ContextCompat.getDrawable(context, drawableRes)?.run {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888).apply {
            colorRes?.let {
                DrawableCompat.setTint(this@run, ContextCompat.getColor(context, it))
            }
            draw(Canvas(this))
        }
    }
}

/**
 * Returns null when the fragment has no activity; otherwise it tracks the toolbar search event and
 * then starts the search route.
 */
fun Fragment.openSearch(searchIcon: View?, sourcePageName: String?): Unit? = activity?.let { activity ->
    SDKTracker.analyticsEventTracker(
        "Navigation",
        "Toolbar",
        "menu_search"
    )
    // With an icon, a scene transition shares it under the name "searchbar"; otherwise an empty
    // Bundle is passed.
    val options = if (searchIcon != null) {
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            androidx.core.util.Pair<View, String>(searchIcon, "searchbar")
        ).toBundle()
    } else {
        Bundle()
    }
    val extras = bundleOf("EXTRA_SEARCH_SOURCE_PAGE" to sourcePageName)

    ToastHelper.showOnFailure(
        activity,
        Vortex.from(
            Vortex.get(activity.getString(R.string.ROUTE_SRP_APP_SEARCH))
                .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", extras)
                .addOptions(options),
            activity
        ).done(VxTransactionHandler)
    )
    Unit
}

/**
 * A null list yields null and opens nothing; otherwise every media URL is passed with the starting
 * index.
 */
fun Context.openSlideshow(images: List<Media>?, currentIndex: Int) = images?.run {
    Vortex.get(getString(R.string.ROUTE_SRP_APP_SLIDESHOW))
            .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", Bundle().apply {
                putInt("INDEX_ARG", currentIndex)
                putStringArray("IMAGES_ARG", map { it.url }.toTypedArray())
            })
}?.let {
    Vortex.from(it, this)
}?.done(VxTransactionHandler)
        ?.fail(FailCallback(this))
        ?.always(BaseActivity.createGenericAlwaysCallback(this))
