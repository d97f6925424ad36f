package cn.com.pelribex.cy7.model.db.dao;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;

import java.util.ArrayList;
import java.util.List;

// Runs Room queries for seat data and maps the results to beans.
public class SeatDao_Impl implements SeatDao {
  /**
   * Supplied from outside this class; every query below reads through it and it is never
   * reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Looks up a display name for an id that may be a real seat or a virtual seat, returning null
   * when neither table has it.
   */
  @Override
  public String getSeatNameById(Long id) {
    // UNION drops duplicate rows, and LIMIT 1 applies to the combined result, not to one branch.
    // With no ORDER BY, SQL does not fix which row comes first, so an id found in both tables may
    // yield either name.
    final String _sql = "select displayName from tcb_seat where id=? union select pointName  from tcb_virtual_seat where pointId=? limit 1";
    // Two placeholders because the same id is checked against both tables; the pooled statement
    // must be released once the read is done.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "= NULL" is never true, so a null id always ends in a null
    // result rather than an exception.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The second placeholder takes the same id for the virtual-seat branch. Dropping this bind
    // leaves it NULL, and that branch then never matches.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      String _result;
      // An empty result gives null, so callers cannot tell "no such seat" from a stored NULL name.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as the name query, but for the code. The virtual branch renames pointCode to code
   * so both branches yield one column.
   */
  @Override
  public String getSeatCodeById(Long id) {
    final String _sql = "select code from tcb_seat where id=? union select pointCode as code  from tcb_virtual_seat where pointId=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAllSeatsId() {
    final String _sql = "select id from tcb_seat";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the row count, so the loop below never has to grow the list.
      List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null element rather than skipped, so the list size always equals
        // the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns 0 when no row matches, so a missing seat looks the same as a stored waiter id of 0.
   */
  @Override
  public long getWaiterId(long pointId) {
    // Only one placeholder is counted here, so only the first branch takes the bound pointId.
    final String _sql = "select waiterID from tcb_seat a where a.id=? union select waiterID from tcb_seat where id in (select pid from tcb_virtual_seat where pointId=':mPointID')limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    Cursor _cursor = __db.query(_statement);
    try {
      long _result;
      // getLong on a NULL waiterID reads as 0, which gives the same result as a missing row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
   * Builds one PointBean from either a real seat or a virtual seat with the given id. Returns null
   * when neither matches or when pointId is null.
   */
  @Override
  public PointBean getSeatById(Long pointId) {
    // Both UNION branches must list the same number of columns in the same order, and the result
    // columns take their names from the first branch. A column added to one branch must be added
    // to the other at the same position, or the query fails or the mapping below reads the wrong
    // field. A real seat gets realSeatId 0 and pid equal to its own id. A virtual seat takes
    // tempid from its parent seat through the LEFT JOIN, so tempid is NULL when no parent row
    // exists. LIMIT 1 with no ORDER BY leaves the choice open when the id is in both tables.
    final String _sql = "select * from (select id ,code,name,displayName,pointState,defCapacity,maxCapacity,areaId,peopleQty,lastTotal,isVIP,cardNo,seatId as tempid,0 as realSeatId,addDuration,id as pid,upFoodQty,upFoodCount, deposit,bookingName,continuedBill,callState,teamName,startTime,haveItems,advanceBalance,paymentStatus,openSxqhxt,cancelBillPointFlg                       from tcb_seat s where id=?                        union                        select v.pointId as id,v.pointCode as code ,v.pointName as name,v.pointName as displayName,v.pointState, v.defCapacity,v.maxCapacity,v.areaId,v.peopleQty,v.lastTotal,v.isVIP,v.cardNo,s.seatId as tempid,v.seatId as realSeatId,v.addDuration,pid,v.upFoodQty,v.upFoodCount, v.deposit,v.bookingName,v.continuedBill,v.callState ,v.teamName,v.startTime,v.haveItems,v.advanceBalance,v.paymentStatus,v.openSxqhxt,v.cancelBillPointFlg                       from tcb_virtual_seat v                         left join tcb_seat s on v.pid=s.id where v.pointId=?)            a limit 1 ";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    _argIndex = 2;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the query stops producing a column of this name. Any
      // rename in the SQL must therefore match these strings.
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
      final PointBean _result;
      if (_cursor.moveToFirst()) {
        _result = new PointBean();
        final Long _tmpId;
        // Only the boxed fields check isNull. The primitive getters below turn NULL into 0, 0.0 or
        // a null String instead.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final int _tmpPointState;
        _tmpPointState = _cursor.getInt(_cursorIndexOfPointState);
        _result.setPointState(_tmpPointState);
        final int _tmpDefCapacity;
        _tmpDefCapacity = _cursor.getInt(_cursorIndexOfDefCapacity);
        _result.setDefCapacity(_tmpDefCapacity);
        final int _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getInt(_cursorIndexOfMaxCapacity);
        _result.setMaxCapacity(_tmpMaxCapacity);
        final long _tmpAreaId;
        _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        _result.setAreaId(_tmpAreaId);
        final Integer _tmpPeopleQty;
        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
          _tmpPeopleQty = null;
        } else {
          _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
        }
        _result.setPeopleQty(_tmpPeopleQty);
        final double _tmpLastTotal;
        // lastTotal is read as a primitive double here, so NULL becomes 0.0. The real-seat mapping
        // keeps it as a nullable Double.
        _tmpLastTotal = _cursor.getDouble(_cursorIndexOfLastTotal);
        _result.setLastTotal(_tmpLastTotal);
        final int _tmpIsVIP;
        _tmpIsVIP = _cursor.getInt(_cursorIndexOfIsVIP);
        _result.setIsVIP(_tmpIsVIP);
        final String _tmpCardNo;
        _tmpCardNo = _cursor.getString(_cursorIndexOfCardNo);
        _result.setCardNo(_tmpCardNo);
        final Long _tmpTempid;
        // tempid is NULL for a virtual seat without a parent row, and this keeps that as null
        // rather than 0.
        if (_cursor.isNull(_cursorIndexOfTempid)) {
          _tmpTempid = null;
        } else {
          _tmpTempid = _cursor.getLong(_cursorIndexOfTempid);
        }
        _result.setTempid(_tmpTempid);
        final Long _tmpRealSeatId;
        if (_cursor.isNull(_cursorIndexOfRealSeatId)) {
          _tmpRealSeatId = null;
        } else {
          _tmpRealSeatId = _cursor.getLong(_cursorIndexOfRealSeatId);
        }
        _result.setRealSeatId(_tmpRealSeatId);
        final int _tmpAddDuration;
        _tmpAddDuration = _cursor.getInt(_cursorIndexOfAddDuration);
        _result.setAddDuration(_tmpAddDuration);
        final Long _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        }
        _result.setPid(_tmpPid);
        final double _tmpUpFoodQty;
        _tmpUpFoodQty = _cursor.getDouble(_cursorIndexOfUpFoodQty);
        _result.setUpFoodQty(_tmpUpFoodQty);
        final double _tmpUpFoodCount;
        _tmpUpFoodCount = _cursor.getDouble(_cursorIndexOfUpFoodCount);
        _result.setUpFoodCount(_tmpUpFoodCount);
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
        final String _tmpTeamName;
        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
        _result.setTeamName(_tmpTeamName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final int _tmpHaveItems;
        _tmpHaveItems = _cursor.getInt(_cursorIndexOfHaveItems);
        _result.setHaveItems(_tmpHaveItems);
        final String _tmpAdvanceBalance;
        _tmpAdvanceBalance = _cursor.getString(_cursorIndexOfAdvanceBalance);
        _result.setAdvanceBalance(_tmpAdvanceBalance);
        final int _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
        _result.setPaymentStatus(_tmpPaymentStatus);
        final boolean _tmpOpenSxqhxt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
        // Any nonzero stored value counts as true, so 2 or -1 map to true just as 1 does.
        _tmpOpenSxqhxt = _tmp != 0;
        _result.setOpenSxqhxt(_tmpOpenSxqhxt);
        final int _tmpCancelBillPointFlg;
        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
        _result.setCancelBillPointFlg(_tmpCancelBillPointFlg);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the full real-seat row only; virtual seats are not consulted. Returns null for no match
   * or a null id.
   */
  @Override
  public DbSeat getRealSeatById(Long pointId) {
    final String _sql = "select * from tcb_seat where id=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the select * order does not matter. A column missing
      // from the table still makes this throw.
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
      final DbSeat _result;
      if (_cursor.moveToFirst()) {
        _result = new DbSeat();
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
        final Integer _tmpPeopleQty;
        if (_cursor.isNull(_cursorIndexOfPeopleQty)) {
          _tmpPeopleQty = null;
        } else {
          _tmpPeopleQty = _cursor.getInt(_cursorIndexOfPeopleQty);
        }
        _result.setPeopleQty(_tmpPeopleQty);
        final Double _tmpLastTotal;
        // Unlike the PointBean mapping, a NULL lastTotal stays null here.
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
        // A NULL group id stays null, so "no group" is kept apart from group 0.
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
        final boolean _tmpOpenSxqhxt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenSxqhxt);
        // Nonzero reads as true; NULL reads as 0 and so as false.
        _tmpOpenSxqhxt = _tmp != 0;
        _result.setOpenSxqhxt(_tmpOpenSxqhxt);
        final boolean _tmpIsAddServiceWhenAddorder;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddServiceWhenAddorder);
        // The bean setter drops the "is" prefix, while the column keeps it.
        _tmpIsAddServiceWhenAddorder = _tmp_1 != 0;
        _result.setAddServiceWhenAddorder(_tmpIsAddServiceWhenAddorder);
        final int _tmpCancelBillPointFlg;
        _tmpCancelBillPointFlg = _cursor.getInt(_cursorIndexOfCancelBillPointFlg);
        _result.setCancelBillPointFlg(_tmpCancelBillPointFlg);
        final int _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
        _result.setPaymentStatus(_tmpPaymentStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the group id from a real or a virtual seat. Null covers three cases: no matching row,
   * a null pointId, or a stored NULL group.
   */
  @Override
  public Long getPointGroupIdById(Long pointId) {
    // The outer select wraps the UNION so that LIMIT 1 clearly applies to the combined rows.
    // Duplicate group values from both tables collapse into one row.
    final String _sql = "select pointGroupId from (select pointGroupId                      from tcb_seat s where id=?                        union                        select pointGroupId                       from tcb_virtual_seat v                         where v.pointId=?)            a limit 1 ";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    _argIndex = 2;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointId);
    }
    Cursor _cursor = __db.query(_statement);
    try {
      Long _result;
      if(_cursor.moveToFirst()) {
        // The isNull check is needed because getLong would turn a NULL group into 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the count as given by the SQL. The filter compares the bound value against
   * tcb_seat.id.
   */
  @Override
  public int getPointCount(long pointGroupId) {
    final String _sql = "select count(*) from  tcb_seat where id=?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointGroupId);
    Cursor _cursor = __db.query(_statement);
    try {
      int _result;
      // count(*) always yields one row, so the else branch only guards against an empty cursor.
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
   * Reads the state of a real seat only. A missing row returns 0, the same as a stored state of 0.
   */
  @Override
  public int getStateById(long id) {
    final String _sql = "select pointState from tcb_seat where id=?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      int _result;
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
   * Returns the raw stored integer rather than a boolean, unlike the bean setters that map nonzero
   * to true. A missing row and NULL both give 0.
   */
  @Override
  public int getOpenSxqhxtById(long id) {
    final String _sql = "select openSxqhxt from tcb_seat where id=?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    Cursor _cursor = __db.query(_statement);
    try {
      int _result;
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
   * The primitive long parameter means this method never binds NULL. The id is checked in both
   * tables, and no match gives false.
   */
  @Override
  public boolean isAddServiceWhenAddorder(long pointId) {
    final String _sql = "select isAddServiceWhenAddorder from tcb_seat where id=? union select isAddServiceWhenAddorder  from tcb_virtual_seat where pointId=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    Cursor _cursor = __db.query(_statement);
    try {
      boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Nonzero is true. With LIMIT 1 and no ORDER BY, an id in both tables with differing flags
        // may give either value.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same pattern as the add-service flag: the first row of the UNION decides, no match gives
   * false, and nonzero counts as true.
   */
  @Override
  public boolean isCancelBillPointFlg(long pointId) {
    final String _sql = "select cancelBillPointFlg from tcb_seat where id=? union select cancelBillPointFlg  from tcb_virtual_seat where pointId=? limit 1";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    Cursor _cursor = __db.query(_statement);
    try {
      boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
