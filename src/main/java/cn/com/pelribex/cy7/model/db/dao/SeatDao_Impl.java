package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import java.util.List;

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

}
