/*
 * Shows a bottom sheet listing the languages from ConfigProvider.UNIQUE_COUNTRIES and applies the
 * one the user picks. Tapping a row only records it in selectedLanguage and rebuilds the list
 * through update(). The submit button then compares that pick with the current language. On a real
 * change it stores the code, shows a progress dialog and recreates the activity, and in every case
 * it closes the sheet.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.BindingViewHolder
import unnamed.ConfigProvider
import com.xwray.groupie.GroupAdapter
import unnamed.Language
import unnamed.LanguageItem
import unnamed.LanguageSelectionBindingBase
import unnamed.Progress
import unnamed.getScreenHeight
import unnamed.putString
import unnamed.BottomSheetUtils.setupBottomSheet

class LanguageBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LanguageSelectionBindingBase? = null

    private val adapter = GroupAdapter<BindingViewHolder<*>>()
    /**
     * Pending choice, null until a row is tapped; it is not applied until submit.
     */
    var selectedLanguage: Language? = null

    /**
     * Rebuilds every row so that exactly the matching code is marked selected, and is called again
     * from each row's tap handler.
     */
    fun update() {
        val currentLanguage = ConfigProvider.currentLanguage(context)

        val countries = ConfigProvider.UNIQUE_COUNTRIES.map { item ->
            LanguageItem(
                language = item,
                selected = item.code == selectedLanguage?.code ?: currentLanguage.code,
                onSelected = { lang ->
                    selectedLanguage = lang
                    update()
                }
            )
        }
        // Groupie diffs the new items against the old ones, so repeated calls just refresh the
        // selection marks.
        adapter.update(countries)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@LanguageBottomSheet)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LanguageSelectionBindingBase.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onShow(dialog: DialogInterface?) {
        // The show callback can arrive after the fragment has detached.
        if (context == null) return
        // Example: a 2000 px tall screen gives a 1500 px sheet.
        setupBottomSheet(
            height = (getScreenHeight() * .75).toInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.languageList?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // With no pick, or with the current language picked again, this only dismisses.
        binding?.submitButton?.setOnClickListener {
            selectedLanguage?.also { lang ->
                if (lang.code != ConfigProvider.currentLanguage(requireContext())?.code) {
                    // Saves the chosen code under the "langue" key before the activity is rebuilt.
                    putString("langue", lang.code)
                    // The non-cancelable progress runs for 1.5 s before the activity is recreated
                    // so it rebuilds after the change.
                    // The activity is kept here: the sheet has dismissed itself when the delay ends.
                    val activity = requireActivity()
                    Progress(activity, cancelable = false).also { p ->
                        p.start()
                        activity.window.decorView.postDelayed({
                            p.stop()
                            activity.recreate()
                        }, 1500L)
                    }
                }
            }
            // Allows dismissal even if the activity state is already saved.
            this.dismissAllowingStateLoss()
        }
        // The first fill happens after the adapter is attached to the list.
        update()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
