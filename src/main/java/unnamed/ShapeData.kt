package unnamed

import com.cybevel.core.exposed.models.Menu

/**
 * The universes menu: one MenuItemModel per menu item. (Its library role, Lottie's trim-path shape
 * data, stands in MiscPieces.kt as ShapeDataPieces.)
 */
class ShapeData(
    var items: List<MenuItemModel>
) {

    /**
     * Null menu items give an empty list.
     */
    constructor(menu: Menu) : this(menu.items?.map { MenuItemModel(it) } ?: emptyList())

    val keyframes: List<MenuItemModel>
        get() = items
}
