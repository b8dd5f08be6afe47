package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.net.Uri
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionGranted
import com.belnevio.sse.ext.xorWithPattern

/**
 * Cached value is per process; a failed read never clears an earlier cached ID.
 */
object GsfIdImpl : IDeviceId {
    private const val GSF_PROVIDER_URI = "content://com.google.android.gsf.gservices"
    private const val GSF_ANDROID_ID_KEY = "android_id"
    private const val GSF_PERMISSION = "com.google.android.providers.gsf.permission.READ_GSERVICES"

    private var cachedGsfId: String? = null

    private val gsfStorageKey = "a_googleServicesFrameworkId"

    override val storageKey get() = gsfStorageKey

    /**
     * Always queries the provider and returns "" when no ID can be read.
     */
    override fun id(): String {
        val id = readGsfAndroidId()
        if (id != null) {
            cachedGsfId = id
        }
        return id ?: ""
    }

    /**
     * Once any read succeeds, the cached ID is returned for the rest of the process without
     * re-querying.
     */
    override fun idFromCache(): String = cachedGsfId ?: id()

    override fun idOrNull(): String? {
        val id = readGsfAndroidId()
        if (id != null) {
            cachedGsfId = id
        }
        return id
    }

    override fun idFromCacheOrNull(): String? = cachedGsfId ?: idOrNull()

    @SuppressLint("HardwareIds")
    private fun readGsfAndroidId(): String? {
        val gsfId = try {
            val context = MMECore.instance.appContext

            if (context.permissionGranted(GSF_PERMISSION)) {
                val uri = Uri.parse(GSF_PROVIDER_URI)
                // The gservices provider takes the requested key as a selection argument
                val projection = arrayOf(GSF_ANDROID_ID_KEY)
                // The requested key goes in the selectionArgs position; the value is read from
                // column 1 of the first row.
                context.contentResolver.query(uri, null, null, projection, null)
                    ?.use { cursor ->
                        if (!cursor.moveToFirst() || cursor.columnCount <= 1) {
                            return@use null
                        }
                        // Decimal string to hex, e.g. "255" gives "ff" and "-1" gives
                        // "ffffffffffffffff"; a non-numeric value throws and is caught below.
                        val hexAndroidId = java.lang.Long.toHexString(cursor.getString(1).toLong())
                        hexAndroidId
                    }
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.bio()
            null
        }

        return gsfId
            ?.xorWithPattern(intArrayOf(0x00, 0x00, 0x00, 0x00))
            ?.base64Encode()
    }
}
