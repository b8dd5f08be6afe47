/*
 * Flattens a consent entry into view-ready values, turning nulls into empty strings, empty lists
 * or defaults.
 */
package unnamed

import com.cybevel.core.exposed.models.ConsentItem

class ConsentItemModel(val consentItem: ConsentItem) {

    val typeOptin = consentItem.typeoptin.orEmpty()
    val title = consentItem.title.orEmpty()
    val label = consentItem.label.orEmpty()
    val hasLabel = consentItem.label.isNullOrEmpty().not()
    val description = consentItem.desc.orEmpty()
    val hasDescription = consentItem.desc.isNullOrEmpty().not()
    /**
     * The switch is shown unless hideswitch is explicitly true; null counts as shown.
     */
    val showSwitch = consentItem.hideswitch?.not() ?: true
    /**
     * Falls back from optin to defaultOptin, then to false; for example optin null with
     * defaultOptin true yields true.
     */
    val optedIn = consentItem.optin ?: consentItem.defaultOptin ?: false
    val alwaysOptedIn = consentItem.alwaysOptin ?: false
    val hasButtons = (consentItem.buttons?.size ?: 0) > 0
    val buttons = consentItem.buttons.orEmpty()

}
