package com.zalvirex.showroom.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.zalvirex.showroom.adapters.SlideShowMediaAdapter
import com.cybevel.core.exposed.models.Media
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator

/**
 * The product's pictures full screen, from the router's IMAGES_ARG urls, opened at INDEX_ARG
 * (Context.openSlideshow).
 */
class SlideshowActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
        val medias = bundle?.getStringArray("IMAGES_ARG")?.map { Media(null, it, null, null) } ?: listOf()
        val pager = ViewPager2(this)
        setContentView(pager)
        pager.adapter = SlideShowMediaAdapter(this, medias)
        pager.setCurrentItem(bundle?.getInt("INDEX_ARG", 0) ?: 0, false)
    }

    /** The router opens this screen with an Intent carrying the route's extras. */
    @VXPrepare
    class Prepare : VXPreparator()
}
