/*
 * Holds the injected client repository and runs each sale-notification change as a named
 * background job, with the result reaching observers through saleNotificationLiveData.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import javax.inject.Inject
import unnamed.BaseJobViewModel
import unnamed.SaleNotificationData
import unnamed.SlotBase

class SaleSubscribeAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    @Inject
    lateinit var clientRepository: ClientRepository

    init {
        (application as MobileApplication).appComponent
            .inject(this)
    }

    val saleNotificationLiveData = MutableLiveData<SaleNotificationData>()

    /**
     * The view model passes itself to the action so the action can reach clientRepository and post
     * to saleNotificationLiveData.
     */
    fun saleNotification(content: SlotBase, isSubscribed: Boolean, itemPosition: Int) =
        launchJob("JOB_SALE_NOTIFICATION") {
            SaleNotificationAction(content, this@SaleSubscribeAndroidViewModel, isSubscribed, itemPosition)()
        }

    companion object

}
