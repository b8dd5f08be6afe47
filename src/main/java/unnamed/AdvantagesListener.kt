package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The conditions of an advantage in a bottom sheet: the title and text passed as
 * EXTRA_ADVANTAGE_CONDITIONS_TITLE and EXTRA_ADVANTAGE_CONDITIONS_DESC.
 */
class AdvantagesListener : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdvantageConditionBaseBinding.inflate(inflater, container, false)
        binding.advantageConditionTitle.text = arguments?.getString("com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_TITLE")
        binding.advantageConditionContent.text = arguments?.getString("com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_DESC")
        return binding.root
    }
}
