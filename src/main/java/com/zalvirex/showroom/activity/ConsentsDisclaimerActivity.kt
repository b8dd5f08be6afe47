/*
 * Displays a consents disclaimer whose content comes from ConsentsAndroidViewModel, and closes
 * with RESULT_OK once a consents result arrives. onCreate reads the expiration-page flag, gives
 * four buttons a ConsentsDisclaimerClickListener each, then subscribes to the view model before
 * asking it to load consents. showView and showErrorAndRetry swap between the content and error
 * layouts.
 */
package com.zalvirex.showroom.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.zalvirex.showroom.androidviewmodels.ConsentsAndroidViewModel
import com.cybevel.core.common.models.SRPError
import com.cybevel.holo2.exposed.with
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import unnamed.ActionClickListener2
import unnamed.BaseBinding
import unnamed.ConsentsDisclaimerClickListener
import unnamed.ConsentsUiState
import unnamed.putBoolean
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.toggleVisibility

class ConsentsDisclaimerActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer is registered, so the callbacks below can use it.
     */
    private lateinit var binding: BaseBinding
    val viewModel: ConsentsAndroidViewModel by viewModels()
    /**
     * Stays false unless the extras bundle holds the expiration-page key set to true; it decides
     * whether the tracking flag is written in onCreate.
     */
    var isExpirationPage = false

    /**
     * Also fed by the view model's progress stream: the loading view is toggled with items > 0, so
     * 0 gives false and 3 gives true.
     */
    override fun onCartItemsChanged(items: Int) {
        super.onCartItemsChanged(items)
        binding.loadingView.toggleVisibility(items > 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only request code 14 returning RESULT_OK passes its result on and closes this
            // screen; other results are ignored here.
            requestCode == 14 && resultCode == Activity.RESULT_OK -> {
                setResult(resultCode)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")?.also { bundle ->
            isExpirationPage = bundle.getBoolean("com.zalvirex.showroom.EXTRA_CONSENTS_EXPIRATION_PAGE", false)
        }

        // The four listeners differ only by the index passed with this activity, 0 to 3.
        binding.acceptAllButton.setOnClickListener(
            ConsentsDisclaimerClickListener(
                this,
                0
            )
        )
        binding.refuseAllButton.setOnClickListener(
            ConsentsDisclaimerClickListener(
                this,
                1
            )
        )
        binding.configButton.setOnClickListener(
            ConsentsDisclaimerClickListener(
                this,
                2
            )
        )
        binding.closeButton.setOnClickListener(
            ConsentsDisclaimerClickListener(
                this,
                3
            )
        )

        with(viewModel) {
            userConsentsLiveData.observeLatest(this@ConsentsDisclaimerActivity, ::showView)
            // Any consents result closes the screen with RESULT_OK; its value is not read.
            consentsResultLiveData.observeWithSource(this@ConsentsDisclaimerActivity) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            progress.observeLatest(this@ConsentsDisclaimerActivity, ::onCartItemsChanged)
            error.observeWithSource(this@ConsentsDisclaimerActivity, ::showErrorAndRetry)
            errorLiveData.observeWithSource(this@ConsentsDisclaimerActivity, ::showError)

            loadUserConsents(forced = false, includeDisclaimer = true)
        }

        if (!isExpirationPage) {
            putBoolean(
                "GDPR_CONSENTS_DISCLAIMER_SHOULD_TRACK",
                true
            )
        }
    }

    /**
     * A state without a model finishes the activity; otherwise the model is bound, content
     * replaces the error layout, the image loads and the action button gets a listener built from
     * model and binding.
     */
    private fun showView(uiState: ConsentsUiState) {
        val model = uiState.model
        if (model == null) {
            finish()
            return
        }
        binding.bind(model)

        binding.contentLayout.isVisible = true
        binding.errorLayout.isVisible = false

        binding.image.with(this).load(model.image)

        binding.actionButton.setOnClickListener(
            ActionClickListener2(model, binding)
        )
    }

    /**
     * Mirrors showView's swap, hiding content and showing the error's message.
     */
    private fun showErrorAndRetry(error: SRPError) {
        binding.errorText.text = error.message()
        binding.errorLayout.isVisible = true
        binding.contentLayout.isVisible = false
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /** Back navigation is disabled on this screen. */
    override fun onBackPressed() {
    }

    @VXPrepare
    class Prepare : VXPreparator()

}
