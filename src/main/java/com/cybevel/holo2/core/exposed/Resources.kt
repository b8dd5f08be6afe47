package com.cybevel.holo2.core.exposed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource

/**
 * `android.resource://<package>/<id>` for the resource [resId].
 */
fun Context.resourceUri(resId: Int): Uri =
    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")

/**
 * The mime type of [uri], from the content resolver for a `content://` uri, else from the file
 * extension (for a resource uri, the extension of the resource's file).
 */
fun Context.getMimeType(uri: Uri): String? {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) return contentResolver.getType(uri)
    val path = if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        uri.lastPathSegment?.toIntOrNull()
            ?.let { id -> TypedValue().also { resources.getValue(id, it, true) }.string?.toString() }
    } else {
        uri.path
    }
    val extension = path?.substringAfterLast('.', "")?.lowercase()
    return extension?.takeIf { it.isNotEmpty() }?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
}

/**
 * A media source playing the raw resource [rawId].
 */
fun Context.buildRawMediaSource(rawId: Int): MediaSource =
    ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this))
        .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(rawId)))
