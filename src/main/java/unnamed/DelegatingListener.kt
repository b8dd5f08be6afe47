package unnamed

import android.view.Display
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.zalvirex.showroom.activity.ProductsFragment
import com.zalvirex.showroom.activity.WebViewActivity
import com.zalvirex.showroom.fragments.RangeFilterBottomSheet
import com.zalvirex.showroom.widget.RangeBar

class DelegatingListener
/**
 * The kind and the target type are set together by each constructor. Each callback casts the
 * target to the type it expects, so calling one that does not match the constructor throws
 * ClassCastException.
 */
private constructor(private val kind: Int, private val target: Any) : com.google.android.exoplayer2.util.d.a,
		com.google.android.exoplayer2.util.d.b, ListenerConsumer,
		com.google.android.exoplayer2.extractor.a.d, MediaCodecUtil.f,
		com.google.android.exoplayer2.source.m.a, DecodedBuffer.Owner,
		FrameReleaseHelper.DisplayHelper.Listener,
		SwipeRefreshLayout.OnRefreshListener,
		WebViewListener, RangeBar.OnRangeChangeListener {

	constructor(target: com.google.android.exoplayer2.extractor.l) : this(3, target)
	constructor(target: com.google.android.exoplayer2.l) : this(4, target)
	constructor(target: com.google.android.exoplayer2.o) : this(0, target)
	constructor(target: com.google.android.exoplayer2.s) : this(1, target)
	constructor(target: com.google.android.exoplayer2.text.a) : this(6, target)
	constructor(target: ProductsFragment) : this(9, target)
	constructor(target: WebViewActivity) : this(10, target)
	constructor(target: RangeFilterBottomSheet) : this(11, target)
	constructor(target: MediaSourceHost) : this(5, target)
	constructor(target: BufferedDecoder) : this(7, target)
	constructor(target: FrameReleaseHelper) : this(8, target)

	override fun a(l: Long): Long = (target as com.google.android.exoplayer2.extractor.l).g(l)

	override fun accept(t: Any?) = (target as Exception).let { ex -> (t as com.google.android.exoplayer2.drm.c.a).e(ex) }

	// Returns 1 if the codec supports the format, 0 if not, and -1 if the query throws.
	override fun b(c: Any?): Int {
		val format = target as com.google.android.exoplayer2.l
		val info = c as com.google.android.exoplayer2.mediacodec.d
		var score = -1
		try {
			score = if (info.e(format)) 1 else 0
		} catch (e: MediaCodecUtil.DecoderQueryException) {
			// the score stays -1 when the query fails
		}
		return score
	}

	override fun d(o1: Any?, b1: com.google.android.exoplayer2.util.b) = (target as com.google.android.exoplayer2.s)
			.let { player -> (o1 as com.google.android.exoplayer2.s.c).A(player, com.google.android.exoplayer2.s.d(b1)) }

	override fun invoke(p1: Any?) = (target as com.google.android.exoplayer2.o)
			.let { value -> (p1 as com.google.android.exoplayer2.s.c).w(value) }

	// Kind 6 returns the buffer to the subtitle decoder; every other kind assumes a
	// BufferedDecoder target.
	fun releaseBuffer(decoderC: DecodedBuffer) {
		when (kind) {
			6 -> (target as com.google.android.exoplayer2.text.a).let { decoder ->
				val ju = decoderC as DecodedSubtitleBuffer

				// The pool slot, its count and the g() call change together under the decoder's
				// lock.
				synchronized(decoder.b_3) {
					ju.clear()

					decoder.f[decoder.h] = ju
					++decoder.h

					decoder.g()
				}
			}
			else -> {
				val owner = target as BufferedDecoder
				val c = decoderC as BufferedDecoder.PooledBuffer
				// Flags and data are reset so a reused buffer carries nothing from its last use.
				c.flags = 0
				c.data = null
				val unusedOutputBuffers = owner.unusedOutputBuffers
				unusedOutputBuffers.add(c)
			}
		}
	}

	// The pending flag is cleared before the reload starts.
	override fun onRefresh() = (target as ProductsFragment)
			.apply { loadPending = false }
			.loadProducts()

	fun updateFrameInterval(c: Display?) = (target as FrameReleaseHelper).let { helper ->
		c?.let { display ->
			val updateRate = 1000000000.0 / display.refreshRate
			helper.vsyncDurationNs = updateRate.toLong()
			helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
		} ?: run {
			// no display: the frame timing is unset
			helper.vsyncDurationNs = -9223372036854775807
			helper.vsyncOffsetNs = -9223372036854775807
		}
	}
}
