package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.exposed.models.Share
import unnamed.BaseJobViewModel
import unnamed.DaggerAppComponent
import unnamed.ShareViewModelV2

/** A product's share: the text the server gives for sharing it. */
class ProductAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    /** The result of shareProduct: its message is what gets shared. */
    class ShareEvent(val message: Share?)

    val shareEvent = MutableLiveData<ShareEvent>()

    private val catalogRepository: CatalogRepository =
        ((application as MobileApplication).appComponent as DaggerAppComponent).catalogRepositoryProvider.get()

    fun shareProduct(productId: String, saleId: Long) {
        launchJob("JOB_SHARE_PRODUCT") {
            val shares = catalogRepository.shareProduct(productId, saleId)
            shareEvent.postValue(ShareEvent(ShareViewModelV2(shares).defaultShare))
        }
    }
}
