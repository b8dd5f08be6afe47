package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cybevel.core.db.models.ProductDB;
import com.cybevel.core.db.models.SaleDB;
import com.cybevel.core.db.models.SearchHistoryDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for SALES, PRODUCTS and SEARCH_HISTORY. Media lists and disclaimers are stored as JSON
 * text through JsonConverter (built with 1 for media lists, 0 for disclaimers).
 */
public final class CatalogDao_Impl implements CatalogDao {
    private final RoomDatabase __db;

    private final JsonConverter __mediaConverter = new JsonConverter(1);

    private final JsonConverter __disclaimerConverter = new JsonConverter(0);

    private final EntityInsertionAdapter<SaleDB> __insertionAdapterOfSaleDB;

    private final EntityInsertionAdapter<ProductDB> __insertionAdapterOfProductDB;

    private final EntityInsertionAdapter<SearchHistoryDB> __insertionAdapterOfSearchHistoryDB;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSale;

    private final SharedSQLiteStatement __preparedStmtOfClearSales;

    private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

    private final SharedSQLiteStatement __preparedStmtOfClearProducts;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSearch;

    public CatalogDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSaleDB = new EntityInsertionAdapter<SaleDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SALES` (`id`,`userId`,`name`,`action`,`home`,`brandId`,`begin`,`end`,`disclaimer`,`favorite`,`notification`,`expiration`,`favoriteDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SaleDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                bindString(stmt, 3, value.getName());
                bindString(stmt, 4, value.getAction());
                bindString(stmt, 5, __mediaConverter.fromMediaList(value.getHome()));
                stmt.bindLong(6, value.getBrandId());
                bindString(stmt, 7, value.getBegin());
                bindString(stmt, 8, value.getEnd());
                bindString(stmt, 9, __disclaimerConverter.fromDisclaimer(value.getDisclaimer()));
                stmt.bindLong(10, value.getFavorite() ? 1 : 0);
                stmt.bindLong(11, value.getNotification() ? 1 : 0);
                stmt.bindLong(12, value.getExpiration());
                stmt.bindLong(13, value.getFavoriteDate());
            }
        };
        this.__insertionAdapterOfProductDB = new EntityInsertionAdapter<ProductDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PRODUCTS` (`id`,`userId`,`catId`,`saleId`,`saleName`,`name`,`action`,`price`,`reduction`,`originalprice`,`medias`,`favoriteDate`,`expiration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductDB value) {
                stmt.bindString(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, value.getCatId());
                stmt.bindLong(4, value.getSaleId());
                bindString(stmt, 5, value.getSaleName());
                bindString(stmt, 6, value.getName());
                bindString(stmt, 7, value.getAction());
                stmt.bindDouble(8, value.getPrice());
                stmt.bindLong(9, value.getReduction());
                stmt.bindDouble(10, value.getOriginalprice());
                bindString(stmt, 11, __mediaConverter.fromMediaList(value.getMedias()));
                stmt.bindLong(12, value.getFavoriteDate());
                stmt.bindLong(13, value.getExpiration());
            }
        };
        this.__insertionAdapterOfSearchHistoryDB = new EntityInsertionAdapter<SearchHistoryDB>(__db) {
            @Override
            public String createQuery() {
                // @Insert without a strategy aborts on conflict; an id of 0 lets SQLite assign it.
                return "INSERT OR ABORT INTO `SEARCH_HISTORY` (`id`,`value`,`timestamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getValue());
                stmt.bindLong(3, value.getTimestamp());
            }
        };
        this.__preparedStmtOfDeleteSale = statement(__db, "DELETE FROM SALES WHERE id = ? AND userId = ?");
        this.__preparedStmtOfClearSales = statement(__db, "DELETE FROM SALES WHERE userId = ? AND expiration != 0 AND expiration < ?");
        this.__preparedStmtOfDeleteProduct = statement(__db, "DELETE FROM PRODUCTS WHERE id = ? AND userId = ?");
        this.__preparedStmtOfClearProducts = statement(__db, "DELETE FROM PRODUCTS WHERE userId = ? AND expiration != 0 AND expiration < ?");
        this.__preparedStmtOfDeleteSearch = statement(__db, "DELETE FROM SEARCH_HISTORY WHERE value = ?");
    }

    private static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /** Runs an insert in its own transaction, off the caller's thread. */
    private <T> Object insert(final EntityInsertionAdapter<T> adapter, final T value, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    adapter.insert(value);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /** Runs a shared statement with the given values bound in order (String or Long). */
    private Object update(final SharedSQLiteStatement shared, Continuation<? super Unit> $completion, final Object... args) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = shared.acquire();
                for (int _i = 0; _i < args.length; _i++) {
                    if (args[_i] instanceof String) {
                        _stmt.bindString(_i + 1, (String) args[_i]);
                    } else {
                        _stmt.bindLong(_i + 1, (Long) args[_i]);
                    }
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    shared.release(_stmt);
                }
            }
        }, $completion);
    }

    private static RoomSQLiteQuery userQuery(String sql, long userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, userId);
        return _statement;
    }

    private List<SaleDB> readSales(RoomSQLiteQuery _statement) throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
            final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
            final int _cursorIndexOfFavoriteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteDate");
            final List<SaleDB> _result = new ArrayList<SaleDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new SaleDB(_cursor.getLong(_cursorIndexOfId),
                        _cursor.getLong(_cursorIndexOfUserId),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfAction),
                        __mediaConverter.toMediaList(_cursor.getString(_cursorIndexOfHome)),
                        _cursor.getLong(_cursorIndexOfBrandId),
                        _cursor.getString(_cursorIndexOfBegin),
                        _cursor.getString(_cursorIndexOfEnd),
                        __disclaimerConverter.toDisclaimer(_cursor.getString(_cursorIndexOfDisclaimer)),
                        _cursor.getInt(_cursorIndexOfFavorite) != 0,
                        _cursor.getInt(_cursorIndexOfNotification) != 0,
                        _cursor.getLong(_cursorIndexOfExpiration),
                        _cursor.getLong(_cursorIndexOfFavoriteDate)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    private List<ProductDB> readProducts(RoomSQLiteQuery _statement) throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "saleId");
            final int _cursorIndexOfSaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "saleName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfReduction = CursorUtil.getColumnIndexOrThrow(_cursor, "reduction");
            final int _cursorIndexOfOriginalprice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalprice");
            final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
            final int _cursorIndexOfFavoriteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteDate");
            final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
            final List<ProductDB> _result = new ArrayList<ProductDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ProductDB(_cursor.getString(_cursorIndexOfId),
                        _cursor.getLong(_cursorIndexOfUserId),
                        _cursor.getLong(_cursorIndexOfCatId),
                        _cursor.getLong(_cursorIndexOfSaleId),
                        _cursor.getString(_cursorIndexOfSaleName),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfAction),
                        _cursor.getDouble(_cursorIndexOfPrice),
                        _cursor.getInt(_cursorIndexOfReduction),
                        _cursor.getDouble(_cursorIndexOfOriginalprice),
                        __mediaConverter.toMediaList(_cursor.getString(_cursorIndexOfMedias)),
                        _cursor.getLong(_cursorIndexOfFavoriteDate),
                        _cursor.getLong(_cursorIndexOfExpiration)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Object favoriteSales(final long userId, final Continuation<? super List<SaleDB>> $completion) {
        final RoomSQLiteQuery _statement = userQuery("SELECT * FROM SALES WHERE userId = ? AND favorite = 1 ORDER BY favoriteDate DESC", userId);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<SaleDB>>() {
            @Override
            public List<SaleDB> call() throws Exception {
                try {
                    return readSales(_statement);
                } finally {
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<SaleDB>> favoriteSalesLive(final long userId) {
        final RoomSQLiteQuery _statement = userQuery("SELECT * FROM SALES WHERE userId = ? AND favorite = 1", userId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"SALES"}, false, new Callable<List<SaleDB>>() {
            @Override
            public List<SaleDB> call() throws Exception {
                return readSales(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insertSale(final SaleDB sale, final Continuation<? super Unit> $completion) {
        return insert(__insertionAdapterOfSaleDB, sale, $completion);
    }

    @Override
    public Object deleteSale(final long saleId, final long userId, final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfDeleteSale, $completion, saleId, userId);
    }

    @Override
    public Object clearSales(final long userId, final long now, final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfClearSales, $completion, userId, now);
    }

    @Override
    public Object favoriteProducts(final long userId, final Continuation<? super List<ProductDB>> $completion) {
        final RoomSQLiteQuery _statement = userQuery("SELECT * FROM PRODUCTS WHERE userId = ? ORDER BY favoriteDate DESC", userId);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<ProductDB>>() {
            @Override
            public List<ProductDB> call() throws Exception {
                try {
                    return readProducts(_statement);
                } finally {
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<ProductDB>> favoriteProductsLive(final long userId) {
        final RoomSQLiteQuery _statement = userQuery("SELECT * FROM PRODUCTS WHERE userId = ?", userId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"PRODUCTS"}, false, new Callable<List<ProductDB>>() {
            @Override
            public List<ProductDB> call() throws Exception {
                return readProducts(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insertProduct(final ProductDB product, final Continuation<? super Unit> $completion) {
        return insert(__insertionAdapterOfProductDB, product, $completion);
    }

    @Override
    public Object deleteProduct(final String productId, final long userId, final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfDeleteProduct, $completion, productId, userId);
    }

    @Override
    public Object clearProducts(final long userId, final long now, final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfClearProducts, $completion, userId, now);
    }

    @Override
    public Object searchHistory(final int limit, final Continuation<? super List<SearchHistoryDB>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_HISTORY ORDER BY timestamp DESC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<SearchHistoryDB>>() {
            @Override
            public List<SearchHistoryDB> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<SearchHistoryDB> _result = new ArrayList<SearchHistoryDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new SearchHistoryDB(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfValue), _cursor.getLong(_cursorIndexOfTimestamp)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSearch(final String value, final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfDeleteSearch, $completion, value);
    }

    @Override
    public Object insertSearch(final SearchHistoryDB search, final Continuation<? super Unit> $completion) {
        return insert(__insertionAdapterOfSearchHistoryDB, search, $completion);
    }
}
