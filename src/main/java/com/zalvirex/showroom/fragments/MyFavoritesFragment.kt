/*
 * Shows the user's favorites as two tabs, products and sales, under the fragment's own toolbar.
 * The view binding is created in onCreateView, used in onViewCreated and cleared in onDestroyView.
 * onViewCreated attaches a TabsPagerAdapter built on the child fragment manager to the pager,
 * links the tab layout to it and installs the toolbar as the activity's action bar. An optional
 * string argument under the EXTRA_TAB key goes to a TabSelectRunnable, which is posted to the
 * pager and so runs after onViewCreated returns.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.zalvirex.showroom.R
import unnamed.BaseFragment
import unnamed.MyFavoritesBinding
import unnamed.TabSelectRunnable
import unnamed.TabsPagerAdapter
import unnamed.findBaseActivity

class MyFavoritesFragment: BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on
     * that call order.
     */
    var binding: MyFavoritesBinding? = null

    companion object {

        const val DEFAULT_TAB_INDEX = 0

        /**
         * Sets args as the fragment's arguments; with the default empty Bundle, arguments is never
         * null on instances built here.
         */
        fun newInstance(args: Bundle = Bundle()): MyFavoritesFragment {
            return MyFavoritesFragment().also { fragment ->
                fragment.arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the menu_home items never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyFavoritesBinding.inflate(inflater, container, false)
        return binding?.run {
            root
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let { myFavoritesBinding ->

            myFavoritesBinding.viewPager.adapter = TabsPagerAdapter(
                fragmentManager = childFragmentManager,
                productsTitle = getString(R.string.product_favorites_tab),
                salesTitle = getString(R.string.sale_favorite_tab)
            )
            myFavoritesBinding.tabLayout.setupWithViewPager(myFavoritesBinding.viewPager)
            // A value under this key that is not a String is dropped by the as? cast, and no tab
            // is selected.
            arguments?.get("com.zalvirex.showroom.EXTRA_TAB")?.let { tab -> 
                val tabValue = tab as? String
                tabValue?.let {
                    binding!!.viewPager.post(
                    TabSelectRunnable(
                        tab = tabValue,
                        fragment = this
                    )
                )
                }
            }

            // Replaces the activity's action bar with this toolbar, then hides its home icon, up
            // arrow and title.
            findBaseActivity()?.setSupportActionBar(myFavoritesBinding.toolbar)
            findBaseActivity()?.supportActionBar?.let { toolbar ->
                toolbar.setDisplayShowHomeEnabled(false)
                toolbar.setDisplayHomeAsUpEnabled(false)
                toolbar.setDisplayShowTitleEnabled(false)
            }
        }
    }
}
