package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.bean.PointBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SeatDao_Impl implements SeatDao {
  private final RoomDatabase __db;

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
}
