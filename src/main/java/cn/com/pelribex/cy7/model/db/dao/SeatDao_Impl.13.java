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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for seat counts and seat lists. Each count query adds the matches from tcb_seat and
 * tcb_virtual_seat, so a virtual seat counts the same as a real one.
 */
public class SeatDao_Impl implements SeatDao {
  private final RoomDatabase __db;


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
}
