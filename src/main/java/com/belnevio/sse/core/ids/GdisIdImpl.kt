/*
 * Resolves a shared id in order: the value MeshProvider already holds, then the first row from
 * providers of apps handling PROVIDER_ACTION, then a new random UUID. The result goes into
 * cachedId and is written back through MeshProvider.
 */
package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import com.belnevio.MeshProvider
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import java.util.UUID

internal object GdisIdImpl : IDeviceId {

	private const val PROVIDER_ACTION = "com.belnevio.ccb2fe97d008dbfaa195bd155880b534e141a77e793aec92567653d73ee36299"
	private const val GDIS_PATH = "mesh"

	private var cachedId: String? = null

	@SuppressLint("QueryPermissionsNeeded")
	override fun id(): String {
		var result: String? = MeshProvider.safeGetGdisFromLocalDB()
		if (result == null) run {
			try {
				// Ask apps handling the discovery action for an id they already share
				val context = MMECore.instance.appContext
				val intent = Intent(PROVIDER_ACTION, null)
				val providers =
					context.packageManager.queryIntentActivities(intent, 0)
				if (providers.isEmpty()) {
					return@run
				}
				for (resolveInfo in providers) {
					try {
						val url = Uri.parse("content://${resolveInfo.activityInfo.packageName}.provider/$GDIS_PATH")
						context.contentResolver.query(url, arrayOf(), null, null, null)?.use {
							if (it.moveToNext()) {
								result = it.getString(0)
								// The search stops at the first cursor with a row, while an
								// exception from one provider is logged and the next one is tried.
								return@run
							}
						}
					} catch (ex: Exception) {
						ex.bio()
					}
				}
			} catch (ex: Exception) {
				ex.bio()
			}
		}
		if (result == null) {
			result = UUID.randomUUID().toString()
		}
		cachedId = result
		MeshProvider.safePutGdisToLocalDB(result!!)
		return result!!
	}

	override fun idFromCache(): String = cachedId ?: id()

	override fun idFromCacheOrNull(): String? = cachedId ?: idOrNull()

	override fun idOrNull(): String? = id()

	override val storageKey: String
		get() = "a_gdisID"

}
