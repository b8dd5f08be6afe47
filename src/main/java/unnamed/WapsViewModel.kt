/*
 * Exposes the first media of the Waps slot named by mecaWapsSlot, with its link, condition, label
 * and colors. When no slot matches, these are null and the label is empty.
 */
package unnamed

import com.cybevel.core.exposed.models.Waps
import com.cybevel.core.exposed.models.WapsContent
import com.cybevel.core.exposed.models.WapsMedia

data class WapsViewModel(val waps: Waps, val mecaWapsSlot: String?) {
    val media: WapsMedia? = findSlot(mecaWapsSlot)?.medias?.getOrNull(0)
    val link: String? = media?.link
    val condition: String? = media?.condition
    val hasLabel: Boolean = media?.label != null
    val label: String = media?.label ?: ""
    val backgroundColor: String? = media?.backgroundColor
    val pictoColor: String? = media?.pictoColor

    fun findSlot(mecaWapsSlot: String?): WapsContent? {
        return when {
            mecaWapsSlot.isNullOrEmpty() -> null
            else -> {
                val split = mecaWapsSlot.split("/")
                // Takes the part after the first slash, or the whole string when there is none:
                // "home/top" gives "top".
                val key = split.getOrNull(1) ?: split.getOrNull(0) ?: return null
                waps.slots?.firstOrNull { it.reference == key }
            }
        }
    }
}
