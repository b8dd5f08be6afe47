/*
 * Serves as one jdeferred AlwaysCallback for four kinds of target, chosen by which public
 * constructor is used. Each constructor stores a type code with its target, and onAlways switches
 * on that code to cast the target back and run its completion step. The three private handlers
 * ignore the promise's values and only re-enable a menu item or hide a progress bar or loading
 * view.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.activity.CartAdvantagesActivity
import com.zalvirex.showroom.activity.SearchSuggestFragment
import com.cybevel.core.common.models.SRPError
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.AlwaysCallback
import org.jdeferred.Promise

/**
 * Type codes: 0 MenuItem, 1 Context, 2 CartAdvantagesActivity, 3 SearchSuggestFragment.
 */
class GenericAlwaysCallback<D, F> private constructor(@JvmField val type:Int, @JvmField val target:Any):AlwaysCallback<D, F>{

    constructor(context: Context) : this(1, context)

    constructor(menuItem: MenuItem) : this(0, menuItem)

    constructor(activity: CartAdvantagesActivity) : this(2, activity)

    constructor(fragment: SearchSuggestFragment) : this(3, fragment)

    override fun onAlways(state: Promise.State?, o: D, o1: F) {
        // Codes 0 to 2 are matched explicitly, so code 3, set only by the SearchSuggestFragment
        // constructor, lands in else.
        when(type){
            0-> (target as MenuItem).handle(o as VXTransaction?,o1 as VXError?)
            // The Context case forwards state and both raw values to BaseActivity without casting
            // them.
            1-> BaseActivity.onGenericAlwaysCallback(target as Context,state,o,o1)
            2-> (target as CartAdvantagesActivity).handle(o as CartState?, o1 as VXError?)
            else-> (target as SearchSuggestFragment).handle(o as VXTransaction?, o1 as VXError?)
        }

    }

    private fun MenuItem.handle(transaction: VXTransaction?,error:VXError?){
        isEnabled = true
    }

    private fun CartAdvantagesActivity.handle(result: CartState?,error:VXError?){
        mProgressBar.hide()
    }

    private fun SearchSuggestFragment.handle(transaction: VXTransaction?,error:VXError?){
        hideLoading()
    }
}
