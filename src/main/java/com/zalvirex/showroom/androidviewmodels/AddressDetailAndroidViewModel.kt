/*
 * Loads, saves and deletes a client's addresses for an address screen, and searches addresses
 * through a geocoding service, posting every result to LiveData fields the screen observes. The
 * init block takes its repositories from the application's AppComponent, so the Application must
 * be a MobileApplication. Each public method runs its repository calls inside a named job from
 * launchJob and publishes with postValue. The countries field is filled by getClientAddresses or
 * getCountries. removeClientAddress and setClientAddress read that field later to attach a Country
 * to each returned address, so the countries should be loaded first.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.api.models.Connect
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.GeoRepository
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Address
import com.cybevel.core.exposed.models.Addresses
import com.cybevel.core.exposed.models.Config
import com.cybevel.core.exposed.models.Countries
import com.cybevel.core.exposed.models.Country
import com.cybevel.core.exposed.models.GeoAddresses
import com.cybevel.core.exposed.models.GeoToken
import com.cybevel.core.local.models.ConfigData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AddressList
import unnamed.AddressSummary
import unnamed.AppComponent
import unnamed.BaseJobViewModel
import unnamed.RemoteConfig
import kotlinx.coroutines.delay

class AddressDetailAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    lateinit var geoRepository: GeoRepository
    lateinit var settingsRepository: SettingsRepository
    lateinit var clientRepository: ClientRepository

    /**
     * Set only by getConfig: the remote config plus the member's country. The country is matched
     * by code and is null when no country has that code.
     */
    val configData = MutableLiveData<ConfigData?>()
    val geoAddresses = MutableLiveData<GeoAddresses?>()
    val countries = MutableLiveData<Countries?>()
    val addressList = MutableLiveData<AddressList?>()
    /**
     * Written by two paths: getClientAddresses when one address is requested, and getUserInfo for
     * the member's own country.
     */
    val selectedCountry = MutableLiveData<Country?>()
    val connect = MutableLiveData<ConnectViewModel?>()
    val addressDetail = MutableLiveData<AddressSummary?>()
    /**
     * Holds "add" or "edit" after setClientAddress, so the screen can tell which kind of save
     * finished.
     */
    val action = MutableLiveData<String?>()
    val geoExceptionHandler: CoroutineExceptionHandler = ExceptionHandler(this)

    init {
        val appComponent: AppComponent =
            (application as MobileApplication).appComponent as AppComponent
        // autologin is not declared here; it is assigned from the component along with the three
        // repositories.
        autologin = appComponent.autologinProvider.get()
        geoRepository = appComponent.geoRepositoryProvider.get()
        settingsRepository = appComponent.settingsRepositoryProvider.get()
        clientRepository = appComponent.clientRepositoryProvider.get()
    }

    fun getClientAddresses(addressId: Long) {
        launchJob("JOB_GET_CLIENT_ADDRESSES") {
            val addresses: Addresses = clientRepository!!.getAddresses(addressId)
            val countriesResponse: Countries = settingsRepository!!.getCountries(CachePolicy(true))
            countries.postValue(countriesResponse)
            // -1 means no single address was requested: publish the whole list
            if (addressId == -1L) {
                val addressList = AddressList(addresses)
                addressList.addresses?.forEach { item ->
                    item.country = countriesResponse.countries?.firstOrNull {
                        it.code == item.address?.adrCountry
                    }
                }
                this@AddressDetailAndroidViewModel.addressList.postValue(addressList)
            } else {
                // Only the first returned address is used, for both the selected country and the
                // detail summary. A null address list posts null to both.
                selectedCountry.postValue(countriesResponse.countries?.firstOrNull {
                    it.code == addresses.addresses?.get(0)?.adrCountry
                })
                addressDetail.postValue(addresses.addresses?.get(0)?.let { item ->
                    AddressSummary(item)
                })
            }
        }
    }

    fun getConfig() {
        launchJob("JOB_GET_CONFIG") {
            val config: Config? = settingsRepository.getConfig(CachePolicy(true))
            val connectResponse: Connect = clientRepository.getConnect(CachePolicy(true))
            val countries: Countries = settingsRepository.getCountries(CachePolicy(true))
            // Here countries is a local value, not the LiveData field, so this call does not
            // update the observed countries.
            configData.postValue(ConfigData(RemoteConfig(config!!), countries.countries?.find {
                it.code == connectResponse.member?.country
            }))
        }
    }

    fun getCountries() {
        launchJob("JOB_GET_COUNTRIES") {
            val countriesRequest = settingsRepository.getCountries(CachePolicy(true))
            this@AddressDetailAndroidViewModel.countries.postValue(countriesRequest);
        }
    }

    fun getGeoAddresses(termSearch: String, countryCode: String) {
        // Failures here go to geoExceptionHandler, which also resets the geocoding token.
        launchJob("JOB_GET_ADDRESSES", geoExceptionHandler, policy = JobPolicy.CANCEL_CURRENT) {
            // The one-second wait comes before the token fetch and the search request.
            delay(1000);
            val geoToken: GeoToken = settingsRepository.getGeocodingToken(CachePolicy(true))
            // The app's version code and a fixed client label go to the geocoding search along
            // with the term and the country code.
            val versionCode: Int = getVersionCode()
            val geoAddressesRequest: GeoAddresses = geoRepository.addressList(
                geoToken,
                termSearch,
                "DefaultSRPAndroid",
                versionCode,
                countryCode
            )
            geoAddresses.postValue(geoAddressesRequest)
        }
    }

    fun getUserInfo() {
        launchJob("JOB_GET_USER_INFO") {
            val connectResponse: Connect = clientRepository.getConnect(CachePolicy(true))
            val countries: Countries = settingsRepository.getCountries(CachePolicy(true))
            selectedCountry.postValue(countries.countries?.find {
                it.code == connectResponse.member?.country
            })
            this@AddressDetailAndroidViewModel.connect.postValue(ConnectViewModel(connectResponse))
        }
    }

    fun removeClientAddress(address: Address) {
        launchJob("JOB_REMOVE_ADDRESS") {
            // Deletion is a copy of the address with adrDelete set, sent through the same
            // getAddresses(address=) call that setClientAddress uses. The returned list replaces
            // addressList.
            val addressSave: Address = address.copy(adrDelete = true)
            val addresses: Addresses = clientRepository!!.getAddresses(address = addressSave)
            val addressesList = AddressList(addresses)
            addressesList.addresses?.forEach { item ->
                item.country =
                    countries.value?.countries?.find { item.address?.adrCountry == it.code }
            }
            addressList.postValue(addressesList)
        }
    }

    fun setClientAddress(address: Address, addressID: Long) {
        launchJob("JOB_SET_ADDRESS") {
            val addresses: Addresses = clientRepository.getAddresses(address = address)
            val addressesList = AddressList(addresses)
            addressesList.addresses?.forEach { item ->
                item.country =
                    countries.value?.countries?.find { item.address?.adrCountry == it.code }
            }
            addressList.postValue(addressesList)
            // An addressID of -1 marks a new address, so "add" is posted. Any other id posts
            // "edit". addressList is posted first, then action.
            if (addressID == -1L) {
                action.postValue("add")
            } else {
                action.postValue("edit")
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    class ExceptionHandler(private val model: AddressDetailAndroidViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Clears the repository's stored geocoding token before the error is posted to the
            // shared error LiveData.
            model.settingsRepository.geoToken = null
            model.error.postValue(model.toSrpError(exception))
        }
    }


}
