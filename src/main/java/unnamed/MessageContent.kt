/*
 * Copies a Message's button label and action, cancel label, text and title into nullable fields at
 * construction; a null button gives null fields.
 */
package unnamed

import com.cybevel.core.exposed.models.Message

class MessageContent(message: Message) {
    val buttonLabel: String? = message.button?.label
    val buttonAction: String? = message.button?.action
    val cancelButtonLabel: String? = message.buttonCancel?.label

    init {
        // the cancel action is read but not stored
        message.buttonCancel?.action
    }

    val text: String? = message.text
    val title: String? = message.title
}
