package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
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
 * Seat data-access implementation: live queries that read seats, and seats joined with
 * virtual seats, for an area and point state.
 */
public class SeatDao_Impl implements SeatDao {
    /**
     * Room database that runs both queries; its invalidation tracker triggers recomputation when
     * the watched tables change.
     */
    private final RoomDatabase __db;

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


}
