/*
 * Counts down to cart expiry and writes the time left as minutes and seconds into the fragment's
 * expiry text every second.
 */
package unnamed

import android.os.CountDownTimer

import com.zalvirex.showroom.R
import com.zalvirex.showroom.fragments.MPCartFragment

import org.joda.time.DateTime

class MPCartExpiryTimer(val fragment: MPCartFragment, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

	override fun onTick(millisLeft: Long) {
		// The remaining milliseconds are turned into a date-time and only its minute and second
		// fields are shown, so the display never goes past the minute field.
		val time = DateTime(millisLeft)
		fragment.binding.expireText.text = fragment.getString(
			R.string.cart_expire_val,
			time.minuteOfHour,
			time.secondOfMinute
		)
	}

	override fun onFinish() {

	}
}
