/*
 * Holds a slot, its subscription flag and its list position.
 */
package unnamed

data class SaleNotificationData(val content: SlotBase, val isSubscribed: Boolean, val itemPosition: Int)
