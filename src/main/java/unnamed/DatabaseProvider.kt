/*
 * Acts as one Provider whose integer type picks what it returns: the core Room database or its
 * DAO, or the widget Room database or its order DAO. Building a database takes the application
 * from the wrapped provider, while getting a DAO takes an already built database from it, so the
 * wrapped provider must match the type.
 */
package unnamed

import androidx.room.Room
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.dao.WidgetDatabase
import com.cybevel.core.db.CoreDatabase
import com.cybevel.core.db.migrations.migration3_4
import com.cybevel.core.db.migrations.migration4_5
import com.cybevel.core.db.migrations.migration5_6
import java.util.Objects
import javax.inject.Provider

class DatabaseProvider(
    private val module: DatabaseModule,
    private val provider: Provider<*>,
    private val type: Int
) : Provider<Any> {

    // type selects which dependency is built from the wrapped provider's value
    override fun get(): Any = when(type) {
        0 -> {
            val coreDatabase = provider.get() as CoreDatabase
            // requireNonNull throws a NullPointerException with this message if dao() returns
            // null, so null is never handed on.
            Objects.requireNonNull(coreDatabase.dao(), "Cannot return null from a non-@Nullable @Provides method")
        }
        1 -> {
            val mobileApplication = provider.get() as MobileApplication
            val database = Room.databaseBuilder(mobileApplication, CoreDatabase::class.java, "com.cybevel.core.database")
                .addMigrations(DatabaseMigrations.MIGRATION_1_2, Migrations2To3.migration2To3, migration3_4, migration4_5, migration5_6)
                .apply {
                    // When no migration path covers the installed version, Room drops and
                    // recreates the tables instead of failing, so stored data is lost.
                    fallbackToDestructiveMigration()
                }.build()
            Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method")
        }
        2 -> {
            val mobileApplication = provider.get() as MobileApplication
            val database = Room.databaseBuilder(mobileApplication, WidgetDatabase::class.java, "com.zalvirex.showroom.dao.WidgetDatabase")
                .addMigrations(WidgetOrderMigrations.migration1To2)
                .apply {
                    // Without this, Room throws when this database is queried on the main thread.
                    allowMainThreadQueries()
                    fallbackToDestructiveMigration()
                }.build()
            Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method")
        }
        else -> {
            val widgetDatabase = provider.get() as WidgetDatabase
            Objects.requireNonNull(widgetDatabase.orderDao(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
