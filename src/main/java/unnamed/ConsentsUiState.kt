package unnamed

import com.cybevel.core.exposed.models.ConsentExpiration

/** What the consents screens show: the disclaimer model, the expiration it came from, and whether the action button is shown. */
class ConsentsUiState(
    val model: ConsentModel?,
    val consentExpiration: ConsentExpiration?,
    val showActionButton: Boolean
)
