package com.zalvirex.showroom.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.SingleTextBinding

/**
 * The route srp-app://banner/condition: shows the banner's condition text passed under
 * EXTRA_BANNER_CONDITION.
 */
class BannerConditionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SingleTextBinding.inflate(inflater, container, false)
        binding.textView.text = arguments?.getString("com.zalvirex.showroom.EXTRA_BANNER_CONDITION")
        return binding.root
    }
}
