/*
 * Exposes the DeliveryHelp text as title and wraps each mode, with an empty list when modes are
 * null.
 */
package unnamed

import com.cybevel.core.exposed.models.DeliveryHelp

class DeliveryHelpInfo(deliveryHelp: DeliveryHelp) {
    val title: String? = deliveryHelp.text
    val modes: List<DeliveryHelpMode> = deliveryHelp.modes?.map { DeliveryHelpMode(it) } ?: listOf()
}
