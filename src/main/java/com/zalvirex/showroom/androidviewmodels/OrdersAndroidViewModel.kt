/*
 * Loads the client's orders in a job named job_get_orders and posts them to orders, wrapped in
 * OrdersUiState; the client repository and autologin come from the application's AppComponent.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import unnamed.AppComponent
import unnamed.OrdersUiState
import unnamed.BaseJobViewModel

class OrdersAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    val orders = MutableLiveData<OrdersUiState?>()

    private lateinit var clientRepository: ClientRepository

    init {
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        clientRepository = component.clientRepositoryProvider.get()
    }

    fun fetchOrders() {
        launchJob("job_get_orders") {
            // postValue lets the result be delivered from whatever thread the job runs on.
            orders.postValue(OrdersUiState(clientRepository.orders()))
        }
    }

    companion object
}
