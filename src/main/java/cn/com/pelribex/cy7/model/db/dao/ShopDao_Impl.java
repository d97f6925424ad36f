/*
 * Room implementation of ShopDao over tcb_shop, a table of nine columns from id to remark. Writes
 * use an insert adapter and a shared delete statement built in the constructor, and each runs
 * inside a transaction that commits only when the statement succeeds. queryDbShop reads at most
 * one row into a DbShop and returns null for an empty table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbShop;

import java.util.List;

@SuppressWarnings("unchecked")
public class ShopDao_Impl implements ShopDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbShop;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbShop = new EntityInsertionAdapter<DbShop>(__db) {
      @Override
      public String createQuery() {
        // The column list and the nine placeholders must stay in the same order as bind indexes 1
        // to 9 below; adding a column means adding it in both places.
        return "INSERT OR ABORT INTO `tcb_shop`(`id`,`code`,`name`,`pinyin`,`address`,`dogNumber`,`contactTel`,`fax`,`remark`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbShop value) {
        // id is a primitive long and is bound as is; every other field is text and is bound as
        // NULL when its getter returns null.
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
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getDogNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDogNumber());
        }
        if (value.getContactTel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactTel());
        }
        if (value.getFax() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFax());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_shop";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbShop> list) {
    __db.beginTransaction();
    try {
      // OR ABORT throws on a conflicting row, which skips setTransactionSuccessful, so
      // endTransaction rolls back every row from this list.
      __insertionAdapterOfDbShop.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete is borrowed before the transaction and released in finally after it, so it
    // is returned even on failure.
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
  public DbShop queryDbShop() {
    // limit 1 has no order by, so when more than one row is stored SQLite may return any of them;
    // the result is only well defined while the table holds at most one shop.
    final String _sql = "select * from tcb_shop limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All nine indexes are resolved before moveToFirst, so a missing column throws even when the
      // table is empty.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfDogNumber = _cursor.getColumnIndexOrThrow("dogNumber");
      final int _cursorIndexOfContactTel = _cursor.getColumnIndexOrThrow("contactTel");
      final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final DbShop _result;
      // On an empty table the cursor has no first row, and the method returns null instead of an
      // empty DbShop.
      if(_cursor.moveToFirst()) {
        _result = new DbShop();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _result.setPinyin(_tmpPinyin);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpDogNumber;
        _tmpDogNumber = _cursor.getString(_cursorIndexOfDogNumber);
        _result.setDogNumber(_tmpDogNumber);
        final String _tmpContactTel;
        _tmpContactTel = _cursor.getString(_cursorIndexOfContactTel);
        _result.setContactTel(_tmpContactTel);
        final String _tmpFax;
        _tmpFax = _cursor.getString(_cursorIndexOfFax);
        _result.setFax(_tmpFax);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released here whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
