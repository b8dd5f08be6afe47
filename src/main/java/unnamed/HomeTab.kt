package unnamed

import androidx.viewbinding.ViewBinding

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.exposed.models.Config
import com.cybevel.core.exposed.models.Grid
import com.cybevel.core.exposed.models.Waps
import com.cybevel.core.local.models.SalesContent
import com.cybevel.omega.exposed.GroupieFastItem
import com.zalvirex.showroom.viewmodels.SlotSale
import com.zalvirex.showroom.viewmodels.SlotWeb

class HomeTab(
  grid: Grid,
  sales: SalesContent,
  waps: Waps?,
  connectViewModel: ConnectViewModel?,
  config: Config,
  shouldReload: Boolean,
  cmsSections: Map<Int, List<GroupieFastItem<*, out ViewBinding>>>,
) {

  val viewModel = connectViewModel
  val salesContent = SalesLookup(salesContent = sales)
  /**
   * wapsViewModel exists only when waps is non-null, and gets a null salesLookup, unlike the grid,
   * which shares salesContent.
   */
  val gridAdapter = GridViewModel(
    grid = grid,
    salesLookup = salesContent,
    wapsViewModel = waps?.run { WapsViewModel(waps = this, mecaWapsSlot = null) },
    shouldReload = shouldReload,
    cmsSections = cmsSections,
  )
  val configHelper = RemoteConfig(config = config)

}

/**
 * One home grid: its universe, its navigation links (one page each) and the items of its blocks.
 */
class GridViewModel(
    grid: Grid,
    salesLookup: SalesLookup,
    wapsViewModel: WapsViewModel?,
    val shouldReload: Boolean,
    cmsSections: Map<Int, List<GroupieFastItem<*, out ViewBinding>>>,
) {
    val gridId: String? = grid.id
    val universe = grid.universe
    val universeId: Int? = universe?.id
    val isSubUniverse: Boolean = universe?.subuniverseid != null
    val universeLabel: String? = if (isSubUniverse) universe?.subuniverselabel else universe?.label

    val navigationLinks: List<NavigationLinkState> = grid.navigationLinks.orEmpty().map { NavigationLinkState(it) }
    val hasNavigationLinks: Boolean = navigationLinks.isNotEmpty()
    /**
     * The selected link's index, or the first page when none is selected.
     */
    val currentPosition: Int = navigationLinks.indexOfFirst { it.selected }.coerceAtLeast(0)

    val onViewTags = grid.analytics?.onView ?: emptyList()

    private val blocks = grid.blocks.orEmpty().map { BlockViewModel(it, salesLookup, wapsViewModel, shouldReload) }
    private val slots = blocks.flatMap { it.slotItems }

    /**
     * The span count that lets every block's divider split the row evenly.
     */
    val columnCount: Int = blocks.map { it.columnCount }.fold(1) { acc, c -> lcm(acc, c) }

    /**
     * Each slot gives one row by the kind of its first item; a CMS slot gives its loaded items, or
     * a placeholder that asks for them once bound.
     */
    var items: List<GroupieFastItem<*, *>> = slots.flatMap { slot ->
        when (val first = slot.items.firstOrNull()) {
            is SlotSale -> listOf(HomeSaleItem(slot))
            is BannerModel -> listOf(HomeBannerItem(slot))
            is SlotWeb -> listOf(WebViewItem(first))
            is SlotCms -> first.pageType?.let { cmsSections[it] ?: listOf(CmsPlaceholderItem(it)) } ?: emptyList()
            else -> emptyList()
        }
    }

    fun isSingleWebItem(): Boolean = items.size == 1 && items[0] is WebViewItem

    /**
     * The web form of the CMS slot of [pageType], used when the page can't be shown natively.
     */
    fun findSlotWeb(pageType: Int): SlotWeb? =
        slots.flatMap { it.items }.filterIsInstance<SlotCms>().firstOrNull { it.pageType == pageType }
            ?.let { SlotWeb(it.id, it.attributes, shouldReload) }

    private fun lcm(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) { val t = x % y; x = y; y = t }
        return a / x * b
    }
}
