package com.cybevel.core.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.services.CatalogService
import com.cybevel.core.db.models.ProductDB
import com.cybevel.core.db.models.toProduct
import com.cybevel.core.exposed.models.Media
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import unnamed.RequestFactory

@RunWith(RobolectricTestRunner::class)
class FavoriteProductsTest {

    @Test
    fun aFavouriteProductIsStoredReadBackAndDeletedThroughTheRepository() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java).build()
        val service = Retrofit.Builder().baseUrl("http://localhost/").build().create(CatalogService::class.java)
        val repository = CatalogRepository(service, object : RequestFactory {
            override fun buildHeaders() = mutableMapOf<String, String>()
        }, db.dao())
        val medias = listOf(Media(1, "https://exemple.fr/p.jpg", null, "photo"))
        val product = ProductDB("P42", 0, 7, 99, null, "Sac", null, 19.9, 50, 39.8, medias, 1000L, 2000L).toProduct()

        repository.addProductFavorite(product)
        val stored = repository.getProductFavorites(0L).single()
        assertEquals("P42", stored.id)
        assertEquals(19.9, stored.price!!, 0.0)
        assertEquals(medias, stored.medias)
        assertEquals(1000L, stored.favoriteDate)

        repository.deleteProductFavorite("P42", 0L)
        assertTrue(repository.getProductFavorites(0L).isEmpty())
        db.close()
    }
}
