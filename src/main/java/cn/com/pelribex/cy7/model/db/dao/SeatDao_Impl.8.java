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

// Room-generated queries that read seat rows and seat-point rows and return them as live data.
public class SeatDao_Impl implements SeatDao {

    private final RoomDatabase __db;

    /**
     * This returns every tcb_seat row whose pointState equals the argument and maps each column
     * onto DbSeat. The list is empty when nothing matches.
     */
    @Override
    public LiveData<List<DbSeat>> getSeatsByState(final int pointState) {
        final String sql = "select * from tcb_seat where  pointState=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pointState);
        return new ComputableLiveData<List<DbSeat>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<DbSeat> compute() {
                // Registration happens lazily on the first compute, and only once per LiveData
                // instance.
                if (_observer == null) {
                    // Only tcb_seat is watched, which matches the single table in the query.
                    _observer = new InvalidationTracker.Observer("tcb_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The registration is weak, so this field must hold the observer strongly for
                    // updates to keep arriving.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The statement bound above is reused on every invalidation.
                final Cursor _cursor = __db.query(_statement);
                try {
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
                    // The list is presized to the row count. An empty result gives an empty list.
                    final List<DbSeat> _result = new ArrayList<DbSeat>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DbSeat _item;
                        _item = new DbSeat();
                        // Nullable columns are read into boxed types after an isNull check, so a
                        // NULL stays null rather than becoming 0.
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
                        // Primitive columns such as capacity are read without a NULL check. A NULL
                        // value arrives as 0.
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
                        // lastTotal keeps null here, unlike in getSeatsByState1, where it is read
                        // as a primitive.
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
                        final boolean _tmpOpenSxqhxt;
                        // An integer column becomes a boolean: nonzero is true, and 0 or NULL is
                        // false.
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
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether mapping finishes or throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned only when this LiveData object is collected.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * This returns real and virtual seats in one state whose name or code contains keyword,
     * ordered so that virtual seats group with their parent seat.
     */
    @Override
    public LiveData<List<PointBean>> getSeatsByState1(final int pointState, final String keyword) {
        // The inner query joins two row sources. The first half returns real seats, with
        // realSeatId fixed at 0 and tempid set to the seat's own seatId. The second half returns
        // virtual seats, which take the parent's seatId as tempid through the left join on pid.
        // Sorting by tempid therefore keeps each virtual row next to its parent seat. A virtual
        // row with no matching parent gets a NULL tempid, and SQLite sorts NULLs first. UNION, as
        // opposed to UNION ALL, drops rows that are identical in every selected column. Both
        // halves must keep the same column count and order, because the outer select and the
        // cursor lookups below use these aliases.
        final String sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg              from tcb_seat s where pointState=?             union             select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg              from tcb_virtual_seat v              left join tcb_seat s on v.pid=s.id where v.pointState=?) a              where name Like '%' || (?)|| '%' or code Like '%' || (?)|| '%'             order by tempid,realSeatId,name";
        // There are four placeholders: pointState for each half of the union, then keyword for the
        // name match and again for the code match. This count must change whenever a ? is added to
        // or removed from the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
        int _argIndex = 1;
        // This binds pointState to the real-seat half.
        _statement.bindLong(_argIndex, pointState);
        _argIndex = 2;
        // The same pointState is bound again to the virtual-seat half, so both halves filter on
        // one state.
        _statement.bindLong(_argIndex, pointState);
        _argIndex = 3;
        // A null keyword binds SQL NULL. Concatenating '%' with NULL gives NULL, so neither LIKE
        // test is true and the query returns no rows, not every row.
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        // The code match receives the same keyword as the name match. A row passes if either test
        // is true.
        _argIndex = 4;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        return new ComputableLiveData<List<PointBean>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<PointBean> compute() {
                // The observer is created on the first compute only, so repeated recomputes do not
                // register duplicates.
                if (_observer == null) {
                    // The observer watches both tables because the result draws on tcb_seat and
                    // tcb_virtual_seat. Without tcb_seat, a change to a parent seat would leave
                    // the tempid of virtual rows stale.
                    _observer = new InvalidationTracker.Observer("tcb_seat","tcb_virtual_seat") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker holds this observer weakly. The _observer field keeps it alive
                    // for as long as this live data exists, and once that is collected,
                    // invalidation stops.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound statement is rerun on every recompute. It is released only in
                // finalize, not after each query.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up by alias once per query, not once per row. A
                    // renamed alias in the SQL makes this throw.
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
                    // The list is presized to the row count. When no row matches, an empty list is
                    // returned, never null.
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
                        // lastTotal is read as a primitive here, so a NULL in either table arrives
                        // as 0.0. In getSeatsByState the same column keeps null.
                        final double _tmpLastTotal;
                        _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
                        _item.setLastTotal(_tmpLastTotal);
                        final int _tmpIsVIP;
                        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
                        _item.setIsVIP(_tmpIsVIP);
                        final String _tmpCardNo;
                        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
                        _item.setCardNo(_tmpCardNo);
                        // tempid stays null for a virtual seat whose pid matches no tcb_seat row.
                        final Long _tmpTempid;
                        if (_cursor.isNull(_cursorIndexOfTempid)) {
                            _tmpTempid = null;
                        } else {
                            _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
                        }
                        _item.setTempid(_tmpTempid);
                        // realSeatId is 0 for real seats and the virtual row's own seatId
                        // otherwise, which may be null.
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
                        // pid is the real seat's own id in the first half and the virtual row's
                        // pid in the second.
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
                        // SQLite stores booleans as integers. Any nonzero value reads as true, and
                        // NULL reads as false.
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
                    // The cursor is closed even when a column lookup throws, but the statement
                    // stays open for the next recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the shared pool only when this live data is garbage
                // collected. It cannot be released after one query, because compute reuses it on
                // every invalidation.
                _statement.release();
            }
        }.getLiveData();
    }
}
