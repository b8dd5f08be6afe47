/*
 * Holds the texts, actions, image and decline-all message of a consent prompt. The secondary
 * constructor copies each of these from a ConsentExpiration.
 */
package unnamed

import com.cybevel.core.exposed.models.ConsentExpiration
import com.cybevel.core.exposed.models.Message

class ConsentModel(
    val title: String?,
    val description: String?,
    val privacyPolicyText: String?,
    val privacyPolicyAction: String?,
    val configText: String?,
    val configAction: String?,
    val buttonClose: String?,
    val image: String?,
    val buttonText: String?,
    val declineAllMessage: Message?
) {
    constructor(consentExpiration: ConsentExpiration) : this(
        title = consentExpiration.title,
        description = consentExpiration.description,
        privacyPolicyText = consentExpiration.privacyPolicyText,
        privacyPolicyAction = consentExpiration.privacyPolicyAction,
        configText = consentExpiration.configText,
        configAction = consentExpiration.configAction,
        buttonClose = consentExpiration.buttonClose,
        image = consentExpiration.image?.takeIf(String::isNotBlank),
        buttonText = consentExpiration.buttonText,
        declineAllMessage = consentExpiration.messageDeclineAll
    )
}
