/*
 * Mode 0 copies the sponsorship code; any other mode asks the fragment's view model for shares.
 */
package unnamed

import android.view.View

import com.zalvirex.showroom.activity.menu.SponsorshipFragment

class SponsorshipClickListener(val fragment: SponsorshipFragment, val mode: Int): View.OnClickListener {
	override fun onClick(view: View) {
		when (mode) {
			0 -> {
				fragment.copyCode()
			}
			else -> {
				fragment.viewModel.getShares()
			}
		}
	}
}
