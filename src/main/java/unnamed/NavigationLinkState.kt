/*
 * Turns a navigation link into display fields, reading a missing selected flag as false and
 * leaving the media fields nullable.
 */
package unnamed

import com.cybevel.core.exposed.models.NavigationLink

class NavigationLinkState(navigationLink: NavigationLink) {
    init {
        navigationLink.id
    }

    val selected = navigationLink.selected ?: false
    val label = navigationLink.media?.label
    val url = navigationLink.media?.url
    val action = navigationLink.media?.action
}
