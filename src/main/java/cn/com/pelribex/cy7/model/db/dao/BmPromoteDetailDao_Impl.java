/*
 * Stores and reads promotion detail rows in the SQLite table tcb_promote_item through Room,
 * mapping each row to a DbBmPromoteDetail. Writes use an INSERT OR REPLACE adapter and a shared
 * delete statement, both built once in the constructor against the same database, and each write
 * runs in its own transaction. Every reader acquires a pooled query, binds any Long filters, walks
 * the cursor mapping all nine columns by name, and then closes the cursor and releases the query
 * in a finally block. List readers return an empty list when nothing matches, while the two
 * getItem overloads return the first match or null. Filters on isBuffetHide and isSingleHide
 * compare with 0 and 1, the two values the insert binds for those booleans.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BmPromoteDetailDao with literal SQL and explicit cursor mapping. The nine column
 * names used here must exist in tcb_promote_item, because every reader looks them up by name and
 * getColumnIndexOrThrow throws IllegalArgumentException for a missing one.
 */
public class BmPromoteDetailDao_Impl implements BmPromoteDetailDao {
    /**
     * Every statement and query in this class runs against this database, and it also supplies the
     * transactions that wrap the two writes.
     */
    private final RoomDatabase __db;
    /**
     * Reused across insertAll calls: it holds one INSERT statement and rebinds it for each entity,
     * instead of preparing new SQL per row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDbBmPromoteDetail;
    /**
     * Shared DELETE statement: acquire hands out the compiled statement, and release must follow
     * each use so that the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BmPromoteDetailDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDbBmPromoteDetail = new EntityInsertionAdapter<DbBmPromoteDetail>(roomDatabase) {
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key or unique
                // constraint replace the old row instead of failing. nullif(?, 0) stores NULL in
                // id when the entity's id is 0, so id 0 binds NULL while id 42 binds 42. What NULL
                // then yields depends on how the table defines id.
                return "INSERT OR REPLACE INTO `tcb_promote_item`(`limitQty`,`limitType`,`isBuffetHide`,`isSingleHide`,`id`,`itemId`,`itemSizeId`,`price`,`promoteId`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            // Binds entity fields to placeholders 1 to 9 in the order of the column list above.
            // Reordering either side without the other puts values into the wrong columns.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DbBmPromoteDetail dbBmPromoteDetail) {
                // Holds the value bound for isSingleHide: it starts at 1 and drops to 0 below when
                // the flag is false.
                int i = 1;
                // limitQty and limitType are Integer objects, so null is bound as SQL NULL instead
                // of being unboxed, which would throw NullPointerException.
                if (dbBmPromoteDetail.getLimitQty() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, dbBmPromoteDetail.getLimitQty().intValue());
                }
                if (dbBmPromoteDetail.getLimitType() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, dbBmPromoteDetail.getLimitType().intValue());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0. The isBuffetHide=0
                // and isBuffetHide=1 filters in the queries rely on exactly these two values.
                supportSQLiteStatement.bindLong(3, dbBmPromoteDetail.isBuffetHide() ? 1 : 0);
                if (!dbBmPromoteDetail.isSingleHide()) {
                    i = 0;
                }
                supportSQLiteStatement.bindLong(4, i);
                // Position 5 feeds the nullif in the SQL, so an id of 0 is never written as 0.
                supportSQLiteStatement.bindLong(5, dbBmPromoteDetail.getId());
                supportSQLiteStatement.bindLong(6, dbBmPromoteDetail.getItemId());
                // itemSizeId comes from a primitive getter, so rows written here always hold a
                // number there, never NULL.
                supportSQLiteStatement.bindLong(7, dbBmPromoteDetail.getItemSizeId());
                supportSQLiteStatement.bindDouble(8, dbBmPromoteDetail.getPrice());
                supportSQLiteStatement.bindLong(9, dbBmPromoteDetail.getPromoteId());
            }
        };
        // Statement for deleteAll: its SQL has no WHERE clause, so each run empties the table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "delete from tcb_promote_item";
            }
        };
    }

    /**
     * Inserts or replaces each entity within one transaction. If any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so no
     * partial list is left. An empty list commits a transaction that changes nothing.
     */
    public void insertAll(List<DbBmPromoteDetail> list) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDbBmPromoteDetail.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert threw; without it the transaction would stay open on
            // this connection.
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every row inside a transaction, so a failure during the delete leaves the table as
     * it was.
     */
    public void deleteAll() {
        // Acquired before the transaction begins and released only in the finally block after the
        // transaction ends, so the statement is handed back even when execution throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    /**
     * Returns every row as a new list, which is empty when the table is empty. The SQL has no
     * ORDER BY, so rows come in whatever order SQLite scans them.
     */
    public List<DbBmPromoteDetail> getAll() {
        // The second argument is the number of placeholders to bind; it is 0 here because the SQL
        // has none.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item", 0);
        Cursor cursor = this.__db.query(roomQuery);
        try {
            // Indices are found by name, so the mapping does not depend on the column order that
            // select * returns.
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            // getCount presizes the list to the number of matching rows.
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The five fields without null handling go through the constructor, and the two
                // nullable limits and two flags are set afterwards.
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                // isNull is checked first so that a stored NULL comes back as null, keeping the
                // distinction the insert made when it bound NULL for a missing limit.
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                // Any non-zero stored value reads as true; the insert only ever writes 1 or 0.
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws, and the
            // query goes back to the pool only after the cursor is done with it.
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns the rows of one promotion whose isBuffetHide is 0, which is every row of that
     * promotion that getBuffetHideItem leaves out. A null promoteId is bound as NULL, and
     * promoteId=NULL is never true in SQL, so the result is then an empty list.
     */
    public List<DbBmPromoteDetail> getItemByPromoteIdHideBuffer(Long promoteId) {
        // The 1 passed to acquire matches the single ? in the SQL; each placeholder must be bound
        // before the query runs.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where promoteId=? and isBuffetHide=0", 1);
        if (promoteId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindLong(1, promoteId);
        }
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            // Same row mapping as getAll. Each reader repeats it, so a column change must be made
            // in every copy.
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns all rows of one promotion, whatever their isBuffetHide or isSingleHide values. A
     * null promoteId yields an empty list, because a comparison with NULL is never true.
     */
    public List<DbBmPromoteDetail> getItemByPromoteId(Long promoteId) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where promoteId=?", 1);
        if (promoteId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindLong(1, promoteId);
        }
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns the rows of one promotion and item whose isBuffetHide is 0, possibly several, one
     * for each stored itemSizeId. If either argument is null its comparison is never true and the
     * list is empty. Unlike the two-argument getItem, this method leaves out rows flagged
     * isBuffetHide.
     */
    public List<DbBmPromoteDetail> getItems(Long promoteId, Long itemId) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where promoteId=? and itemId=?  and isBuffetHide=0", 2);
        if (promoteId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindLong(1, promoteId);
        }
        if (itemId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindLong(2, itemId);
        }
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Looks up one row by promotion, item and size, ignoring rows flagged isBuffetHide. Returns
     * null when nothing matches, and also when any argument is null, since that comparison is then
     * never true.
     */
    public DbBmPromoteDetail getItem(Long promoteId, Long itemId, Long itemSizeId) {
        // Stays null unless moveToFirst finds a row.
        DbBmPromoteDetail result = null;
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where promoteId=? and itemId=? and itemSizeId=? and isBuffetHide=0", 3);
        if (promoteId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindLong(1, promoteId);
        }
        if (itemId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindLong(2, itemId);
        }
        if (itemSizeId == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindLong(3, itemSizeId);
        }
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            // Only the first row is mapped. If several rows match, the rest are ignored, and which
            // row comes first is not fixed because the SQL has no ORDER BY.
            if (cursor.moveToFirst()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                result = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                result.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                result.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                result.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                result.setSingleHide(cursor.getInt(singleHideColumn) != 0);
            }
            return result;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns the first row for a promotion and item, with no isBuffetHide or size filter. When
     * several sizes of the item are stored, any one of them may come back; the result is null when
     * nothing matches or either argument is null.
     */
    public DbBmPromoteDetail getItem(Long promoteId, Long itemId) {
        DbBmPromoteDetail result = null;
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where promoteId=? and itemId=?", 2);
        if (promoteId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindLong(1, promoteId);
        }
        if (itemId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindLong(2, itemId);
        }
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            // moveToFirst returns false on an empty cursor, leaving result null.
            if (cursor.moveToFirst()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                result = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                result.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                result.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                result.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                result.setSingleHide(cursor.getInt(singleHideColumn) != 0);
            }
            return result;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns rows flagged isSingleHide whose itemSizeId is -1, across all promotions.
     * getSingleHideSizes returns the flagged rows with any other itemSizeId, so the two lists
     * split the flagged rows with no overlap.
     */
    public List<DbBmPromoteDetail> getSingleHideItem() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where isSingleHide=1 and itemSizeId = -1", 0);
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns every tcb_promote_item row, with any flag values and from any promotion, for items
     * whose sizes in tcb_item_size are all single-hidden. Example: item 7 has sizes 70 and 71 in
     * tcb_item_size. If flagged rows with those itemSizeIds exist, item 7 qualifies and all its
     * rows are returned. If only size 70 is flagged, size 71 keeps item 7 out. Flags from any
     * promotion count, because no subquery filters on promoteId.
     */
    public List<DbBmPromoteDetail> getSingleHideSizeItems() {
        // The innermost select is correlated on t_i_s_1.itemId and lists that item's sizes that
        // have a flagged row with itemSizeId other than -1. The middle select collects items that
        // own at least one size outside that list, and the outer NOT IN keeps the remaining items
        // of tcb_item_size. The WHERE on bpd drops the LEFT JOIN's unmatched rows, so the inner
        // list holds no NULL that would make NOT IN never true.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where itemId IN (SELECT DISTINCT i_s.itemId FROM tcb_item_size AS i_s WHERE i_s.itemId  NOT IN(SELECT DISTINCT t_i_s_1.itemId FROM tcb_item_size AS t_i_s_1 WHERE t_i_s_1.id  NOT IN (SELECT bpd.itemSizeId FROM tcb_item_size AS t_i_s_2 LEFT JOIN tcb_promote_item AS bpd ON t_i_s_2.id = bpd.itemSizeId AND t_i_s_2.itemId = bpd.itemId WHERE bpd.isSingleHide = 1 and itemSizeId != -1 AND t_i_s_1.itemId = t_i_s_2.itemId)) ) ", 0);
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            // Items that have no row in tcb_item_size never reach the outer IN, so their promotion
            // rows are not returned here.
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns the rows of one promotion flagged isBuffetHide=1, the complement within that
     * promotion of getItemByPromoteIdHideBuffer. A null promoteId gives an empty list.
     */
    public List<DbBmPromoteDetail> getBuffetHideItem(Long promoteId) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where isBuffetHide=1 and  promoteId=? ", 1);
        if (promoteId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindLong(1, promoteId);
        }
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns flagged rows whose itemSizeId is not -1, from every promotion. Rows written by this
     * class always store a number in itemSizeId, so each flagged row falls into exactly one of
     * this list and getSingleHideItem.
     */
    public List<DbBmPromoteDetail> getSingleHideSizes() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select * from tcb_promote_item where isSingleHide=1 and itemSizeId != -1 ", 0);
        Cursor cursor = this.__db.query(roomQuery);
        try {
            int limitQtyColumn = cursor.getColumnIndexOrThrow("limitQty");
            int limitTypeColumn = cursor.getColumnIndexOrThrow("limitType");
            int buffetHideColumn = cursor.getColumnIndexOrThrow("isBuffetHide");
            int singleHideColumn = cursor.getColumnIndexOrThrow("isSingleHide");
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int itemIdColumn = cursor.getColumnIndexOrThrow("itemId");
            int itemSizeIdColumn = cursor.getColumnIndexOrThrow("itemSizeId");
            int priceColumn = cursor.getColumnIndexOrThrow("price");
            int promoteIdColumn = cursor.getColumnIndexOrThrow("promoteId");
            ArrayList<DbBmPromoteDetail> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long detailId = cursor.getLong(idColumn);
                long detailItemId = cursor.getLong(itemIdColumn);
                long detailItemSizeId = cursor.getLong(itemSizeIdColumn);
                double detailPrice = cursor.getDouble(priceColumn);
                long detailPromoteId = cursor.getLong(promoteIdColumn);
                DbBmPromoteDetail detail = new DbBmPromoteDetail(detailId, detailItemId, detailItemSizeId, detailPrice, detailPromoteId);
                detail.setLimitQty(cursor.isNull(limitQtyColumn) ? null : Integer.valueOf(cursor.getInt(limitQtyColumn)));
                detail.setLimitType(cursor.isNull(limitTypeColumn) ? null : Integer.valueOf(cursor.getInt(limitTypeColumn)));
                detail.setBuffetHide(cursor.getInt(buffetHideColumn) != 0);
                detail.setSingleHide(cursor.getInt(singleHideColumn) != 0);
                arrayList.add(detail);
            }
            // The list is empty when no row matches both conditions.
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }
}
