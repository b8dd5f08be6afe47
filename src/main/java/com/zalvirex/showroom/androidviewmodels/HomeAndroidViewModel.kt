/*
 * Loads and maintains the data behind a home screen. getHome runs the config, grid, sales and ads
 * requests in parallel, builds a HomeTab from their results on a background dispatcher and
 * publishes it through homeDataLiveData. Later getCmsPage calls fetch a CMS page and put its
 * parsed items in place of that page's placeholders in the current grid. It also records them in
 * cmsPageItems, which is passed into each HomeTab build. Every launched job reports exceptions
 * through ErrorHandler to errorLiveData, and getGrid stays null until a getHome call has
 * completed.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.viewmodels.CmsDataViewModel
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.api.repositories.WapsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.PushAdvantage
import com.cybevel.core.extensions.asyncOptional
import com.cybevel.core.extensions.format
import com.cybevel.core.extensions.optional
import com.cybevel.omega.exposed.GroupieFastItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.AppComponent
import unnamed.CmsPlaceholderItem
import unnamed.CmsRepository
import unnamed.GridViewModel
import unnamed.HomeTab
import unnamed.BaseJobViewModel
import unnamed.replaceMatching

class HomeAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    val homeDataLiveData = MutableLiveData<HomeTab?>()
    val pushAdvantageLiveData = MutableLiveData<PushAdvantage>()
    val cmsGridLiveData = MutableLiveData<CmsGridData>()
    val errorLiveData = MutableLiveData<SRPError?>()
    lateinit var catalogRepository: CatalogRepository
        private set
    lateinit var clientRepository: ClientRepository
        private set
    lateinit var settingsRepository: SettingsRepository
        private set
    lateinit var cmsRepository: CmsRepository
        private set
    lateinit var wapsRepository: WapsRepository
        private set

    /**
     * One handler is shared by every job here, so any failure, including a failed ad log, ends up
     * in errorLiveData.
     */
    private val homeErrorHandler = ErrorHandler(this)

    /**
     * -1 means no universe or filter is selected, and getHome sets both back to -1 after each
     * successful load.
     */
    var universeId = -1
    var filterId = -1
    var gridId: String? = null
    var webViewUrl: String? = null
    var homeData: HomeTab? = null
    /**
     * CMS items keyed by page type, filled by getCmsPage and cleared only by a forced getHome.
     */
    private val cmsPageItems = mutableMapOf<Int, List<GroupieFastItem<*, out ViewBinding>>>()
    /**
     * Serialises the read-modify-write of the grid's items, so two CMS pages finishing together
     * cannot overwrite each other's replacement.
     */
    private val cmsLock = Mutex()

    init {
        // The cast requires the running Application to be a MobileApplication whose component is
        // an AppComponent; otherwise construction throws.
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        catalogRepository = component.catalogRepositoryProvider.get()
        clientRepository = component.clientRepositoryProvider.get()
        settingsRepository = component.settingsRepositoryProvider.get()
        cmsRepository = component.cmsRepositoryProvider.get()
        wapsRepository = component.wapsRepositoryProvider.get()
    }

    fun getGrid() = homeData?.gridAdapter

    fun getHome(
        gridId: String?,
        universeId: Int,
        filterId: Int,
        webViewUrl: String?,
        force: Boolean
    ) {
        this.gridId = gridId
        this.universeId = universeId
        this.filterId = filterId
        this.webViewUrl = webViewUrl
        // A forced reload starts with an empty map, so the new HomeTab gets no previously loaded
        // CMS items.
        if (force) cmsPageItems.clear()
        launchJob("JOB_HOME", homeErrorHandler, dispatcher = Dispatchers.Main) {
            // Each request receives CachePolicy(!force), so a forced call passes false and a
            // normal call passes true.
            val configJob = async { settingsRepository.getConfig(CachePolicy(!force)) }
            val gridJob = async {
                // The grid source follows a fixed priority: universeId 3 with a webViewUrl set
                // still loads universe 3, the URL is used only when universeId is negative, and
                // gridId only when both are absent.
                if (universeId >= 0) catalogRepository.grid(universeId, filterId, force, CachePolicy(!force))
                else if (webViewUrl != null) catalogRepository.gridUrl(webViewUrl, CachePolicy(!force))
                else catalogRepository.grid(gridId, force, CachePolicy(!force))
            }
            val salesJob = async { catalogRepository.sales(CachePolicy(!force)) }
            val wapsJob = asyncOptional {
                wapsRepository.wapsForHome(getVersionCode(), null, null, CachePolicy(!force))
            }
            // The connected member, if any, decides what the home offers (search)
            autologin?.autologin { connectViewModel = it }
            // Results are assembled off the main thread, then published on it
            homeData = withContext(Dispatchers.Default) {
                // The !! calls and first() throw if no grid list is returned, if it is empty, or
                // if sales formats to null; the handler then reports the error and homeData keeps
                // its previous value.
                HomeTab(
                    gridJob.await().grids!!.first(),
                    salesJob.await().format()!!,
                    wapsJob.await(),
                    connectViewModel,
                    configJob.await(),
                    force,
                    cmsPageItems
                )
            }
            // setValue is allowed here because this job was launched on Dispatchers.Main.
            homeDataLiveData.value = homeData
            // A successful load clears any earlier error shown to observers.
            errorLiveData.value = null
            // From now on the grid is identified by its resolved gridId rather than by universe
            // and filter.
            this@HomeAndroidViewModel.gridId = homeData?.gridAdapter?.gridId
            this@HomeAndroidViewModel.universeId = -1
            this@HomeAndroidViewModel.filterId = -1
        }
    }

    class ErrorHandler(private val model: HomeAndroidViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * postValue is used because the handler may be invoked from a background thread.
         */
        override fun handleException(context: CoroutineContext, e: Throwable) {
            model.errorLiveData.postValue(model.toSrpError(e))
        }
    }


    /**
     * This job has no Main dispatcher, so the result is published with postValue.
     */
    fun applyPushBA(query: Map<String, String>) {
        launchJob("JOB_PUSH_BA", homeErrorHandler) {
            val advantage = clientRepository.pushBA(query)
            pushAdvantageLiveData.postValue(advantage)
        }
    }

    fun getCmsPage(pageType: Int, itemPosition: Int) {
        // The job name includes the page type, giving each page its own job name.
        launchJob("JOB_CMS_$pageType", homeErrorHandler) {
            CmsDataViewModel(cmsRepository.cms(pageType)).run {
                cmsLock.withLock {
                    // If no home grid is loaded yet, the fetched CMS page is discarded and nothing
                    // is published.
                    getGrid()?.let {
                        val cmsItems = parse(it.findSlotWeb(pageType))
                        // Swap the placeholder of this page type for the loaded CMS items
                        val items = it.items
                            .toMutableList()
                            .apply {
                                replaceMatching(
                                    this, cmsItems
                                ) {
                                    it is CmsPlaceholderItem && it.pageType == pageType
                                }
                            }
                        // The grid receives a new list instead of an in-place edit of its current
                        // one.
                        it.items = items
                        cmsPageItems[pageType] = cmsItems
                        // The switch to Main happens while the lock is still held, so observers
                        // see this page's update before another page can edit the grid.
                        withContext(Dispatchers.Main) {
                            cmsGridLiveData.setValue(CmsGridData(it, itemPosition))
                        }
                    }
                }
            }
        }
    }

    /**
     * Click logging is wrapped in optional and its result is not kept, so callers only get the
     * launched job back.
     */
    fun logClick(campaignId: String?, mediaId: String?, locationId: String?, userId: String?) =
        launchJob("JOB_LOG_CLICK", homeErrorHandler) {
            optional {
                wapsRepository.logClick(
                    campaignId,
                    mediaId,
                    locationId,
                    userId,
                    getVersionCode()
                )
            }
        }

    fun logDisplay(campaignId: String?, mediaId: String?, locationId: String?, userId: String?) =
        launchJob("JOB_LOG_DISPLAY", homeErrorHandler) {
            optional {
                wapsRepository.logDisplay(
                    campaignId,
                    mediaId,
                    locationId,
                    userId,
                    getVersionCode()
                )
            }
        }

    /**
     * Pairs the updated grid with the item position passed to getCmsPage.
     */
    data class CmsGridData(val gridViewModel: GridViewModel, val itemPosition: Int)

    companion object {
        val SUPPORTED_CMS_PAGES = listOf(59)
    }
}
