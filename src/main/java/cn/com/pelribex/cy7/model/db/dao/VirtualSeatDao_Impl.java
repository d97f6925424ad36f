/*
 * Stores and reads rows of the tcb_virtual_seat table through Room for the VirtualSeatDao
 * interface, mapping each row to a DbVirtualSeat with thirty columns. Writes go through one
 * insertion adapter or one of six reusable SQL statements, and each write runs in its own
 * transaction on the shared RoomDatabase, so an exception partway through rolls the change back.
 * Reads build a RoomSQLiteQuery, bind its arguments, copy cursor columns into objects and close
 * the cursor in a finally block. getSeat returns an RxJava Flowable instead of a value, and Room
 * reruns its query when the table changes, so the write methods here feed its subscribers. Updates
 * and deletes pick rows by pointId, by pid, or by both.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbVirtualSeat;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class VirtualSeatDao_Impl implements VirtualSeatDao {
  // Every statement, transaction and query here runs against this database, and it is also the
  // source of the table-change signals that getSeat listens to.
  private final RoomDatabase __db;

  // Binds a whole DbVirtualSeat to the thirty-placeholder INSERT; insert and insertAll both use
  // it.
  private final EntityInsertionAdapter<DbVirtualSeat> __insertionAdapterOfDbVirtualSeat;

  // Each SharedSQLiteStatement keeps one compiled statement that a method acquires, binds, runs
  // and releases; while it is held, a second caller's acquire is given a separate statement
  // instead of the shared one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Filters on the same pid and pointId pair that countBy counts with.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  // Rewrites nine columns on every row with a given pointId, whatever its pid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationInfo;

  // Sets only pointState, matching on pointId alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStateById;

  // Sets eight state and usage columns, matching on both pointId and pid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Removes every row that has one pid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByParent;

  // Only wires up the adapter and statements; each createQuery supplies SQL text that Room
  // compiles when the statement is first acquired, so no database work happens here.
  public VirtualSeatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbVirtualSeat = new EntityInsertionAdapter<DbVirtualSeat>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a key or constraint throw instead of replacing the
        // existing row; the order of this column list fixes the 1-based placeholder numbers that
        // bind must follow.
        return "INSERT OR ABORT INTO `tcb_virtual_seat`(`seatId`,`pointId`,`pointCode`,`pointName`,`defCapacity`,`minCapacity`,`maxCapacity`,`areaId`,`pointState`,`peopleQty`,`lastTotal`,`cardNo`,`addDuration`,`isVIP`,`pid`,`upFoodCount`,`upFoodQty`,`pointGroupId`,`teamName`,`startTime`,`haveItems`,`deposit`,`bookingName`,`continuedBill`,`callState`,`advanceBalance`,`openSxqhxt`,`isAddServiceWhenAddorder`,`cancelBillPointFlg`,`paymentStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbVirtualSeat value) {
        if (value.getSeatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSeatId());
        }
        if (value.getPointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPointId());
        }
        if (value.getPointCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPointCode());
        }
        if (value.getPointName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPointName());
        }
        // Placeholders 5 to 9 are bound without a null check, so these columns are always written
        // as numbers.
        stmt.bindLong(5, value.getDefCapacity());
        stmt.bindLong(6, value.getMinCapacity());
        stmt.bindLong(7, value.getMaxCapacity());
        stmt.bindLong(8, value.getAreaId());
        stmt.bindLong(9, value.getPointState());
        if (value.getPeopleqty() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPeopleqty());
        }
        // lastTotal is bound as a double so fractional amounts survive, and a null value is stored
        // as NULL, not as 0.0.
        if (value.getLastTotal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLastTotal());
        }
        if (value.getCardNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCardNo());
        }
        stmt.bindLong(13, value.getAddDuration());
        stmt.bindLong(14, value.getIsVIP());
        stmt.bindLong(15, value.getPid());
        // upFoodCount and upFoodQty are written as doubles even though their names suggest counts,
        // and the readers read them back with getDouble.
        stmt.bindDouble(16, value.getUpFoodCount());
        stmt.bindDouble(17, value.getUpFoodQty());
        if (value.getPointGroupId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPointGroupId());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTeamName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStartTime());
        }
        stmt.bindLong(21, value.getHaveItems());
        stmt.bindDouble(22, value.getDeposit());
        if (value.getBookingName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBookingName());
        }
        stmt.bindLong(24, value.getContinuedBill());
        if (value.getCallState() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCallState());
        }
        if (value.getAdvanceBalance() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAdvanceBalance());
        }
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true, so a stored
        // 2 also reads back as true.
        final int _tmp;
        _tmp = value.isOpenSxqhxt() ? 1 : 0;
        stmt.bindLong(27, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddServiceWhenAddorder() ? 1 : 0;
        stmt.bindLong(28, _tmp_1);
        // These last two binds end the list at 30, which must equal both the column count and the
        // number of question marks in createQuery.
        stmt.bindLong(29, value.getCancelBillPointFlg());
        stmt.bindLong(30, value.getPaymentStatus());
      }
    };
    // There is no WHERE clause, so running this empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_virtual_seat";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is pid and the second pointId; deleteBy binds them in that order.
        final String _query = "delete from tcb_virtual_seat where pid=? and pointId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocationInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // pointId is the tenth and last placeholder even though it is the first parameter of
        // updateLocationInfo.
        final String _query = "update tcb_virtual_seat set teamName=? ,startTime=?,haveItems=?,deposit=?,bookingName=?,continuedBill=?,callState=?,advanceBalance=?,paymentStatus=? where pointId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_virtual_seat set pointState=? where pointId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the eight SET values, then pointId at 9 and pid at 10, the reverse of
        // the order of the first two parameters of updateState.
        final String _query = "update tcb_virtual_seat set pointState=? ,peopleQty=? ,lastTotal=? ,cardNo =?,addDuration=?,isVIP=?,upFoodCount=?,upFoodQty=? where pointId=? and pid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument this compares pid with NULL, which is never true in SQL.
        final String _query = "DELETE FROM tcb_virtual_seat where pid=?";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction; if the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back.
  @Override
  public void insert(final DbVirtualSeat virtualSeat) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbVirtualSeat.insert(virtualSeat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows share one transaction, so if any row aborts on a conflict, the rows inserted before
  // it are rolled back as well; an empty list inserts nothing and still commits.
  @Override
  public void insertAll(final List<DbVirtualSeat> virtualSeats) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbVirtualSeat.insert(virtualSeats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it is held for the whole write; every statement-based method below
    // follows the same order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but that count is dropped, so
      // callers learn nothing about how many rows matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes rows that match both pid and pointId; when none match, zero rows change and the
  // transaction still commits.
  @Override
  public void deleteBy(final long pid, final long pointId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    __db.beginTransaction();
    try {
      // Indexes are 1-based and follow the order of the question marks in the SQL text, not the
      // order of the parameters.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, pid);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, pointId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  // Sets teamName through paymentStatus on every row whose pointId matches, across all pid values.
  // Null strings are stored as NULL, while haveItems, deposit, continuedBill and paymentStatus are
  // primitive parameters and are always stored as values.
  @Override
  public void updateLocationInfo(final long pointId, final String teamName, final String startTime,
      final int haveItems, final double deposit, final String bookingName,
      final int continuedBill, final String callState, final String advanceBalance,
      final int paymentStatus) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (teamName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, teamName);
      }
      _argIndex = 2;
      if (startTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, startTime);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, haveItems);
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, deposit);
      _argIndex = 5;
      if (bookingName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookingName);
      }
      _argIndex = 6;
      _stmt.bindLong(_argIndex, continuedBill);
      _argIndex = 7;
      if (callState == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, callState);
      }
      _argIndex = 8;
      if (advanceBalance == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, advanceBalance);
      }
      _argIndex = 9;
      _stmt.bindLong(_argIndex, paymentStatus);
      // pointId goes last because it belongs to the WHERE clause, after the nine SET values.
      _argIndex = 10;
      _stmt.bindLong(_argIndex, pointId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationInfo.release(_stmt);
    }
  }

  // Changes pointState on every row with this pointId; a null pointState is bound as NULL, not as
  // 0.
  @Override
  public void updateStateById(final long pointId, final Integer pointState) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pointState == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, pointState);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, pointId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateById.release(_stmt);
    }
  }

  // The boxed parameters may be null and are then stored as NULL, while upFoodCount and upFoodQty
  // are primitive doubles. For example, updateState(7, 42, ...) binds 42 at index 9 and 7 at index
  // 10, so it touches only rows with pointId 42 and pid 7.
  @Override
  public void updateState(final long pid, final long pointId, final Integer pointState,
      final Integer peopleQty, final Double lastTotal, final String cardNo,
      final Integer addDuration, final Integer isVIP, final double upFoodCount,
      final double upFoodQty) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pointState == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, pointState);
      }
      _argIndex = 2;
      if (peopleQty == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, peopleQty);
      }
      _argIndex = 3;
      if (lastTotal == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindDouble(_argIndex, lastTotal);
      }
      _argIndex = 4;
      if (cardNo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cardNo);
      }
      _argIndex = 5;
      if (addDuration == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, addDuration);
      }
      _argIndex = 6;
      if (isVIP == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, isVIP);
      }
      _argIndex = 7;
      _stmt.bindDouble(_argIndex, upFoodCount);
      _argIndex = 8;
      _stmt.bindDouble(_argIndex, upFoodQty);
      _argIndex = 9;
      _stmt.bindLong(_argIndex, pointId);
      _argIndex = 10;
      _stmt.bindLong(_argIndex, pid);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  // A null pid binds NULL, and pid=NULL never matches, so that call deletes no rows but still
  // commits.
  @Override
  public void deleteByParent(final Long pid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByParent.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, pid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByParent.release(_stmt);
    }
  }

  // RxRoom runs the Callable when the Flowable is subscribed and again each time Room reports that
  // tcb_virtual_seat changed, for example after any write method of this class commits. LIMIT 1
  // with no ORDER BY leaves the choice of row to SQLite.
  @Override
  public Flowable<DbVirtualSeat> getSeat() {
    final String _sql = "SELECT * FROM tcb_virtual_seat LIMIT 1";
    // The query takes no arguments, hence 0; this one query object is built once and reused by
    // every rerun of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"tcb_virtual_seat"}, new Callable<DbVirtualSeat>() {
      @Override
      public DbVirtualSeat call() throws Exception {
        // Each rerun opens a new cursor and closes it in finally, so cursors do not pile up from
        // one emission to the next.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result, so a table that
          // lacks any of the thirty columns fails here before any row is read.
          final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
          final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
          final int _cursorIndexOfPointCode = _cursor.getColumnIndexOrThrow("pointCode");
          final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfPeopleqty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfPointGroupId = _cursor.getColumnIndexOrThrow("pointGroupId");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfIsAddServiceWhenAddorder = _cursor.getColumnIndexOrThrow("isAddServiceWhenAddorder");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final DbVirtualSeat _result;
          // An empty table gives no first row, and the Callable then returns null instead of a
          // DbVirtualSeat.
          if(_cursor.moveToFirst()) {
            _result = new DbVirtualSeat();
            final Long _tmpSeatId;
            // seatId, pointId, peopleQty, lastTotal and pointGroupId are read with an isNull check
            // so that NULL stays null; the other numeric columns are read directly into
            // primitives.
            if (_cursor.isNull(_cursorIndexOfSeatId)) {
              _tmpSeatId = null;
            } else {
              _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
            }
            _result.setSeatId(_tmpSeatId);
            final Long _tmpPointId;
            if (_cursor.isNull(_cursorIndexOfPointId)) {
              _tmpPointId = null;
            } else {
              _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
            }
            _result.setPointId(_tmpPointId);
            final String _tmpPointCode;
            _tmpPointCode = _cursor.getString(_cursorIndexOfPointCode);
            _result.setPointCode(_tmpPointCode);
            final String _tmpPointName;
            _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
            _result.setPointName(_tmpPointName);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _result.setDefCapacity(_tmpDefCapacity);
            final int _tmpMinCapacity;
            _tmpMinCapacity = _cursor.getInt(_cursorIndexOfMinCapacity);
            _result.setMinCapacity(_tmpMinCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _result.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _result.setAreaId(_tmpAreaId);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _result.setPointState(_tmpPointState);
            final Integer _tmpPeopleqty;
            if (_cursor.isNull(_cursorIndexOfPeopleqty)) {
              _tmpPeopleqty = null;
            } else {
              _tmpPeopleqty = _cursor.getInt(_cursorIndexOfPeopleqty);
            }
            _result.setPeopleqty(_tmpPeopleqty);
            final Double _tmpLastTotal;
            if (_cursor.isNull(_cursorIndexOfLastTotal)) {
              _tmpLastTotal = null;
            } else {
              _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            }
            _result.setLastTotal(_tmpLastTotal);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _result.setCardNo(_tmpCardNo);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _result.setAddDuration(_tmpAddDuration);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _result.setIsVIP(_tmpIsVIP);
            final long _tmpPid;
            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            _result.setPid(_tmpPid);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _result.setUpFoodCount(_tmpUpFoodCount);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _result.setUpFoodQty(_tmpUpFoodQty);
            final Long _tmpPointGroupId;
            if (_cursor.isNull(_cursorIndexOfPointGroupId)) {
              _tmpPointGroupId = null;
            } else {
              _tmpPointGroupId = _cursor.getLong(_cursorIndexOfPointGroupId);
            }
            _result.setPointGroupId(_tmpPointGroupId);
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _result.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _result.setHaveItems(_tmpHaveItems);
            final double _tmpDeposit;
            _tmpDeposit = _cursor.getDouble(_cursorIndexOfDeposit);
            _result.setDeposit(_tmpDeposit);
            final String _tmpBookingName;
            _tmpBookingName = _cursor.getString(_cursorIndexOfBookingName);
            _result.setBookingName(_tmpBookingName);
            final int _tmpContinuedBill;
            _tmpContinuedBill = _cursor.getInt(_cursorIndexOfContinuedBill);
            _result.setContinuedBill(_tmpContinuedBill);
            final String _tmpCallState;
            _tmpCallState = _cursor.getString(_cursorIndexOfCallState);
            _result.setCallState(_tmpCallState);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _result.setAdvanceBalance(_tmpAdvanceBalance);
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            // Any nonzero stored value maps to true, which pairs with the 1 or 0 that the
            // insertion adapter writes.
            _tmpOpenSxqhxt = _tmp != 0;
            _result.setOpenSxqhxt(_tmpOpenSxqhxt);
            final boolean _tmpIsAddServiceWhenAddorder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddServiceWhenAddorder);
            _tmpIsAddServiceWhenAddorder = _tmp_1 != 0;
            _result.setAddServiceWhenAddorder(_tmpIsAddServiceWhenAddorder);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _result.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _result.setPaymentStatus(_tmpPaymentStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as the Callable and goes back to Room only when the
      // Callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads pointState from the first row with this pointId and returns 0 when none matches, so a
  // missing row and a stored state of 0 give the same result.
  @Override
  public int getStateById(final long pointId) {
    final String _sql = "select pointState from tcb_virtual_seat where pointId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is pointState because the SELECT lists only that column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query goes back to Room, and both happen in finally even
      // if reading throws.
      _statement.release();
    }
  }

  // count(*) always returns exactly one row, so the 0 fallback is only a guard. The result is the
  // number of rows matching both pid and pointId, for example 0 before any insert and 1 after one
  // insert with those values.
  @Override
  public int countBy(final long pid, final long pointId) {
    final String _sql = "select count(*) from tcb_virtual_seat where pid=? and pointId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every row for one pid, mapping columns the same way getSeat does; with no matches the
  // result is an empty list, never null, and a null pid matches nothing.
  @Override
  public List<DbVirtualSeat> getSeatsByParent(final Long pid) {
    final String _sql = "SELECT * FROM tcb_virtual_seat where pid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final int _cursorIndexOfPointCode = _cursor.getColumnIndexOrThrow("pointCode");
      final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
      final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
      final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
      final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
      final int _cursorIndexOfPeopleqty = _cursor.getColumnIndexOrThrow("peopleQty");
      final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
      final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
      final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
      final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
      final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
      final int _cursorIndexOfPointGroupId = _cursor.getColumnIndexOrThrow("pointGroupId");
      final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
      final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
      final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
      final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
      final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
      final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
      final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
      final int _cursorIndexOfIsAddServiceWhenAddorder = _cursor.getColumnIndexOrThrow("isAddServiceWhenAddorder");
      final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
      final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
      // The list is presized to the cursor's row count; moveToNext starts before the first row, so
      // the loop visits each row exactly once.
      final List<DbVirtualSeat> _result = new ArrayList<DbVirtualSeat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbVirtualSeat _item;
        _item = new DbVirtualSeat();
        final Long _tmpSeatId;
        if (_cursor.isNull(_cursorIndexOfSeatId)) {
          _tmpSeatId = null;
        } else {
          _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
        }
        _item.setSeatId(_tmpSeatId);
        final Long _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        }
        _item.setPointId(_tmpPointId);
        final String _tmpPointCode;
        _tmpPointCode = _cursor.getString(_cursorIndexOfPointCode);
        _item.setPointCode(_tmpPointCode);
        final String _tmpPointName;
        _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
        _item.setPointName(_tmpPointName);
        final int _tmpDefCapacity;
        _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
        _item.setDefCapacity(_tmpDefCapacity);
        final int _tmpMinCapacity;
        _tmpMinCapacity = _cursor.getInt(_cursorIndexOfMinCapacity);
        _item.setMinCapacity(_tmpMinCapacity);
        final int _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final long _tmpAreaId;
        _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        _item.setAreaId(_tmpAreaId);
        final int _tmpPointState;
        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
        _item.setPointState(_tmpPointState);
        final Integer _tmpPeopleqty;
        if (_cursor.isNull(_cursorIndexOfPeopleqty)) {
          _tmpPeopleqty = null;
        } else {
          _tmpPeopleqty = _cursor.getInt(_cursorIndexOfPeopleqty);
        }
        _item.setPeopleqty(_tmpPeopleqty);
        final Double _tmpLastTotal;
        if (_cursor.isNull(_cursorIndexOfLastTotal)) {
          _tmpLastTotal = null;
        } else {
          _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
        }
        _item.setLastTotal(_tmpLastTotal);
        final String _tmpCardNo;
        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        _item.setCardNo(_tmpCardNo);
        final int _tmpAddDuration;
        _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
        _item.setAddDuration(_tmpAddDuration);
        final int _tmpIsVIP;
        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
        _item.setIsVIP(_tmpIsVIP);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final double _tmpUpFoodCount;
        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
        _item.setUpFoodCount(_tmpUpFoodCount);
        final double _tmpUpFoodQty;
        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
        _item.setUpFoodQty(_tmpUpFoodQty);
        final Long _tmpPointGroupId;
        if (_cursor.isNull(_cursorIndexOfPointGroupId)) {
          _tmpPointGroupId = null;
        } else {
          _tmpPointGroupId = _cursor.getLong(_cursorIndexOfPointGroupId);
        }
        _item.setPointGroupId(_tmpPointGroupId);
        final String _tmpTeamName;
        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
        _item.setTeamName(_tmpTeamName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpHaveItems;
        _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
        _item.setHaveItems(_tmpHaveItems);
        final double _tmpDeposit;
        _tmpDeposit = _cursor.getDouble(_cursorIndexOfDeposit);
        _item.setDeposit(_tmpDeposit);
        final String _tmpBookingName;
        _tmpBookingName = _cursor.getString(_cursorIndexOfBookingName);
        _item.setBookingName(_tmpBookingName);
        final int _tmpContinuedBill;
        _tmpContinuedBill = _cursor.getInt(_cursorIndexOfContinuedBill);
        _item.setContinuedBill(_tmpContinuedBill);
        final String _tmpCallState;
        _tmpCallState = _cursor.getString(_cursorIndexOfCallState);
        _item.setCallState(_tmpCallState);
        final String _tmpAdvanceBalance;
        _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
        _item.setAdvanceBalance(_tmpAdvanceBalance);
        final boolean _tmpOpenSxqhxt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
        _tmpOpenSxqhxt = _tmp != 0;
        _item.setOpenSxqhxt(_tmpOpenSxqhxt);
        final boolean _tmpIsAddServiceWhenAddorder;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddServiceWhenAddorder);
        _tmpIsAddServiceWhenAddorder = _tmp_1 != 0;
        _item.setAddServiceWhenAddorder(_tmpIsAddServiceWhenAddorder);
        final int _tmpCancelBillPointFlg;
        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
        _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
        final int _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
        _item.setPaymentStatus(_tmpPaymentStatus);
        // Each row becomes a new DbVirtualSeat, so the objects in the list do not share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after one read because, unlike in getSeat, no stream keeps it.
      _statement.release();
    }
  }
}
