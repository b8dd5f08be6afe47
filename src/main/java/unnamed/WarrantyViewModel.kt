/*
 * Turns a Warranty into display fields. The contact label and both formatted dates fall back to an
 * empty string, while the other fields stay nullable. Flags for expiry, contact, spare-part date
 * and buttons are computed once, at construction.
 */
package unnamed

import com.cybevel.core.exposed.models.Warranty
import org.joda.time.DateTime
import java.util.Locale

data class WarrantyViewModel(val warranty: Warranty) {

    val availableSpareParts : String? = warranty.availableSpareParts
    val contactLabel: String = warranty.contactLabel ?: ""
    val contactAddress: String? = warranty.contactAddress
    val contactEmail: String? = warranty.contactEmail
    val contactName: String? = warranty.contactName
    val contactPhone: String? = warranty.contactPhone
    val contactWebsite: String? = warranty.contactWebsite
    val perimeter: String? = warranty.perimeter
    val type: String? = warranty.type2
    val legalWarranty: String? = warranty.legalWarranty
    val pictoUrl: String? = warranty.pictoUrl2
    val duration: String? = warranty.duration
    val endSparePartsDate: String = DateFormatter.formatDateString(warranty.endSparePartsDate) ?: ""
    val endDate: String = DateFormatter.formatDateString(warranty.endDate) ?: ""
    // Compares the raw end date with the current time
    val isExpired : Boolean = warranty.endDate?.let { rawEndDate ->
        parseDateTime(rawEndDate, "yyyy-MM-dd HH:mm:ss", Locale.getDefault())?.let { parsed ->
            val date = parsed.toDate()
            // A missing or unparseable end date counts as not expired. Otherwise the warranty is
            // expired once the current time is after the end date, parsed as yyyy-MM-dd HH:mm:ss.
            try {
                DateTime().toDate().after(date)
            } catch (e: Exception) {
                false
            }
        }
    } ?: false

    /**
     * contactName is not checked, so a warranty with only a name has no contact. Any one non-empty
     * email, address, phone or website is enough.
     */
    val hasContact : Boolean = !(contactEmail.isNullOrEmpty() && contactAddress.isNullOrEmpty() && contactPhone.isNullOrEmpty() && contactWebsite.isNullOrEmpty())
    val hasEndSparePartsDate : Boolean = endSparePartsDate.isNotEmpty()

    val button = warranty.button
    val hasButton = button != null
    val detailButton = warranty.detailsButton
    val detailsTemplateType = detailButton?.template?.type
    /**
     * enabled must be exactly true, so null counts as disabled. Label and action must also both be
     * non-empty.
     */
    val hasValidDetailsButton : Boolean = detailButton?.let {
        it.enabled == true && !it.label.isNullOrEmpty() && !it.action.isNullOrEmpty() } ?: false
}
