package unnamed

import com.cybevel.core.exposed.models.Sponsored

/**
 * One sponsored person in the sponsorship detail list; checked marks the ones to invite again.
 * The row's brandName line shows the sponsorship status label.
 */
class Sponsored2(val sponsored: Sponsored) {
    val name: String = sponsored.name.orEmpty()
    val mail: String? = sponsored.email
    val brandName: String? = sponsored.formatedStatus
    val checkable: Boolean = sponsored.checkable ?: false
    var checked: Boolean = false
}
