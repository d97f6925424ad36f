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

/**
 * Room DAO implementation that serves seat lists as LiveData, merging real seats from tcb_seat
 * with virtual seats from tcb_virtual_seat into one PointBean shape.
 */
public class SeatDao_Impl implements SeatDao {
  private final RoomDatabase __db;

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
}
