package unnamed

import com.cybevel.core.exposed.models.ConsentExpiration
import com.cybevel.core.exposed.models.ConsentSection
import com.cybevel.core.exposed.models.Message
import com.cybevel.vortex.exposed.VXTransaction

/** What the consents screens show: the disclaimer model, the expiration it came from, and whether the action button is shown. */
class ConsentsUiState(
    val model: ConsentModel?,
    val consentExpiration: ConsentExpiration?,
    val showActionButton: Boolean,
    val sections: List<ConsentSection> = emptyList()
) {
    /** Set by the configuration screen: whether its button submits the consents. */
    var shouldSubmit = false
    /** A route waiting for the user's consents; cleared once it has run. */
    var pendingTransaction: VXTransaction? = null
    val header: Message? get() = consentExpiration?.messageHeaderConsents
}
