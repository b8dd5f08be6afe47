/*
 * Room data access for the widget_order table. insertAll writes a list in one transaction with
 * INSERT OR REPLACE, getAll reads every row newest id first into WidgetOrder objects, and
 * deleteAll empties the table in one transaction. Each method first checks it is not inside a
 * suspending transaction, and statements and cursors are released in finally blocks so failures do
 * not leak them.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cybevel.core.local.models.WidgetOrder;

import java.util.ArrayList;
import java.util.List;

public final class WidgetOrderDaoImpl implements WidgetDao {
    public final RoomDatabase __db;

    /**
     * Built once per DAO, holding the insert SQL and how a WidgetOrder maps to its five
     * parameters.
     */
    public final EntityInsertionAdapter<WidgetOrder> __insertionAdapterOfWidgetOrder;

    /**
     * A reusable DELETE statement shared across calls through acquire and release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WidgetOrderDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgetOrder = new EntityInsertionAdapter<WidgetOrder>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts with an existing one replaces it instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `widget_order` (`id`,`name`,`date`,`status`,`action`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetOrder value) {
                // Parameter indexes 1 to 5 follow the column order in the INSERT text, with id
                // bound as a long.
                stmt.bindLong(1, value.getId());
                // Each nullable string gets an explicit bindNull, because SQLite's bindString does
                // not accept null.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
                if (value.getAction() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAction());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM widget_order";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<WidgetOrder> widgetOrders) {
        // Fails fast if called inside a suspending transaction, before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction; if any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the batch back. An
            // empty list commits nothing.
            __insertionAdapterOfWidgetOrder.insert(widgetOrders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WidgetOrder> getAll() {
        // Highest id first: stored ids 3, 7 and 5 come back as 7, 5, 3.
        final String _sql = "SELECT * FROM widget_order ORDER BY id DESC";
        // Zero bind arguments, since the query has no placeholders; the pooled query is released
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once; a missing column throws IllegalArgumentException
            // instead of reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            // Sized from the row count; an empty table gives an empty list, not null.
            final List<WidgetOrder> _result = new ArrayList<WidgetOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WidgetOrder _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpAction;
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
                // Values must be passed in the WidgetOrder constructor order: id, name, date,
                // status, action.
                _item = new WidgetOrder(_tmpId,_tmpName,_tmpDate,_tmpStatus,_tmpAction);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends, so the shared statement
        // is never reused mid-delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; the transaction commits only if this call returns normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
