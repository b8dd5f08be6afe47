/*
 * A two-tab pager adapter with two modes. Mode 0 shows available and used advantages. It starts
 * with zero tabs, and its titles are plurals of the list sizes. Mode 1 shows product and sale
 * favorites with fixed titles. The two constructor fields hold different types depending on the
 * mode, and every read casts them to the type for the current mode.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalvirex.showroom.R
import com.zalvirex.showroom.fragments.ProductFavoritesFragment
import com.zalvirex.showroom.fragments.SaleFavoritesFragment

/**
 * In mode 0 the fields hold a Context and the AdvantagesData, in mode 1 the two title strings.
 * updateAdvantages must only be called in mode 0, or the sales-title cast in getPageTitle fails.
 */
class TabsPagerAdapter private constructor(private val mode: Int, private val contextOrProductsTitle: Any?,
                                           private var voucherStateOrSalesTitle: Any?, fm: FragmentManager)
    : FragmentStatePagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    constructor(mContext: Context, supportFragmentManager: FragmentManager) : this(0, mContext, null, supportFragmentManager)
    constructor(fragmentManager: FragmentManager, productsTitle: String, salesTitle: String) : this(1, productsTitle, salesTitle, fragmentManager)
    /** The account's advantages arrived: the two tabs show them. */
    fun updateAdvantages(advantages: AdvantagesData) {
        voucherStateOrSalesTitle = advantages
        // Makes the pager ask getCount again, so the tabs go from 0 to 2.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = when (mode) {
        // Reports no tabs until updateAdvantages supplies data, then always 2.
        0 -> voucherStateOrSalesTitle?.let { 2 } ?: 0
        else -> 2
    }

    /**
     * Position 0 is the first tab, and any other position gets the second fragment.
     */
    override fun getItem(position: Int) = when (mode) {
        0 -> when (position) {
            0 -> AvailableAdvantagesFragment()
            else -> AccountAdvantagesFragment2()
        }
        else -> when (position) {
            0 -> ProductFavoritesFragment()
            else -> SaleFavoritesFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = when (mode) {
        0 -> (contextOrProductsTitle as Context).resources.let { resources ->
            when (position) {
                // The size is passed twice: once to choose the plural form and once as the format
                // argument. With three available advantages, the "three" form is chosen and 3 is
                // printed. A null list counts as 0.
                0 -> resources.getQuantityString(R.plurals.voucher_available, (voucherStateOrSalesTitle as AdvantagesData?)?.availableAdvantages?.size ?: 0,
                        (voucherStateOrSalesTitle as AdvantagesData?)?.availableAdvantages?.size ?: 0)
                else -> resources.getQuantityString(R.plurals.voucher_used, (voucherStateOrSalesTitle as AdvantagesData?)?.usedAdvantages?.size ?: 0,
                        (voucherStateOrSalesTitle as AdvantagesData?)?.usedAdvantages?.size ?: 0)
            }
        }
        else -> when (position) {
            0 -> contextOrProductsTitle as String
            else -> voucherStateOrSalesTitle as String
        }
    }
}
