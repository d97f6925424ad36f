/*
 * Stores and reads employee rows in the tcb_employee table through a RoomDatabase. Writes use two
 * statements built once in the constructor: an insertion adapter that binds a DbEmployee's six
 * fields, and a shared delete-all statement. Each write runs inside its own transaction on the
 * same database. Reads take a pooled RoomSQLiteQuery, bind their arguments, walk the cursor and
 * copy columns onto beans, then close the cursor and release the query in a finally block.
 * getEmployeeByDuty also joins tcb_duty to add a duty name to each employee row.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.EmployeeItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EmployeeDao_Impl implements EmployeeDao {
  /**
   * The database that every statement and query here runs against; it also opens and ends the
   * transactions that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Declared without a type argument, so calls to insert rely on the class-level unchecked
   * suppression.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbEmployee;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR ABORT, a row that breaks a table constraint makes insert throw instead of
    // being skipped or overwriting the stored row.
    this.__insertionAdapterOfDbEmployee = new EntityInsertionAdapter<DbEmployee>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_employee`(`id`,`code`,`name`,`authCode`,`cellphone`,`dutyId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbEmployee value) {
        // Parameter positions follow the column order in the INSERT text (id=1, code=2, name=3,
        // authCode=4, cellphone=5, dutyId=6), so reordering one side without the other misaligns
        // values. Each string column binds SQL NULL when its getter returns null, because
        // bindString does not accept null.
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
        if (value.getAuthCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthCode());
        }
        if (value.getCellphone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCellphone());
        }
        stmt.bindLong(6, value.getDutyId());
      }
    };
    // The compiled delete is kept by this shared statement and reused across deleteAll calls,
    // provided each acquire is paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_employee";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbEmployee> list) {
    // All rows of the list commit together. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written from this list. An empty
    // list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbEmployee.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so the shared
    // statement is handed back even when the delete throws.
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
  public DbEmployee queryByCode(final String code) {
    // limit 1 keeps at most one row when several employees share a code. With no order by, which
    // of those rows comes back is not fixed.
    final String _sql = "select * from tcb_employee where code=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and code=NULL is never true in SQL, so a null argument finds no
    // row and the method returns null. It does not match rows whose code is NULL.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before any row is read. getColumnIndexOrThrow throws
      // if the select * result lacks one of these columns, for example after the table changes
      // shape.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAuthCode = _cursor.getColumnIndexOrThrow("authCode");
      final int _cursorIndexOfCellphone = _cursor.getColumnIndexOrThrow("cellphone");
      final int _cursorIndexOfDutyId = _cursor.getColumnIndexOrThrow("dutyId");
      final DbEmployee _result;
      // When there is no matching row, the method returns null rather than an empty DbEmployee, so
      // callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new DbEmployee();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAuthCode;
        _tmpAuthCode = _cursor.getString(_cursorIndexOfAuthCode);
        _result.setAuthCode(_tmpAuthCode);
        final String _tmpCellphone;
        _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
        _result.setCellphone(_tmpCellphone);
        final long _tmpDutyId;
        _tmpDutyId = _cursor.getLong(_cursorIndexOfDutyId);
        _result.setDutyId(_tmpDutyId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so the query goes back for
      // reuse even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String queryCodeById(final long id) {
    // The query has no limit, but only the first row the cursor returns is read.
    final String _sql = "select code from tcb_employee where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is code, the only selected column. Both a missing row and a stored NULL code
        // yield null, so a caller cannot tell the two apart.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String queryNameByCode(final String code) {
    // Uses the same filter as queryByCode, including the null-code case that matches nothing, but
    // reads only the name column.
    final String _sql = "select name from tcb_employee where code=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EmployeeItemBean> getEmployeeByDuty(final long dutyId) {
    // The left join keeps employees whose dutyId has no matching tcb_duty row; dutyName is then
    // null. Every row carries the constant itemType 2, and rows come back sorted by employee code.
    final String _sql = "select e.id,e.code,e.name,e.dutyId,d.name as dutyName,2 as itemType from tcb_employee e left join tcb_duty d on e.dutyId=d.id where e.dutyId=? order by e.code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dutyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDutyId = _cursor.getColumnIndexOrThrow("dutyId");
      final int _cursorIndexOfDutyName = _cursor.getColumnIndexOrThrow("dutyName");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      // The list is presized to the cursor's row count. A duty with no employees yields an empty
      // list, never null.
      final List<EmployeeItemBean> _result = new ArrayList<EmployeeItemBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once,
      // including the first.
      while(_cursor.moveToNext()) {
        final EmployeeItemBean _item;
        _item = new EmployeeItemBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpDutyId;
        _tmpDutyId = _cursor.getLong(_cursorIndexOfDutyId);
        _item.setDutyId(_tmpDutyId);
        final String _tmpDutyName;
        _tmpDutyName = _cursor.getString(_cursorIndexOfDutyName);
        _item.setDutyName(_tmpDutyName);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
