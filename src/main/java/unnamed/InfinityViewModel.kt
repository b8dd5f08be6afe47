package unnamed

import com.cybevel.core.exposed.models.MPInfinity

/**
 * The marketplace cart's Infinity offer: its id and the address of its conditions page.
 */
class InfinityViewModel(val infinity: MPInfinity) {
    val id: Long? = infinity.id
    val url: String? = infinity.linkCondition
}
