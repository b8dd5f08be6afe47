/*
 * Holds LiveData state for a favorites screen and takes its repositories from the application's
 * Dagger component when constructed. loadFavorites runs as a job named "job_get_favorites" and
 * posts the current client's favorites to favorites, each wrapped with no sale.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.core.api.repositories.CatalogRepository
import unnamed.DaggerAppComponent
import unnamed.AppUtils
import unnamed.BaseViewModel

class CartAndroidViewModel(application: Application) : BaseViewModel(application) {

	val favorites = MutableLiveData<List<ProductViewModel>>()
	val favoriteProduct = MutableLiveData<ProductViewModel>()
	val loading = MutableLiveData<Boolean>()

	lateinit var catalogRepository: CatalogRepository

	init {
		// Throws ClassCastException unless the application is MobileApplication and its component
		// is DaggerAppComponent.
		val appComponent = (application as MobileApplication).appComponent as DaggerAppComponent

		// runJob calls autologin on this component, so it must be set before any job goes through
		// runJob.
		autologinComponent = appComponent.autologinProvider.get()

		catalogRepository = appComponent.catalogRepositoryProvider.get()
		val cartRepository: CartRepository = appComponent.cartRepositoryProvider.get()
	}

	fun loadFavorites() {
		jobify("job_get_favorites") {
			// postValue, unlike setValue, may be called from any thread, and observers get the
			// list on the main thread.
			favorites.postValue(
			catalogRepository.getProductFavorites(AppUtils.getClientNum())
				.map { ProductViewModel(it, null) }
			)
		}
	}

	companion object {

	}
}
