/*
 * GroupieFastAdapter that also meets ItemAdapter2 by returning values given to its constructor:
 * the host fragment and the CMS loading callback. The slot, subscribe and story callbacks are only
 * stored here as public properties.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.cybevel.omega.exposed.GroupieFastAdapter

class HomeAdapter(
    val fragment: Fragment,
    val loadCmsItem: (Int, Int) -> Unit,
    val onSlotClicked: (SlotViewModel, SlotBase?, View?) -> Unit,
    val onSlotLoaded: (SlotViewModel, SlotBase?) -> Unit,
    val onSubscribe: (SlotBase, Boolean, Int) -> Unit,
    val onStoryClicked: (SlotBase) -> Unit
): GroupieFastAdapter<HomeAdapter>(), ItemAdapter2 {
    /**
     * Returns the loadCmsItem lambda itself, so calling the result runs the caller's function with
     * the same two ints.
     */
    override fun cmsItemLoader(): (position: Int, value: Int) -> Unit {
        return loadCmsItem
    }

    override fun hostFragment(): Fragment {
        return fragment
    }
}
