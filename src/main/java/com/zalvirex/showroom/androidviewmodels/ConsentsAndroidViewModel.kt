package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.ConsentSection
import com.cybevel.core.exposed.models.Consents
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AppStateHolder
import unnamed.BaseJobViewModel
import unnamed.ConsentModel
import unnamed.ConsentsUiState
import unnamed.DaggerAppComponent

/**
 * The client's consents for the disclaimer and configuration screens: loaded from the member's
 * data, changed one by one or all at once, then sent to the server.
 */
class ConsentsAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    val userConsentsLiveData = MutableLiveData<ConsentsUiState>()
    val consentsResultLiveData = MutableLiveData<Consents>()
    val errorLiveData = MutableLiveData<Throwable>()

    private val clientRepository: ClientRepository =
        ((application as MobileApplication).appComponent as DaggerAppComponent).clientRepositoryProvider.get()

    /** The last loaded state; an empty one before the first load. */
    fun currentState(): ConsentsUiState = userConsentsLiveData.value ?: ConsentsUiState(null, null, false)

    /** The sections as the user set them on screen; sent by submitConsents. */
    private var sections: List<ConsentSection> = emptyList()

    private val submitErrorHandler = CoroutineExceptionHandler { _, throwable -> errorLiveData.postValue(throwable) }

    /**
     * Without includeDisclaimer the state carries no disclaimer model, which closes the
     * disclaimer screen.
     */
    fun loadUserConsents(forced: Boolean, includeDisclaimer: Boolean) {
        launchJob("JOB_LOAD_CONSENTS", policy = JobPolicy.CANCEL_CURRENT) {
            val connect = clientRepository.getConnect(CachePolicy(fromCache = !forced))
            sections = connect.consentSections ?: emptyList()
            val expiration = connect.consentExpiration
            userConsentsLiveData.postValue(
                ConsentsUiState(
                    if (includeDisclaimer) expiration?.let { ConsentModel(it) } else null,
                    expiration,
                    expiration?.buttonText != null,
                    sections
                )
            )
        }
    }

    fun setConsent(type: String, value: Boolean) {
        sections = sections.map { section ->
            section.copy(items = section.items?.map { if (it.typeoptin == type) it.copy(optin = value) else it })
        }
    }

    /** Consents always given stay given. */
    private fun setAllConsents(value: Boolean) {
        sections = sections.map { section ->
            section.copy(items = section.items?.map { it.copy(optin = value || it.alwaysOptin == true) })
        }
    }

    fun acceptAllConsents(softOptin: Boolean) {
        setAllConsents(true)
        submitConsents()
    }

    fun refuseAllConsents(softOptin: Boolean) {
        setAllConsents(false)
        submitConsents()
    }

    fun submitConsents() {
        val consentBinary = sections.flatMap { it.items.orEmpty() }
            .joinToString("") { if (it.optin ?: it.defaultOptin ?: false) "1" else "0" }
        launchJob("JOB_SUBMIT_CONSENTS", submitErrorHandler) {
            val result = clientRepository.updateConsents(consentBinary)
            // The member's connection is fetched again, so a later load reads the consents just
            // sent; the session stores it and hands its consents to the trackers.
            clientRepository.getConnect()
            AppStateHolder.currentConnectViewModel()?.apply {
                result.sections?.let { consentSections = it }
                hasSetRgpd = true
            }
            consentsResultLiveData.postValue(result)
        }
    }
}
