package com.cybevel.holo2.exposed

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

/**
 * Define App's glide options
 */
class MyGlideModule: AppGlideModule() {

    /**
     * No options are changed here; the builder is left as it is received.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // override global options here
    }
}
