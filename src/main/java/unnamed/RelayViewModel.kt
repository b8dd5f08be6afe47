package unnamed

import com.cybevel.core.exposed.models.Relay

/**
 * A relay's opening hours as the server answered them, with the id of the relay they belong to.
 */
class RelayViewModel(val relay: Relay?, val relayId: String)
