/*
 * Turns a notification sub-item into non-null display values, with missing text set to empty and
 * missing flags set to false.
 */
package unnamed

import com.cybevel.core.exposed.models.NotificationSubItem

class NotificationSubItemState(
    val notificationSubItem: NotificationSubItem,
) {
    val typeOptin = notificationSubItem.typeoptin.orEmpty()
    val label = notificationSubItem.label.orEmpty()
    /**
     * An explicit optin wins, then defaultOptin, and the value is false only when both are null.
     */
    val optin = notificationSubItem.optin ?: notificationSubItem.defaultOptin ?: false
    val useSwitch = notificationSubItem.useswitch ?: false
    val push = notificationSubItem.isAPush ?: false
}
