package com.zalvirex.showroom.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalvirex.showroom.androidviewmodels.ConsentsAndroidViewModel
import com.zalvirex.showroom.databinding.ActivityConsentsConfigurationBinding
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.Promise
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import unnamed.BindingViewHolder
import unnamed.ClickHandler
import unnamed.ConsentSectionItem
import unnamed.ConsentsButtonsItem
import unnamed.ConsentsHeaderItem
import unnamed.FailCallback
import unnamed.VxTransactionHandler
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.toggleVisibility

class ConsentsConfigurationActivity : BaseActivity() {

    var shouldSubmit = false
    var showOnlyNewValues = false
    var shouldBlockBack = false
    var softOptin = false
    var consentsFromAccount = false

    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            readExtras(intent)
            // Update broadcasts always reload with true, whatever consentsFromAccount says.
            viewModel.loadUserConsents(showOnlyNewValues, true)
        }
    }

    companion object {
        val BROADCAST_ACTION: String = ConsentsConfigurationActivity::class.java.name + ".UPDATE"
    }

    private lateinit var binding: ActivityConsentsConfigurationBinding
    val viewModel: ConsentsAndroidViewModel by viewModels()
    private val adapter = GroupAdapter<BindingViewHolder<*>>()
    override fun onCartItemsChanged(count: Int) {
        super.onCartItemsChanged(count)
        // Retry stays disabled while any load is pending; a count of zero or less enables it.
        binding.progressBar.toggleVisibility(count > 0)
        binding.retryButton.isEnabled = count <= 0
    }

    override fun onBackPressed() {
        if (shouldBlockBack) return
        super.onBackPressed()
    }

    /**
     * Each flag falls back to its current value, so a bundle missing a key leaves that flag
     * unchanged, and a null bundle changes nothing.
     */
    private fun readExtras(intent: Intent): Bundle? {
        val bundle: Bundle? = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
        if (bundle != null) {
            shouldSubmit = bundle.getBoolean("shouldSubmit", shouldSubmit)
            showOnlyNewValues = bundle.getBoolean("showOnlyNewValues", showOnlyNewValues)
            shouldBlockBack = bundle.getBoolean("shouldBlockBack", shouldBlockBack)
            softOptin = bundle.getBoolean("softOptin", softOptin)
            consentsFromAccount = bundle.getBoolean("EXTRA_CONSENTS_FROM_ACCOUNT", consentsFromAccount)
        }
        return bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentsConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Flags must be read before the action bar and the first load use them.
        readExtras(intent)

        setSupportActionBar(binding.toolbar)
        // The up arrow is hidden whenever back is blocked, matching onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(!shouldBlockBack)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.recyclerview.adapter = adapter
        binding.retryButton.setOnClickListener(ClickHandler(this@ConsentsConfigurationActivity))
        viewModel.userConsentsLiveData.observeLatest(this) {
            // The screen's shouldSubmit is written onto every emitted model before
            // ConsentsButtonsItem receives that model.
            it.shouldSubmit = shouldSubmit
            binding.recyclerview.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
            val items = ArrayList<Item<*>>()
            it.header?.let { header ->
                items.add(ConsentsHeaderItem(header, {
                    getPulsar().updateDataLayer("fromUser", true)
                    viewModel.refuseAllConsents(softOptin)
                }, {
                    getPulsar().updateDataLayer("fromUser", true)
                    viewModel.acceptAllConsents(softOptin)
                }))
            }
            it.sections.forEachIndexed { index, item ->
                items.add(
                        ConsentSectionItem(item, index == 0 && !showOnlyNewValues) { type, value ->
                            getPulsar().updateDataLayer("fromUser", true)
                            viewModel.setConsent(type, value)
                        })
            }
            items.add(ConsentsButtonsItem(it, {
                // Submit Consents
                getPulsar().updateDataLayer("fromUser", true)
                viewModel.submitConsents()
            }) { url ->
                Vortex.get(url).from(this).done(VxTransactionHandler).fail(FailCallback(this))
            })

            // Every emission rebuilds the whole item list: header if present, one item per
            // section, then the buttons.
            adapter.update(items)
        }

        viewModel.consentsResultLiveData.observeWithSource(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel.progress.observeLatest(this) { count ->
            onCartItemsChanged(count)
        }
        viewModel.error.observeWithSource(this) {
            binding.errorText.text = it.message
            binding.errorLayout.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
        }
        viewModel.errorLiveData.observeWithSource(this) {
            showError(it)
        }
        viewModel.loadUserConsents(showOnlyNewValues, !consentsFromAccount)
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while resumed, so updates broadcast while the screen is
        // paused or stopped are dropped rather than queued.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, IntentFilter(BROADCAST_ACTION))
        getPulsar().tag("FIREBASE_ACCOUNT_CONSENTS")
    }

    override fun onSupportNavigateUp(): Boolean {
        supportFinishAfterTransition()
        return true
    }

    @VXPrepare
    class Prepare : VXPreparator() {

        private fun VXTransaction.parseQuery() {
            getQueryString("shouldSubmit")?.toBoolean()?.let {
                addBooleanExtra("shouldSubmit", it)
            }
            getQueryString("showOnlyNewValues")?.toBoolean()?.let {
                addBooleanExtra("showOnlyNewValues", it)
            }
            getQueryString("softOptin")?.toBoolean()?.let {
                addBooleanExtra("softOptin", it)
            }
            getQueryString("EXTRA_CONSENTS_FROM_ACCOUNT")?.toBoolean()?.let {
                addBooleanExtra("EXTRA_CONSENTS_FROM_ACCOUNT", it)
            }
        }

        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any?> {
            val promise = deferred.promise()
            val context = vxTransaction.context
            val clazz = vxTransaction.vxResource?.target as Class<*>
            val intent = Intent(context, clazz)
            // Query extras must be added before the bundle is copied into the intent below, or
            // they are lost.
            vxTransaction.parseQuery()
            val showOnlyNew = vxTransaction.getQueryString("showOnlyNewValues")
            if (showOnlyNew != null) {
                val showOnlyNewBool = showOnlyNew.toBoolean()
                // shouldBlockBack follows showOnlyNewValues only when that query is present, and
                // only at launch; update() does not set it, so the existing value survives an
                // update.
                vxTransaction.addBooleanExtra("shouldBlockBack", showOnlyNewBool)
            }
            intent.putExtra(vxTransaction.vxBundle.extrasKey, vxTransaction.vxBundle.extrasValue)
            vxTransaction.vxResource?.setResource(intent)
            deferred.resolve(vxTransaction)
            return promise
        }

        override fun update(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any?> {
            vxTransaction.parseQuery()
            // This action string is built the same way as BROADCAST_ACTION and must stay equal to
            // it, or the receiver registered in onResume never sees the update.
            val intent = Intent(ConsentsConfigurationActivity::class.java.name + ".UPDATE")
            intent.putExtra(vxTransaction.vxBundle.extrasKey, vxTransaction.vxBundle.extrasValue)
            LocalBroadcastManager.getInstance(vxTransaction.context).sendBroadcast(intent)
            return super.update(deferred, vxTransaction)
        }

    }
}
