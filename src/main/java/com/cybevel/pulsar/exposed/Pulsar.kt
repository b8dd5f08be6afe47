package com.cybevel.pulsar.exposed

import android.content.Context
import android.net.Uri
import com.cybevel.pulsar.exposed.extensions.canTrack
import com.cybevel.pulsar.exposed.extensions.formatWithParameters
import com.cybevel.pulsar.exposed.models.Manager
import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Tag
import com.cybevel.pulsar.exposed.models.Tracker
import com.cybevel.pulsar.exposed.models.Variant
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.PulsarLogger

public class Pulsar {
	private var trackers: Map<String, Tracker>? = null
	private var tags: Map<String, Tag>? = null
	private lateinit var wrappers: Map<String, Wrapper>

	/**
	 * Tags and trackers load concurrently, and this returns once both finish. Each load writes
	 * only its own field. If the manager gives null for a list, that field keeps its previous
	 * value.
	 */
	private suspend fun CoroutineScope.LoadAll(manager: Manager) {
		awaitAll(
			async { LoadTags(manager) },
			async { LoadTrackers(manager) })
	}

	/**
	 * Keyed by name. If two tags share a name, the later one in the list wins.
	 */
	private fun LoadTags(manager: Manager) = manager.tags?.associateBy {
		PulsarLogger.toUnitOrNull("Found tag: ${it.name}")
		it.name
	}?.let { tags = it }

	/**
	 * Keyed by name. Duplicate tracker names keep the last entry.
	 */
	private fun LoadTrackers(manager: Manager) = manager.trackers?.associateBy {
		PulsarLogger.toUnitOrNull("Found tracker: ${it.name}")
		it.name
	}?.let { trackers = it }

	/**
	 * Starts one async unlock per name and returns after all of them complete. The wrappers map
	 * must be assigned first, or reading the lateinit property throws.
	 */
	private suspend fun CoroutineScope.UnlockWrappers(startedWrappers: List<String>) = startedWrappers.map { async { UnlockWrapper(it) } }.awaitAll()

	/**
	 * Names with no wrapper, and wrappers that are not started, are skipped without logging.
	 */
	private fun UnlockWrapper(name: String) {
		wrappers[name]?.let {
			if (it.start) {
				PulsarLogger.toUnitIfNotNull("'${it.name}' wrapper will be unlock")
				it.unlock()
			}
		}
	}

	internal class TrackProductWrapper(private val product: PulsarProduct,
									   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			AddToCartTracker(wrapper, product, extras))
	}

	internal class TrackProductEventWrapper(private val product: PulsarProduct,
											private val event: String,
											private val path: String,
											private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			AddToFavoriteTracker(wrapper, product, event, path, extras))
	}

	internal class TrackProductListWrapper(private val event: Int,
										   private val products: List<PulsarProduct>,
										   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			CheckoutTracker(wrapper, event, products, extras))
	}

	internal class TrackProductViewWrapper(private val product: PulsarProduct,
										   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			ViewItemTracker(wrapper, product, extras))
	}

	internal class LogWrapperCrash(private val throwable: Throwable) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) {
			// Only started wrappers receive the crash. Others drop it.
			if (wrapper.start) {
				PulsarLogger.toUnitIfNotNull("'${wrapper.name}' wrapper will log the crash $throwable")
				wrapper.crash(throwable)
			}
		}
	}

	internal class TrackCustomEventWrapper(private val product: PulsarProduct,
										   private val event: String,
										   private val path: String,
										   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			ViewItemListTracker(wrapper, product, event, path, extras))
	}

	internal class TrackUriWrapper(private val uri: Uri) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			DeepLinkTracker(wrapper, uri))
	}

	internal class TrackProductPurchaseWrapper(private val product: PulsarProduct,
											   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			ViewItemPhotoTracker(wrapper, product, extras))
	}

	internal class TriggerTag(private val parameters: Map<String, Any>,
							  private val tracker: Variant, private val type: (String) -> String,
							  private val product: String, private val extras: String,
							  private val tagWrapper: Wrapper) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) {
			// In this map sum, parameters replace data-layer entries with the same key. The same
			// merged map is used for formatting and for the tag call, so both see identical
			// values.
			val size = (wrapper.dataLayer + parameters)
			val trigger = tracker.formatWithParameters(
				size, type, product, extras)

			PulsarLogger.toUnitIfNotNull("Trigger tag '${wrapper.name}' for '${trigger.tracker}' " +
					"wrapper: name='${trigger.name}', args='${trigger.arguments}'")
			tagWrapper.tag(wrapper.name, trigger, size)
		}
	}

	internal class UpdateWrapperLocale(private val locale: Locale,
									   private val context: Context) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) {
			// The locale is stored on every wrapper, started or not. Only started wrappers also
			// get updateLocale with the context.
			wrapper.setLocale(locale)
			if (wrapper.start) {
				PulsarLogger.toUnitIfNotNull("Update '${wrapper.name}' Wrapper with locale: " +
						locale.toLanguageTag())
				wrapper.updateLocale(
					locale, context)
			}
		}
	}
}
