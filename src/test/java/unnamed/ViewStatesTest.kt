package unnamed

import com.cybevel.core.exposed.models.MPCartAdvantage
import com.cybevel.core.exposed.models.Sponsored
import com.cybevel.core.exposed.models.SponsoredDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** View states built from the server's models. */
@RunWith(RobolectricTestRunner::class)
class ViewStatesTest {

    @Test
    fun sponsorshipPreviewShowsThreeOfFiveAndCountsCheckable() {
        val sponsors = (1..5).map { Sponsored(it % 2 == 0, "Filleul $it", "f$it@example.org", 1, "Inscrit") }
        val summary = SponsoredSummary(SponsoredDetail(sponsors, 0, "Mes filleuls", 5))

        assertEquals(3, summary.visibleCount)
        assertEquals(5, summary.sponsorCount)
        assertEquals(2, summary.checkableCount)
        assertFalse(summary.hasGain)
    }

    @Test
    fun voucherWithPercentShowsPercentAndItsMinimums() {
        val advantage = AdvantageViewModel2(
            MPCartAdvantage(10.0, null, "Dès 50 €", true, true, 7L, false, 50.0, 0, 15, null, true, "-15 %", 1)
        )

        assertEquals("15 %", advantage.code)
        assertTrue(advantage.showMinimum)
        assertFalse(advantage.showMinProducts)
    }
}
