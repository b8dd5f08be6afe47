package unnamed

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.NotificationSection

/**
 * One section of the notification settings: its icon, title, subtitle, switches and buttons.
 * A missing or empty text hides its view; the items list is mutable so a changed switch can be put
 * back in place.
 */
class NotificationSectionViewModel(val section: NotificationSection) {
    val iconUrl: String? = section.icon
    val iconVisible: Boolean = !section.icon.isNullOrEmpty()
    val title: String? = section.title
    val titleVisible: Boolean = !section.title.isNullOrEmpty()
    val subtitle: String? = section.desc
    val subtitleVisible: Boolean = !section.desc.isNullOrEmpty()
    val items: MutableList<NotificationViewModel> = section.items.orEmpty().map { NotificationViewModel(it) }.toMutableList()
    val buttons: List<Button> = section.buttons.orEmpty()
    val buttonsVisible: Boolean = buttons.isNotEmpty()
}
