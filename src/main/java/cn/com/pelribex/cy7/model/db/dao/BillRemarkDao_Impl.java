/*
 * Runs the remark queries on a RoomDatabase. insertAll binds four columns of each DbBillRemark
 * inside one transaction, and deleteAll borrows a shared delete statement. Both selects read only
 * id and the aliased bsRemark column, fill Remark objects through setters, and release the cursor
 * and query in finally.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.model.db.tables.DbBillRemark;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BillRemarkDao_Impl implements BillRemarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbBillRemark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BillRemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbBillRemark = new EntityInsertionAdapter<DbBillRemark>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a duplicate id fails the insert, and since insertAll wraps the list in one
        // transaction, the whole batch is rolled back.
        return "INSERT OR ABORT INTO `tcb_remark`(`id`,`code`,`name`,`pinyin`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbBillRemark value) {
        // The id binds with no null branch; null code, name or pinyin bind as SQL NULL.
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
        if (value.getPinyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinyin());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_remark";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbBillRemark> dbBillRemark) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBillRemark.insert(dbBillRemark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the shared statement goes back even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Remark> selectAll() {
    final String _sql = "select id,name as bsRemark from tcb_remark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Looked up by the alias from the SQL, not the table's name column; changing the alias in
      // the query without changing it here throws IllegalArgumentException.
      final int _cursorIndexOfBsRemark = _cursor.getColumnIndexOrThrow("bsRemark");
      final List<Remark> _result = new ArrayList<Remark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Remark _item;
        _item = new Remark();
        final Long _tmpId;
        // The id is read as a nullable Long, so a NULL id stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpBsRemark;
        _tmpBsRemark = _cursor.getString(_cursorIndexOfBsRemark);
        _item.setBsRemark(_tmpBsRemark);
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
  public Remark selectById(long id) {
    final String _sql = "select id,name as bsRemark from tcb_remark where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBsRemark = _cursor.getColumnIndexOrThrow("bsRemark");
      final Remark _result;
      // Only the first row is read; with no match the method returns null, so callers must check
      // before use.
      if(_cursor.moveToFirst()) {
        _result = new Remark();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpBsRemark;
        _tmpBsRemark = _cursor.getString(_cursorIndexOfBsRemark);
        _result.setBsRemark(_tmpBsRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
