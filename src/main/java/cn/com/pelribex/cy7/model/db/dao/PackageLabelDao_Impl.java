/*
 * Writes, clears and reads package labels in tcb_package_label. Each write runs inside its own
 * transaction on the RoomDatabase passed to the constructor. getRightItemBeans joins the labels to
 * their group and fills an ItemPkgageBean for each row through its setters, so callers get every
 * label and its group's name in one list.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.ItemPkgageBean;
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageLabel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PackageLabelDao_Impl implements PackageLabelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbPackageLabel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PackageLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPackageLabel = new EntityInsertionAdapter<DbPackageLabel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation. Because insertAll then never marks its
        // transaction successful, the whole list is rolled back.
        return "INSERT OR ABORT INTO `tcb_package_label`(`id`,`code`,`name`,`pinyin`,`groupId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPackageLabel value) {
        stmt.bindLong(1, value.getId());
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
        if (value.getPinyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinyin());
        }
        // groupId is bound as a plain long, so it is never NULL. It is the value the join in
        // getRightItemBeans matches against tcb_package_group.id.
        stmt.bindLong(5, value.getGroupId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_package_label";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbPackageLabel> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbPackageLabel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ItemPkgageBean> getRightItemBeans(final long groupId) {
    // The inner join drops labels whose groupId has no matching group row: for groupId 4 with
    // three labels but no group 4, the list is empty. classId always equals the requested groupId.
    final String _sql = "select l.id,l.name,2 as itemType,g.id as classId,g.name as className from tcb_package_label l inner join tcb_package_group g on l.groupId=g.id where l.groupId=? order by l.code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("className");
      // Presized to the row count. An unknown groupId yields an empty list, not null.
      final List<ItemPkgageBean> _result = new ArrayList<ItemPkgageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemPkgageBean _item;
        _item = new ItemPkgageBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpItemType;
        // itemType comes from the literal 2 in the select, so every bean gets 2 here.
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final long _tmpClassId;
        _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
