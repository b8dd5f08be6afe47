package unnamed

import com.cybevel.core.exposed.models.MenuItem

/**
 * One entry of the categories menu, with its sub-entries and whether it is shown expanded.
 */
class MenuItemModel(menuItem: MenuItem) {
    val universeId: Int? = menuItem.universeId
    val action: String = menuItem.action ?: ""
    val label: String = menuItem.label ?: ""
    val upperLabel: String? = menuItem.labelUpper
    val media = menuItem.media
    val color: Int? = BindingHelper.parseColor(menuItem.color)
    val submenuItems: List<MenuItemModel> = menuItem.submenuItems?.map { MenuItemModel(it) } ?: emptyList()
    var expanded: Boolean = false
}
