/*
 * Exposes an Oney's simulation link and its media URL, which is null when media is missing.
 */
package unnamed

import com.cybevel.core.exposed.models.Oney

data class OneyViewModel(val oney: Oney) {
    val media = oney.media?.url
    val linkSimulation = oney.linkSimulation

    override fun toString(): String = "MPOneyViewModel(oney=$oney)"
}
