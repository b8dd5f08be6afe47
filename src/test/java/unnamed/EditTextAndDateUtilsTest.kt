package unnamed

import android.widget.EditText
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditTextAndDateUtilsTest {

    @Test
    fun singleLineFilterIsAddedOnceAndTurnsNewlinesIntoSpaces() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.maxLines = 1
        field.addSingleLineFilter()
        field.addSingleLineFilter()

        field.setText("Jean\nDupont")

        assertEquals(1, field.filters.count { it is WhitespaceInputFilter })
        assertEquals("Jean Dupont", field.text.toString())
    }

    @Test
    fun serverDateIsShownDayFirst() {
        assertEquals("05/03/2024", DateFormatter.formatDateString("2024-03-05 10:00:00"))
    }

    @Test
    fun anEndDateHoursAgoHasPassed() {
        assertEquals(-1L, DateUtils.daysLeft(DateTime.now().minusHours(3).toString("yyyy-MM-dd HH:mm:ss")))
    }
}
