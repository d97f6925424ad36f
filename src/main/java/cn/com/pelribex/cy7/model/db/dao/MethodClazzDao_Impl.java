/*
 * Reads and writes the tcb_method_clazz table for method classes, and counts matching rows of
 * tcb_method joined to it by parentId. The constructor builds the insert adapter and the shared
 * delete statement once against the given database. The write methods run them inside a
 * transaction that ends in a finally block, so a failure rolls back instead of committing. Each
 * read acquires a RoomSQLiteQuery, binds its arguments in placeholder order, and releases it only
 * after closing its cursor. The two count methods build their IN lists at run time because the
 * number of ids varies per call.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MethodClazzDao_Impl implements MethodClazzDao {
    private final RoomDatabase __db;
    /**
     * Uses INSERT OR ABORT, so a row whose id already exists makes insert throw; inside insertAll
     * that skips setTransactionSuccessful and the whole batch is rolled back.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDbMethodClazz;
    /**
     * Shared so the compiled delete is reused; each acquire must be paired with a release, as
     * deleteAll does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MethodClazzDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDbMethodClazz = new EntityInsertionAdapter<DbMethodClazz>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `tcb_method_clazz`(`id`,`code`,`name`,`pinyin`) VALUES (?,?,?,?)";
            }

            // Slots 1 to 4 follow the column order in the INSERT text: id, code, name, pinyin.
            // Null strings go to bindNull rather than bindString, so they are stored as SQL NULL.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DbMethodClazz dbMethodClazz) {
                supportSQLiteStatement.bindLong(1, dbMethodClazz.getId());
                if (dbMethodClazz.getCode() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dbMethodClazz.getCode());
                }
                if (dbMethodClazz.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dbMethodClazz.getName());
                }
                if (dbMethodClazz.getPinyin() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dbMethodClazz.getPinyin());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "delete from tcb_method_clazz";
            }
        };
    }

    public void insertAll(List<DbMethodClazz> list) {
        // All rows go in one transaction, so either the whole list is stored or, if any insert
        // throws, none is.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDbMethodClazz.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteAll() {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it goes back to the shared pool even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    public List<DbMethodClazz> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from tcb_method_clazz", 0);
        Cursor query = this.__db.query(acquire);
        try {
            // Indexes are looked up once before the loop; getColumnIndexOrThrow throws if the
            // select * result lacks one of these columns.
            int idIndex = query.getColumnIndexOrThrow("id");
            int codeIndex = query.getColumnIndexOrThrow("code");
            int nameIndex = query.getColumnIndexOrThrow("name");
            int pinyinIndex = query.getColumnIndexOrThrow("pinyin");
            // getCount sizes the list up front; an empty table yields an empty list, never null.
            List<DbMethodClazz> arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DbMethodClazz dbMethodClazz = new DbMethodClazz();
                dbMethodClazz.setId(query.getLong(idIndex));
                // getString returns null for a NULL column, so fields stored as NULL by bind come
                // back as null.
                dbMethodClazz.setCode(query.getString(codeIndex));
                dbMethodClazz.setName(query.getString(nameIndex));
                dbMethodClazz.setPinyin(query.getString(pinyinIndex));
                arrayList.add(dbMethodClazz);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Counts method rows under the given class ids whose name or pinyin contains search. Because
     * the WHERE clause tests tm columns, a class with no matching method adds nothing. A null
     * search binds NULL to both LIKE slots, and no row matches.
     */
    public int countCommonMethod(String search, List<Long> classIds) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Each method of a listed class is counted once, since the join gives one row per
        // tcb_method row whose parentId matches.
        newStringBuilder.append("select count(*) from tcb_method_clazz tmc left join tcb_method tm on tmc.id= tm.parentId where tmc.id in (");
        int classCount = classIds.size();
        // The ids take slots 1..classCount and search takes the last two slots. For example, with
        // 3 ids, search is bound at 4 and 5 and the query has 5 arguments.
        StringUtil.appendPlaceholders(newStringBuilder, classCount);
        // Each LIKE pattern is '%' || ? || '%', so a search of "ji" becomes %ji% and matches it
        // anywhere in the name or pinyin.
        newStringBuilder.append(") and (tm.name Like '%' || (");
        newStringBuilder.append("?");
        newStringBuilder.append(")|| '%' or tm.pinyin Like '%' || (");
        newStringBuilder.append("?");
        newStringBuilder.append(")|| '%') ");
        // The argument count must equal the placeholders written: classCount ids plus the two
        // search slots.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), classCount + 2);
        int argIndex = 1;
        for (Long classId : classIds) {
            // A null id binds NULL, which never equals tmc.id, so it adds no rows.
            if (classId == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindLong(argIndex, classId.longValue());
            }
            argIndex++;
        }
        int nameSearchIndex = classCount + 1;
        // The same search is bound twice, once for the name LIKE and once for the pinyin LIKE.
        if (search == null) {
            acquire.bindNull(nameSearchIndex);
        } else {
            acquire.bindString(nameSearchIndex, search);
        }
        int pinyinSearchIndex = classCount + 2;
        if (search == null) {
            acquire.bindNull(pinyinSearchIndex);
        } else {
            acquire.bindString(pinyinSearchIndex, search);
        }
        Cursor query = this.__db.query(acquire);
        try {
            // count(*) without GROUP BY returns exactly one row, so the 0 fallback applies only if
            // the cursor has no row.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same count as the overload above, but it also leaves out methods whose id is in filterIds.
     */
    public int countCommonMethod(String search, List<Long> classIds, List<Long> filterIds) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // NOT IN on tm.id also drops class rows that have no method, because NULL NOT IN (...) is
        // not true. A null in filterIds makes NOT IN yield NULL for every row, so the count is 0.
        newStringBuilder.append("select count(*) from tcb_method_clazz tmc left join tcb_method tm on tmc.id= tm.parentId  where tm.id not in (");
        int filterCount = filterIds.size();
        // Slot order follows the SQL text, not the parameter order: filterIds first, then
        // classIds, then search twice. For example, with filterIds of 2 and classIds of 3,
        // filterIds uses 1-2, classIds uses 3-5 and search uses 6 and 7, so there are 7 arguments.
        StringUtil.appendPlaceholders(newStringBuilder, filterCount);
        newStringBuilder.append(")and tmc.id in (");
        int classCount = classIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, classCount);
        newStringBuilder.append(") and (tm.name Like '%' || (");
        newStringBuilder.append("?");
        newStringBuilder.append(")|| '%' or tm.pinyin Like '%' || (");
        newStringBuilder.append("?");
        newStringBuilder.append(")|| '%') ");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), (filterCount + 2) + classCount);
        int filterIndex = 1;
        for (Long filterId : filterIds) {
            if (filterId == null) {
                acquire.bindNull(filterIndex);
            } else {
                acquire.bindLong(filterIndex, filterId.longValue());
            }
            filterIndex++;
        }
        // classIndex starts right after the filter slots, so the two loops fill one contiguous
        // range.
        int classIndex = filterCount + 1;
        for (Long classId : classIds) {
            if (classId == null) {
                acquire.bindNull(classIndex);
            } else {
                acquire.bindLong(classIndex, classId.longValue());
            }
            classIndex++;
        }
        int nameSearchIndex = (filterCount + 1) + classCount;
        if (search == null) {
            acquire.bindNull(nameSearchIndex);
        } else {
            acquire.bindString(nameSearchIndex, search);
        }
        int pinyinSearchIndex = filterCount + 2 + classCount;
        if (search == null) {
            acquire.bindNull(pinyinSearchIndex);
        } else {
            acquire.bindString(pinyinSearchIndex, search);
        }
        Cursor query = this.__db.query(acquire);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
