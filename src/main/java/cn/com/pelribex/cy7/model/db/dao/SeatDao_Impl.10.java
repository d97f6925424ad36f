package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room's implementation of SeatDao. Every query returns LiveData that re-runs on a background
 * thread whenever the tables it reads change.
 */
@SuppressWarnings("unchecked")
public class SeatDao_Impl implements SeatDao {
  private final RoomDatabase __db;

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
}
