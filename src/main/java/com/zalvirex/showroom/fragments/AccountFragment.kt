/*
 * Builds the account menu screen. Once the view exists, it sets up the toolbar and a vertical
 * list, subscribes to the view model's account, progress and error streams, and then asks the view
 * model to load the account. Each account emission rebuilds the menu from scratch and installs a
 * new adapter. That adapter's click handler sends the tapped item's action and extras through
 * Vortex. The view binding exists only between onCreateView and onDestroyView, so later callbacks
 * reach it through viewLifecycleOwner or null-safe access.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.AccountMenuAdapter
import com.zalvirex.showroom.androidviewmodels.AccountAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.local.models.AccountItemModel
import com.cybevel.vortex.exposed.Vortex
import unnamed.ActionBarUtils
import unnamed.BaseFragment
import unnamed.FragmentAccountBinding
import unnamed.ToastHelper
import unnamed.VxTransactionHandler
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar

class AccountFragment : BaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Nullable so the views can be released in onDestroyView while the fragment itself survives;
     * it is non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentAccountBinding? = null

    private val accountViewModel: AccountAndroidViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed views be collected; any code running after
        // this must not use binding!!.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        pulsarManager.tag("FIREBASE_ACCOUNT_USER_INFO")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SDKTracker.analyticsTracker(getString(R.string.ga_account_infos))

        // This non-null local copy is captured by the observer lambdas below, which are registered
        // with viewLifecycleOwner.
        val binding = binding!!

        setupActionBar(binding.toolbar) {
            ActionBarUtils.setActionBarOptions(this, true, false)
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // A vertical, non-reversed list with a divider line between rows.
            layoutManager = LinearLayoutManager(this@AccountFragment.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@AccountFragment.context, LinearLayoutManager.VERTICAL))
        }

        // Each emission builds a fresh list: two fixed rows, then up to two optional rows, giving
        // two to four items. For example, an account with an iban but a null rgpdUrl yields three
        // rows.
        accountViewModel.accountLiveData.observeLatest(viewLifecycleOwner) { account ->
            val accountMenuList = ArrayList<AccountItemModel>()

            accountMenuList.add(
                AccountItemModel(
                    getString(R.string.account_personnal_infos),
                    getString(R.string.ROUTE_SRP_APP_PERSONAL_INFORMATIONS),
                    Bundle()
                )
            )

            accountMenuList.add(
                AccountItemModel(
                    getString(R.string.account_personnal_infos_addresses),
                    getString(R.string.ROUTE_SRP_APP_ADDRESSES),
                    Bundle()
                )
            )

            // For this row the iban string itself is passed as the item's action, and the row
            // title is repeated in the extras under the title key.
            account.iban?.let { iban ->
                accountMenuList.add(
                    AccountItemModel(
                        getString(R.string.account_personnal_infos_refund),
                        iban,
                        Bundle().apply {
                            putString(
                                "com.zalvirex.showroom.EXTRA_TITLE",
                                getString(R.string.account_personnal_infos_refund)
                            )
                        }
                    )
                )
            }

            // The rgpdUrl value serves as the action, and the extra boolean flags that the screen
            // was opened from the account menu.
            account.rgpdUrl?.let { consents ->
                accountMenuList.add(
                    AccountItemModel(
                        getString(R.string.account_personnal_infos_consents),
                        consents,
                        Bundle().apply {
                            putString(
                                "com.zalvirex.showroom.EXTRA_TITLE",
                                getString(R.string.account_personnal_infos_consents)
                            )

                            putBoolean("EXTRA_CONSENTS_FROM_ACCOUNT", true)
                        }
                    )
                )
            }

            // A new adapter replaces the previous one on every emission, so the list always
            // matches the latest account.
            binding.recyclerView.adapter =
                AccountMenuAdapter(accountMenuList) { accountMenuItem ->
                    pulsarManager.log("AccountFragment - onMenuAccountClicked")
                    // The click is ignored if the fragment is no longer attached when it arrives.
                    context?.let {
                        // The item's extras Bundle is nested under the Vortex bundle key, and the
                        // value returned by done goes to ToastHelper.showOnFailure with the same
                        // context.
                        Vortex.from(
                            Vortex.get(accountMenuItem.action)
                                .setExtras(
                                    "com.cybevel.vortex.EXTRA_BUNDLE",
                                    accountMenuItem.extra
                                ), it
                        ).done(VxTransactionHandler).also { uuid ->
                            ToastHelper.showOnFailure(it, uuid)
                        }
                    }
                }
        }

        accountViewModel.progress.observeLatest(viewLifecycleOwner) { isLoading ->
            notifyActivity(isLoading)
        }

        accountViewModel.error.observeWithSource(viewLifecycleOwner) { error ->
            showError(error)
        }

        // The load is triggered only after all three observers are registered.
        accountViewModel.getAccount()
    }

    private fun showError(error: SRPError) {
        // Uses safe access because binding may already be null when an error arrives, so
        // showSnackbar gets a nullable root.
        binding?.root.showSnackbar(error.message())
    }
}
