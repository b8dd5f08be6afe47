/*
 * Shows one warranty's details in either an expired or a valid layout, and closes the screen when
 * no warranty is available. The warranty is read lazily. It comes first from the instance kept
 * across a configuration change, and otherwise from TransientStore under a fixed key.
 * onRetainCustomNonConfigurationInstance hands the warranty back so a recreated activity finds it
 * again. The nested Prepare class completes a VX transaction by attaching an Intent built from the
 * transaction's context and target class.
 */
package com.zalvirex.showroom.activity.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.extensions.create
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ActionClickListener2
import unnamed.ActivityMyWarrantiesBinding
import unnamed.ClickHandler
import unnamed.ItemButtonTextLinkBinding
import unnamed.TransientStore
import unnamed.WarrantyViewModel
import unnamed.inflateItemBinding
import unnamed.toTitleCase
import unnamed.toggleVisibility

class MyWarrantiesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any view step reads it, or those
        // reads throw.
        binding = ActivityMyWarrantiesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // The title is hidden, so the toolbar shows only the up arrow, which onSupportNavigateUp
        // handles.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Reading warranty here runs the lazy lookup. A null result skips every view step and
        // finishes the activity instead.
        warranty?.let { warranty ->
            binding.linkMore.toggleVisibility(warranty.hasValidDetailsButton)

            if (warranty.hasValidDetailsButton) {
                // The details button is inflated into linkMore from the warranty's template type.
                // The label lookup is a safe call, so a template without R.id.label gets no text
                // or listener.
                val buttonBinding = binding.linkMore
                    .inflateItemBinding(warranty.detailsTemplateType, ItemButtonTextLinkBinding::inflate)

                binding.linkMore.addView(buttonBinding.root)

                buttonBinding.root
                    .findViewById<AppCompatTextView>(R.id.label)
                    ?.apply {
                        text = warranty.detailButton?.label
                        setOnClickListener(ClickHandler(this@MyWarrantiesActivity.binding))
                    }
                // The web view is set up whenever the details button is valid, even if
                // detailButton or its action is null, because orEmpty still yields a string for
                // baseUrl.
                warranty.detailButton?.action.orEmpty().let {
                    this@MyWarrantiesActivity.binding.warrantyWebview.create(
                        baseUrl = it,
                        remoteConfig = null,
                    )
                }
            }

            // Exactly one of the two layouts ends up visible. Each branch logs its own analytics
            // string and hides the other layout.
            if (warranty.isExpired) {
                SDKTracker.analyticsTracker(getString(R.string.ga_account_orders_garantie_exp))

                binding.expiredLayout.visibility = View.VISIBLE
                binding.validLayout.visibility = View.GONE

                // The type and end date are placed into the string first, and the whole result is
                // then title-cased.
                binding.expiredTitle.text = (resources.getString(R.string.my_warranties_expired_since, warranty.type, warranty.endDate)).toTitleCase()
                with(binding.expiredDescription) {
                    text = this@MyWarrantiesActivity.resources.getString(R.string.my_warranties_title_expired, warranty.type)
                }
            } else {
                SDKTracker.analyticsTracker(getString(R.string.ga_account_orders_garantie))

                binding.expiredLayout.visibility = View.GONE
                binding.validLayout.visibility = View.VISIBLE

                binding.durationLabel.text = resources.getString(R.string.my_warranties_duration, warranty.type).toTitleCase()
                with(binding.typeText) {
                    text = warranty.type
                }
                with(binding.durationText) {
                    text = warranty.duration
                }
                with(binding.endDateText) {
                    text = warranty.endDate
                }
                with(binding.perimeterText) {
                    text = warranty.perimeter
                }

                with(binding.actionButton) {
                    // hasButton alone decides visibility. If it is true but button is null, the
                    // button is shown with no label or listener set here.
                    if (warranty.hasButton) {
                        warranty.button?.let {
                            text = it.label
                            setOnClickListener(ActionClickListener2(it, this@MyWarrantiesActivity))
                        }
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        } ?: run {
            finish()
        }
    }

    /**
     * Returning true marks up navigation as handled once the finish with transition has started.
     */
    override fun onSupportNavigateUp(): Boolean {
        supportFinishAfterTransition()
        return true
    }

    /**
     * The returned object comes back as lastCustomNonConfigurationInstance in the recreated
     * activity, and the lazy warranty checks that first.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = warranty

    /**
     * The lookup runs once, on first access. A retained instance wins, so after a rotation
     * TransientStore is not consulted.
     */
    private val warranty: WarrantyViewModel? by lazy {
        lastCustomNonConfigurationInstance as? WarrantyViewModel
            ?: TransientStore.take("com.zalvirex.showroom.EXTRA_WARRANTY") as? WarrantyViewModel
    }

    lateinit var binding: ActivityMyWarrantiesBinding

    companion object {
        const val DEFAULT_VALUE = 0

        @VXPrepare
        class Prepare : VXPreparator() {
            override fun prepare(
                deferred: Deferred<VXTransaction, VXError, Any>,
                vxTransaction: VXTransaction,
            ): Promise<VXTransaction, VXError, Any> {
                // The promise is taken before resolve, so the caller receives a promise that is
                // already resolved with the same transaction.
                val promise = deferred.promise()

                // The Intent targets the resource's target class and is stored back as the
                // resource, so the resolved transaction carries it.
                val intent = Intent(vxTransaction.context, vxTransaction.vxResource?.target as Class<*>)
                vxTransaction.vxResource?.resource = intent

                deferred.resolve(vxTransaction)

                return promise
            }
        }
    }
}
