package com.zalvirex.showroom.fragments

import androidx.core.view.isGone
import unnamed.PictureBinding

/**
 * Hides a tab's picture when it fails to load, leaving the label alone.
 */
class PictureErrorHandler(private val binding: PictureBinding) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        binding.picture.isGone = true
    }
}
