package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import java.util.List;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;
import cn.com.pelribex.cy7.bean.PointBean;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for seat records in the {@code tcb_seat} table.
 * Sets up the insert and update adapters and the prepared statements,
 * and runs each write inside a transaction.
 */
@SuppressWarnings("unchecked")
public class SeatDao_Impl implements SeatDao {
  /**
   * Every write method opens and ends its own transaction on this database. A caller already
   * inside a transaction nests into it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbSeat> __insertionAdapterOfDbSeat;

  private final EntityDeletionOrUpdateAdapter<DbSeat> __updateAdapterOfDbSeat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStateById;

  public SeatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSeat = new EntityInsertionAdapter<DbSeat>(__db) {
      @Override
      public String createQuery() {
        // The 34 placeholders map to the column list in order. Each bind index below must follow
        // that order exactly, or values land in the wrong columns without any error. OR ABORT
        // makes a constraint conflict throw and roll back the current statement.
        return "INSERT OR ABORT INTO `tcb_seat`(`seatId`,`id`,`code`,`name`,`pinyin`,`displayName`,`defCapacity`,`minCapacity`,`maxCapacity`,`areaId`,`typeId`,`labels`,`pointState`,`peopleQty`,`lastTotal`,`cardNo`,`addDuration`,`isVIP`,`waiterID`,`upFoodCount`,`upFoodQty`,`pointGroupId`,`teamName`,`startTime`,`haveItems`,`deposit`,`bookingName`,`continuedBill`,`callState`,`advanceBalance`,`openSxqhxt`,`isAddServiceWhenAddorder`,`cancelBillPointFlg`,`paymentStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSeat value) {
        if (value.getSeatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSeatId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPinyin());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        // Primitive getters are bound directly and can never be NULL in the row. Only boxed
        // getters take the null branch.
        stmt.bindLong(7, value.getDefCapacity());
        stmt.bindLong(8, value.getMinCapacity());
        stmt.bindLong(9, value.getMaxCapacity());
        stmt.bindLong(10, value.getAreaId());
        stmt.bindLong(11, value.getTypeId());
        if (value.getLabels() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabels());
        }
        stmt.bindLong(13, value.getPointState());
        if (value.getPeopleQty() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPeopleQty());
        }
        if (value.getLastTotal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLastTotal());
        }
        if (value.getCardNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCardNo());
        }
        stmt.bindLong(17, value.getAddDuration());
        stmt.bindLong(18, value.getIsVIP());
        stmt.bindLong(19, value.getWaiterID());
        stmt.bindDouble(20, value.getUpFoodCount());
        stmt.bindDouble(21, value.getUpFoodQty());
        if (value.getPointGroupId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPointGroupId());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTeamName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStartTime());
        }
        stmt.bindLong(25, value.getHaveItems());
        stmt.bindDouble(26, value.getDeposit());
        if (value.getBookingName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBookingName());
        }
        stmt.bindLong(28, value.getContinuedBill());
        if (value.getCallState() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCallState());
        }
        if (value.getAdvanceBalance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAdvanceBalance());
        }
        // Booleans are stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isOpenSxqhxt() ? 1 : 0;
        stmt.bindLong(31, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddServiceWhenAddorder() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        stmt.bindLong(33, value.getCancelBillPointFlg());
        stmt.bindLong(34, value.getPaymentStatus());
      }
    };
    // The update adapter binds the same 34 columns in the same order as the insert adapter. A
    // change to one binder needs the matching change in the other.
    this.__updateAdapterOfDbSeat = new EntityDeletionOrUpdateAdapter<DbSeat>(__db) {
      @Override
      public String createQuery() {
        // Every column, seatId included, is rewritten from the entity, and the row is chosen by
        // the same seatId. A seat whose seatId is null gives WHERE seatId = NULL, which matches
        // nothing, so the update silently does nothing.
        return "UPDATE OR ABORT `tcb_seat` SET `seatId` = ?,`id` = ?,`code` = ?,`name` = ?,`pinyin` = ?,`displayName` = ?,`defCapacity` = ?,`minCapacity` = ?,`maxCapacity` = ?,`areaId` = ?,`typeId` = ?,`labels` = ?,`pointState` = ?,`peopleQty` = ?,`lastTotal` = ?,`cardNo` = ?,`addDuration` = ?,`isVIP` = ?,`waiterID` = ?,`upFoodCount` = ?,`upFoodQty` = ?,`pointGroupId` = ?,`teamName` = ?,`startTime` = ?,`haveItems` = ?,`deposit` = ?,`bookingName` = ?,`continuedBill` = ?,`callState` = ?,`advanceBalance` = ?,`openSxqhxt` = ?,`isAddServiceWhenAddorder` = ?,`cancelBillPointFlg` = ?,`paymentStatus` = ? WHERE `seatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSeat value) {
        if (value.getSeatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSeatId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPinyin());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        stmt.bindLong(7, value.getDefCapacity());
        stmt.bindLong(8, value.getMinCapacity());
        stmt.bindLong(9, value.getMaxCapacity());
        stmt.bindLong(10, value.getAreaId());
        stmt.bindLong(11, value.getTypeId());
        if (value.getLabels() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabels());
        }
        stmt.bindLong(13, value.getPointState());
        if (value.getPeopleQty() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPeopleQty());
        }
        if (value.getLastTotal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLastTotal());
        }
        if (value.getCardNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCardNo());
        }
        stmt.bindLong(17, value.getAddDuration());
        stmt.bindLong(18, value.getIsVIP());
        stmt.bindLong(19, value.getWaiterID());
        stmt.bindDouble(20, value.getUpFoodCount());
        stmt.bindDouble(21, value.getUpFoodQty());
        if (value.getPointGroupId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPointGroupId());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTeamName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStartTime());
        }
        stmt.bindLong(25, value.getHaveItems());
        stmt.bindDouble(26, value.getDeposit());
        if (value.getBookingName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBookingName());
        }
        stmt.bindLong(28, value.getContinuedBill());
        if (value.getCallState() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCallState());
        }
        if (value.getAdvanceBalance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAdvanceBalance());
        }
        final int _tmp;
        _tmp = value.isOpenSxqhxt() ? 1 : 0;
        stmt.bindLong(31, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddServiceWhenAddorder() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        stmt.bindLong(33, value.getCancelBillPointFlg());
        stmt.bindLong(34, value.getPaymentStatus());
        // The key is bound a second time here for the WHERE placeholder. Adding or removing a SET
        // column shifts this index, and it must stay one past the last SET placeholder.
        if (value.getSeatId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getSeatId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_seat";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every nullable argument except upFoodCount and upFoodQty can write NULL into its column.
        // A null therefore clears the stored value rather than leaving it unchanged.
        final String _query = "update tcb_seat set pointState=? ,peopleQty=? ,lastTotal=? ,cardNo =?,addDuration=?,isVIP=?,upFoodCount=?,upFoodQty=?,cancelBillPointFlg=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one to addDuration on every row except those holding -1, so -1 keeps a seat out of
        // the count. For example, 5 becomes 6, while -1 stays -1. Each call is one tick, so the
        // caller decides the interval.
        final String _query = "update tcb_seat set addDuration=addDuration+1 where addDuration!=-1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocationInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_seat set teamName=? ,startTime=?,haveItems=?,deposit=?,bookingName=?,continuedBill=?,callState=?,advanceBalance=?,paymentStatus=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_seat set pointState=? where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DbSeat seat) {
    // The transaction is only marked successful after the insert returns. If the insert throws,
    // endTransaction rolls it back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbSeat.insert(seat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DbSeat> seats) {
    __db.beginTransaction();
    try {
      // All seats go in one transaction. A conflict on any element rolls back the rows already
      // inserted in this call, so the list is stored entirely or not at all.
      __insertionAdapterOfDbSeat.insert(seats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSeat(final DbSeat seat) {
    __db.beginTransaction();
    try {
      // This call runs the update for the given seat. A seat that matches no row leaves the table
      // unchanged without failing.
      __updateAdapterOfDbSeat.handle(seat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSeats(final List<DbSeat> seats) {
    __db.beginTransaction();
    try {
      // All updates commit together or are rolled back together.
      __updateAdapterOfDbSeat.handleMultiple(seats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts. It is released only after
    // endTransaction, so another caller cannot reuse it while this one is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every seat row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally, so the shared statement is returned to the pool even when
      // execution throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The seatId argument is bound to the WHERE id=? clause, so it is matched against the id column,
   * not the seatId key. A value that matches no id changes no rows and raises no error.
   */
  @Override
  public void updateState(final long seatId, final Integer state, final Integer peopleQty,
      final Double lastTotal, final String cardNo, final Integer addDuration, final Integer isVIP,
      final double upFoodCount, final double upFoodQty, final Integer cancelBillPointFlg) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      if (state == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, state);
      }
      if (peopleQty == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindLong(2, peopleQty);
      }
      if (lastTotal == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindDouble(3, lastTotal);
      }
      if (cardNo == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, cardNo);
      }
      if (addDuration == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindLong(5, addDuration);
      }
      if (isVIP == null) {
        _stmt.bindNull(6);
      } else {
        _stmt.bindLong(6, isVIP);
      }
      // upFoodCount and upFoodQty are primitives, so they are always written as numbers and never
      // as NULL.
      _stmt.bindDouble(7, upFoodCount);
      _stmt.bindDouble(8, upFoodQty);
      if (cancelBillPointFlg == null) {
        _stmt.bindNull(9);
      } else {
        _stmt.bindLong(9, cancelBillPointFlg);
      }
      _stmt.bindLong(10, seatId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public void updateTime() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    __db.beginTransaction();
    try {
      // The statement has no parameters, so nothing is bound before it runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  /**
   * Arguments bind by position, not by name. own fills haveItems, CRM fills deposit, bookingNo
   * fills bookingName and haveItems fills continuedBill. callFlag fills callState, accountNo fills
   * advanceBalance and passedTime fills paymentStatus. Reordering the query's SET list without
   * reordering these binds writes values into the wrong columns.
   */
  @Override
  public void updateLocationInfo(final long id, final String teamName, final String startTime,
      final int own, final double CRM, final String bookingNo, final int haveItems,
      final String callFlag, final String accountNo, final int passedTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationInfo.acquire();
    __db.beginTransaction();
    try {
      if (teamName == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, teamName);
      }
      if (startTime == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, startTime);
      }
      // own is bound as the haveItems column, in the third position.
      _stmt.bindLong(3, own);
      _stmt.bindDouble(4, CRM);
      if (bookingNo == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, bookingNo);
      }
      _stmt.bindLong(6, haveItems);
      if (callFlag == null) {
        _stmt.bindNull(7);
      } else {
        _stmt.bindString(7, callFlag);
      }
      if (accountNo == null) {
        _stmt.bindNull(8);
      } else {
        _stmt.bindString(8, accountNo);
      }
      _stmt.bindLong(9, passedTime);
      // The id is bound last because its placeholder is the tenth, in the WHERE clause.
      _stmt.bindLong(10, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationInfo.release(_stmt);
    }
  }

  @Override
  public void updateStateById(final long id, final Integer state){
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateById.acquire();
    __db.beginTransaction();
    try {
      if (state == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, state);
      }
      // The row is matched on the id column.
      _stmt.bindLong(2, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateById.release(_stmt);
    }
  }

  // Reads seat records from the tcb_seat table: a single seat as a Flowable and all seats as LiveData.
  /**
   * Emits the first row of tcb_seat and re-runs the query whenever tcb_seat changes. With no ORDER
   * BY, which row comes first is up to SQLite, not any key.
   */
  @Override
  public Flowable<DbSeat> getSeat() {
    // The statement is acquired once and reused on every re-run of the callable. It is released
    // only in finalize, so releasing it any earlier would break later emissions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tcb_seat LIMIT 1", 0);
    // The table list tells Room which invalidations re-run the callable. A query that also read
    // another table would need that table named here too, or it would go stale.
    return RxRoom.createFlowable(__db, new String[]{"tcb_seat"}, new Callable<DbSeat>() {
      @Override
      public DbSeat call() throws Exception {
        // Runs on whatever thread the Flowable subscribes on. Each call opens a new cursor, and
        // the finally block below closes it.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name, not position, so column order in the table does not
          // matter. getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
          // which fails this emission.
          final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfWaiterID = _cursor.getColumnIndexOrThrow("waiterID");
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
          // Stays null when the table is empty. Callers of getSeat must allow for that case.
          final DbSeat _result;
          // moveToFirst returns false on an empty result, and only that case takes the null
          // branch. LIMIT 1 means at most one row is ever read.
          if(_cursor.moveToFirst()) {
            _result = new DbSeat();
            // Columns read into boxed types keep SQL NULL as Java null. Columns read into
            // primitives such as getInt, getLong and getDouble get 0 from SQLite for NULL, so a
            // stored NULL cannot be told apart from a stored 0.
            final Long _tmpSeatId;
            if (_cursor.isNull(_cursorIndexOfSeatId)) {
              _tmpSeatId = null;
            } else {
              _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
            }
            _result.setSeatId(_tmpSeatId);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpCode;
            // getString yields null for a NULL column, so every String setter here may receive
            // null.
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _result.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpPinyin;
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            _result.setPinyin(_tmpPinyin);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            // Capacity columns are read as plain ints. A NULL in the table becomes 0 rather than
            // null.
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
            final long _tmpTypeId;
            _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
            _result.setTypeId(_tmpTypeId);
            final String _tmpLabels;
            _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            _result.setLabels(_tmpLabels);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _result.setPointState(_tmpPointState);
            // peopleQty, lastTotal, seatId, id and pointGroupId are the only columns whose NULL
            // survives as null. All other numeric fields default to 0.
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _result.setPeopleQty(_tmpPeopleQty);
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
            final long _tmpWaiterID;
            _tmpWaiterID = _cursor.getLong(_cursorIndexOfWaiterID);
            _result.setWaiterID(_tmpWaiterID);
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
            // Stored as an integer, and any non-zero value maps to true. For example, 1 and 2 both
            // give true, and only 0 gives false.
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _result.setOpenSxqhxt(_tmpOpenSxqhxt);
            // Same integer-to-boolean rule as openSxqhxt. The setter name drops the "Is" prefix
            // that the column has.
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
            // Empty table, so the emitted value is null rather than a DbSeat with default fields.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so that a throw from getColumnIndexOrThrow or a setter does not leak
          // the cursor.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage collected, since every
      // re-run still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row of tcb_seat as LiveData that recomputes when tcb_seat is invalidated. An
   * empty table yields an empty list, never null.
   */
  @Override
  public LiveData<List<DbSeat>> getAllSeats() {
    // Acquired once for the life of this LiveData and reused on every recompute. It is released in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from tcb_seat", 0);
    return new ComputableLiveData<List<DbSeat>>() {
      // Held in a field because the tracker keeps only a weak reference. Without this strong
      // reference the observer could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbSeat> compute() {
        // The observer is registered lazily on the first compute, which runs on a background
        // executor, and is never registered twice.
        if (_observer == null) {
          // Only changes to tcb_seat trigger a recompute. The tables set passed in is ignored,
          // because one table is watched.
          _observer = new InvalidationTracker.Observer("tcb_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale so ComputableLiveData runs compute again and posts the new
              // list to active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every recompute runs a fresh query on a new cursor, which is closed in the finally
        // block.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same by-name lookup as getSeat. A missing column throws before any row is read.
          final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfWaiterID = _cursor.getColumnIndexOrThrow("waiterID");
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
          // Sized to the row count up front, so the list does not grow while it is filled. For
          // example, 40 seats give an initial capacity of 40.
          final List<DbSeat> _result = new ArrayList<DbSeat>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row from the
          // first. On an empty table the loop never runs and the list stays empty.
          while(_cursor.moveToNext()) {
            final DbSeat _item;
            // Each row gets its own DbSeat, so items in the list never share state with one
            // another.
            _item = new DbSeat();
            final Long _tmpSeatId;
            if (_cursor.isNull(_cursorIndexOfSeatId)) {
              _tmpSeatId = null;
            } else {
              _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
            }
            _item.setSeatId(_tmpSeatId);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpPinyin;
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            _item.setPinyin(_tmpPinyin);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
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
            final long _tmpTypeId;
            _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
            _item.setTypeId(_tmpTypeId);
            final String _tmpLabels;
            _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            _item.setLabels(_tmpLabels);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            // The nullable handling matches getSeat: boxed fields keep NULL, and primitive fields
            // turn NULL into 0.
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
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
            final long _tmpWaiterID;
            _tmpWaiterID = _cursor.getLong(_cursorIndexOfWaiterID);
            _item.setWaiterID(_tmpWaiterID);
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
            // Any non-zero stored value becomes true, as in getSeat.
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
            // Rows are added in cursor order. With no ORDER BY in the query, that order is not
            // guaranteed to be stable across recomputes.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so a failed recompute does not leak the cursor.
          _cursor.close();
        }
      }

      // Releases the shared statement only once this ComputableLiveData is collected, because
      // recomputes reuse it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Room-generated queries that read seat and virtual-seat points as live data,
  // and map their rows into PointBean objects.
    @Override
    public LiveData<List<PointBean>> getAllSeats1(String key) {
        // The union merges real seats from tcb_seat with virtual seats from tcb_virtual_seat into
        // one list. Each virtual seat takes tempid from its parent seat through the left join on
        // v.pid = s.id, so ordering by tempid, realSeatId, name puts every virtual seat right
        // after its parent. Real seats carry 0 as realSeatId, so each parent sorts ahead of its
        // children. A virtual seat whose pid matches no tcb_seat row gets a null tempid and sorts
        // before every real seat, because SQLite orders nulls first.
        final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s              union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id) a              where name Like '%' || (?)|| '%' or code Like '%' || (?)|| '%'             order by tempid,realSeatId, name";
        // The second argument must equal the number of ? placeholders in the SQL, which is two
        // here: one for name and one for code.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The same key is bound a second time so that name and code are searched with the same
        // text.
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The statement is bound once, here, and reused on every recompute. That means the key is
        // fixed for the life of this LiveData, and a new search needs a new call.
        return new ComputableLiveData<List<PointBean>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PointBean> compute() {
                // The observer is created lazily on the first compute and registered only once. It
                // watches both tables in the union, so a write to either one re-runs the query.
                // Leaving a table out would let the list go stale after writes to that table.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("tcb_seat", "tcb_virtual_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker holds this observer only weakly, so the _observer field is what
                    // keeps it alive for as long as this LiveData exists.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The query runs on whatever thread ComputableLiveData uses for compute(), never
                // on the caller's thread.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column lookups happen once per query, not once per row.
                    // getColumnIndexOrThrow fails fast if a renamed alias in the SQL no longer
                    // matches a name here.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
                    final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
                    final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
                    final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
                    final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
                    final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
                    final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
                    final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
                    final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
                    final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
                    final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
                    final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
                    final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
                    final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
                    final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
                    final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
                    final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
                    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
                    final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
                    final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
                    final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
                    final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
                    final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
                    // getCount() sizes the list up front. An empty result gives an empty list,
                    // never null.
                    final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PointBean _item;
                        _item = new PointBean();
                        // Columns that can legitimately be null, such as id, peopleQty, tempid,
                        // realSeatId and pid, are read as boxed types so that null survives. The
                        // primitive columns read a SQL null as 0 or 0.0.
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final int _tmpPointState;
                        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
                        _item.setPointState(_tmpPointState);
                        final int _tmpDefCapacity;
                        _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
                        _item.setDefCapacity(_tmpDefCapacity);
                        final int _tmpMaxCapacity;
                        _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
                        _item.setMaxCapacity(_tmpMaxCapacity);
                        final long _tmpAreaId;
                        _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
                        _item.setAreaId(_tmpAreaId);
                        final Integer _tmpPeopleQty;
                        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
                            _tmpPeopleQty = null;
                        } else {
                            _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
                        }
                        _item.setPeopleQty(_tmpPeopleQty);
                        final double _tmpLastTotal;
                        _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
                        _item.setLastTotal(_tmpLastTotal);
                        final int _tmpIsVIP;
                        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
                        _item.setIsVIP(_tmpIsVIP);
                        final String _tmpCardNo;
                        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
                        _item.setCardNo(_tmpCardNo);
                        // tempid is null for a real seat whose seatId is null, and for a virtual
                        // seat whose parent is missing.
                        final Long _tmpTempid;
                        if (_cursor.isNull(_cursorIndexOfTempid)) {
                            _tmpTempid = null;
                        } else {
                            _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
                        }
                        _item.setTempid(_tmpTempid);
                        // realSeatId is 0 for every real seat because of the constant in the SQL.
                        // For a virtual seat it is v.seatId, which may be null.
                        final Long _tmpRealSeatId;
                        if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
                            _tmpRealSeatId = null;
                        } else {
                            _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
                        }
                        _item.setRealSeatId(_tmpRealSeatId);
                        final int _tmpAddDuration;
                        _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
                        _item.setAddDuration(_tmpAddDuration);
                        // For a real seat, pid is its own id. For a virtual seat, pid is the
                        // parent's id.
                        final Long _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
                        }
                        _item.setPid(_tmpPid);
                        final double _tmpUpFoodQty;
                        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
                        _item.setUpFoodQty(_tmpUpFoodQty);
                        final double _tmpUpFoodCount;
                        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
                        _item.setUpFoodCount(_tmpUpFoodCount);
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
                        final String _tmpTeamName;
                        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        _item.setTeamName(_tmpTeamName);
                        final String _tmpStartTime;
                        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final int _tmpHaveItems;
                        _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
                        _item.setHaveItems(_tmpHaveItems);
                        // advanceBalance is kept as text, not as a number.
                        final String _tmpAdvanceBalance;
                        _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
                        _item.setAdvanceBalance(_tmpAdvanceBalance);
                        final int _tmpPaymentStatus;
                        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
                        _item.setPaymentStatus(_tmpPaymentStatus);
                        // openSxqhxt is stored as an integer. Any non-zero value becomes true, so
                        // 1 and 2 both give true and only 0 gives false.
                        final boolean _tmpOpenSxqhxt;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
                        _tmpOpenSxqhxt = _tmp != 0;
                        _item.setOpenSxqhxt(_tmpOpenSxqhxt);
                        final int _tmpCancelBillPointFlg;
                        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
                        _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
                        _result.add(_item);
                    }
                    // The cursor is closed in finally, so a mapping failure on any row still
                    // releases it.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement goes back to RoomSQLiteQuery only when this object is
            // garbage-collected. Until then it stays bound to this query's arguments.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<PointBean>> getAllSeatsByCode(String code) {
        // This uses the same union and ordering as getAllSeats1, but filters on an exact code
        // match. The filter applies after the union, so it can return a real seat and a virtual
        // seat that share a code. A null code never matches anything, since = with null is not
        // true, and the list comes back empty. The match is also case-sensitive, unlike the LIKE
        // search in getAllSeats1.
        final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s              union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id) a              where code = (?)             order by tempid,realSeatId,name";
        // There is one placeholder, the exact code.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        return new ComputableLiveData<List<PointBean>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PointBean> compute() {
                // This observes both tables for the same reason as in getAllSeats1: a change to
                // either side of the union has to refresh the list.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("tcb_seat", "tcb_virtual_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
                    final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
                    final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
                    final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
                    final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
                    final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
                    final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
                    final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
                    final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
                    final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
                    final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
                    final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
                    final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
                    final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
                    final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
                    final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
                    final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
                    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
                    final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
                    final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
                    final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
                    final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
                    final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
                    // The rows are mapped exactly as in getAllSeats1. Any change to the column
                    // list must be made in both methods and in both SQL strings.
                    final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PointBean _item;
                        _item = new PointBean();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final int _tmpPointState;
                        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
                        _item.setPointState(_tmpPointState);
                        final int _tmpDefCapacity;
                        _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
                        _item.setDefCapacity(_tmpDefCapacity);
                        final int _tmpMaxCapacity;
                        _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
                        _item.setMaxCapacity(_tmpMaxCapacity);
                        final long _tmpAreaId;
                        _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
                        _item.setAreaId(_tmpAreaId);
                        final Integer _tmpPeopleQty;
                        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
                            _tmpPeopleQty = null;
                        } else {
                            _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
                        }
                        _item.setPeopleQty(_tmpPeopleQty);
                        final double _tmpLastTotal;
                        _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
                        _item.setLastTotal(_tmpLastTotal);
                        final int _tmpIsVIP;
                        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
                        _item.setIsVIP(_tmpIsVIP);
                        final String _tmpCardNo;
                        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
                        _item.setCardNo(_tmpCardNo);
                        final Long _tmpTempid;
                        if (_cursor.isNull(_cursorIndexOfTempid)) {
                            _tmpTempid = null;
                        } else {
                            _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
                        }
                        _item.setTempid(_tmpTempid);
                        final Long _tmpRealSeatId;
                        if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
                            _tmpRealSeatId = null;
                        } else {
                            _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
                        }
                        _item.setRealSeatId(_tmpRealSeatId);
                        final int _tmpAddDuration;
                        _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
                        _item.setAddDuration(_tmpAddDuration);
                        final Long _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
                        }
                        _item.setPid(_tmpPid);
                        final double _tmpUpFoodQty;
                        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
                        _item.setUpFoodQty(_tmpUpFoodQty);
                        final double _tmpUpFoodCount;
                        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
                        _item.setUpFoodCount(_tmpUpFoodCount);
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
                        final String _tmpTeamName;
                        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        _item.setTeamName(_tmpTeamName);
                        final String _tmpStartTime;
                        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final int _tmpHaveItems;
                        _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
                        _item.setHaveItems(_tmpHaveItems);
                        final String _tmpAdvanceBalance;
                        _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
                        _item.setAdvanceBalance(_tmpAdvanceBalance);
                        final int _tmpPaymentStatus;
                        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
                        _item.setPaymentStatus(_tmpPaymentStatus);
                        final boolean _tmpOpenSxqhxt;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
                        // Any non-zero stored value is read as true.
                        _tmpOpenSxqhxt = _tmp != 0;
                        _item.setOpenSxqhxt(_tmpOpenSxqhxt);
                        final int _tmpCancelBillPointFlg;
                        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
                        _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement is returned to the pool only when this LiveData source is
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

  @Override
  public LiveData<List<PointBean>> getAllSeatsByCodeOnPay(final String code) {
    // UNION, not UNION ALL, removes rows identical in all selected columns. A virtual seat that
    // copies every column of a real seat collapses to one row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg "
             + "             from tcb_seat s where s.pointState = 2 and s.lastTotal >0 "
             + "             union "
             + "            select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg "
             + "             from tcb_virtual_seat v "
             + "             left join tcb_seat s on v.pid=s.id where v.pointState = 2 and v.lastTotal >0 ) a "
             + "             where code = (?) "
             + "            order by tempid,realSeatId,name", 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and "code = NULL" is never true, so a null code always produces
    // an empty list.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The query runs lazily on each activation and re-runs whenever either listed table changes.
    // It is not a one-shot read.
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        // The observer is created and registered only on the first compute. Later recomputes reuse
        // it, so one LiveData never adds duplicate observers.
        if (_observer == null) {
          // The observed tables must cover every table in the query, here tcb_seat and
          // tcb_virtual_seat. A table missing from this list would let the data change without
          // refreshing observers.
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The weak registration ties the observer's lifetime to this ComputableLiveData. Holding
          // _observer in a field keeps it reachable while this object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is re-executed on every recompute. Its arguments stay fixed for
        // the life of this LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column lookup is by name, so the aliases in both union halves must keep exactly these
          // names. A renamed alias makes getColumnIndexOrThrow throw on the first compute.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          // Presizing to the row count avoids growth while filling the list. An empty result
          // yields an empty list, never null.
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            final Long _tmpId;
            // The id, peopleQty, tempid, realSeatId and pid columns are read as boxed values so
            // that SQL NULL stays null. The primitive reads below turn a NULL into 0 or 0.0
            // instead.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item = new PointBean();
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            // areaId is read as a primitive, so a NULL areaId arrives as 0. It cannot be told
            // apart from area 0.
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            // lastTotal is read as a double. The query has already excluded rows whose total is
            // not greater than 0.
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            // advanceBalance is read as text even though it reads like an amount, so any numeric
            // conversion falls to the caller.
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            final boolean _tmpOpenSxqhxt;
            // openSxqhxt is stored as an integer. Any nonzero value maps to true, and 0 or NULL
            // maps to false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this object is finalized. It stays held for
        // as long as the LiveData is reachable.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PointBean>> getAllSeats1(long areaId, String key) {
    // Parameter areaId binds to "id !=?", so it excludes the tcb_seat row whose id equals it and
    // does not filter by area. The virtual-seat half of the union ignores it entirely, so a
    // virtual seat with that id can still appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg "
             + "             from tcb_seat s where id !=? "
             + "            union "
             + "            select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg "
             + "             from tcb_virtual_seat v "
             + "             left join tcb_seat s on v.pid=s.id ) a "
             + "             where name Like '%' || (?)|| '%' or code Like '%' || (?)|| '%' "
             + "            order by tempid,realSeatId,name", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    // The key is bound twice because the name LIKE and the code LIKE each take their own
    // placeholder. Dropping one bind leaves that placeholder null, and a LIKE against null never
    // matches.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute re-runs the search with the same areaId and key bound once at creation.
        // Changing the search means calling this method again.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            final Long _tmpId;
            // Mapping matches the on-pay query column for column. Both halves of this union must
            // keep producing every listed alias, or the name lookups above throw.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item = new PointBean();
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here, not after each query, keeps the statement reusable across recomputes
        // triggered by table changes.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Room DAO for seats: each query is bound once and wrapped in a ComputableLiveData that re-runs
   * the query whenever an observed table changes.
   */
  @Override
  public LiveData<List<PointBean>> getAllSeatsByCode(final long empid, final String code) {
    // The first half of the union takes ordinary seats from tcb_seat; the second takes virtual
    // seats, with pid left-joined back to tcb_seat. Ordering by tempid, then realSeatId, places
    // each virtual seat after the parent seat it shares a tempid with. Real seats get realSeatId
    // 0, so they sort first within their group.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where id !=?             union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id ) a              where code = (?)             order by tempid,realSeatId,name";
    // The argument count of 2 must match the number of "?" placeholders in the SQL. Arguments are
    // 1-based: empid binds to "id != ?" and code binds to "code = (?)".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, empid);
    _argIndex = 2;
    // A null code is bound as SQL NULL. Since "code = NULL" is never true in SQL, a null code
    // returns an empty list, not every seat.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return new ComputableLiveData<List<PointBean>>() {
      // The observer is created lazily, on the first compute, so it is only registered once
      // something actually observes the LiveData.
      private Observer _observer;

      @Override
      protected List<PointBean> compute() {
        if(_observer==null) {
          // The query reads both tables, so a change to either one must invalidate the result. If
          // a table is added to the SQL, it must also be listed here, or the LiveData will go
          // stale.
          _observer = new Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds this observer only weakly. The strong reference in _observer is what
          // keeps it registered for as long as this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is re-run on every invalidation. That works because the
        // bindings are fixed when the method is called and never change afterwards.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name, once per query rather than once per row.
          // getColumnIndexOrThrow fails fast if a column alias in the SQL is renamed without
          // updating this mapping.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          // The list is pre-sized to the row count. A query that matches nothing returns an empty
          // list, never null.
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            final Long _tmpId;
            // Nullable columns are checked with isNull and read into boxed types. Primitive fields
            // read with getInt, getLong or getDouble turn SQL NULL into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            // tempid holds the parent tcb_seat.seatId. For a virtual seat whose pid matches no
            // seat, the left join leaves it NULL, so the boxed Long keeps that case apart from 0.
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            final boolean _tmpOpenSxqhxt;
            // SQLite has no boolean type, so the flag is stored as an integer: any non-zero value
            // reads as true, and 0 or NULL reads as false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that it is released even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<DbSeat>> getSeatsByIdAndState(final Long areaId, final Integer pointState) {
    // "select *" maps columns by name below. Every DbSeat column read here must exist in tcb_seat,
    // or getColumnIndexOrThrow will throw at query time.
    final String _sql = "select * from tcb_seat where areaId=? and pointState=?";
    // The argument count of 2 matches the two placeholders: areaId is argument 1 and pointState is
    // argument 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, areaId);
    }
    _argIndex = 2;
    if (pointState == null) {
      _statement.bindNull(_argIndex);
    } else {
      // bindLong widens the Integer pointState to a long. SQLite compares integer values
      // regardless of width, so this does not change which rows match.
      _statement.bindLong(_argIndex, pointState);
    }
    return new ComputableLiveData<List<DbSeat>>() {
      private Observer _observer;

      @Override
      protected List<DbSeat> compute() {
        if(_observer==null) {
          // Only tcb_seat is read, so only changes to tcb_seat trigger a recompute.
          _observer = new Observer("tcb_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfWaiterID = _cursor.getColumnIndexOrThrow("waiterID");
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
          final List<DbSeat> _result = new ArrayList<DbSeat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbSeat _item;
            _item = new DbSeat();
            final Long _tmpSeatId;
            if (_cursor.isNull(_cursorIndexOfSeatId)) {
              _tmpSeatId = null;
            } else {
              _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
            }
            _item.setSeatId(_tmpSeatId);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpPinyin;
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            _item.setPinyin(_tmpPinyin);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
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
            final long _tmpTypeId;
            _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
            _item.setTypeId(_tmpTypeId);
            final String _tmpLabels;
            _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            _item.setLabels(_tmpLabels);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            // lastTotal is boxed here, so NULL is kept as null. In the PointBean mapping above it
            // is a primitive double, where NULL reads as 0.0.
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
            // waiterID is read as a primitive long, so a NULL waiter becomes 0.
            final long _tmpWaiterID;
            _tmpWaiterID = _cursor.getLong(_cursorIndexOfWaiterID);
            _item.setWaiterID(_tmpWaiterID);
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
            // This is stored as an integer flag: non-zero reads as true.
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
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Room DAO implementation that serves seat lists as LiveData, merging real seats from tcb_seat
   * with virtual seats from tcb_virtual_seat into one PointBean shape.
   */
  /**
   * Emits the merged seats of one area and state whose code equals the given code exactly. The
   * list is re-queried whenever either seat table changes.
   */
  @Override
  public LiveData<List<PointBean>> getSeatsByIdAndStateByCode(final Long areaId,
      final Integer pointState, final String code) {
    // The union needs both branches to list the same columns in the same order, because rows are
    // matched by position. Real seats get realSeatId 0 and use their own id as pid. Virtual seats
    // take tempid from their parent seat through the left join, so a virtual seat without a parent
    // row has a NULL tempid. UNION, not UNION ALL, drops rows that are identical across all
    // columns. Ordering by tempid and then realSeatId puts a real seat (realSeatId 0) ahead of the
    // virtual seats that share its seatId. SQLite sorts NULL tempids first.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg "
            + "             from tcb_seat s where areaId=? and pointState=?"
            + "             union"
            + "             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg "
            + "             from tcb_virtual_seat v "
            + "             left join tcb_seat s on v.pid=s.id where v.areaId=? and v.pointState=?) a "
            + "             where code = (?)"
            + "             order by tempid,realSeatId,name";
    // Five placeholders: areaId and pointState for the real-seat branch, the same pair for the
    // virtual-seat branch, then code. Indices are 1-based and must follow the order of the ? marks
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because "= NULL" is never true, a null areaId, pointState or
    // code yields an empty list rather than an unfiltered one.
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, areaId);
    }
    _argIndex = 2;
    if (pointState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointState);
    }
    _argIndex = 3;
    // The virtual-seat branch repeats the area and state filter, so the same values are bound a
    // second time here.
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, areaId);
    }
    _argIndex = 4;
    if (pointState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointState);
    }
    _argIndex = 5;
    // Code is compared with "=", so matching is exact and case-sensitive. There is no partial
    // match.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The statement is bound once and reused for every recompute, so the arguments stay fixed for
    // the life of this LiveData.
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        // The observer is created on the first compute and registered only once. It watches both
        // tables because rows from either one can change the union.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer only weakly, and this object is the strong reference
          // that keeps it alive. If the field were dropped, change notifications could silently
          // stop.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // getColumnIndexOrThrow throws if an alias in the SQL is renamed, so SQL aliases and these
        // names must change together.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          // The list is presized to the row count. If no rows match, an empty list is emitted, not
          // null.
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            final Long _tmpId;
            // Only id, peopleQty, tempid, realSeatId and pid keep SQL NULL as Java null. Every
            // primitive column reads NULL as 0 or 0.0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            // A NULL pointState, capacity, isVIP or similar value becomes 0 here, so it cannot be
            // told apart from a stored 0.
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            // Any nonzero stored value maps to true. NULL reads as 0 and so maps to false.
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when column lookup or mapping throws. The statement is not
          // released here, because the next recompute still needs it.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this LiveData object is finalized.
      // Releasing it earlier would break later recomputes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same merged seat list as the exact-code query, but it keeps rows whose name or code contains
   * the keyword anywhere.
   */
  @Override
  public LiveData<List<PointBean>> getSeatsByIdAndState1(final Long areaId,
      final Integer pointState, final String keyword) {
    // The union, the column order and the ordering are identical to the exact-code query, so
    // changes to one should be mirrored in the other. The pattern is built as '%' || keyword ||
    // '%'. A NULL keyword makes the pattern NULL and no row matches. An empty keyword keeps every
    // row with a non-null name or code. In SQLite, LIKE ignores case only for ASCII letters, and
    // any % or _ in the keyword still acts as a wildcard. The "or" applies to the outer select,
    // after the area and state filters inside the subquery.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg "
            + "             from tcb_seat s where areaId=? and pointState=?"
            + "             union"
            + "             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg "
            + "             from tcb_virtual_seat v "
            + "             left join tcb_seat s on v.pid=s.id where v.areaId=? and v.pointState=?) a "
            + "             where name Like '%' || (?)|| '%' or code Like '%' || (?)|| '%'"
            + "             order by tempid,realSeatId,name";
    // Six placeholders: areaId and pointState twice, then the keyword once for name and once for
    // code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, areaId);
    }
    _argIndex = 2;
    if (pointState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointState);
    }
    _argIndex = 3;
    if (areaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, areaId);
    }
    _argIndex = 4;
    if (pointState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointState);
    }
    _argIndex = 5;
    // The keyword is bound to both LIKE placeholders. Binding it only once would leave the code
    // match comparing against NULL.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        // The observer is registered only on the first compute and watches both source tables, as
        // in the exact-code query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // This is a weak registration, and the field above keeps the observer reachable for as
          // long as this LiveData object exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A renamed alias in the SQL makes getColumnIndexOrThrow fail here, so aliases and column
        // names must match.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            final Long _tmpId;
            // As in the exact-code query, only the boxed columns preserve NULL, and primitive
            // columns read NULL as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            // A nonzero value means true, while NULL and 0 mean false.
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, but the statement is kept for reuse until
          // finalization.
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when this object is finalized, not after each
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Seat data-access implementation: live queries that read seats, and seats joined with
   * virtual seats, for an area and point state.
   */
    /**
     * Returns a LiveData of real and virtual seats in one area and point state, leaving out the
     * point whose id is given. The list is recomputed whenever tcb_seat or tcb_virtual_seat
     * changes.
     */
    @Override
    public LiveData<List<PointBean>> getSeatsByIdAndState1(Long areaId2, Integer pointState, long id) {
        // Union of real seats and virtual seats. Real rows get realSeatId 0, and pid equals their
        // own id. Virtual rows take tempid from the parent seat found through pid. Sorting by
        // tempid then realSeatId places each real seat (realSeatId 0) ahead of the virtual seats
        // under the same parent, then orders by name. A virtual seat whose pid matches no tcb_seat
        // row gets a null tempid, which SQLite sorts before every non-null value.
        final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where areaId=? and pointState=? and id!=?             union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id where v.areaId=? and v.pointState=? and id!=?) a              order by tempid,realSeatId,name";
        // Six placeholders: areaId, pointState and id bound once for the real-seat branch and once
        // again for the virtual branch. The acquire count must match the number of '?' in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // A null areaId binds SQL NULL. "areaId=NULL" is never true, so a null area yields an
        // empty list rather than every area.
        if (areaId2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, areaId2);
        }
        _argIndex = 2;
        // A null pointState behaves the same way: no row matches and the result is empty.
        if (pointState == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointState);
        }
        _argIndex = 3;
        // id is a primitive, so it is always bound as a number and the exclusion always applies.
        _statement.bindLong(_argIndex, id);
        // Indexes 4 to 6 repeat the first three values for the second SELECT of the union. Their
        // order must follow the '?' order in the SQL text.
        _argIndex = 4;
        if (areaId2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, areaId2);
        }
        _argIndex = 5;
        if (pointState == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointState);
        }
        _argIndex = 6;
        _statement.bindLong(_argIndex, id);
        // The query runs lazily on the LiveData's executor when the LiveData becomes active, and
        // runs again after each invalidation.
        return new ComputableLiveData<List<PointBean>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PointBean> compute() {
                // The observer is registered on the first compute only, so repeated recomputation
                // does not stack duplicate observers.
                if (_observer == null) {
                    // Both tables are watched, because a change to either one can alter the
                    // union's output.
                    _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // invalidate() schedules a fresh compute(). The bound statement is
                            // reused, so the arguments stay fixed for the life of this LiveData.
                            invalidate();
                        }
                    };
                    // Registered weakly, so it does not keep this LiveData alive. The anonymous
                    // class holds the observer in a field so that it is not collected while the
                    // LiveData is alive.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column lookups are done by alias, so every alias in the SELECT list must
                    // stay in step with these names. getColumnIndexOrThrow fails the compute with
                    // an exception if a name is missing.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
                    final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
                    final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
                    final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
                    final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
                    final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
                    final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
                    final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
                    final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
                    final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
                    final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
                    final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
                    final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
                    final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
                    final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
                    final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
                    final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
                    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
                    final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
                    final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
                    final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
                    final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
                    final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
                    // Presized to the row count. An empty result gives an empty list, never null.
                    final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PointBean _item;
                        _item = new PointBean();
                        final Long _tmpId;
                        // id, peopleQty, tempid, realSeatId and pid are read as nullable boxed
                        // values, so SQL NULL survives as Java null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final int _tmpPointState;
                        // Primitive reads such as getInt and getDouble return 0 for a NULL column,
                        // so a missing value cannot be told apart from a real zero.
                        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
                        _item.setPointState(_tmpPointState);
                        final int _tmpDefCapacity;
                        _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
                        _item.setDefCapacity(_tmpDefCapacity);
                        final int _tmpMaxCapacity;
                        _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
                        _item.setMaxCapacity(_tmpMaxCapacity);
                        final long _tmpAreaId;
                        _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
                        _item.setAreaId(_tmpAreaId);
                        final Integer _tmpPeopleQty;
                        // peopleQty keeps null distinct from 0, unlike the primitive fields around
                        // it.
                        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
                            _tmpPeopleQty = null;
                        } else {
                            _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
                        }
                        _item.setPeopleQty(_tmpPeopleQty);
                        final double _tmpLastTotal;
                        // lastTotal is read into a primitive here, so NULL becomes 0.0. The DbSeat
                        // query keeps it nullable.
                        _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
                        _item.setLastTotal(_tmpLastTotal);
                        final int _tmpIsVIP;
                        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
                        _item.setIsVIP(_tmpIsVIP);
                        final String _tmpCardNo;
                        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
                        _item.setCardNo(_tmpCardNo);
                        final Long _tmpTempid;
                        // tempid is null for a virtual seat whose parent seat is absent from
                        // tcb_seat.
                        if (_cursor.isNull(_cursorIndexOfTempid)) {
                            _tmpTempid = null;
                        } else {
                            _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
                        }
                        _item.setTempid(_tmpTempid);
                        final Long _tmpRealSeatId;
                        // realSeatId is 0 for real seats because of the SQL literal, and holds the
                        // virtual row's seatId otherwise.
                        if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
                            _tmpRealSeatId = null;
                        } else {
                            _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
                        }
                        _item.setRealSeatId(_tmpRealSeatId);
                        final int _tmpAddDuration;
                        _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
                        _item.setAddDuration(_tmpAddDuration);
                        final Long _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
                        }
                        _item.setPid(_tmpPid);
                        final double _tmpUpFoodQty;
                        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
                        _item.setUpFoodQty(_tmpUpFoodQty);
                        final double _tmpUpFoodCount;
                        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
                        _item.setUpFoodCount(_tmpUpFoodCount);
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
                        final String _tmpTeamName;
                        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        _item.setTeamName(_tmpTeamName);
                        final String _tmpStartTime;
                        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final int _tmpHaveItems;
                        _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
                        _item.setHaveItems(_tmpHaveItems);
                        final String _tmpAdvanceBalance;
                        // advanceBalance is read as text, even though deposit and lastTotal are
                        // read as doubles.
                        _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
                        _item.setAdvanceBalance(_tmpAdvanceBalance);
                        final int _tmpPaymentStatus;
                        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
                        _item.setPaymentStatus(_tmpPaymentStatus);
                        final boolean _tmpOpenSxqhxt;
                        final int _tmp;
                        // openSxqhxt is stored as an integer. Any non-zero value maps to true, and
                        // both 0 and NULL map to false.
                        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
                        _tmpOpenSxqhxt = _tmp != 0;
                        _item.setOpenSxqhxt(_tmpOpenSxqhxt);
                        final int _tmpCancelBillPointFlg;
                        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
                        _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws, so a schema mismatch
                    // does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned to RoomSQLiteQuery's pool only when this object
                // is garbage-collected. It must not be released earlier, because every recompute
                // reuses it.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns a LiveData of tcb_seat rows only, in one area and point state, leaving out the given
     * id. It watches only tcb_seat, so changes to virtual seats do not refresh it.
     */
    @Override
    public LiveData<List<DbSeat>> getSeatsByIdAndState(Long areaId2, Integer pointState, long id) {
        // There is no ORDER BY, so row order is whatever SQLite returns.
        final String _sql = "select * from tcb_seat where areaId=? and pointState=? and id!=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null areaId or pointState matches nothing, so the list comes back empty.
        if (areaId2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, areaId2);
        }
        _argIndex = 2;
        if (pointState == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointState);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, id);

        return new ComputableLiveData<List<DbSeat>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<DbSeat> compute() {
                if (_observer == null) {
                    // Only tcb_seat is observed, which matches the single table in the query.
                    _observer = new InvalidationTracker.Observer("tcb_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // "select *" means every column DbSeat reads must exist in tcb_seat. Removing
                    // or renaming a column makes compute() throw here.
                    final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
                    final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
                    final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
                    final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
                    final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
                    final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
                    final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
                    final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
                    final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
                    final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
                    final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
                    final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
                    final int _cursorIndexOfWaiterID = _cursor.getColumnIndexOrThrow("waiterID");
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
                    final List<DbSeat> _result = new ArrayList<DbSeat>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DbSeat _item;
                        _item = new DbSeat();
                        final Long _tmpSeatId;
                        // seatId and id are both read as nullable Longs. NULL is kept as null
                        // rather than turned into 0.
                        if (_cursor.isNull(_cursorIndexOfSeatId)) {
                            _tmpSeatId = null;
                        } else {
                            _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
                        }
                        _item.setSeatId(_tmpSeatId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpPinyin;
                        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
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
                        final long _tmpTypeId;
                        _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
                        _item.setTypeId(_tmpTypeId);
                        final String _tmpLabels;
                        _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
                        _item.setLabels(_tmpLabels);
                        final int _tmpPointState;
                        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
                        _item.setPointState(_tmpPointState);
                        final Integer _tmpPeopleQty;
                        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
                            _tmpPeopleQty = null;
                        } else {
                            _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
                        }
                        _item.setPeopleQty(_tmpPeopleQty);
                        final Double _tmpLastTotal;
                        // lastTotal is nullable here, which differs from PointBean's primitive
                        // double.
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
                        final long _tmpWaiterID;
                        _tmpWaiterID = _cursor.getLong(_cursorIndexOfWaiterID);
                        _item.setWaiterID(_tmpWaiterID);
                        final double _tmpUpFoodCount;
                        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
                        _item.setUpFoodCount(_tmpUpFoodCount);
                        final double _tmpUpFoodQty;
                        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
                        _item.setUpFoodQty(_tmpUpFoodQty);
                        final Long _tmpPointGroupId;
                        // pointGroupId keeps null to mean no group, distinct from 0.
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
                        // Both boolean flags treat any non-zero integer as true and NULL as false.
                        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
                        _tmpOpenSxqhxt = _tmp != 0;
                        _item.setOpenSxqhxt(_tmpOpenSxqhxt);
                        final boolean _tmpAddServiceWhenAddorder;
                        final int _tmp_1;
                        // Column isAddServiceWhenAddorder feeds setAddServiceWhenAddorder; the
                        // "is" prefix appears only in the column name.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddServiceWhenAddorder);
                        _tmpAddServiceWhenAddorder = _tmp_1 != 0;
                        _item.setAddServiceWhenAddorder(_tmpAddServiceWhenAddorder);
                        final int _tmpCancelBillPointFlg;
                        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
                        _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
                        final int _tmpPaymentStatus;
                        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
                        _item.setPaymentStatus(_tmpPaymentStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is always closed, whether mapping finishes or throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released when the object is finalized, because each recompute
                // re-runs the same bound query.
                _statement.release();
            }
        }.getLiveData();
    }

  // Room-generated queries that read seat rows and seat-point rows and return them as live data.
    /**
     * This returns every tcb_seat row whose pointState equals the argument and maps each column
     * onto DbSeat. The list is empty when nothing matches.
     */
    @Override
    public LiveData<List<DbSeat>> getSeatsByState(final int pointState) {
        final String sql = "select * from tcb_seat where  pointState=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pointState);
        return new ComputableLiveData<List<DbSeat>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<DbSeat> compute() {
                // Registration happens lazily on the first compute, and only once per LiveData
                // instance.
                if (_observer == null) {
                    // Only tcb_seat is watched, which matches the single table in the query.
                    _observer = new InvalidationTracker.Observer("tcb_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The registration is weak, so this field must hold the observer strongly for
                    // updates to keep arriving.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The statement bound above is reused on every invalidation.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
                    final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
                    final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
                    final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
                    final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
                    final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
                    final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
                    final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
                    final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
                    final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
                    final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
                    final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
                    final int _cursorIndexOfWaiterID = _cursor.getColumnIndexOrThrow("waiterID");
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
                    // The list is presized to the row count. An empty result gives an empty list.
                    final List<DbSeat> _result = new ArrayList<DbSeat>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DbSeat _item;
                        _item = new DbSeat();
                        // Nullable columns are read into boxed types after an isNull check, so a
                        // NULL stays null rather than becoming 0.
                        final Long _tmpSeatId;
                        if (_cursor.isNull(_cursorIndexOfSeatId)) {
                            _tmpSeatId = null;
                        } else {
                            _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
                        }
                        _item.setSeatId(_tmpSeatId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpPinyin;
                        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        // Primitive columns such as capacity are read without a NULL check. A NULL
                        // value arrives as 0.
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
                        final long _tmpTypeId;
                        _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
                        _item.setTypeId(_tmpTypeId);
                        final String _tmpLabels;
                        _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
                        _item.setLabels(_tmpLabels);
                        final int _tmpPointState;
                        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
                        _item.setPointState(_tmpPointState);
                        final Integer _tmpPeopleQty;
                        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
                            _tmpPeopleQty = null;
                        } else {
                            _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
                        }
                        _item.setPeopleQty(_tmpPeopleQty);
                        // lastTotal keeps null here, unlike in getSeatsByState1, where it is read
                        // as a primitive.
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
                        final long _tmpWaiterID;
                        _tmpWaiterID = _cursor.getLong(_cursorIndexOfWaiterID);
                        _item.setWaiterID(_tmpWaiterID);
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
                        // An integer column becomes a boolean: nonzero is true, and 0 or NULL is
                        // false.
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
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether mapping finishes or throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned only when this LiveData object is collected.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * This returns real and virtual seats in one state whose name or code contains keyword,
     * ordered so that virtual seats group with their parent seat.
     */
    @Override
    public LiveData<List<PointBean>> getSeatsByState1(final int pointState, final String keyword) {
        // The inner query joins two row sources. The first half returns real seats, with
        // realSeatId fixed at 0 and tempid set to the seat's own seatId. The second half returns
        // virtual seats, which take the parent's seatId as tempid through the left join on pid.
        // Sorting by tempid therefore keeps each virtual row next to its parent seat. A virtual
        // row with no matching parent gets a NULL tempid, and SQLite sorts NULLs first. UNION, as
        // opposed to UNION ALL, drops rows that are identical in every selected column. Both
        // halves must keep the same column count and order, because the outer select and the
        // cursor lookups below use these aliases.
        final String sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where pointState=?             union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id where v.pointState=?) a              where name Like '%' || (?)|| '%' or code Like '%' || (?)|| '%'             order by tempid,realSeatId,name";
        // There are four placeholders: pointState for each half of the union, then keyword for the
        // name match and again for the code match. This count must change whenever a ? is added to
        // or removed from the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
        int _argIndex = 1;
        // This binds pointState to the real-seat half.
        _statement.bindLong(_argIndex, pointState);
        _argIndex = 2;
        // The same pointState is bound again to the virtual-seat half, so both halves filter on
        // one state.
        _statement.bindLong(_argIndex, pointState);
        _argIndex = 3;
        // A null keyword binds SQL NULL. Concatenating '%' with NULL gives NULL, so neither LIKE
        // test is true and the query returns no rows, not every row.
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        // The code match receives the same keyword as the name match. A row passes if either test
        // is true.
        _argIndex = 4;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        return new ComputableLiveData<List<PointBean>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PointBean> compute() {
                // The observer is created on the first compute only, so repeated recomputes do not
                // register duplicates.
                if (_observer == null) {
                    // The observer watches both tables because the result draws on tcb_seat and
                    // tcb_virtual_seat. Without tcb_seat, a change to a parent seat would leave
                    // the tempid of virtual rows stale.
                    _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker holds this observer weakly. The _observer field keeps it alive
                    // for as long as this live data exists, and once that is collected,
                    // invalidation stops.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound statement is rerun on every recompute. It is released only in
                // finalize, not after each query.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up by alias once per query, not once per row. A
                    // renamed alias in the SQL makes this throw.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
                    final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
                    final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
                    final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
                    final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
                    final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
                    final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
                    final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
                    final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
                    final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
                    final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
                    final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
                    final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
                    final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
                    final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
                    final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
                    final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
                    final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
                    final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
                    final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
                    final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
                    final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
                    final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
                    final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
                    final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
                    final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
                    // The list is presized to the row count. When no row matches, an empty list is
                    // returned, never null.
                    final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PointBean _item;
                        _item = new PointBean();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final int _tmpPointState;
                        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
                        _item.setPointState(_tmpPointState);
                        final int _tmpDefCapacity;
                        _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
                        _item.setDefCapacity(_tmpDefCapacity);
                        final int _tmpMaxCapacity;
                        _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
                        _item.setMaxCapacity(_tmpMaxCapacity);
                        final long _tmpAreaId;
                        _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
                        _item.setAreaId(_tmpAreaId);
                        final Integer _tmpPeopleQty;
                        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
                            _tmpPeopleQty = null;
                        } else {
                            _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
                        }
                        _item.setPeopleQty(_tmpPeopleQty);
                        // lastTotal is read as a primitive here, so a NULL in either table arrives
                        // as 0.0. In getSeatsByState the same column keeps null.
                        final double _tmpLastTotal;
                        _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
                        _item.setLastTotal(_tmpLastTotal);
                        final int _tmpIsVIP;
                        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
                        _item.setIsVIP(_tmpIsVIP);
                        final String _tmpCardNo;
                        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
                        _item.setCardNo(_tmpCardNo);
                        // tempid stays null for a virtual seat whose pid matches no tcb_seat row.
                        final Long _tmpTempid;
                        if (_cursor.isNull(_cursorIndexOfTempid)) {
                            _tmpTempid = null;
                        } else {
                            _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
                        }
                        _item.setTempid(_tmpTempid);
                        // realSeatId is 0 for real seats and the virtual row's own seatId
                        // otherwise, which may be null.
                        final Long _tmpRealSeatId;
                        if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
                            _tmpRealSeatId = null;
                        } else {
                            _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
                        }
                        _item.setRealSeatId(_tmpRealSeatId);
                        final int _tmpAddDuration;
                        _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
                        _item.setAddDuration(_tmpAddDuration);
                        // pid is the real seat's own id in the first half and the virtual row's
                        // pid in the second.
                        final Long _tmpPid;
                        if (_cursor.isNull(_cursorIndexOfPid)) {
                            _tmpPid = null;
                        } else {
                            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
                        }
                        _item.setPid(_tmpPid);
                        final double _tmpUpFoodQty;
                        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
                        _item.setUpFoodQty(_tmpUpFoodQty);
                        final double _tmpUpFoodCount;
                        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
                        _item.setUpFoodCount(_tmpUpFoodCount);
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
                        final String _tmpTeamName;
                        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        _item.setTeamName(_tmpTeamName);
                        final String _tmpStartTime;
                        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.setStartTime(_tmpStartTime);
                        final int _tmpHaveItems;
                        _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
                        _item.setHaveItems(_tmpHaveItems);
                        final String _tmpAdvanceBalance;
                        _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
                        _item.setAdvanceBalance(_tmpAdvanceBalance);
                        final int _tmpPaymentStatus;
                        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
                        _item.setPaymentStatus(_tmpPaymentStatus);
                        final boolean _tmpOpenSxqhxt;
                        // SQLite stores booleans as integers. Any nonzero value reads as true, and
                        // NULL reads as false.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
                        _tmpOpenSxqhxt = _tmp != 0;
                        _item.setOpenSxqhxt(_tmpOpenSxqhxt);
                        final int _tmpCancelBillPointFlg;
                        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
                        _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws, but the statement
                    // stays open for the next recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the shared pool only when this live data is garbage
                // collected. It cannot be released after one query, because compute reuses it on
                // every invalidation.
                _statement.release();
            }
        }.getLiveData();
    }

  @Override
  public LiveData<List<PointBean>> getSeatsByStateByCode(final int state, final String code) {
    // Both halves of the UNION must list the same number of columns in the same order, because
    // SQLite pairs them by position, not by name. Real seats fill realSeatId with the constant 0
    // and pid with their own id. Virtual seats take tempid from the joined tcb_seat row's seatId
    // and realSeatId from their own seatId.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where pointState=?             union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id where v.pointState=?) a              where code = (?)             order by tempid,realSeatId,name";
    // The count of 3 must equal the number of '?' placeholders in _sql. If the SQL gains or loses
    // a placeholder, both this count and the bind calls below have to change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Parameters are 1-based and follow their textual order in _sql. Index 1 is the tcb_seat
    // pointState filter, and index 2 is the same state for the tcb_virtual_seat half.
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    _argIndex = 3;
    // A null code is bound as SQL NULL. Because "code = NULL" is never true, a null code makes the
    // query return an empty list and does not fall back to matching everything.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The statement is bound once, before this object exists, and every recompute reuses it, so
    // the results always reflect the state and code captured when the method was called.
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        // The observer is created lazily and registered only on the first compute, so repeated
        // recomputes do not stack observers.
        if (_observer == null) {
          // The observer watches tcb_seat as well as tcb_virtual_seat because the query reads both
          // tables. If a table is added to the SQL, it must be added here too, or changes to it
          // will not refresh the LiveData.
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() triggers a new compute, which runs the query again and posts a fresh
              // list.
              invalidate();
            }
          };
          // The tracker holds a weak reference, so this anonymous object keeps _observer alive
          // through its field. Once the LiveData is no longer reachable, the observer can be
          // collected without an explicit unregister.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs synchronously on the thread that calls compute, not on the main thread.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the select drops or renames
          // any of these aliases. Every column name here must exist in the outer select * of both
          // union halves.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          // Presizing with getCount makes the cursor count its rows up front. When nothing
          // matches, the method returns an empty list, never null.
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            // id, peopleQty, tempid, realSeatId and pid are read as boxed values so that a NULL
            // column stays null. A virtual seat whose pid has no tcb_seat row yields a null
            // tempid, and a null tempid sorts first under SQLite ordering.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            // Primitive reads such as getLong and getInt turn a NULL column into 0, so a missing
            // areaId, capacity or state shows up as 0, not null.
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            // For real columns a NULL is read as 0.0 by getDouble, so a NULL lastTotal, upFoodQty,
            // upFoodCount or deposit cannot be told apart from a stored zero.
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            // Any nonzero stored value counts as true. For example, 1 and 2 both become true,
            // while 0 or NULL (read as 0) becomes false.
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even if a column lookup throws part
          // way through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this object is finalized, because compute may
        // run many times over the lifetime of the LiveData. Releasing it sooner would let the pool
        // reuse a statement this query still needs.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PointBean>> getSeatsByState1(final int state, final long id) {
    // The unqualified id in the virtual half's "id!=?" is not v.pointId. The virtual select has no
    // id column of its own, so SQLite resolves it against the joined tcb_seat s. When the left
    // join finds no match, s.id is NULL, "id!=?" is not true, and that virtual row is dropped.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where pointState=? and id!=?             union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id where v.pointState=? and id!=? ) a              order by tempid,realSeatId,name";
    // The count of 4 matches the four placeholders. The order is state and id for tcb_seat, then
    // state and id for the virtual half.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    _argIndex = 4;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Room's implementation of SeatDao. Every query returns LiveData that re-runs on a background
   * thread whenever the tables it reads change.
   */
  @Override
  public LiveData<List<DbSeat>> getSeatsByAreaId(final long areaId) {
    final String _sql = "select * from tcb_seat where areaId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    return new ComputableLiveData<List<DbSeat>>() {
      // This is created lazily inside compute(), so no observer exists until the LiveData first
      // becomes active.
      private Observer _observer;

      @Override
      protected List<DbSeat> compute() {
        // The observer is registered only on the first compute. Later recomputes reuse it, so each
        // LiveData registers once.
        if (_observer == null) {
          _observer = new Observer("tcb_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // This marks the data stale. ComputableLiveData then calls compute() again and posts
              // the new list.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly. The _observer field is what keeps it alive
          // as long as this LiveData is reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is run on every recompute. That is why it is released only in
        // finalize() and not after this query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if select * no longer returns a
          // column with this name. Renaming a column in tcb_seat breaks this query at runtime.
          final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfWaiterID = _cursor.getColumnIndexOrThrow("waiterID");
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
          // The list is presized from the row count. With no matching rows it returns an empty
          // list, never null.
          final List<DbSeat> _result = new ArrayList<DbSeat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbSeat _item;
            _item = new DbSeat();
            // Only the columns mapped to nullable setters are checked with isNull. Every other
            // numeric column reads SQL NULL as 0 or 0.0.
            if (_cursor.isNull(_cursorIndexOfSeatId)) {
              _item.setSeatId(null);
            } else {
              _item.setSeatId(_cursor.getLong(_cursorIndexOfSeatId));
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.setId(null);
            } else {
              _item.setId(_cursor.getLong(_cursorIndexOfId));
            }
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPinyin(_cursor.getString(_cursorIndexOfPinyin));
            _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
            // getInt returns 0 for a NULL value, so a missing capacity is indistinguishable from a
            // capacity of zero.
            _item.setDefCapacity(_cursor.getInt(_cursorIndexOfDefCapacity));
            _item.setMinCapacity(_cursor.getInt(_cursorIndexOfMinCapacity));
            _item.setMaxCapacity(_cursor.getInt(_cursorIndexOfMaxCapacity));
            _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
            _item.setTypeId(_cursor.getLong(_cursorIndexOfTypeId));
            _item.setLabels(_cursor.getString(_cursorIndexOfLabels));
            _item.setPointState(_cursor.getInt(_cursorIndexOfPointState));
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _item.setPeopleQty(null);
            } else {
              _item.setPeopleQty(_cursor.getInt(_cursorIndexOfPeopleQty));
            }
            if (_cursor.isNull(_cursorIndexOfLastTotal)) {
              _item.setLastTotal(null);
            } else {
              // lastTotal keeps NULL as null here, so an unknown total stays distinct from 0.0.
              _item.setLastTotal(_cursor.getDouble(_cursorIndexOfLastTotal));
            }
            _item.setCardNo(_cursor.getString(_cursorIndexOfCardNo));
            _item.setAddDuration(_cursor.getInt(_cursorIndexOfAddDuration));
            _item.setIsVIP(_cursor.getInt(_cursorIndexOfIsVIP));
            _item.setWaiterID(_cursor.getLong(_cursorIndexOfWaiterID));
            _item.setUpFoodCount(_cursor.getDouble(_cursorIndexOfUpFoodCount));
            _item.setUpFoodQty(_cursor.getDouble(_cursorIndexOfUpFoodQty));
            if (_cursor.isNull(_cursorIndexOfPointGroupId)) {
              _item.setPointGroupId(null);
            } else {
              _item.setPointGroupId(_cursor.getLong(_cursorIndexOfPointGroupId));
            }
            _item.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
            _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
            _item.setHaveItems(_cursor.getInt(_cursorIndexOfHaveItems));
            _item.setDeposit(_cursor.getDouble(_cursorIndexOfDeposit));
            _item.setBookingName(_cursor.getString(_cursorIndexOfBookingName));
            _item.setContinuedBill(_cursor.getInt(_cursorIndexOfContinuedBill));
            _item.setCallState(_cursor.getString(_cursorIndexOfCallState));
            _item.setAdvanceBalance(_cursor.getString(_cursorIndexOfAdvanceBalance));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            // Booleans are stored as integers: any non-zero value is true, and 0 or NULL is false.
            _item.setOpenSxqhxt(_tmp != 0);
            final boolean _tmp_1;
            // The column is isAddServiceWhenAddorder, but the setter drops the "is" prefix.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddServiceWhenAddorder) != 0;
            _item.setAddServiceWhenAddorder(_tmp_1);
            _item.setCancelBillPointFlg(_cursor.getInt(_cursorIndexOfCancelBillPointFlg));
            _item.setPaymentStatus(_cursor.getInt(_cursorIndexOfPaymentStatus));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup throws partway through the mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this object is garbage-collected. Until
        // then it stays bound to this areaId.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PointBean>> getSeatsByAreaId1(final long areaId, final String key) {
    // Real seats and virtual seats are merged into one list. A real seat gets tempid = its own
    // seatId and realSeatId = 0. A virtual seat gets tempid = its parent's seatId (found through
    // pid) and realSeatId = its own seatId. Ordering by tempid and then realSeatId puts each
    // parent first (0 sorts lowest) and its virtual seats right after it, for example (5,0),
    // (5,12), (5,13).
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where areaId=?             union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id where v.areaId=?) a              where name Like '%' || (?)|| '%' or code Like '%' || (?)|| '%'             order by tempid,realSeatId,name";
    // There are four placeholders: areaId for each half of the union, then the key for the name
    // test and again for the code test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    // A null key is bound as SQL NULL rather than as an empty string, so a null key yields an
    // empty list, not every seat.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new ComputableLiveData<List<PointBean>>() {
      private Observer _observer;

      @Override
      protected List<PointBean> compute() {
        if (_observer == null) {
          // This watches both tables the query reads, so a change to either one re-runs the query.
          _observer = new Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          // tempid and realSeatId are aliases computed by the union query, not table columns.
          // PointBean must expose setters under these exact names.
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          // A real seat's pid is its own id. A virtual seat's pid is its stored pid column, which
          // links it to its parent seat.
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.setId(null);
            } else {
              _item.setId(_cursor.getLong(_cursorIndexOfId));
            }
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
            _item.setPointState(_cursor.getInt(_cursorIndexOfPointState));
            _item.setDefCapacity(_cursor.getInt(_cursorIndexOfDefCapacity));
            _item.setMaxCapacity(_cursor.getInt(_cursorIndexOfMaxCapacity));
            _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _item.setPeopleQty(null);
            } else {
              _item.setPeopleQty(_cursor.getInt(_cursorIndexOfPeopleQty));
            }
            // lastTotal is read without an isNull check, so a NULL total arrives as 0.0 in
            // PointBean.
            _item.setLastTotal(_cursor.getDouble(_cursorIndexOfLastTotal));
            _item.setIsVIP(_cursor.getInt(_cursorIndexOfIsVIP));
            _item.setCardNo(_cursor.getString(_cursorIndexOfCardNo));
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _item.setTempid(null);
            } else {
              _item.setTempid(_cursor.getLong(_cursorIndexOfTempid));
            }
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _item.setRealSeatId(null);
            } else {
              _item.setRealSeatId(_cursor.getLong(_cursorIndexOfRealSeatId));
            }
            _item.setAddDuration(_cursor.getInt(_cursorIndexOfAddDuration));
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _item.setPid(null);
            } else {
              _item.setPid(_cursor.getLong(_cursorIndexOfPid));
            }
            _item.setUpFoodQty(_cursor.getDouble(_cursorIndexOfUpFoodQty));
            _item.setUpFoodCount(_cursor.getDouble(_cursorIndexOfUpFoodCount));
            _item.setDeposit(_cursor.getDouble(_cursorIndexOfDeposit));
            _item.setBookingName(_cursor.getString(_cursorIndexOfBookingName));
            _item.setContinuedBill(_cursor.getInt(_cursorIndexOfContinuedBill));
            _item.setCallState(_cursor.getString(_cursorIndexOfCallState));
            _item.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
            _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
            _item.setHaveItems(_cursor.getInt(_cursorIndexOfHaveItems));
            _item.setAdvanceBalance(_cursor.getString(_cursorIndexOfAdvanceBalance));
            _item.setPaymentStatus(_cursor.getInt(_cursorIndexOfPaymentStatus));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _item.setOpenSxqhxt(_tmp != 0);
            _item.setCancelBillPointFlg(_cursor.getInt(_cursorIndexOfCancelBillPointFlg));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PointBean>> getSeatsByAreaIdOnPay(final long areaId,final String keyword) {
    // An areaId of 0 makes "0=?" true in both branches, so every area is returned; any other value
    // keeps only rows of that area. Only seats with pointState 2 and a positive lastTotal are
    // listed. The union merges tcb_seat rows with tcb_virtual_seat rows, and because UNION (not
    // UNION ALL) drops rows that match in every column, two identical rows collapse into one.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg "
            + "             from tcb_seat s where (s.areaId=? or 0=?) and s.pointState = 2 and s.lastTotal >0 "
            + "             union "
            + "            select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems"
            + ",v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg "
            + "             from tcb_virtual_seat v "
            + "             left join tcb_seat s on v.pid=s.id where (v.areaId=? or 0=?) and v.pointState = 2 and v.lastTotal >0) a "
            + "             where name Like '%' || (?)|| '%' or code Like '%' || (?)|| '%'"
            + "             order by tempid,realSeatId,name";
    // The six placeholders bind in text order: areaId four times (two per union branch, each as
    // "areaId=? or 0=?"), then keyword twice for the name and code LIKE tests. Adding or moving a
    // placeholder in the SQL means renumbering every bind below and the count passed here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 5;
    // A null keyword binds NULL, and "'%' || NULL || '%'" is NULL in SQLite, so LIKE never matches
    // and the list comes back empty rather than unfiltered. An empty string gives "%%" and matches
    // every row with a non-null name or code.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The query does not run here; it runs on the first compute() once the LiveData has an active
    // observer, and again after each invalidation.
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        if (_observer == null) {
          // Both tables read by the query are watched, so a write to either reruns compute() and
          // pushes a new list. A table left out here would leave the LiveData showing stale rows
          // after it changes.
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered once, on the first compute, and held only weakly by the tracker; the strong
          // reference lives in this field, so the observer lasts as long as this
          // ComputableLiveData.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement is reused on every recompute, so its bindings must stay as set above
        // for the life of the LiveData.
        final Cursor _cursor = __db.query(_statement);
        // The cursor is closed in finally so it is released even when a column lookup throws.
        try {
          // Lookups are by column name, so every alias in the SQL (tempid, realSeatId, pid and the
          // rest) must stay spelled as here or getColumnIndexOrThrow throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          // The list is sized from the cursor's row count; an empty result returns an empty list,
          // never null.
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            // id, peopleQty, tempid, realSeatId and pid keep NULL as null. tempid is NULL for a
            // virtual seat whose pid finds no tcb_seat row under the left join.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            // Primitive columns read through getInt, getLong or getDouble turn a NULL into 0 or
            // 0.0, so a missing value cannot be told apart from a real zero.
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            // Rows are ordered by tempid, then realSeatId, then name. A tcb_seat row carries
            // realSeatId 0 and pid equal to its own id, while a virtual row carries its parent's
            // seatId as tempid, so each virtual seat sorts beside the real seat it hangs from, as
            // long as seatId values are positive. Rows with a NULL tempid sort first in SQLite.
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            // Stored as an integer; any non-zero value, 2 or -1 as well as 1, becomes true and
            // only 0 becomes false.
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to RoomSQLiteQuery only when this object is garbage
      // collected, because compute() may need it again at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PointBean>> getSeatsByAreaIdByCode(final long areaId,final String code) {
    // Unlike the payment query, areaId here is compared directly with no "or 0=?" escape, so 0
    // only matches rows whose areaId is really 0; there is no state or total filter, and code must
    // match exactly. A null code binds NULL and "code = NULL" is never true, so the result is
    // empty.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg "
            + "             from tcb_seat s where areaId=? "
            + "            union "
            + "            select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems"
            + ",v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg "
            + "             from tcb_virtual_seat v "
            + "             left join tcb_seat s on v.pid=s.id where v.areaId=?) a "
            + "             where code = (?)"
            + "             order by tempid,realSeatId,name";
    // Three placeholders in text order: areaId for the tcb_seat branch, areaId for the virtual
    // branch, then code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Room DAO over tcb_seat and tcb_virtual_seat. Most counts add one count from each table, and a
   * seat's virtual seats are linked through their pid column.
   */
  @Override
  public LiveData<List<PointBean>> getSeatsByAreaIdByCodeOnPay(long areaId, String code) {
    // Binding 0 as areaId turns off the area filter, because "0=?" is then true. For example,
    // areaId=0 selects every area, while areaId=7 keeps only rows with areaId 7. Physical seats
    // put 0 in realSeatId and virtual seats put their own seatId there, so a physical seat sorts
    // ahead of the virtual seats that share its tempid.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where (s.areaId=? or 0=?) and s.pointState = 2 and s.lastTotal >0              union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id where (v.areaId=? or 0=?) and v.pointState = 2 and v.lastTotal >0 ) a              where code = (?)             order by tempid,realSeatId,name";
    // The count of 5 must match the placeholders in the SQL: four areaId slots, then code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Slots 1 to 4 all take areaId. Each branch of the union needs both an "areaId=?" and a "0=?".
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 5;
    // When code is null it binds SQL NULL. "code = NULL" never matches, so the list comes back
    // empty.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The statement is reused on every recompute, so it is released only when this object is
    // finalized, not after each query.
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        // The observer is registered once, on the first compute. It is held in a field because the
        // tracker keeps only a weak reference to it, and without the field it could be collected
        // and stop updates.
        if (_observer == null) {
          // Both tables are watched because the union reads from both. A change to either one
          // invalidates the result and triggers a recompute.
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          // The list is presized to the row count to avoid growing it while rows are copied.
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            // Nullable columns go into boxed types so that SQL NULL stays null instead of becoming
            // 0.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
            _item.setPointState(_cursor.getInt(_cursorIndexOfPointState));
            _item.setDefCapacity(_cursor.getInt(_cursorIndexOfDefCapacity));
            _item.setMaxCapacity(_cursor.getInt(_cursorIndexOfMaxCapacity));
            _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            _item.setLastTotal(_cursor.getDouble(_cursorIndexOfLastTotal));
            _item.setIsVIP(_cursor.getInt(_cursorIndexOfIsVIP));
            _item.setCardNo(_cursor.getString(_cursorIndexOfCardNo));
            // tempid on a virtual seat comes from the left-joined parent seat. It is null when no
            // tcb_seat row has id equal to its pid.
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            _item.setAddDuration(_cursor.getInt(_cursorIndexOfAddDuration));
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            _item.setUpFoodQty(_cursor.getDouble(_cursorIndexOfUpFoodQty));
            _item.setUpFoodCount(_cursor.getDouble(_cursorIndexOfUpFoodCount));
            _item.setDeposit(_cursor.getDouble(_cursorIndexOfDeposit));
            _item.setBookingName(_cursor.getString(_cursorIndexOfBookingName));
            _item.setContinuedBill(_cursor.getInt(_cursorIndexOfContinuedBill));
            _item.setCallState(_cursor.getString(_cursorIndexOfCallState));
            _item.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
            _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
            _item.setHaveItems(_cursor.getInt(_cursorIndexOfHaveItems));
            _item.setAdvanceBalance(_cursor.getString(_cursorIndexOfAdvanceBalance));
            _item.setPaymentStatus(_cursor.getInt(_cursorIndexOfPaymentStatus));
            final boolean _tmpOpenSxqhxt;
            // Any nonzero stored value reads as true.
            _tmpOpenSxqhxt = _cursor.getInt(_cursorIndexOfOpenSxqhxt) != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            _item.setCancelBillPointFlg(_cursor.getInt(_cursorIndexOfCancelBillPointFlg));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int getAllSeatsNum() {
    final String _sql = "select count(id) from tcb_seat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A count query always returns one row. The 0 fallback covers only the case of a cursor with
      // no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // One-shot queries release the pooled statement right after the cursor closes. Both steps
      // sit in finally so a failed read does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllSeatsNum1(long areaId) {
    // Passing 0 for areaId counts seats in every area. The outer sum adds the count from tcb_seat
    // to the count from tcb_virtual_seat.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId =? or 0=?)union all select count(pointId) from tcb_virtual_seat where (areaId =? or 0=?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The four slots pair up as (areaId, areaId) for tcb_seat and then (areaId, areaId) for
    // tcb_virtual_seat.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, areaId);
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

  @Override
  public int getAllSeatsNum(long pid) {
    // This excludes the seat whose id equals pid, and also every virtual seat whose pid equals it.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? union all select count(pointId) from tcb_virtual_seat  where pid!=?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  /**
   * listId fills both in-lists, so its size sets the placeholder layout twice. With an empty list,
   * each in-list has no placeholders and only the four areaId slots are bound.
   */
  @Override
  public int getAllSeatsNumWithManager(long areaId, List<Long> listId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select sum(cnt) from (select count(id) as cnt from tcb_seat where id in(");
    final int _inputSize = listId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("union all select count(pointId) from tcb_virtual_seat  where pid in(");
    final int _inputSize_1 = listId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append(")) ");
    final String _sql = _stringBuilder.toString();
    // For example, with 3 ids: the ids take slots 1 to 3, areaId takes 4 and 5, the ids again take
    // 6 to 8, and areaId takes 9 and 10. That gives 3 + (3 + 4) = 10.
    final int _argCount = _inputSize_1 + (_inputSize + 4);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    {
      int _argIndex = 1;
      for (Long _item : listId) {
        // A null id binds SQL NULL. NULL never equals anything inside "in(...)", so it matches no
        // row.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The first areaId pair follows right after the first id list, at slots size+1 and size+2.
    int _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex ++;
    _statement.bindLong(_argIndex, areaId);
    {
      // The second id list starts after the first list plus the two areaId slots, at size+3.
      int _argIndex_1 = _inputSize + 3;
      for (Long _item_1 : listId) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex_1);
        } else {
          _statement.bindLong(_argIndex_1, _item_1);
        }
        _argIndex_1 ++;
      }
    }
    // The last areaId pair comes after both id lists, at slots 2*size+3 and 2*size+4. The order of
    // these bindings must follow the order of the SQL text built above.
    _argIndex = _inputSize + 3 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex ++;
    _statement.bindLong(_argIndex, areaId);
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

  @Override
  public int getSeatNumByState1(long areaId, int state) {
    // state is bound once for each table, ahead of that table's areaId pair. The bind order is
    // therefore state, areaId, areaId, state, areaId, areaId.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where pointState=? and (areaId=? or 0=?)union all select count(pointId) from tcb_virtual_seat  where pointState=? and (areaId=? or 0=?)  ) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, state);
    _argIndex = 5;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, areaId);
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

  @Override
  public int getBfSeatNum(long areaId) {
    // advanceBalance is read as a string. Adding 0 forces a numeric comparison, so text such as
    // "12.5" compares as 12.5. A row counts here only when it has a positive total, a positive
    // advance, and a total that differs from the advance. For example, lastTotal 100 with
    // advanceBalance "30" counts, but with advanceBalance "100" it does not.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId=? or 0=?) and pointState = 2 and lastTotal>0 and (advanceBalance+0) > 0.0 and lastTotal!=(advanceBalance+0) union all select count(pointId) from tcb_virtual_seat  where (areaId=? or 0=?) and pointState = 2 and lastTotal>0 and (advanceBalance+0) > 0.0 and lastTotal!=(advanceBalance+0))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, areaId);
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

  @Override
  public int getBfSeatNumByPaymentStatus(long areaId) {
    // This is the same open-seat count by area, but it selects on paymentStatus equal to 1 instead
    // of comparing amounts.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId=? or 0=?) and pointState = 2 and paymentStatus==1 union all select count(pointId) from tcb_virtual_seat  where (areaId=? or 0=?) and pointState = 2 and paymentStatus==1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, areaId);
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

  @Override
  public int getBfSeatNumNoSelf(long pid) {
    // This uses the same amount test as getBfSeatNum, but excludes the seat with id pid and that
    // seat's virtual seats instead of filtering by area.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) ) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  @Override
  public int getBfSeatNumNoSelfByPaymentStatus(long pid) {
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==1 union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and paymentStatus==1 ) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  @Override
  public int getBfSeatNumNoSelf2(long pid) {
    // This is getBfSeatNumNoSelf restricted to rows whose cancelBillPointFlg is 1.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) and cancelBillPointFlg=1 union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) and cancelBillPointFlg=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  @Override
  public int getBfSeatNumNoSelfByPaymentStatus2(long pid) {
    // This is getBfSeatNumNoSelfByPaymentStatus restricted to rows whose cancelBillPointFlg is 1.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==1 and cancelBillPointFlg=1 union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and  paymentStatus==1 and cancelBillPointFlg=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  @Override
  public int getDeSeatNumNoSelf(long pid) {
    // This counts open seats that have a positive total and a numeric advanceBalance of exactly 0.
    // It skips the seat with id pid and that seat's virtual seats.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 ) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  @Override
  public int getDeSeatNumNoSelfByPaymentStatus(long pid) {
    // This is the paymentStatus form of the count above, selecting on paymentStatus equal to 2.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==2 union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and paymentStatus==2 ) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  @Override
  public int getDeSeatNumNoSelf2(long pid) {
    // This is getDeSeatNumNoSelf restricted to rows whose cancelBillPointFlg is 1.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 and cancelBillPointFlg=1 union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 and cancelBillPointFlg=1) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  @Override
  public int getDeSeatNumNoSelfByPaymentStatus2(long pid) {
    // This is getDeSeatNumNoSelfByPaymentStatus restricted to rows whose cancelBillPointFlg is 1.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==2 and cancelBillPointFlg=1 union all select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and paymentStatus==2 and cancelBillPointFlg=1) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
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

  /**
   * Room DAO for seat counts and seat lists. Each count query adds the matches from tcb_seat and
   * tcb_virtual_seat, so a virtual seat counts the same as a real one.
   */
  /**
   * 预结座位 -- 无余额、有消费、已开台的座位和虚拟座位数量
   */
  @Override
  public int getDeSeatNum(long areaId) {
    // The pair "areaId=? or 0=?" gets the same value twice, so an areaId of 0 means every area.
    // advanceBalance is read back as a string (see getSeatsByAreaId), and the "+0" makes SQLite
    // compare it as a number.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId=? or 0=?) and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 union all select count(pointId) from tcb_virtual_seat  where (areaId=? or 0=?) and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 ) ";
    // There are four placeholders, and each subquery binds areaId twice. If a placeholder is added
    // or removed, this count and the bind indexes below must change to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, areaId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The union all gives two rows, one per table, so sum(cnt) has a row to read and comes out 0
      // or more. The else branch is only a fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even if reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 已开台且 paymentStatus==2 的座位和虚拟座位数量
   */
  @Override
  public int getDeSeatNumByPaymentStatus(long areaId) {
    // This uses the same area rule as getDeSeatNum, but it selects by paymentStatus 2 and does not
    // look at the amount columns.
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId=? or 0=?) and pointState = 2 and paymentStatus==2 union all select count(pointId) from tcb_virtual_seat  where (areaId=? or 0=?) and pointState = 2 and paymentStatus==2) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, areaId);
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

  /**
   * 按座位状态获取指定座位及其虚拟座位数量
   */
  @Override
  public int getSeatNumByStateWithManager(long areaId, int pointState, List<Long> idList) {
    // The SQL is built at runtime because the "in (...)" list has one placeholder per element of
    // idList. The list is written twice: once for tcb_seat ids and once for tcb_virtual_seat pid.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select sum(cnt)  from (select count(id) as cnt from tcb_seat where pointState=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and  id in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    // The ")" just before "union all" separates the tokens, so no space is needed there.
    _stringBuilder.append(")"
            + "union all select count(pointId) as cnt  from tcb_virtual_seat where pointState=");
    _stringBuilder.append("?");
    // Virtual seats are matched on their parent pid, not their own id, so passing a real seat id
    // also counts that seat's virtual seats.
    _stringBuilder.append(" and  pid in (");
    final int _inputSize2 = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Six fixed arguments are pointState and areaId twice for each table. Example: three ids give
    // 6 + 3 + 3 = 12 arguments.
    final int _argCount = 6 + _inputSize + _inputSize2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointState);
    _argIndex = 2;
    // A null id is bound as SQL NULL. It never matches the "in" test, so it adds nothing to the
    // count.
    for (Long _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is reset from _inputSize rather than carried on from the loop, so the order of the
    // bindings must match the order of the text. With 3 ids, areaId takes indexes 5 and 6, the
    // second pointState takes 7, the second id list takes 8 to 10, and areaId takes 11 and 12.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, pointState);
    _argIndex = 5 + _inputSize;
    for (Long _item_1 : idList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 5 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 6 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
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

  /**
   * 计算预付款余额不等于消费金额的且消费金额大于0座位数量
   */
  @Override
  public int getBfSeatNumByManagerOnPay(long areaId, List<Long> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This counts seats that have a positive total and a positive advance balance where the
    // balance differs from the total.
    _stringBuilder.append("select sum(cnt)  from "
            + "(select count(id) as cnt from tcb_seat where  pointState = 2 and lastTotal >0 and "
            + "(advanceBalance+0)>0.0 and (advanceBalance+0)!=lastTotal and  id in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append(")"
            + "union all select count(pointId) as cnt  from tcb_virtual_seat where pointState = 2 and "
            + "lastTotal >0 and (advanceBalance+0)>0.0 and "
            + "(advanceBalance+0)!=lastTotal and  pid in (");
    final int _inputSize2 = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // There are no pointState placeholders here, so four fixed arguments remain. Example: two ids
    // give 4 + 2 + 2 = 8.
    final int _argCount = 4 + _inputSize + _inputSize2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With 2 ids, the first list is bound at 1 and 2, areaId at 3 and 4, the second list at 5 and
    // 6, and areaId at 7 and 8.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3 + _inputSize;
    for (Long _item_1 : idList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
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

  /**
   * 计算已开台且 paymentStatus==1 的座位和虚拟座位数量
   */
  @Override
  public int getBfSeatNumByPaymentStatus(long areaId, List<Long> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This is the same shape as getBfSeatNumByManagerOnPay, but it selects by paymentStatus 1 and
    // ignores the amounts.
    _stringBuilder.append("select sum(cnt)  from "
            + "(select count(id) as cnt from tcb_seat where  pointState = 2 and paymentStatus==1 "
            + "and id in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append(")"
            + "union all select count(pointId) as cnt  from tcb_virtual_seat where pointState = 2 and "
            + "paymentStatus==1 and pid in (");
    final int _inputSize2 = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize + _inputSize2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3 + _inputSize;
    for (Long _item_1 : idList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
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

  /**
   * 计算预结座位 -- 无余额、有消费、已开台的座位和虚拟座位数量Manager
   */
  @Override
  public int getDeSeatNumByManagerOnPay(long areaId, List<Long> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This counts seats that have a positive total and no advance balance, limited to idList and
    // its virtual children.
    _stringBuilder.append("select sum(cnt)  from "
            + "(select count(id) as cnt from tcb_seat where  pointState = 2 and lastTotal >0 and "
            + "(advanceBalance+0)=0.0 and  id in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append(")"
            + "union all select count(pointId) as cnt  from tcb_virtual_seat where pointState = 2 and "
            + "lastTotal >0 and (advanceBalance+0)=0.0 and  "
            + "pid in (");
    final int _inputSize2 = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize + _inputSize2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3 + _inputSize;
    for (Long _item_1 : idList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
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

  /**
   * 计算已开台且 paymentStatus==2 的指定座位和虚拟座位数量
   */
  @Override
  public int getDeSeatNumByPaymentStatus(long areaId, List<Long> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This is the same shape as getBfSeatNumByPaymentStatus, with paymentStatus 2.
    _stringBuilder.append("select sum(cnt)  from"
            + " (select count(id) as cnt from tcb_seat where  pointState = 2 and paymentStatus==2 "
            + "and id in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append(")"
            + "union all select count(pointId) as cnt  from tcb_virtual_seat where pointState = 2 and "
            + "paymentStatus==2 and  pid in (");
    final int _inputSize2 = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
    _stringBuilder.append(") and (areaId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or 0=");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize + _inputSize2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 3 + _inputSize;
    for (Long _item_1 : idList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 4 + _inputSize + _inputSize2;
    _statement.bindLong(_argIndex, areaId);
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

  /**
   * 指定状态且 cancelBillPointFlg=0 的座位（排除指定座位）和虚拟座位数量
   */
  @Override
  public int getSeatNumByState1(int pointState, long seatId) {
    // Only the tcb_seat part leaves out seatId; the tcb_virtual_seat part has no id filter.
    // Neither part filters by area.
    final String _sql = "select sum(cnt) from(select count(id) as cnt from tcb_seat where pointState"
            + "=? and id!=? and cancelBillPointFlg=0  union all select count(pointId) as cnt from "
            + "tcb_virtual_seat where pointState=? and cancelBillPointFlg=0 )";
    // The three arguments are bound in text order: pointState, then seatId, then pointState again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointState);
    _argIndex = 2;
    _statement.bindLong(_argIndex, seatId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pointState);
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

  /**
   * 指定状态且 cancelBillPointFlg=1 的座位（排除指定座位）和虚拟座位数量
   */
  @Override
  public int getSeatNumByState2(int pointState, long seatId) {
    // This is the same as getSeatNumByState1, but it keeps only rows with cancelBillPointFlg = 1.
    final String _sql = "select sum(cnt) from(select count(id) as cnt from tcb_seat where pointState"
            + "=? and id!=? and cancelBillPointFlg=1  union all select count(pointId) as cnt from "
            + "tcb_virtual_seat where pointState=? and cancelBillPointFlg=1 )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointState);
    _argIndex = 2;
    _statement.bindLong(_argIndex, seatId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pointState);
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

  /**
   * Returns the real and virtual seats of one area as a single list that updates itself, leaving
   * out seatId. Both branches bind the same area and seat values.
   */
  @Override
  public LiveData<List<PointBean>> getSeatsByAreaId(long iaaId, long seatId) {
    // For real seats, tempid is their own seatId, realSeatId is 0 and pid is their id. Virtual
    // seats take the parent's seatId through the left join, so each sorts next to its parent.
    // Within the same tempid, the parent comes first because its realSeatId is 0. The plain
    // "union" drops rows that are identical in every column.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,"
            + "maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,"
            + "addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,"
            + "callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,"
            + "cancelBillPointFlg "
            + "             from tcb_seat s where areaId=? "
            + " and id!=? "
            + "            union "
            + "            select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,"
            + "v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState "
            + ",v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,"
            + "v.cancelBillPointFlg "
            + "             from tcb_virtual_seat v "
            + "             left join tcb_seat s on v.pid=s.id where v.areaId=? "
            + " and id!=? ) a "
            + "             order by tempid,realSeatId,name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, iaaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, seatId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, iaaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, seatId);
    // The statement is built once and reused by every compute run, so it is released only when
    // this object is finalized, not after each query.
    return new ComputableLiveData<List<PointBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PointBean> compute() {
        // The observer is made on the first compute and stored in a field. addWeakObserver keeps
        // only a weak reference, and without the field it could be collected and updates would
        // stop.
        if (_observer == null) {
          // Any change to either table marks the data stale, and the list is then computed again
          // from a new query.
          _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
          final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
          final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
          final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
          final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
          final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
          final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
          final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
          final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
          final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
          final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
          final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
          final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
          final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
          final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
          final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
          final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
          final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
          // The list is sized from the row count, so it does not grow while being filled.
          final List<PointBean> _result = new ArrayList<PointBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointBean _item;
            _item = new PointBean();
            final Long _tmpId;
            // Only id, peopleQty, tempid, realSeatId and pid keep SQL NULL as Java null. The other
            // numeric columns are read with getInt, getLong or getDouble, so a null in them
            // becomes 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final int _tmpPointState;
            _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
            _item.setPointState(_tmpPointState);
            final int _tmpDefCapacity;
            _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
            _item.setDefCapacity(_tmpDefCapacity);
            final int _tmpMaxCapacity;
            _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
            _item.setMaxCapacity(_tmpMaxCapacity);
            final long _tmpAreaId;
            _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final Integer _tmpPeopleQty;
            if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
              _tmpPeopleQty = null;
            } else {
              _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
            }
            _item.setPeopleQty(_tmpPeopleQty);
            final double _tmpLastTotal;
            _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
            _item.setLastTotal(_tmpLastTotal);
            final int _tmpIsVIP;
            _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
            _item.setIsVIP(_tmpIsVIP);
            final String _tmpCardNo;
            _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
            _item.setCardNo(_tmpCardNo);
            final Long _tmpTempid;
            if (_cursor.isNull(_cursorIndexOfTempid)) {
              _tmpTempid = null;
            } else {
              _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
            }
            _item.setTempid(_tmpTempid);
            final Long _tmpRealSeatId;
            if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
              _tmpRealSeatId = null;
            } else {
              _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
            }
            _item.setRealSeatId(_tmpRealSeatId);
            final int _tmpAddDuration;
            _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
            _item.setAddDuration(_tmpAddDuration);
            final Long _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final double _tmpUpFoodQty;
            _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
            _item.setUpFoodQty(_tmpUpFoodQty);
            final double _tmpUpFoodCount;
            _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
            _item.setUpFoodCount(_tmpUpFoodCount);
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
            final String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            _item.setTeamName(_tmpTeamName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final int _tmpHaveItems;
            _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
            _item.setHaveItems(_tmpHaveItems);
            // advanceBalance is kept as text, which is why the count queries add 0 before
            // comparing it.
            final String _tmpAdvanceBalance;
            _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
            _item.setAdvanceBalance(_tmpAdvanceBalance);
            final int _tmpPaymentStatus;
            _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            _item.setPaymentStatus(_tmpPaymentStatus);
            final boolean _tmpOpenSxqhxt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
            // The column is stored as an integer, and any nonzero value reads as true.
            _tmpOpenSxqhxt = _tmp != 0;
            _item.setOpenSxqhxt(_tmpOpenSxqhxt);
            final int _tmpCancelBillPointFlg;
            _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
            _item.setCancelBillPointFlg(_tmpCancelBillPointFlg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement stays open for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Runs Room queries for seat data and maps the results to beans.
  /**
   * Looks up a display name for an id that may be a real seat or a virtual seat, returning null
   * when neither table has it.
   */
  @Override
  public String getSeatNameById(Long id) {
    // UNION drops duplicate rows, and LIMIT 1 applies to the combined result, not to one branch.
    // With no ORDER BY, SQL does not fix which row comes first, so an id found in both tables may
    // yield either name.
    final String _sql = "select displayName from tcb_seat where id=? union select pointName  from tcb_virtual_seat where pointId=? limit 1";
    // Two placeholders because the same id is checked against both tables; the pooled statement
    // must be released once the read is done.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "= NULL" is never true, so a null id always ends in a null
    // result rather than an exception.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The second placeholder takes the same id for the virtual-seat branch. Dropping this bind
    // leaves it NULL, and that branch then never matches.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      String _result;
      // An empty result gives null, so callers cannot tell "no such seat" from a stored NULL name.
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

  /**
   * Same lookup as the name query, but for the code. The virtual branch renames pointCode to code
   * so both branches yield one column.
   */
  @Override
  public String getSeatCodeById(Long id) {
    final String _sql = "select code from tcb_seat where id=? union select pointCode as code  from tcb_virtual_seat where pointId=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      String _result;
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
  public List<Long> getAllSeatsId() {
    final String _sql = "select id from tcb_seat";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the row count, so the loop below never has to grow the list.
      List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null element rather than skipped, so the list size always equals
        // the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns 0 when no row matches, so a missing seat looks the same as a stored waiter id of 0.
   */
  @Override
  public long getWaiterId(long pointId) {
    // Both branches take the bound pointId: the seat itself, or the parent of a virtual seat.
    final String _sql = "select waiterID from tcb_seat a where a.id=? union select waiterID from tcb_seat where id in (select pid from tcb_virtual_seat where pointId=?)limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    Cursor _cursor = __db.query(_statement);
    try {
      long _result;
      // getLong on a NULL waiterID reads as 0, which gives the same result as a missing row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one PointBean from either a real seat or a virtual seat with the given id. Returns null
   * when neither matches or when pointId is null.
   */
  @Override
  public PointBean getSeatById(Long pointId) {
    // Both UNION branches must list the same number of columns in the same order, and the result
    // columns take their names from the first branch. A column added to one branch must be added
    // to the other at the same position, or the query fails or the mapping below reads the wrong
    // field. A real seat gets realSeatId 0 and pid equal to its own id. A virtual seat takes
    // tempid from its parent seat through the LEFT JOIN, so tempid is NULL when no parent row
    // exists. LIMIT 1 with no ORDER BY leaves the choice open when the id is in both tables.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg                       from tcb_seat s where id=?                        union                        select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg                       from tcb_virtual_seat v                         left join tcb_seat s on v.pid=s.id where v.pointId=?)            a limit 1 ";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    _argIndex = 2;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the query stops producing a column of this name. Any
      // rename in the SQL must therefore match these strings.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
      final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
      final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
      final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
      final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
      final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
      final int _cursorIndexOfTempid = _cursor.getColumnIndexOrThrow("tempid");
      final int _cursorIndexOfRealSeatId = _cursor.getColumnIndexOrThrow("realSeatId");
      final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfUpFoodQty = _cursor.getColumnIndexOrThrow("upFoodQty");
      final int _cursorIndexOfUpFoodCount = _cursor.getColumnIndexOrThrow("upFoodCount");
      final int _cursorIndexOfDeposit = _cursor.getColumnIndexOrThrow("deposit");
      final int _cursorIndexOfBookingName = _cursor.getColumnIndexOrThrow("bookingName");
      final int _cursorIndexOfContinuedBill = _cursor.getColumnIndexOrThrow("continuedBill");
      final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
      final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfHaveItems = _cursor.getColumnIndexOrThrow("haveItems");
      final int _cursorIndexOfAdvanceBalance = _cursor.getColumnIndexOrThrow("advanceBalance");
      final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
      final int _cursorIndexOfOpenSxqhxt = _cursor.getColumnIndexOrThrow("openSxqhxt");
      final int _cursorIndexOfCancelBillPointFlg = _cursor.getColumnIndexOrThrow("cancelBillPointFlg");
      final PointBean _result;
      if (_cursor.moveToFirst()) {
        _result = new PointBean();
        final Long _tmpId;
        // Only the boxed fields check isNull. The primitive getters below turn NULL into 0, 0.0 or
        // a null String instead.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final int _tmpPointState;
        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
        _result.setPointState(_tmpPointState);
        final int _tmpDefCapacity;
        _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
        _result.setDefCapacity(_tmpDefCapacity);
        final int _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
        _result.setMaxCapacity(_tmpMaxCapacity);
        final long _tmpAreaId;
        _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        _result.setAreaId(_tmpAreaId);
        final Integer _tmpPeopleQty;
        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
          _tmpPeopleQty = null;
        } else {
          _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
        }
        _result.setPeopleQty(_tmpPeopleQty);
        final double _tmpLastTotal;
        // lastTotal is read as a primitive double here, so NULL becomes 0.0. The real-seat mapping
        // keeps it as a nullable Double.
        _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
        _result.setLastTotal(_tmpLastTotal);
        final int _tmpIsVIP;
        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
        _result.setIsVIP(_tmpIsVIP);
        final String _tmpCardNo;
        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        _result.setCardNo(_tmpCardNo);
        final Long _tmpTempid;
        // tempid is NULL for a virtual seat without a parent row, and this keeps that as null
        // rather than 0.
        if (_cursor.isNull(_cursorIndexOfTempid)) {
          _tmpTempid = null;
        } else {
          _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
        }
        _result.setTempid(_tmpTempid);
        final Long _tmpRealSeatId;
        if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
          _tmpRealSeatId = null;
        } else {
          _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
        }
        _result.setRealSeatId(_tmpRealSeatId);
        final int _tmpAddDuration;
        _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
        _result.setAddDuration(_tmpAddDuration);
        final Long _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        }
        _result.setPid(_tmpPid);
        final double _tmpUpFoodQty;
        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
        _result.setUpFoodQty(_tmpUpFoodQty);
        final double _tmpUpFoodCount;
        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
        _result.setUpFoodCount(_tmpUpFoodCount);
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
        final String _tmpTeamName;
        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
        _result.setTeamName(_tmpTeamName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final int _tmpHaveItems;
        _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
        _result.setHaveItems(_tmpHaveItems);
        final String _tmpAdvanceBalance;
        _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
        _result.setAdvanceBalance(_tmpAdvanceBalance);
        final int _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
        _result.setPaymentStatus(_tmpPaymentStatus);
        final boolean _tmpOpenSxqhxt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
        // Any nonzero stored value counts as true, so 2 or -1 map to true just as 1 does.
        _tmpOpenSxqhxt = _tmp != 0;
        _result.setOpenSxqhxt(_tmpOpenSxqhxt);
        final int _tmpCancelBillPointFlg;
        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
        _result.setCancelBillPointFlg(_tmpCancelBillPointFlg);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the full real-seat row only; virtual seats are not consulted. Returns null for no match
   * or a null id.
   */
  @Override
  public DbSeat getRealSeatById(Long pointId) {
    final String _sql = "select * from tcb_seat where id=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the select * order does not matter. A column missing
      // from the table still makes this throw.
      final int _cursorIndexOfSeatId = _cursor.getColumnIndexOrThrow("seatId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfDefCapacity = _cursor.getColumnIndexOrThrow("defCapacity");
      final int _cursorIndexOfMinCapacity = _cursor.getColumnIndexOrThrow("minCapacity");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfLabels = _cursor.getColumnIndexOrThrow("labels");
      final int _cursorIndexOfPointState = _cursor.getColumnIndexOrThrow("pointState");
      final int _cursorIndexOfPeopleQty = _cursor.getColumnIndexOrThrow("peopleQty");
      final int _cursorIndexOfLastTotal = _cursor.getColumnIndexOrThrow("lastTotal");
      final int _cursorIndexOfCardNo = _cursor.getColumnIndexOrThrow("cardNo");
      final int _cursorIndexOfAddDuration = _cursor.getColumnIndexOrThrow("addDuration");
      final int _cursorIndexOfIsVIP = _cursor.getColumnIndexOrThrow("isVIP");
      final int _cursorIndexOfWaiterID = _cursor.getColumnIndexOrThrow("waiterID");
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
      final DbSeat _result;
      if (_cursor.moveToFirst()) {
        _result = new DbSeat();
        final Long _tmpSeatId;
        if (_cursor.isNull(_cursorIndexOfSeatId)) {
          _tmpSeatId = null;
        } else {
          _tmpSeatId = _cursor.getLong(_cursorIndexOfSeatId);
        }
        _result.setSeatId(_tmpSeatId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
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
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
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
        final long _tmpTypeId;
        _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final String _tmpLabels;
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        _result.setLabels(_tmpLabels);
        final int _tmpPointState;
        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
        _result.setPointState(_tmpPointState);
        final Integer _tmpPeopleQty;
        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
          _tmpPeopleQty = null;
        } else {
          _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
        }
        _result.setPeopleQty(_tmpPeopleQty);
        final Double _tmpLastTotal;
        // Unlike the PointBean mapping, a NULL lastTotal stays null here.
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
        final long _tmpWaiterID;
        _tmpWaiterID = _cursor.getLong(_cursorIndexOfWaiterID);
        _result.setWaiterID(_tmpWaiterID);
        final double _tmpUpFoodCount;
        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
        _result.setUpFoodCount(_tmpUpFoodCount);
        final double _tmpUpFoodQty;
        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
        _result.setUpFoodQty(_tmpUpFoodQty);
        final Long _tmpPointGroupId;
        // A NULL group id stays null, so "no group" is kept apart from group 0.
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
        // Nonzero reads as true; NULL reads as 0 and so as false.
        _tmpOpenSxqhxt = _tmp != 0;
        _result.setOpenSxqhxt(_tmpOpenSxqhxt);
        final boolean _tmpIsAddServiceWhenAddorder;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddServiceWhenAddorder);
        // The bean setter drops the "is" prefix, while the column keeps it.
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
      _statement.release();
    }
  }

  /**
   * Returns the group id from a real or a virtual seat. Null covers three cases: no matching row,
   * a null pointId, or a stored NULL group.
   */
  @Override
  public Long getPointGroupIdById(Long pointId) {
    // The outer select wraps the UNION so that LIMIT 1 clearly applies to the combined rows.
    // Duplicate group values from both tables collapse into one row.
    final String _sql = "select pointGroupId from (select pointGroupId                      from tcb_seat s where id=?                        union                        select pointGroupId                       from tcb_virtual_seat v                         where v.pointId=?)            a limit 1 ";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    _argIndex = 2;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      Long _result;
      if(_cursor.moveToFirst()) {
        // The isNull check is needed because getLong would turn a NULL group into 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the count as given by the SQL. The filter compares the bound value against
   * tcb_seat.id.
   */
  @Override
  public int getPointCount(long pointGroupId) {
    final String _sql = "select count(*) from  tcb_seat where id=?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointGroupId);
    Cursor _cursor = __db.query(_statement);
    try {
      int _result;
      // count(*) always yields one row, so the else branch only guards against an empty cursor.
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

  /**
   * Reads the state of a real seat only. A missing row returns 0, the same as a stored state of 0.
   */
  @Override
  public int getStateById(long id) {
    final String _sql = "select pointState from tcb_seat where id=?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      int _result;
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

  /**
   * Returns the raw stored integer rather than a boolean, unlike the bean setters that map nonzero
   * to true. A missing row and NULL both give 0.
   */
  @Override
  public int getOpenSxqhxtById(long id) {
    final String _sql = "select openSxqhxt from tcb_seat where id=?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      int _result;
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

  /**
   * The primitive long parameter means this method never binds NULL. The id is checked in both
   * tables, and no match gives false.
   */
  @Override
  public boolean isAddServiceWhenAddorder(long pointId) {
    final String _sql = "select isAddServiceWhenAddorder from tcb_seat where id=? union select isAddServiceWhenAddorder  from tcb_virtual_seat where pointId=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    Cursor _cursor = __db.query(_statement);
    try {
      boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Nonzero is true. With LIMIT 1 and no ORDER BY, an id in both tables with differing flags
        // may give either value.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same pattern as the add-service flag: the first row of the UNION decides, no match gives
   * false, and nonzero counts as true.
   */
  @Override
  public boolean isCancelBillPointFlg(long pointId) {
    final String _sql = "select cancelBillPointFlg from tcb_seat where id=? union select cancelBillPointFlg  from tcb_virtual_seat where pointId=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    Cursor _cursor = __db.query(_statement);
    try {
      boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
