/*
 * Declares Room access to tcb_pri_method, the methods kept per item: bulk insert, clearing the
 * table, listing an item's methods as MakeMethod, and searching or counting them by name, pinyin
 * or zero fee.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbItemMethod;

import java.util.List;

/**
 * 品项私有做法
 */
@Dao
public interface ItemMethodDao {
    @Insert
    void insertAll(List<DbItemMethod> list);

    @Query("delete from tcb_pri_method")
    void deleteAll();

    /**
     * fee is returned under the column name raisePrice so that it fills MakeMethod's raisePrice.
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,isNeedFee,feeType,feePercentage from tcb_pri_method where itemId=:itemId")
    List<MakeMethod> getMethodByItemId(long itemId);

    /**
     * Matches the item's rows whose name or pinyin contains methodString anywhere and returns
     * their ids, one per row. A null methodString makes both patterns NULL, so nothing matches.
     */
    @Query("select id from (select * from tcb_pri_method where itemId=:itemId) where name Like '%' || (:methodString)|| '%' or pinyin Like '%' || (:methodString)|| '%'")
    List<Long> countMethodByItemId(long itemId, String methodString);

    /**
     * Only methods whose fee is exactly 0 are returned. The count below uses the same filter.
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,isNeedFee,feeType,feePercentage from tcb_pri_method where itemId=:itemId and fee=0")
    List<MakeMethod> getMethodByItemIdWithoutFee(long itemId);

    @Query("select count(*) from tcb_pri_method where itemId=:itemId and fee=0")
    int countMethodByItemIdWithoutFee(long itemId);
}
