/*
 * Implements MngDao over a RoomDatabase for tcb_mng rows. deleteAll and insertAll each run in a
 * transaction, and inserts skip rows that conflict instead of failing. queryMngByPoint joins
 * tcb_point_mng on pmId to pick one row for a point, then builds a DbMng from it through its
 * ten-argument constructor.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbMng;

import java.util.List;

@SuppressWarnings("unchecked")
public class MngDao_Impl implements MngDao {
  private final RoomDatabase __db;

  /**
   * One compiled delete statement reused across calls. Each acquire is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Binds each DbMng into the INSERT OR IGNORE statement below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbMng;

  public MngDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_mng";
        return _query;
      }
    };
    this.__insertionAdapterOfDbMng = new EntityInsertionAdapter<DbMng>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that hits a constraint conflict is skipped silently and the rest
        // of the list is still inserted. id is bound as given, so 0 is stored as 0.
        return "INSERT OR IGNORE INTO `tcb_mng`(`id`,`code`,`name`,`freeServiceCharge`,`isShiftLimit`,`minimumCharge`,`minimumChargeType`,`serviceCharge`,`serviceChargeToplimit`,`serviceChargeType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMng value) {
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
        stmt.bindDouble(4, value.getFreeServiceCharge());
        final int _tmp;
        // isShiftLimit is stored as 1 or 0. queryMngByPoint reads any nonzero value back as true.
        _tmp = value.isShiftLimit() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindDouble(6, value.getMinimumCharge());
        // minimumChargeType is a nullable string, unlike the numeric charge columns, so it needs
        // its own null check.
        if (value.getMinimumChargeType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMinimumChargeType());
        }
        stmt.bindDouble(8, value.getServiceCharge());
        stmt.bindDouble(9, value.getServiceChargeToplimit());
        stmt.bindLong(10, value.getServiceChargeType());
      }
    };
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally after endTransaction, even when the delete throws.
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
  public void insertAll(final List<DbMng> data) {
    // Because conflicts are ignored, a duplicate key in data does not fail the call. The row
    // already stored is kept and the duplicate is dropped.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMng.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DbMng queryMngByPoint(final long RealPointId) {
    // The WHERE test on p.pointId drops mng rows with no matching tcb_point_mng link. Rows whose
    // serviceChargeType is 0, 4 or NULL are also excluded. With limit 1 and no ORDER BY, which of
    // several matches comes back is left to SQLite.
    final String _sql = "select m.* from tcb_mng m left join tcb_point_mng p on m.id=p.pmId where  p.pointId=? and m.serviceChargeType!=4 and m.serviceChargeType!=0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, RealPointId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name among m.*, so a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFreeServiceCharge = _cursor.getColumnIndexOrThrow("freeServiceCharge");
      final int _cursorIndexOfIsShiftLimit = _cursor.getColumnIndexOrThrow("isShiftLimit");
      final int _cursorIndexOfMinimumCharge = _cursor.getColumnIndexOrThrow("minimumCharge");
      final int _cursorIndexOfMinimumChargeType = _cursor.getColumnIndexOrThrow("minimumChargeType");
      final int _cursorIndexOfServiceCharge = _cursor.getColumnIndexOrThrow("serviceCharge");
      final int _cursorIndexOfServiceChargeToplimit = _cursor.getColumnIndexOrThrow("serviceChargeToplimit");
      final int _cursorIndexOfServiceChargeType = _cursor.getColumnIndexOrThrow("serviceChargeType");
      final DbMng _result;
      // Only the first row is read. When nothing matches, the method returns null, so callers must
      // handle a null result.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpFreeServiceCharge;
        _tmpFreeServiceCharge = _cursor.getDouble(_cursorIndexOfFreeServiceCharge);
        final boolean _tmpIsShiftLimit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShiftLimit);
        // Any nonzero stored value means true.
        _tmpIsShiftLimit = _tmp != 0;
        final double _tmpMinimumCharge;
        _tmpMinimumCharge = _cursor.getDouble(_cursorIndexOfMinimumCharge);
        final String _tmpMinimumChargeType;
        _tmpMinimumChargeType = _cursor.getString(_cursorIndexOfMinimumChargeType);
        final double _tmpServiceCharge;
        _tmpServiceCharge = _cursor.getDouble(_cursorIndexOfServiceCharge);
        final double _tmpServiceChargeToplimit;
        _tmpServiceChargeToplimit = _cursor.getDouble(_cursorIndexOfServiceChargeToplimit);
        final int _tmpServiceChargeType;
        _tmpServiceChargeType = _cursor.getInt(_cursorIndexOfServiceChargeType);
        // Values are passed positionally, so this order must match the parameter order of the
        // DbMng constructor.
        _result = new DbMng(_tmpId,_tmpCode,_tmpName,_tmpFreeServiceCharge,_tmpIsShiftLimit,_tmpMinimumCharge,_tmpMinimumChargeType,_tmpServiceCharge,_tmpServiceChargeToplimit,_tmpServiceChargeType);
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
