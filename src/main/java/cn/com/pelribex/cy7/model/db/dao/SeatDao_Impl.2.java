package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;
import android.support.annotation.NonNull;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

// Reads seat records from the tcb_seat table: a single seat as a Flowable and all seats as LiveData.
public class SeatDao_Impl implements SeatDao {
  private final RoomDatabase __db;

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
}
