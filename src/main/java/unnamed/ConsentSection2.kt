/*
 * Turns a ConsentSection into display-ready values. Missing strings become empty strings, missing
 * lists become empty lists, and the has* flags record which texts are non-empty.
 */
package unnamed

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.ConsentItem
import com.cybevel.core.exposed.models.ConsentSection

class ConsentSection2(consentSection: ConsentSection) {
    var buttons: List<Button>
    val description: String
    val hasDescription: Boolean
    val hasIcon: Boolean
    val hasTitle: Boolean
    val icon: String
    var links: List<Button>
    var sectionItems: MutableList<ConsentItemModel>
    val title: String

    init {
        title = consentSection.title ?: ""
        description = consentSection.desc ?: ""
        icon = consentSection.icon ?: ""
        // Each consent item is wrapped in a ConsentItemModel, keeping its order.
        val arrayList: List<ConsentItem>? = consentSection.items
        val collection: MutableList<ConsentItemModel>? = if (arrayList == null) null else ArrayList<ConsentItemModel>(
            arrayList.size
        )
        if (collection != null) {
            arrayList?.forEach { item -> collection.add(ConsentItemModel(item)) }
        }
        // sectionItems is always a mutable list: a copy of the wrapped items, or an empty list
        // when the section has no items.
        sectionItems = collection?.toMutableList() ?: ArrayList()
        // The flags test the defaulted strings, so a null title becomes "" and gives hasTitle
        // false.
        hasDescription = description.length > 0
        hasIcon = icon.length > 0
        hasTitle = title.length > 0
        buttons = consentSection.buttons ?: ArrayList()
        links = consentSection.links ?: ArrayList()
        this.buttons.isEmpty()
        this.links.isEmpty()
    }
}
