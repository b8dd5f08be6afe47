package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cybevel.core.db.models.ProductDB
import com.cybevel.core.db.models.SaleDB
import com.cybevel.core.db.models.SearchHistoryDB

/**
 * The client's favourite sales and products, and the search history, in the core database.
 */
@Dao
interface CatalogDao {
    @Query("SELECT * FROM SALES WHERE userId = :userId AND favorite = 1 ORDER BY favoriteDate DESC")
    suspend fun favoriteSales(userId: Long): List<SaleDB>

    @Query("SELECT * FROM SALES WHERE userId = :userId AND favorite = 1")
    fun favoriteSalesLive(userId: Long): LiveData<List<SaleDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSale(sale: SaleDB)

    @Query("DELETE FROM SALES WHERE id = :saleId AND userId = :userId")
    suspend fun deleteSale(saleId: Long, userId: Long)

    /** The client's favourite sales whose expiration has passed (0: none was given). */
    @Query("DELETE FROM SALES WHERE userId = :userId AND expiration != 0 AND expiration < :now")
    suspend fun clearSales(userId: Long, now: Long)

    @Query("SELECT * FROM PRODUCTS WHERE userId = :userId ORDER BY favoriteDate DESC")
    suspend fun favoriteProducts(userId: Long): List<ProductDB>

    @Query("SELECT * FROM PRODUCTS WHERE userId = :userId")
    fun favoriteProductsLive(userId: Long): LiveData<List<ProductDB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(product: ProductDB)

    @Query("DELETE FROM PRODUCTS WHERE id = :productId AND userId = :userId")
    suspend fun deleteProduct(productId: String, userId: Long)

    /** The client's favourite products whose expiration has passed (0: none was given). */
    @Query("DELETE FROM PRODUCTS WHERE userId = :userId AND expiration != 0 AND expiration < :now")
    suspend fun clearProducts(userId: Long, now: Long)

    @Query("SELECT * FROM SEARCH_HISTORY ORDER BY timestamp DESC LIMIT :limit")
    suspend fun searchHistory(limit: Int): List<SearchHistoryDB>

    @Query("DELETE FROM SEARCH_HISTORY WHERE value = :value")
    suspend fun deleteSearch(value: String)

    @Insert
    suspend fun insertSearch(search: SearchHistoryDB)
}
