/*
 * Flattens a NotificationItem into non-null display values. Missing strings become empty, missing
 * flags become false, and each subitem is wrapped in its own mutable state.
 */
package unnamed

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.NotificationItem

class NotificationViewModel(val notificationItem: NotificationItem) {
    val typeOptin: String = notificationItem.typeoptin.orEmpty()
    val label: String = notificationItem.label.orEmpty()
    val description: String = notificationItem.desc.orEmpty()
    val hasDescription: Boolean = notificationItem.desc?.isNotEmpty() ?: false
    /**
     * A null hideswitch shows the switch.
     */
    val showSwitch: Boolean = !(notificationItem.hideswitch ?: false)
    /**
     * An explicit optin wins over defaultOptin. For example, optin null with defaultOptin true
     * gives true, and both null gives false.
     */
    val optedIn: Boolean = notificationItem.optin ?: (notificationItem.defaultOptin ?: false)
    val subitemCount: Int = notificationItem.subitems?.size ?: 0
    val hasSubitems: Boolean = subitemCount > 0
    val subitems: MutableList<NotificationSubItemState> =
        notificationItem.subitems?.map { NotificationSubItemState(it) }?.toMutableList()
            ?: mutableListOf<NotificationSubItemState>()
    val hasButtons: Boolean = (notificationItem.buttons?.size ?: 0) > 0
    val buttons: List<Button> = notificationItem.buttons.orEmpty()
    val isPush: Boolean = notificationItem.isAPush ?: false
}
