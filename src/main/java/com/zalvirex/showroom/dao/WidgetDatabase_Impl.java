/*
 * Room database implementation for one table, `widget_order`. It lazily builds a single shared
 * DAO, wipes the table on request, and registers that table with the invalidation tracker. It also
 * builds the open helper, whose delegate creates, drops, validates and opens the schema at version
 * 2. The lifecycle hooks forward create, open and destructive-migration events to each registered
 * RoomDatabase.Callback in list order.
 */
package com.zalvirex.showroom.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.WidgetDao;
import unnamed.WidgetOrderDaoImpl;

public final class WidgetDatabase_Impl extends WidgetDatabase {
    /**
     * Volatile, so a value written inside the synchronized block in orderDao is seen by threads
     * that read it on the unlocked fast path.
     */
    public volatile WidgetDao dao;

    @Override
    public WidgetDao orderDao() {
        WidgetDao local;
        // Double-checked locking: the first check skips the lock once the DAO exists. The second
        // check inside the lock stops two threads that both saw null from each creating a DAO, so
        // every caller shares one instance.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                if (this.dao == null) {
                    this.dao = new WidgetOrderDaoImpl(this);
                }
                local = this.dao;
            }
            return local;
        }
    }

    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, before the database is opened for writing.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDb = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            writableDb.execSQL("DELETE FROM `widget_order`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws; if setTransactionSuccessful was not reached, the
            // delete is rolled back.
            super.endTransaction();
            // A full WAL checkpoint copies the write-ahead log into the main file. SQLite cannot
            // VACUUM inside a transaction, so the vacuum is skipped while an outer transaction is
            // still open.
            writableDb.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDb.inTransaction()) {
                writableDb.execSQL("VACUUM");
            }

        }

    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty and widget_order is the
        // only table whose changes notify observers.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"widget_order"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is compared with the stored schema version to choose between creating,
        // migrating or rebuilding. The first string passed after the delegate must equal the hash
        // written into room_master_table in createAllTables.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase sqLiteDatabase) {
                // The columns and types here must match onValidateSchema, or a freshly created
                // table would fail validation on its next open.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `widget_order` (`id` INTEGER NOT NULL, `name` TEXT, `date` TEXT, `status` TEXT, `action` TEXT, PRIMARY KEY(`id`))");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row id keeps exactly one hash row, overwritten each
                // time the tables are created.
                sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5f2e8bd2714b52ecec8e33f1382dda3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqLiteDatabase) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `widget_order`");
                // Reached only on a destructive rebuild; each callback is notified after the table
                // has already been dropped.
                if (WidgetDatabase_Impl.this.mCallbacks != null) {
                    for(int i = 0; i < WidgetDatabase_Impl.this.mCallbacks.size(); ++i) {
                        RoomDatabase.Callback p1 = (RoomDatabase.Callback) WidgetDatabase_Impl.this.mCallbacks.get(i);
                        p1.onDestructiveMigration(sqLiteDatabase);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
                if (WidgetDatabase_Impl.this.mCallbacks != null) {
                    for(int i = 0; i < WidgetDatabase_Impl.this.mCallbacks.size(); ++i) {
                        RoomDatabase.Callback p1 = (RoomDatabase.Callback) WidgetDatabase_Impl.this.mCallbacks.get(i);
                        p1.onCreate(sqLiteDatabase);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
                // mDatabase is set before the tracker is initialised and before the callbacks run,
                // so both see the open database.
                WidgetDatabase_Impl.this.mDatabase = sqLiteDatabase;
                WidgetDatabase_Impl.this.internalInitInvalidationTracker(sqLiteDatabase);
                if (WidgetDatabase_Impl.this.mCallbacks != null) {
                    for(int i = 0; i < WidgetDatabase_Impl.this.mCallbacks.size(); ++i) {
                        RoomDatabase.Callback p1 = (RoomDatabase.Callback) WidgetDatabase_Impl.this.mCallbacks.get(i);
                        p1.onOpen(sqLiteDatabase);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(sqLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqLiteDatabase) {
                HashMap columns = new HashMap(5);
                // id is non-null and the first primary-key column; the four TEXT columns are
                // nullable and have no key position.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                columns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                columns.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo _info = new TableInfo("widget_order", columns, foreignKeys, indices);
                TableInfo _existing = TableInfo.read(sqLiteDatabase, "widget_order");
                // Any difference in columns, foreign keys or indices between the expected and
                // on-disk table fails validation, and the message prints both descriptions.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_order(com.cybevel.core.local.models.WidgetOrder).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c5f2e8bd2714b52ecec8e33f1382dda3", "724dcee56d6bd89bc6635fb7bf9df1e2");
        // The RoomOpenHelper is installed as the SQLite callback, so the factory-made helper
        // routes create, upgrade and open through the delegate above.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        SupportSQLiteOpenHelper sqLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(sqliteConfig);
        return sqLiteOpenHelper;
    }
}
