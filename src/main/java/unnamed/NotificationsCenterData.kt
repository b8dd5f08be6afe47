/*
 * Pairs the notification messages with the notification sections' settings state.
 */
package unnamed

data class NotificationsCenterData (
    val messages: List<NotificationMessage>,
    val settings: NotificationSectionsState
)
