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
}
