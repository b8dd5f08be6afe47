/*
 * Reads a device id from the MediaDrm property deviceUniqueId for the scheme in CUSTOM_UUID and
 * converts it with toHex, or returns an empty string if anything throws. Each id() call queries
 * MediaDrm again and stores the result in cachedId.
 */
package com.belnevio.sse.core.ids

import android.annotation.TargetApi
import android.media.MediaDrm
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toHex
import java.util.UUID

@TargetApi(18)
internal object DrmIdImpl : IDeviceId {

	private const val CUSTOM_UUID = "EDEF8BA9-79D6-4ACE-A3C8-27DCD51D21ED"

	private const val KEY = "a_drmID"
	private const val PROPERTY_ID = "deviceUniqueId"

	private var cachedId: String? = null

	private fun readDeviceUniqueId(): String {
		var id = ""
		try {
			val myUUID = CUSTOM_UUID
			val mediaDRM = MediaDrm(UUID.fromString(myUUID))
			val paramByteArray = mediaDRM.getPropertyByteArray(PROPERTY_ID)
			id = paramByteArray.toHex()
		} catch (ex: Exception) {
			ex.bio()
		}
		// Empty when the DRM id could not be read
		return id
	}

	override val storageKey: String
		get() = KEY

	override fun id(): String = readDeviceUniqueId().also { cachedId = it }

	/**
	 * An empty string from a failed read is still cached, so later calls return it without
	 * retrying.
	 */
	override fun idFromCache(): String = cachedId ?: id()

	override fun idFromCacheOrNull(): String? = idFromCache()

	override fun idOrNull(): String? = id()

}
