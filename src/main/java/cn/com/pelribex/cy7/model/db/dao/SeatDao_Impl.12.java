package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.bean.PointBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO over tcb_seat and tcb_virtual_seat. Most counts add one count from each table, and a
 * seat's virtual seats are linked through their pid column.
 */
public class SeatDao_Impl implements SeatDao {
  private final RoomDatabase __db;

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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId =? or 0=?)union select count(pointId) from tcb_virtual_seat where (areaId =? or 0=?))";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? union select count(pointId) from tcb_virtual_seat  where pid!=?) ";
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
    _stringBuilder.append("union select count(pointId) from tcb_virtual_seat  where pid in(");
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where pointState=? and (areaId=? or 0=?)union select count(pointId) from tcb_virtual_seat  where pointState=? and (areaId=? or 0=?)  ) ";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId=? or 0=?) and pointState = 2 and lastTotal>0 and (advanceBalance+0) > 0.0 and lastTotal!=(advanceBalance+0) union select count(pointId) from tcb_virtual_seat  where (areaId=? or 0=?) and pointState = 2 and lastTotal>0 and (advanceBalance+0) > 0.0 and lastTotal!=(advanceBalance+0))";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where (areaId=? or 0=?) and pointState = 2 and paymentStatus==1 union select count(pointId) from tcb_virtual_seat  where (areaId=? or 0=?) and pointState = 2 and paymentStatus==1)";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) ) ";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==1 union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and paymentStatus==1 ) ";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) and cancelBillPointFlg=1 union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)>0.0 and lastTotal!=(advanceBalance+0) and cancelBillPointFlg=1)";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==1 and cancelBillPointFlg=1 union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and  paymentStatus==1 and cancelBillPointFlg=1)";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 ) ";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==2 union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and paymentStatus==2 ) ";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 and cancelBillPointFlg=1 union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and lastTotal>0 and (advanceBalance+0)=0.0 and cancelBillPointFlg=1) ";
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
    final String _sql = "select sum(cnt) from (select count(id) as cnt from tcb_seat where id!=? and pointState = 2 and paymentStatus==2 and cancelBillPointFlg=1 union select count(pointId) from tcb_virtual_seat  where pid!=? and pointState = 2 and paymentStatus==2 and cancelBillPointFlg=1) ";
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
}
