/*
 * Shows one warranty's details from a WarrantyViewModel that is read from TransientStore rather
 * than from fragment arguments. The lazy properties read their store entries the first time
 * onViewCreated touches them. retainInstance keeps the instance across rotation, so the values
 * already read stay. With a warranty present, the screen is tracked, the caption is bound, and
 * when the details button is valid a button is inflated and the web view is loaded with its
 * action. Without a warranty, the host activity is finished.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.create
import com.zalvirex.showroom.tracking.SDKTracker
import unnamed.BaseFragment
import unnamed.BindingHolder
import unnamed.ClickAction
import unnamed.ItemButtonTextLinkBinding
import unnamed.TransientStore
import unnamed.WarrantyViewModel
import unnamed.bind
import unnamed.findBaseActivity
import unnamed.inflateItemBinding
import unnamed.toTitleCase

class WarrantyDetailFragment : BaseFragment() {

    private var _binding: BindingHolder? = null
    private val binding get() = _binding!!

    /**
     * The safe cast yields null when the entry is missing or has another type, and that null makes
     * onViewCreated finish the activity.
     */
    private val warranty by lazy { TransientStore.take("com.zalvirex.showroom.EXTRA_WARRANTY") as? WarrantyViewModel }

    /**
     * May be null; it is passed to the tracker as it is.
     */
    private val tagTracker by lazy { TransientStore.take("EXTRA_SCREEN_TAG") as? String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept across a rotation, so the entries taken from the store above stay.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BindingHolder.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a base activity the method returns before the toolbar or any content is set up.
        val activity = findBaseActivity() ?: return
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The lazy property is copied into a local so the null check below smart-casts it.
        val warranty = this.warranty
        if (warranty != null) {
            SDKTracker.analyticsTracker(tagTracker)
            binding.bind {
                viewModel = warranty
                // The caption joins the title-cased type and the duration with " : " between them.
                caption.text = "${warranty.type?.toTitleCase()} : ${warranty.duration}"
                if (warranty.hasValidDetailsButton) {
                    // The button layout is chosen by detailsTemplateType and inflated into frame,
                    // then added to it.
                    val buttonBinding = frame.inflateItemBinding(warranty.detailsTemplateType, ItemButtonTextLinkBinding::inflate)
                    frame.addView(buttonBinding.root)
                    // If the inflated layout has no label view, the button gets no text and no
                    // click handler.
                    buttonBinding.root.findViewById<AppCompatTextView>(R.id.label)?.run {
                        text = warranty.detailButton?.label
                        setOnClickListener(ClickAction(this@bind, buttonBinding))
                    }
                    val action = warranty.detailButton?.action ?: ""
                    // The web view is loaded only on this branch, when the details button is
                    // valid.
                    webView.create(action, remoteConfig = null)
                }
            }
        } else {
            activity.finish()
        }
    }

    companion object {
        /**
         * The bundle defaults to empty; the fragment's shown code gets its data from
         * TransientStore, not from these arguments.
         */
        fun newInstance(bundle: Bundle = Bundle()) = WarrantyDetailFragment().apply {
            arguments = bundle
        }
    }

}
