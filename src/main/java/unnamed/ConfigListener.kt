package unnamed

import com.cybevel.core.exposed.models.Config

/**
 * Hears of each config the settings repository fetches and stores.
 */
interface ConfigListener {
    fun applyConfig(config: Config)
}
