package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cybevel.core.local.models.WidgetOrder

/**
 * The orders widget's table: the last orders shown on the home screen widget.
 */
@Dao
interface WidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(widgetOrders: List<WidgetOrder>)

    @Query("SELECT * FROM widget_order ORDER BY id DESC")
    fun getAll(): List<WidgetOrder>

    @Query("DELETE FROM widget_order")
    fun deleteAll()
}
