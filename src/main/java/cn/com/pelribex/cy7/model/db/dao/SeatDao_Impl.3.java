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

// Room-generated queries that read seat and virtual-seat points as live data,
// and map their rows into PointBean objects.
@SuppressWarnings("unchecked")
public class SeatDao_Impl implements SeatDao {
    private final RoomDatabase __db;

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
}
