package unnamed

import androidx.viewbinding.ViewBinding

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.exposed.models.Config
import com.cybevel.core.exposed.models.Grid
import com.cybevel.core.exposed.models.Waps
import com.cybevel.core.local.models.SalesContent
import com.cybevel.omega.exposed.GroupieFastItem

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
    wapsViewModel = waps?.run { WapsViewModel(waps = this, salesLookup = null) },
    shouldReload = shouldReload,
    cmsSections = cmsSections,
  )
  val configHelper = RemoteConfig(config = config)

}
