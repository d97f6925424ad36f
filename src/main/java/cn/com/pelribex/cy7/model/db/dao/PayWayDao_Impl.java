/*
 * Stores pay way rows in the tcb_pay_way table and reads them back through Room. The constructor
 * builds an insertion adapter and a shared delete statement once, and insertAll and deleteAll
 * reuse them. Most query methods build fixed SQL, take a pooled RoomSQLiteQuery, walk a Cursor and
 * copy the same thirteen columns into new SettlePayWayBean objects; isView is written by the
 * adapter but never copied back. The list queries differ mainly in their quoted typeId and id
 * lists and in an OR branch that adds chosen ids back regardless of the other conditions. Two
 * methods return LiveData that re-run their query whenever Room reports a committed change to
 * tcb_pay_way, including changes made by insertAll and deleteAll here.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.model.db.tables.DbPayWayBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements PayWayDao against one RoomDatabase. Apart from the database handle and the two
 * reusable write helpers it keeps no state, so every query builds its own statement, cursor and
 * result objects per call, and no two calls share a returned list or bean.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class PayWayDao_Impl implements PayWayDao {
  // Every query, transaction and invalidation observer in this class goes through this one
  // database; the LiveData methods also use its InvalidationTracker to learn when tcb_pay_way
  // changes.
  private final RoomDatabase db;

  // Owns the INSERT text and the bind step for DbPayWayBean, so a batch reuses one compiled
  // statement for all of its rows instead of preparing it again for each element.
  private final EntityInsertionAdapter insertionAdapterOfDbPayWayBean;

  // Holds the compiled unconditional delete so repeated deleteAll calls can reuse it; each use
  // must be bracketed by acquire and release, which deleteAll does around its transaction.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  // Only wires the two helpers to the given database; no SQL is executed here, so constructing the
  // DAO has no effect on the table.
  public PayWayDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfDbPayWayBean = new EntityInsertionAdapter<DbPayWayBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception instead of replacing or skipping the row. The fourteen names in the column
        // list fix placeholder numbers 1 to 14 used by bind, so reordering this list without
        // reordering bind would store values in the wrong columns.
        return "INSERT OR ABORT INTO `tcb_pay_way`(`id`,`code`,`name`,`typeId`,`isView`,`o2oPayMode`,`sortOrder`,`ticketValue`,`isEnableTicketClass`,`isUseAlone`,`sortOrderPX`,`groupId`,`paywayGroupId`,`sxqId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one DbPayWayBean into the placeholders and runs once per element of an insert
      // batch; each index is the position of its column in createQuery, for example index 5 is
      // isView, 8 is ticketValue and 14 is sxqId.
      @Override
      public void bind(SupportSQLiteStatement stmt, DbPayWayBean value) {
        stmt.bindLong(1, value.getId());
        // The three text columns are checked for null first because the Android bindString rejects
        // a null value; a null code therefore reaches the table as SQL NULL and not as an empty
        // string.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // typeId, isView, o2oPayMode and sortOrder go through bindLong, which takes a primitive,
        // so this adapter never writes NULL into them; the readers still treat typeId, sortOrder
        // and o2oPayMode as nullable, which only matters for rows stored some other way.
        stmt.bindLong(4, value.getTypeId());
        stmt.bindLong(5, value.getIsView());
        stmt.bindLong(6, value.getO2oPayMode());
        stmt.bindLong(7, value.getSortOrder());
        // ticketValue is the only floating-point column; it is written as a double here and read
        // back with getDouble.
        stmt.bindDouble(8, value.getTicketValue());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers map any nonzero
        // integer back to true, so a stored 2 would also read as true.
        _tmp = value.isEnableTicketClass() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUseAlone() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // sortOrderPX, groupId and paywayGroupId follow the same no-NULL rule. groupId is the
        // value getGroupPayWays filters on and the pay activity queries join to
        // tcb_real_pay_way_group.id.
        stmt.bindLong(11, value.getSortOrderPX());
        stmt.bindLong(12, value.getGroupId());
        stmt.bindLong(13, value.getPaywayGroupId());
        // sxqId is the last placeholder; a column added to the insert needs index 15 here and one
        // more placeholder in createQuery.
        if (value.getSxqId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSxqId());
        }
      }
    };
    // The delete has no WHERE clause and no parameters, so one compiled statement serves every
    // call and removes all rows of the table.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_pay_way";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction, so readers and LiveData observers see none or
  // all of the new rows; an empty list opens and commits a transaction without writing anything.
  @Override
  public void insertAll(List<DbPayWayBean> ss) {
    db.beginTransaction();
    try {
      // The adapter binds and executes once per element in list order; if any row fails, for
      // example on a duplicate key under OR ABORT, the exception leaves this method before the
      // transaction is marked successful.
      insertionAdapterOfDbPayWayBean.insert(ss);
      // Marking success only after the last row is what lets endTransaction commit; when an
      // exception skips this line, endTransaction rolls back every row this call had already
      // inserted.
      db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both paths and pairs with beginTransaction; without it the
      // connection would stay inside an open transaction for later calls.
      db.endTransaction();
    }
  }

  // Empties tcb_pay_way in its own transaction. Calling it and then insertAll gives a full
  // replacement but as two separate transactions, so an observer can see the empty table in
  // between, and a failure inside insertAll leaves the table empty.
  @Override
  public void deleteAll() {
    // acquire hands back the shared compiled statement when no other caller holds it, otherwise a
    // new one; either way it has to be passed to release afterwards.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is dropped, so clearing an
      // empty table and clearing a full one look the same to the caller.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing after endTransaction, inside finally, returns the statement to the shared slot
      // even when the delete throws.
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns visible rows whose typeId matches one of six listed values, minus five excluded ids,
  // ordered by sortOrder. There is no OR branch, so every condition applies to every row.
  @Override
  public List<SettlePayWayBean> getAll() {
    // The WHERE clause is a plain AND chain. Tracing three rows: isView 1, typeId matching '501'
    // and id 3 is returned; the same row with id 20 is dropped by the not-in list; a visible row
    // whose typeId matches '504' is dropped because that value is not in the type list. A row
    // whose isView is 0 or NULL never passes isView=1.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')  and id not in ('20','21','25','48','170') order by sortOrder ASC";
    // The SQL has no placeholders, so zero arguments are requested; the RoomSQLiteQuery comes from
    // a shared pool and is returned to it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the calling thread and blocks until the cursor is ready; Room's query path
    // checks for the main thread and throws there unless the database was built to allow
    // main-thread queries.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row;
      // getColumnIndexOrThrow throws when a name is missing from the select list, so renaming a
      // column in the SQL but not here fails on the first call instead of returning partial data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // getCount makes the cursor count all matching rows before the loop, and the list is sized
      // to that count so adding the beans does not regrow it.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and the method
      // returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        // Each row gets its own bean, built with the no-argument constructor and then filled field
        // by field through setters.
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // name is taken with getString and no isNull check; unlike the nullable Integer columns
        // below, whatever the cursor yields for a NULL goes straight to the setter.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        // typeId, sortOrder and o2oPayMode are read into Integer with an explicit isNull test so
        // that SQL NULL reaches the bean as null; getInt alone has no way to return null, and a
        // missing value could not be told apart from a stored number.
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        // isEnableTicketClass is read as an integer and compared with zero, mirroring the 1 or 0
        // written by the insertion adapter.
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        // groupId, sortOrderPX and paywayGroupId go into primitive locals with no isNull check, so
        // a NULL stored in them can never reach the bean as null.
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      // The list is a new ArrayList on every call, filled in cursor order, which is ascending
      // sortOrder.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when a column
      // lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter and ordering as getAll, with id '37' added to the excluded ids; a row with id 37
  // that getAll returns is missing here and every other row is the same.
  @Override
  public List<SettlePayWayBean> getAllWithoutPay() {
    // Only the not-in list differs from getAll; the two strings are separate copies, so a change
    // to a shared condition such as the typeId list has to be made in both for the results to stay
    // one id apart.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')  and id not in ('20','21','25','37','48','170') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // For three rows that pass the filter with sortOrder 3, NULL and 1, SQLite's ascending order
      // returns the NULL row first, then 1, then 3; rows with equal sortOrder come back in no
      // guaranteed order.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps getAll's conditions and adds an OR branch that admits the row with id 9.
  @Override
  public List<SettlePayWayBean> getAllWithMeiTuan() {
    // AND binds tighter than OR in SQL, so this reads as (isView=1 and typeId in (...) and id not
    // in (...)) or id in ('9'). A row with id 9 is therefore returned even when isView is 0 and
    // whatever its typeId, while every other row still needs all three AND conditions. A row that
    // satisfies both branches still appears once, because WHERE only filters rows.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')   and id not in ('20','21','25','48','170') or id in ('9') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // The two branches are not kept apart in the result: the id 9 row is placed among the others
      // purely by its sortOrder value.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same AND group as the query above, with ids 9 and 11 in the OR branch, so both of those rows
  // are returned regardless of isView and typeId.
  @Override
  public List<SettlePayWayBean> allAllWithAccount() {
    // Example: a row with id 11, isView 0 and a typeId outside the list fails the AND group but
    // matches the OR branch and is returned; a visible row with id 20 fails the not-in test and is
    // not in the OR list, so it is left out.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')   and id not in ('20','21','25','48','170') or id in ('9','11') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // Rows admitted only by the OR branch are mapped exactly like the others; the bean carries
      // no marker showing which branch let a row through.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds '504' to the type list of the query above; the five excluded ids and the OR branch for 9
  // and 11 are unchanged.
  @Override
  public List<SettlePayWayBean> allAllWithFete() {
    // A visible row with id 30 and typeId matching '504' passes here but not in getAll or the
    // query above, whose type lists hold only the other six values.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','504','506','507','508','511')   and id not in ('20','21','25','48','170') or id in ('9','11') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // The column lookups are repeated on every call because positions come from this query's
      // select list, not from any stored state.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same type list and exclusions as the '504' query, with id 749 added to the OR branch next to 9
  // and 11.
  @Override
  public List<SettlePayWayBean> allAllWithTikTok_195_1() {
    // Because id 749 sits in the OR branch, its row is returned even when its typeId is outside
    // the list or isView is not 1.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','504','506','507','508','511')   and id not in ('20','21','25','48','170') or id in ('9','11','749') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // The row with id 749 is placed by its own sortOrder like every other row; if that value is
      // NULL it sorts ahead of all non-null values.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Widens the type list with '503' and '505', giving nine accepted typeId values; the OR branch
  // keeps ids 9 and 11.
  @Override
  public List<SettlePayWayBean> allAllWithCheque() {
    // Every row that passes the '504' query's AND group also passes this one, and the OR branches
    // are identical, so this result contains all rows of that query and possibly more.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')   and id not in ('20','21','25','48','170') or id in ('9','11') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // Each bean is filled from the current row before moveToNext advances, so the returned beans
      // hold their own values and stay usable after the finally block closes the cursor.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The nine-value type list combined with an OR branch of 9, 11 and 749.
  @Override
  public List<SettlePayWayBean> allAllWithTikTok() {
    // Compared with the nine-value query whose OR list holds only 9 and 11, the single addition is
    // '749', so the two results differ at most by rows with that id.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')   and id not in ('20','21','25','48','170') or id in ('9','11','749') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // The result can mix visible rows of the nine listed types with rows of the three OR ids,
      // whose isView and typeId may hold any value.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps the nine-value type list but drops '25' from the excluded ids, so a visible row with id
  // 25 and a listed typeId is now returned; the OR branch holds 9 and 11.
  @Override
  public List<SettlePayWayBean> allAllWithYunShanFuOutTiktok() {
    // The exclusion list here is 20, 21, 48 and 170; every list query above also excluded 25.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')   and id not in ('20','21','48','170') or id in ('9','11') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // Removing '25' from the not-in list only affects rows that pass the other AND conditions; a
      // hidden row with id 25 is still left out because 25 is not in the OR list.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same AND group as the query above, still without the exclusion of 25, and an OR branch of 9,
  // 11 and 749.
  @Override
  public List<SettlePayWayBean> allAllWithYunShanFu() {
    // allInPayWayList uses this same AND group as its fixed part, so calling it with the ids 9, 11
    // and 749 yields the same rows as this query.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')   and id not in ('20','21','48','170') or id in ('9','11','749') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the nine-value, four-exclusion AND group and ORs in the ids supplied by the caller,
  // ordered by sortOrder. The list only feeds the OR branch; it cannot narrow the AND group, so
  // rows passing that group are returned whatever the list holds.
  @Override
  public List<SettlePayWayBean> allInPayWayList(List<String> list) {
    // The SQL is assembled on each call because the number of placeholders depends on the size of
    // the list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')   and id not in ('20','21','48','170') or id in (");
    // The size is read once and used for both the placeholders and the argument count; a null list
    // throws here before any query runs.
    final int _inputSize = list.size();
    // Appends one ? per element, separated by commas; for three ids the text becomes id in
    // (?,?,?). With an empty list it becomes id in (), which SQLite accepts and treats as matching
    // nothing, leaving only the AND group's rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by sortOrder ASC");
    final String _sql = _stringBuilder.toString();
    // Every placeholder comes from the list, so the argument count equals its size and the
    // acquired query holds exactly that many bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholder indices start at 1 and advance once per element, so the n-th element in
    // iteration order binds to the n-th ? in the text.
    int _argIndex = 1;
    for (String _item : list) {
      // A null element is bound as SQL NULL, and comparing id with NULL never matches, so it adds
      // no row. Other ids are bound as text, like the quoted literals in the fixed queries.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The bound values are compiled into the statement here; SQLite limits how many host
    // parameters one statement may carry, so a very long list fails at this call rather than while
    // binding.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // This row variable is separate from the _item used by the binding loop above; the two are
        // unrelated.
        final SettlePayWayBean _item_1;
        _item_1 = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item_1.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item_1.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item_1.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item_1.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item_1.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item_1.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item_1.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item_1.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item_1.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item_1.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns visible rows whose id is one of five listed ids, with no typeId condition, ordered by
  // sortOrder. getFastPayWays runs the identical SQL but delivers it as LiveData.
  @Override
  public List<SettlePayWayBean> getXjdPayWays() {
    // Here the id list is an inclusion on top of isView=1: a hidden row with a listed id is left
    // out, unlike the OR branches above where id 9 bypasses isView.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and id in ('1','10','17','25','9') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same five ids plus '839', still requiring isView=1 and still without any typeId condition.
  @Override
  public List<SettlePayWayBean> getXjdPayWaysWithJuHe() {
    // When all six rows exist and are visible the list holds six beans; if the row with id 839 is
    // hidden or absent the result equals getXjdPayWays.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and id in ('1','10','17','25','9','839') order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first visible row whose typeId matches '508', or null when there is none.
  @Override
  public SettlePayWayBean getVipInfo() {
    // limit 1 with no ORDER BY means that when several visible rows share this typeId, which one
    // comes back depends on SQLite's scan order, not on sortOrder.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('508') limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // The single-row methods declare a nullable bean instead of a list; an empty cursor gives
      // null, never a blank bean.
      final SettlePayWayBean _result;
      // moveToFirst returns false on an empty cursor, and that is the only way to reach the null
      // result.
      if(_cursor.moveToFirst()) {
        _result = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _result.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _result.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _result.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _result.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _result.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _result.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _result.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _result.setPaywayGroupId(_tmpPaywayGroupId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the row with id 9 with no isView or typeId condition, returning null when the table
  // has no such row.
  @Override
  public SettlePayWayBean getMeiTuanVerify() {
    // Because isView is not checked, the bean is returned even for a hidden row, the same way the
    // OR branches above admit id 9 regardless of visibility.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where id='9' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // Only the first row is read; with a single id and limit 1 at most one row reaches the
      // cursor anyway.
      final SettlePayWayBean _result;
      if(_cursor.moveToFirst()) {
        _result = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _result.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _result.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _result.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _result.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _result.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _result.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _result.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _result.setPaywayGroupId(_tmpPaywayGroupId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Wraps the five-id query of getXjdPayWays in LiveData that re-runs it each time tcb_pay_way
  // changes. Nothing is queried at this call; the first run happens once the LiveData gains an
  // active observer.
  @Override
  public LiveData<List<SettlePayWayBean>> getFastPayWays() {
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and id in ('1','10','17','25','9') order by sortOrder ASC";
    // The statement is acquired once here and reused by every compute pass for as long as the
    // returned LiveData exists, instead of being released after each query as the synchronous
    // methods do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute on a background executor when the LiveData becomes active
    // and again after each invalidate, then posts the new list to observers; because compute runs
    // off the main thread, db.query does not trip its main-thread check.
    return new ComputableLiveData<List<SettlePayWayBean>>() {
      // Created on the first compute rather than here, and kept in a field so that the tracker's
      // weak reference points at something held strongly for as long as this object lives.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SettlePayWayBean> compute() {
        // The null check registers the observer only once, however many times compute runs.
        if (_observer == null) {
          // The observer names the tcb_pay_way table, so any committed insert, update or delete on
          // that table, including deleteAll and insertAll above, reaches onInvalidated even when
          // none of the five ids changed.
          _observer = new InvalidationTracker.Observer("tcb_pay_way") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate marks the cached list stale and schedules another compute when the
              // LiveData has active observers; the whole query then re-runs and a new list is
              // emitted.
              invalidate();
            }
          };
          // addWeakObserver lets the tracker hold this observer only weakly, so registration alone
          // does not keep the LiveData and its statement alive; once nothing else references them
          // they can be collected and the tracker drops the entry.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every compute opens a fresh cursor on the same reused statement; with no arguments there
        // is nothing to rebind between runs.
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
          final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
          final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
          final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
          final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
          // Each pass builds a new list, so observers receive a different list object after every
          // invalidation and a previously emitted list is not changed.
          final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SettlePayWayBean _item;
            _item = new SettlePayWayBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _item.setTypeId(_tmpTypeId);
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            _item.setSortOrder(_tmpSortOrder);
            final Integer _tmpO2oPayMode;
            if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
              _tmpO2oPayMode = null;
            } else {
              _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
            }
            _item.setO2oPayMode(_tmpO2oPayMode);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final double _tmpTicketValue;
            _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
            _item.setTicketValue(_tmpTicketValue);
            final boolean _tmpIsEnableTicketClass;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
            _tmpIsEnableTicketClass = _tmp != 0;
            _item.setEnableTicketClass(_tmpIsEnableTicketClass);
            final boolean _tmpIsUseAlone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
            _tmpIsUseAlone = _tmp_1 != 0;
            _item.setUseAlone(_tmpIsUseAlone);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final int _tmpSortOrderPX;
            _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
            _item.setSortOrderPX(_tmpSortOrderPX);
            final String _tmpSxqId;
            _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
            _item.setSxqId(_tmpSxqId);
            final long _tmpPaywayGroupId;
            _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
            _item.setPaywayGroupId(_tmpPaywayGroupId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing the statement at this point would hand it
          // back to the pool while later compute passes still use it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the garbage collector finalizes this
        // object, so when that happens cannot be predicted.
        _statement.release();
      }
    }.getLiveData();
  }

  // LiveData form of getXjdPayWaysWithJuHe: the six-id query that includes '839', refreshed on
  // every change to tcb_pay_way.
  @Override
  public LiveData<List<SettlePayWayBean>> getFastPayWaysWithJuHe() {
    // This text is a separate copy of the synchronous six-id query; editing one does not change
    // the other, so the two can drift apart.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and id in ('1','10','17','25','9','839') order by sortOrder ASC";
    // Acquired with zero arguments and, as in getFastPayWays, held until this object is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SettlePayWayBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SettlePayWayBean> compute() {
        // Registration waits for the first compute, so a LiveData that never becomes active never
        // registers an observer with the tracker.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_pay_way") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to any row of the table, not only to the six ids, triggers a full
              // re-query and a new emitted list.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
          final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
          final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
          final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
          final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
          final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SettlePayWayBean _item;
            _item = new SettlePayWayBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _item.setTypeId(_tmpTypeId);
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            _item.setSortOrder(_tmpSortOrder);
            final Integer _tmpO2oPayMode;
            if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
              _tmpO2oPayMode = null;
            } else {
              _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
            }
            _item.setO2oPayMode(_tmpO2oPayMode);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final double _tmpTicketValue;
            _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
            _item.setTicketValue(_tmpTicketValue);
            final boolean _tmpIsEnableTicketClass;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
            _tmpIsEnableTicketClass = _tmp != 0;
            _item.setEnableTicketClass(_tmpIsEnableTicketClass);
            final boolean _tmpIsUseAlone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
            _tmpIsUseAlone = _tmp_1 != 0;
            _item.setUseAlone(_tmpIsUseAlone);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final int _tmpSortOrderPX;
            _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
            _item.setSortOrderPX(_tmpSortOrderPX);
            final String _tmpSxqId;
            _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
            _item.setSxqId(_tmpSxqId);
            final long _tmpPaywayGroupId;
            _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
            _item.setPaywayGroupId(_tmpPaywayGroupId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in getFastPayWays, the statement stays acquired after the cursor closes because
          // compute can run again later.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Finalization runs at most once per object, so this release pairs with the single acquire
        // above.
        _statement.release();
      }
    }.getLiveData();
  }

  // Returns the row with id 49 whether or not it is visible, or null when no such row exists.
  @Override
  public SettlePayWayBean getDepositPayWays() {
    // The query names the id directly, so the typeId and exclusion lists used elsewhere play no
    // part; limit 1 caps the cursor at one row.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where id='49' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      final SettlePayWayBean _result;
      // A missing row gives null without an exception, so callers must check the result before
      // reading fields.
      if(_cursor.moveToFirst()) {
        _result = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _result.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _result.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _result.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _result.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _result.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _result.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _result.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _result.setPaywayGroupId(_tmpPaywayGroupId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose groupId equals the argument, ordered by sortOrder, with no isView,
  // typeId or id filter.
  @Override
  public List<SettlePayWayBean> getGroupPayWays(long groupId) {
    // Unlike the fixed list queries this one is parameterized: the single ? receives groupId, so
    // the value is never spliced into the SQL text.
    final String _sql = "select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where groupId=? order by sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a 64-bit integer; a group id that no row carries yields an empty list rather than
    // null.
    _statement.bindLong(_argIndex, groupId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // Hidden rows of the group are included too, since the SQL puts no condition on isView.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose name contains the given text and whose group in tcb_real_pay_way_group has
  // isPayActivity=1, ordered first by the group's sort_order and then by the row's own sortOrder.
  @Override
  public List<SettlePayWayBean> getPayActivityItemsLike(String name) {
    // The inner join drops rows whose groupId has no matching group or whose group is not flagged.
    // The argument sits between two % signs, so 'ab' becomes the pattern %ab% and matches any name
    // containing ab; SQLite's LIKE ignores case for ASCII letters only, and a % or _ inside the
    // argument acts as a wildcard, not a literal.
    final String _sql = "select tw.id,tw.name,tw.typeId,tw.sortOrder,tw.o2oPayMode,tw.code,tw.ticketValue,tw.isEnableTicketClass,tw.isUseAlone,tw.groupId,tw.sortOrderPX,tw.sxqId,tw.paywayGroupId from tcb_pay_way tw join tcb_real_pay_way_group tg on tw.groupId=tg.id and tg.isPayActivity=1 where tw.name Like '%' || (?)|| '%' order by tg.sort_order, tw.sortOrder ASC";
    // One argument slot for the search text, which is bound rather than concatenated into the SQL
    // in Java.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL; the concatenation then yields NULL, LIKE against a NULL
    // pattern is never true, and the method returns an empty list. An empty string gives the
    // pattern %%, which matches every non-null name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // The select list uses tw. prefixes while these lookups use bare names such as id; the code
      // depends on the cursor reporting each column under its bare name, and adding an AS alias
      // would change the name to look up.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
      final int _cursorIndexOfO2oPayMode = _cursor.getColumnIndexOrThrow("o2oPayMode");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTicketValue = _cursor.getColumnIndexOrThrow("ticketValue");
      final int _cursorIndexOfIsEnableTicketClass = _cursor.getColumnIndexOrThrow("isEnableTicketClass");
      final int _cursorIndexOfIsUseAlone = _cursor.getColumnIndexOrThrow("isUseAlone");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfSortOrderPX = _cursor.getColumnIndexOrThrow("sortOrderPX");
      final int _cursorIndexOfSxqId = _cursor.getColumnIndexOrThrow("sxqId");
      final int _cursorIndexOfPaywayGroupId = _cursor.getColumnIndexOrThrow("paywayGroupId");
      // Group order comes only from the SQL; the group row itself is not copied into the bean,
      // only the pay way's groupId.
      final List<SettlePayWayBean> _result = new ArrayList<SettlePayWayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettlePayWayBean _item;
        _item = new SettlePayWayBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmpO2oPayMode;
        if (_cursor.isNull(_cursorIndexOfO2oPayMode)) {
          _tmpO2oPayMode = null;
        } else {
          _tmpO2oPayMode = _cursor.getInt(_cursorIndexOfO2oPayMode);
        }
        _item.setO2oPayMode(_tmpO2oPayMode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpTicketValue;
        _tmpTicketValue = _cursor.getDouble(_cursorIndexOfTicketValue);
        _item.setTicketValue(_tmpTicketValue);
        final boolean _tmpIsEnableTicketClass;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnableTicketClass);
        _tmpIsEnableTicketClass = _tmp != 0;
        _item.setEnableTicketClass(_tmpIsEnableTicketClass);
        final boolean _tmpIsUseAlone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUseAlone);
        _tmpIsUseAlone = _tmp_1 != 0;
        _item.setUseAlone(_tmpIsUseAlone);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final int _tmpSortOrderPX;
        _tmpSortOrderPX = _cursor.getInt(_cursorIndexOfSortOrderPX);
        _item.setSortOrderPX(_tmpSortOrderPX);
        final String _tmpSxqId;
        _tmpSxqId = _cursor.getString(_cursorIndexOfSxqId);
        _item.setSxqId(_tmpSxqId);
        final long _tmpPaywayGroupId;
        _tmpPaywayGroupId = _cursor.getLong(_cursorIndexOfPaywayGroupId);
        _item.setPaywayGroupId(_tmpPaywayGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts joined rows in which the pay way with the given id belongs to a group flagged
  // isPayActivity=1; a result above zero means at least one such match.
  @Override
  public int countPayAsPayActivity(long payWayId) {
    // Here isPayActivity is tested in WHERE rather than in the join condition as
    // getPayActivityItemsLike does; for an inner join both forms select the same rows.
    final String _sql = "select count(*) from tcb_pay_way tw join tcb_real_pay_way_group tg on tw.groupId=tg.id where tw.id=? and tg.isPayActivity=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, payWayId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // count(*) always yields exactly one row, so the else branch only guards an empty cursor;
      // for an unknown pay way the count itself is 0.
      if (_cursor.moveToFirst()) {
        // Column 0 is read by position because the select list holds a single unnamed expression.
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

  // Returns the groupId of the row with the given id, or 0 when no row matches, looking at hidden
  // rows as well since isView is not checked.
  @Override
  public long getPayGroupId(long payWayId) {
    final String _sql = "select groupId from tcb_pay_way where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, payWayId);
    final Cursor _cursor = db.query(_statement);
    try {
      final long _result;
      // If several rows shared the id, only the first one the cursor yields would be used.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // The 0 fallback means a missing pay way and one whose stored groupId is 0 return the same
        // value; this method alone cannot tell them apart.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
