/*
 * Adapts a WapsMedia into a slot that the banner UI can show, precomputing its label, colours and
 * click reference pieces once, at construction.
 */
package unnamed

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.WapsMedia

class BannerModel(
    override val id: String,
    val wapsMedia: WapsMedia
) : SlotBase(id) {

    val slotId: String
        get() = id
    /**
     * The slot field of the media is used as the price.
     */
    override val price: String? = wapsMedia.wapsSlot
    /**
     * The media id is always 0; url, link and label are copied from the WapsMedia.
     */
    override val media: Media =
        Media(0, wapsMedia.url, wapsMedia.link, wapsMedia.label)

    /**
     * A null label is parsed as an empty string, so label is never null.
     */
    val label: Spanned = HtmlCompat.fromHtml(wapsMedia.label ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    val backgroundColor: Int? = wapsMedia.backgroundColor?.let { BindingHelper.parseColor(it) }
    val pictoColor: Int? = wapsMedia.pictoColor?.let { BindingHelper.parseColor(it) }
    val condition: String? = wapsMedia.condition
    /**
     * Splits on every dash, so "a-b" gives ["a", "b"], which sets clickFirst "a", clickSecond "b"
     * and leaves clickThird null; a missing reference makes all four null.
     */
    val clickReferenceParts: List<String>? = wapsMedia.clickReference?.split('-')
    val clickFirst: String? = clickReferenceParts?.getOrNull(0)
    val clickSecond: String? = clickReferenceParts?.getOrNull(1)
    val clickThird: String? = clickReferenceParts?.getOrNull(2)
    override val title: String?
        get() = wapsMedia.link

    /**
     * Equality and hash use only id and wapsMedia, because every other property is derived from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BannerModel) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return wapsMedia == other.wapsMedia
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + wapsMedia.hashCode()
    }

    override fun toString(): String {
        return "SlotWaps(id=" + id + ", wapsMedia=" + wapsMedia + ')'
    }
}
