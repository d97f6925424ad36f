/*
 * Persists promotion rows in tcb_promote. The constructor builds one reusable insert adapter and
 * one shared delete statement. insertAll and deleteAll run them inside transactions. getAll reads
 * every row and builds DbPromoteDTO objects through their constructor.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.db.DbPromoteDTO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PromoteDTODao_Impl implements PromoteDTODao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfDbPromoteDTO;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PromoteDTODao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbPromoteDTO = new EntityInsertionAdapter<DbPromoteDTO>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row with a conflicting key and inserts the new one, so
                // sending the same ids again updates them. With no nullif, the id is stored
                // exactly as given, including 0.
                return "INSERT OR REPLACE INTO `tcb_promote`(`id`,`code`,`name`,`saleTypeId`,`isDefault`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbPromoteDTO value) {
                // id and saleTypeId are primitives and are always bound; code and name bind NULL
                // when null.
                stmt.bindLong(1, value.getId());
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getSaleTypeId());
                final int _tmp;
                // isDefault is stored as 1 or 0, and getAll turns it back into a boolean with "!=
                // 0".
                _tmp = value.isDefault() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from tcb_promote";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<DbPromoteDTO> dbPromoteDTOS) {
        // One transaction covers the whole list; an exception skips setTransactionSuccessful, so
        // endTransaction rolls back every row inserted so far.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbPromoteDTO.insert(dbPromoteDTOS);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<DbPromoteDTO> getAll() {
        final String _sql = "select * from tcb_promote";
        // The query takes no arguments, so the pooled statement is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are resolved by column name once; getColumnIndexOrThrow throws if the table
            // lacks any of these columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfSaleTypeId = _cursor.getColumnIndexOrThrow("saleTypeId");
            final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
            final List<DbPromoteDTO> _result = new ArrayList<DbPromoteDTO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DbPromoteDTO _item;
                final long _tmpId;
                // id and saleTypeId are read as primitives, so a NULL would come back as 0; code
                // and name may be null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpSaleTypeId;
                _tmpSaleTypeId = _cursor.getInt(_cursorIndexOfSaleTypeId);
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp != 0;
                // Constructor arguments are passed in the order id, code, name, saleTypeId,
                // isDefault, and this must match DbPromoteDTO's constructor parameter order.
                _item = new DbPromoteDTO(_tmpId,_tmpCode,_tmpName,_tmpSaleTypeId,_tmpIsDefault);
                _result.add(_item);
            }
            // An empty table yields an empty list, not null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
