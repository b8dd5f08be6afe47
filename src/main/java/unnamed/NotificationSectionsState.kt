/*
 * Holds one section view model for each settings section, or an empty list when there are none or
 * they are null.
 */
package unnamed

import com.cybevel.core.exposed.models.NotificationSettings

class NotificationSectionsState {
    val sections: List<NotificationSectionViewModel>

    constructor() {
        sections = emptyList()
    }

    constructor(notificationSettings: NotificationSettings) {
        sections = notificationSettings.sections?.map { NotificationSectionViewModel(it) } ?: emptyList()
    }
}
