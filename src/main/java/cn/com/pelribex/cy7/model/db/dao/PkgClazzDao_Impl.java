/*
 * Implements PkgClazzDao on a RoomDatabase for tcb_pkg_clazz. Inserts and deletes go through
 * objects built in the constructor and run inside transactions. findByItemId binds its argument,
 * walks the resulting cursor, and builds one DbPkgClazz per row.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PkgClazzDao_Impl implements PkgClazzDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbPkgClazz;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PkgClazzDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPkgClazz = new EntityInsertionAdapter<DbPkgClazz>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite assign the key for an integer
        // primary key column. A nonzero id is kept as given, and if it clashes with an existing
        // key, OR ABORT makes the insert throw.
        return "INSERT OR ABORT INTO `tcb_pkg_clazz`(`id`,`pkgId`,`pkgClassId`,`pkgClassCode`,`pkgClassName`,`choiceMinQty`,`choiceQty`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPkgClazz value) {
        // Placeholders are 1-based and follow the column order in createQuery. The two quantities
        // are bound as doubles, and a missing class code or name is bound as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPkgId());
        stmt.bindLong(3, value.getPkgClassId());
        if (value.getPkgClassCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkgClassCode());
        }
        if (value.getPkgClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPkgClassName());
        }
        stmt.bindDouble(6, value.getChoiceMinQty());
        stmt.bindDouble(7, value.getChoiceQty());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_pkg_clazz ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbPkgClazz> itemClasses) {
    __db.beginTransaction();
    try {
      // A row that throws skips setTransactionSuccessful, so endTransaction discards every row in
      // the list, not only the failing one.
      __insertionAdapterOfDbPkgClazz.insert(itemClasses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired per call and handed back in finally, after the transaction ends.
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
  public List<DbPkgClazz> findByItemId(Long itemId) {
    final String _sql = "select * from tcb_pkg_clazz where pkgId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds NULL, and pkgId=NULL is never true in SQL, so the call returns an empty
    // list rather than failing.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPkgId = _cursor.getColumnIndexOrThrow("pkgId");
      final int _cursorIndexOfPkgClassId = _cursor.getColumnIndexOrThrow("pkgClassId");
      final int _cursorIndexOfPkgClassCode = _cursor.getColumnIndexOrThrow("pkgClassCode");
      final int _cursorIndexOfPkgClassName = _cursor.getColumnIndexOrThrow("pkgClassName");
      final int _cursorIndexOfChoiceMinQty = _cursor.getColumnIndexOrThrow("choiceMinQty");
      final int _cursorIndexOfChoiceQty = _cursor.getColumnIndexOrThrow("choiceQty");
      // The list is sized from getCount so it does not grow while being filled. A query with no
      // rows yields an empty list, never null.
      final List<DbPkgClazz> _result = new ArrayList<DbPkgClazz>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbPkgClazz _item;
        _item = new DbPkgClazz();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPkgId(_cursor.getLong(_cursorIndexOfPkgId));
        _item.setPkgClassId(_cursor.getLong(_cursorIndexOfPkgClassId));
        // getString returns null for a NULL column, so the code and name on the returned objects
        // may be null.
        _item.setPkgClassCode(_cursor.getString(_cursorIndexOfPkgClassCode));
        _item.setPkgClassName(_cursor.getString(_cursorIndexOfPkgClassName));
        _item.setChoiceMinQty(_cursor.getDouble(_cursorIndexOfChoiceMinQty));
        _item.setChoiceQty(_cursor.getDouble(_cursorIndexOfChoiceQty));
        _result.add(_item);
      }
      return _result;
    } finally {
      // This finally block also runs when mapping throws. It closes the cursor and returns the
      // pooled RoomSQLiteQuery for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
