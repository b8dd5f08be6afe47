/*
 * Turns a SponsoredDetail into display values: it wraps each sponsor in Sponsored2 and derives
 * counts and flags. Null fields read as an empty list, zero or false.
 */
package unnamed

import com.cybevel.core.exposed.models.SponsoredDetail
import kotlin.math.min

class SponsoredSummary(sponsoredDetail: SponsoredDetail) {
    val sponsors: List<Sponsored2> = sponsoredDetail.sponsors?.let { list ->
        list.map { sponsored -> Sponsored2(sponsored) }
    } ?: emptyList()
    /**
     * Only sponsors whose checkable is exactly true are counted; null counts as not checkable.
     */
    val checkableCount: Int = sponsoredDetail.sponsors?.count { it.checkable == true } ?: 0
    var visibleCount: Int = 0

    val hasSponsors: Boolean = sponsoredDetail.sponsors?.isNotEmpty() ?: false

    val sponsorCount: Int
        get() = if (hasSponsors) sponsors.size else 0

    /**
     * A gain of zero gives false, just like a null gain.
     */
    val hasGain: Boolean = sponsoredDetail.gain != null && sponsoredDetail.gain != 0

    val title: String? = sponsoredDetail.title

    val gain: Int = sponsoredDetail.gain ?: 0

    val sponsoredCount: Int = sponsoredDetail.nb_sponsored ?: 0

    init {
        // Caps the preview at the constant: five sponsors give 3, two sponsors give 2, and no
        // sponsors give 0.
        visibleCount = if (hasSponsors) min(SPONSOR_PREVIEW_COUNT, sponsors.size) else 0
    }

    companion object {
        private const val SPONSOR_PREVIEW_COUNT = 3
    }
}
