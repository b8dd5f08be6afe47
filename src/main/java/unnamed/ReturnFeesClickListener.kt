package unnamed

import android.view.View

/**
 * The tap on a delivery list's info button: the help button opens its action, the "more relays"
 * button shows the remaining relays and the return-fees button shows the fees.
 */
class ReturnFeesClickListener private constructor(private val onClick: () -> Unit) : View.OnClickListener {
    constructor(item: DeliveryHelpButtonItem) : this({ item.helpButtonClick(item.helpButton) })
    internal constructor(item: DeliveryMoreOptionRelayItem) : this({ item.moreRelayClick() })
    constructor(item: ReturnFeesItem) : this({ item.onClick(item.fees) })

    override fun onClick(v: View?) = onClick()
}
