package com.cybevel.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.CatalogDao;
import unnamed.CatalogDao_Impl;

/**
 * Room database holding SALES, PRODUCTS and SEARCH_HISTORY, at schema version 6. The tables match
 * what the migrations up to 5_6 leave behind.
 */
public final class CoreDatabase_Impl extends CoreDatabase {
    public volatile CatalogDao _catalogDao;

    @Override
    public CatalogDao dao() {
        if (_catalogDao != null) {
            return _catalogDao;
        } else {
            synchronized (this) {
                if (_catalogDao == null) {
                    _catalogDao = new CatalogDao_Impl(this);
                }
                return _catalogDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SALES`");
            _db.execSQL("DELETE FROM `PRODUCTS`");
            _db.execSQL("DELETE FROM `SEARCH_HISTORY`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "SALES", "PRODUCTS", "SEARCH_HISTORY");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SALES` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `action` TEXT, `home` TEXT, `brandId` INTEGER NOT NULL, `begin` TEXT, `end` TEXT, `disclaimer` TEXT, `favorite` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `expiration` INTEGER NOT NULL, `favoriteDate` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sales_id` ON `SALES` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sales_userid` ON `SALES` (`userId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PRODUCTS` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `saleId` INTEGER NOT NULL, `saleName` TEXT, `name` TEXT, `action` TEXT, `price` REAL NOT NULL, `reduction` INTEGER NOT NULL, `originalprice` REAL NOT NULL, `medias` TEXT, `favoriteDate` INTEGER NOT NULL, `expiration` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_id` ON `PRODUCTS` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_userid` ON `PRODUCTS` (`userId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH_HISTORY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa3d322c731abf7b74ebd7141d8625f1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `SALES`");
                _db.execSQL("DROP TABLE IF EXISTS `PRODUCTS`");
                _db.execSQL("DROP TABLE IF EXISTS `SEARCH_HISTORY`");
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsSales = new HashMap<>(13);
                _columnsSales.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("home", new TableInfo.Column("home", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("begin", new TableInfo.Column("begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("notification", new TableInfo.Column("notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSales.put("favoriteDate", new TableInfo.Column("favoriteDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.Index> _indicesSales = new HashSet<>(2);
                _indicesSales.add(new TableInfo.Index("index_sales_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesSales.add(new TableInfo.Index("index_sales_userid", false, Arrays.asList("userId"), Arrays.asList("ASC")));
                TableInfo _infoSales = new TableInfo("SALES", _columnsSales, new HashSet<TableInfo.ForeignKey>(0), _indicesSales);
                TableInfo _existingSales = TableInfo.read(_db, "SALES");
                if (!_infoSales.equals(_existingSales)) {
                    return new RoomOpenHelper.ValidationResult(false, "SALES(com.cybevel.core.db.models.SaleDB).\n Expected:\n" + _infoSales + "\n Found:\n" + _existingSales);
                }
                HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<>(13);
                _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("saleId", new TableInfo.Column("saleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("saleName", new TableInfo.Column("saleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("reduction", new TableInfo.Column("reduction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("originalprice", new TableInfo.Column("originalprice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("medias", new TableInfo.Column("medias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("favoriteDate", new TableInfo.Column("favoriteDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.Index> _indicesProducts = new HashSet<>(2);
                _indicesProducts.add(new TableInfo.Index("index_products_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesProducts.add(new TableInfo.Index("index_products_userid", false, Arrays.asList("userId"), Arrays.asList("ASC")));
                TableInfo _infoProducts = new TableInfo("PRODUCTS", _columnsProducts, new HashSet<TableInfo.ForeignKey>(0), _indicesProducts);
                TableInfo _existingProducts = TableInfo.read(_db, "PRODUCTS");
                if (!_infoProducts.equals(_existingProducts)) {
                    return new RoomOpenHelper.ValidationResult(false, "PRODUCTS(com.cybevel.core.db.models.ProductDB).\n Expected:\n" + _infoProducts + "\n Found:\n" + _existingProducts);
                }
                HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<>(3);
                _columnsSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearch.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearch.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo _infoSearch = new TableInfo("SEARCH_HISTORY", _columnsSearch, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingSearch = TableInfo.read(_db, "SEARCH_HISTORY");
                if (!_infoSearch.equals(_existingSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "SEARCH_HISTORY(com.cybevel.core.db.models.SearchHistoryDB).\n Expected:\n" + _infoSearch + "\n Found:\n" + _existingSearch);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "aa3d322c731abf7b74ebd7141d8625f1", "aa3d322c731abf7b74ebd7141d8625f1");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
}
