package unnamed

import android.app.Dialog
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.navigation.ui.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.extensions.BottomSheetDialogLifecycleObserver

object BottomSheetUtils {
    @JvmStatic
    fun findBottomSheetView(dialog: Dialog): View? =
        dialog.findViewById<View>(R.id.design_bottom_sheet) ?: run {
            pulsarManager.crash(NullPointerException("com.google.android.material.R.id.design_bottom_sheet not found in BottomSheetDialogFragment.setupBottomSheet()"))
            null
        }

    @JvmStatic
    fun BottomSheetDialogFragment.getBottomSheetBehavior(): BottomSheetBehavior<View>? =
        dialog?.let { findBottomSheetView(it) }
            ?.let { BottomSheetBehavior.from(it) }

    /**
     * Applied changes to a BottomSheetDialogFragment.
     * This will not work on other [DialogFragment].
     *
     * @param height The displayed height - default: wrap content
     * @param peekHeight The minimum peak height to be accessed without offset
     * @param maxWidth The maximum horizontal space to apply on the bottomsheet, used on tablets only
     * @param forceHeight Apply [height] even when the sheet is not taller than it
     */
    @JvmOverloads
    @JvmStatic
    fun BottomSheetDialogFragment.setupBottomSheet(
        peekHeight: Int = getScreenHeight(),
        height: Int = WRAP_CONTENT,
        maxWidth: Int = getScreenWidth() / 2,
        forceHeight: Boolean = true,
    ) {
        val fragment = this
        // Without a context the fragment is detached, so it is closed instead of being configured.
        if(fragment.context == null) {
            fragment.dismissAllowingStateLoss()
            return
        }

        fragment.dialog?.let { dialog ->
            findBottomSheetView(dialog)?.let { bottomSheet ->
                bottomSheet.layoutParams.height =
                    if (bottomSheet.height > height || forceHeight) height else WRAP_CONTENT

                // from throws when the view has no BottomSheetBehavior. The failure is logged and
                // the rest of the setup is skipped.
                val sheetBehavior = try {
                    BottomSheetBehavior.from(bottomSheet)
                } catch (e: Throwable) {
                    e.logCrash()
                    null
                }

                sheetBehavior?.apply {
                    if (fragment.isTablet()) {
                        this.maxWidth = maxWidth
                    }

                    this.peekHeight = peekHeight

                    val dismissBottomSheet =
                        BottomSheetDismissCallback(fragment)

                    addBottomSheetCallback(dismissBottomSheet)

                    // Without a view lifecycle owner, the dismiss callback stays registered and no
                    // observer is added.
                    fragment.getViewLifecycleOwnerSafe()?.lifecycle?.addObserver(
                        BottomSheetDialogLifecycleObserver(fragment, this, dismissBottomSheet)
                    )
                }
            }
        }
    }

    /**
     * Applies the layout params to the passed [dialog]
     *
     * @param width the width to set
     * @param height the height to set
     */
    @JvmOverloads
    @JvmStatic
    fun Dialog.setDialogLayout(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT) {
        // Does nothing when the dialog has no window.
        window?.setLayout(width, height)
    }
}
