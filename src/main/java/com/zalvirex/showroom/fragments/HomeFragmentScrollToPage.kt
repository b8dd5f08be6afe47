package com.zalvirex.showroom.fragments

import unnamed.FragmentHomeBinding

// Moves the home pager to the given page, without smooth scroll (run while the tab listeners are off).
class HomeFragmentScrollToPage(private val binding: FragmentHomeBinding, private val page: Int) : () -> Unit {
    override fun invoke() {
        binding.viewPager.setCurrentItem(page, false)
    }
}
