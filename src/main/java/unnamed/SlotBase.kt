/*
 * Base class for slot models identified by id. Every other property returns null, and
 * getDisplayText returns an empty string, unless a subclass overrides it. Callers must therefore
 * handle null for any field a given slot does not supply.
 */
package unnamed

import android.content.Context
import com.cybevel.core.exposed.models.Disclaimer
import com.cybevel.core.exposed.models.Media

abstract class SlotBase(open val id: String) {

    open fun getDisplayText(context: Context): String {
        return ""
    }

    open val title: String?
        get() = null

    open val subtitle: String?
        get() = null

    open val disclaimer: Disclaimer?
        get() = null

    open val imageUrl: String?
        get() = null

    open val description: String?
        get() = null

    open val media: Media?
        get() = null

    open val price: String?
        get() = null

    open val pageType: Int?
        get() = null

    open val currency: String?
        get() = null

    open val brand: String?
        get() = null

    open val timestamp: Long?
        get() = null

}
