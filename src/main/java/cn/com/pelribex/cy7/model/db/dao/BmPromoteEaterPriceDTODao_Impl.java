/*
 * Runs the promotion price queries on a RoomDatabase. insertAll binds six columns of each
 * DbBmPromoteEaterPriceDTO inside one transaction, and deleteAll borrows a shared delete
 * statement. Both reads run select *, resolve the six columns by name, build each row through the
 * six-argument constructor, and close the cursor and release the query in finally.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteEaterPriceDTO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BmPromoteEaterPriceDTODao_Impl implements BmPromoteEaterPriceDTODao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbBmPromoteEaterPriceDTO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BmPromoteEaterPriceDTODao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbBmPromoteEaterPriceDTO = new EntityInsertionAdapter<DbBmPromoteEaterPriceDTO>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so 0 is never written as an explicit id;
        // any other id is written as given. With OR REPLACE, a stored row that clashes with the
        // new one is deleted before the insert.
        return "INSERT OR REPLACE INTO `tcb_promote_price`(`id`,`eaterTypeId`,`itemId`,`name`,`promoteId`,`sizeId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBmPromoteEaterPriceDTO value) {
        // Bind order must match the column list: id, eaterTypeId, itemId, name, promoteId, sizeId.
        // eaterTypeId is bound as a string, and only it and name have a null branch.
        stmt.bindLong(1, value.getId());
        if (value.getEaterTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEaterTypeId());
        }
        stmt.bindLong(3, value.getItemId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getPromoteId());
        stmt.bindLong(6, value.getSizeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_promote_price";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbBmPromoteEaterPriceDTO> dbBmPromoteEaterPriceDTOS) {
    // One transaction for the whole list: if any row throws, setTransactionSuccessful is skipped
    // and the batch rolls back as a whole.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBmPromoteEaterPriceDTO.insert(dbBmPromoteEaterPriceDTOS);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even if the delete fails.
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
  public List<DbBmPromoteEaterPriceDTO> getAll() {
    final String _sql = "select * from tcb_promote_price";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are resolved by name, so the column order of select * does not matter; a renamed
      // column throws IllegalArgumentException here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEaterTypeId = _cursor.getColumnIndexOrThrow("eaterTypeId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPromoteId = _cursor.getColumnIndexOrThrow("promoteId");
      final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
      final List<DbBmPromoteEaterPriceDTO> _result = new ArrayList<DbBmPromoteEaterPriceDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbBmPromoteEaterPriceDTO _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEaterTypeId;
        _tmpEaterTypeId = _cursor.getString(_cursorIndexOfEaterTypeId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpPromoteId;
        _tmpPromoteId = _cursor.getLong(_cursorIndexOfPromoteId);
        final long _tmpSizeId;
        _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        // All six fields go through the constructor; there are no setter calls, unlike the area
        // and remark mappings.
        _item = new DbBmPromoteEaterPriceDTO(_tmpId,_tmpEaterTypeId,_tmpItemId,_tmpName,_tmpPromoteId,_tmpSizeId);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbBmPromoteEaterPriceDTO> getPromoteEaterByPromoteId(Long promoteId) {
    final String _sql = "select * from tcb_promote_price where promoteId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null promoteId binds SQL NULL, and since promoteId = NULL is never true in SQL, the query
    // then returns an empty list.
    if (promoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, promoteId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEaterTypeId = _cursor.getColumnIndexOrThrow("eaterTypeId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPromoteId = _cursor.getColumnIndexOrThrow("promoteId");
      final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
      final List<DbBmPromoteEaterPriceDTO> _result = new ArrayList<DbBmPromoteEaterPriceDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbBmPromoteEaterPriceDTO _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEaterTypeId;
        _tmpEaterTypeId = _cursor.getString(_cursorIndexOfEaterTypeId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpPromoteId;
        _tmpPromoteId = _cursor.getLong(_cursorIndexOfPromoteId);
        final long _tmpSizeId;
        _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        _item = new DbBmPromoteEaterPriceDTO(_tmpId,_tmpEaterTypeId,_tmpItemId,_tmpName,_tmpPromoteId,_tmpSizeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
