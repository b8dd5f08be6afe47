package unnamed

import com.cybevel.core.exposed.models.Config

/**
 * Told by the settings repository when a new remote configuration arrives.
 */
interface ConfigListener {
    fun onConfigChanged(config: Config)
}
