/*
 * A bottom sheet that lists the blocks of a ProductSection taken from its arguments.
 * onCreateDialog registers the fragment as the show listener, so onShow can size the sheet once
 * the dialog appears. onViewCreated fills the title and a RecyclerView of block items. The sheet
 * dismisses itself if the context or the section argument is missing.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dpToPx
import com.cybevel.core.exposed.models.ProductBlock
import com.cybevel.core.exposed.models.ProductSection
import com.xwray.groupie.Item
import com.cybevel.omega.exposed.SpacingItemDecorationV2
import com.xwray.groupie.GroupAdapter
import unnamed.BottomSheetUtils.setupBottomSheet

internal class ProductSectionBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    val adapter = GroupAdapter<BindingViewHolder<*>>()
    /**
     * Non-null only between onCreateView and onDestroyView, so the view-creation code relies on it
     * with !!.
     */
    var binding: ProductSectionBlocksBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@ProductSectionBottomSheet)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductSectionBlocksBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onShow(dialog: DialogInterface?) {
        // With no context the sheet cannot be sized, so it closes.
        context ?: return dismissAllowingStateLoss()

        // The sheet takes three quarters of the screen height. For a 2000 px screen that is 1500
        // px.
        setupBottomSheet(
            height = (getScreenHeight() * 0.75).toInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = context ?: return dismissAllowingStateLoss()
        val section = arguments
            ?.getParcelable<ProductSection>("com.zalvirex.showroom.EXTRA_PRODUCT_SECTION")
            ?: return dismissAllowingStateLoss()

        // >>> Section Title

        binding!!.title.text = section.title
        // The title view is hidden when the title is null or empty.
        binding!!.title.isVisible = !section.title.isNullOrEmpty()

        // >>> Blocks

        binding!!.recyclerView.layoutManager = LinearLayoutManager(ctx)
        binding!!.recyclerView.setSingleItemDecoration(SpacingItemDecorationV2(ctx.dpToPx(20)))
        binding!!.recyclerView.adapter = adapter
        // The adapter lives as long as the fragment, so it is cleared before update to drop items
        // from an earlier view.
        adapter.clear()

        // Null blocks give an empty list. Sections of type 16 render each block as
        // MoveForwardSectionItem, and every other type uses ProductBlockItem2.
        adapter.update(
            section.blocks?.map<ProductBlock, Item<*>> { block ->
                when (section.type) {
                    16 -> MoveForwardSectionItem(this, block)
                    else -> ProductBlockItem2(block)
                }
            } ?: listOf()
        )
    }
}
