/*
 * Holds a PersonalInformations' member, iban and rgpdUrl, read once at construction.
 */
package unnamed

import com.cybevel.core.exposed.models.PersonalInformations

class AccountPersonalInfos(personalInfo: PersonalInformations) {

    val member = personalInfo.member
    val iban = personalInfo.iban
    val rgpdUrl = personalInfo.rgpdUrl
    /**
     * True also when member itself is null.
     */
    val isDateOfBirthMissing = personalInfo.member?.dateOfBirth == null

}
