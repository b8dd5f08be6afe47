/*
 * Copies a Sponsors model into fields ready for display: a code with its first three characters in
 * bold, summaries of the sponsored entries, and flags for what to show.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.cybevel.core.exposed.models.Sponsors

class SponsorsState(internal val sponsors: Sponsors) {
    val baAmount = sponsors.baAmount
    val totalBa = sponsors.totalBa
    val sponsoredNumber = sponsors.sponsoredNumber
    val baBonus = sponsors.baBonus
    /**
     * A null code becomes empty text, and codes shorter than three characters get no bold span, so
     * "AB" stays plain.
     */
    val code = SpannableString(sponsors.code ?: "").apply {
        if (length >= 3) {
            setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    val numberDayBaValid = sponsors.numberDayBaValid
    val baSponsor = sponsors.baSponsor
    val minimumBaSponsorValid = sponsors.minimumBaSponsorValid
    val sponsoredDetails = sponsors.sponsoredDetails?.map { SponsoredSummary(it) } ?: emptyList()
    val sponsoredInvitations = sponsors.sponsoredInvitations?.let { SponsoredSummary(it) }
    val invitations = sponsors.invitations
    /**
     * A null sponsoredNumber counts as 0, which makes hasBa false.
     */
    var hasBa: Boolean = (sponsors.sponsoredNumber ?: 0) > 0
    var hasSponsors: Boolean = sponsors.sponsoredInvitations?.sponsors.isNullOrEmpty().not()
    
    /**
     * hasDetails is computed once from the starting hasSponsors, so changing hasSponsors later
     * does not update it.
     */
    var hasDetails: Boolean = hasSponsors || sponsors.sponsoredDetails.isNullOrEmpty().not()
}
