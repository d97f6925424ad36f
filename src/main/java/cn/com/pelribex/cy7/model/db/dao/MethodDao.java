/*
 * Declares the queries over tcb_method that return MakeMethod rows, with fee renamed to raisePrice
 * so each selected column matches a MakeMethod field. Methods are fetched by group through
 * tcb_method_group_method, by class through parentId, or by id across both tcb_method and
 * tcb_pri_method. The WithoutFee variants add fee=0 to the same filters. insertAll and deleteAll
 * fill and clear the table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMethod;

import java.util.List;

/**
 * Room generates the implementation from these annotations. In the group queries the WHERE on
 * tmgm.groupId rejects methods with no group row, so the LEFT JOIN acts as an inner join and
 * results follow sortOrder. getMethodById unions both tables; UNION drops identical rows and LIMIT
 * 1 applies to the combined result, so an id in both tables yields one row. The item queries drop
 * ids listed in tcb_pri_method for that itemId, and the three-argument form also drops
 * groupMethodIds. The other queries set no ORDER BY, so their row order is not fixed.
 */
@Dao
public interface MethodDao {
    /**
     * 查询属于某个分组的所有做法
     */
    @Query("select tm.id,tm.name,tm.isRelaCount,tm.fee as raisePrice,tm.boxId,tm.pinyin," +
            "tm.code,tm.isNeedFee,feeType,feePercentage" +
            " from tcb_method tm left join tcb_method_group_method tmgm on tm.id=tmgm.methodId " +
            "where tmgm.groupId=:groupId order by tmgm.sortOrder")
    List<MakeMethod> getMethodByGroupId(long groupId);

    /**
     * 查询属于某个分组的所有做法中不需要付费的项
     */
    @Query("select tm.id,tm.name,tm.isRelaCount,tm.fee as raisePrice,tm.boxId,tm.pinyin," +
            "tm.code,tm.isNeedFee,feeType,feePercentage" +
            " from tcb_method tm left join tcb_method_group_method tmgm on tm.id=tmgm.methodId " +
            "where tmgm.groupId=:groupId and fee=0 order by tmgm.sortOrder")
    List<MakeMethod> getMethodByGroupIdWithoutFee(long groupId);


    /**
     * 批量插入做法
     */
    @Insert
    void insertAll(List<DbMethod> list);

    /**
     * 清空做法数据表
     */
    @Query("delete from tcb_method")
    void deleteAll();

    /**
     * 根据ID查询做法（包括私有做法）
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage  " +
            "          from  tcb_method  where id=:id " +
            "            union" +
            "              select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code ,isNeedFee,feeType,feePercentage" +
            "             from  tcb_pri_method where id=:id limit 1")
    MakeMethod getMethodById(long id);


    /**
     * 查询某个做法分类下的所有做法
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage from  tcb_method where parentId=:id ")
    List<MakeMethod> getMethodByItemId(long id);

    /**
     * 查询某个做法分类下的做法，排除该菜品的私有做法
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage from  tcb_method where parentId=:id and id not in(select id from tcb_pri_method where itemId=:itemId)")
    List<MakeMethod> getMethodByItemIdAndParentId(long id, long itemId);

    /**
     * 查询某个做法分类下的做法，排除该菜品的私有做法及指定的做法
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage from  tcb_method where parentId=:id and id not in(select id from tcb_pri_method where itemId=:itemId)and id not in (:groupMethodIds)")
    List<MakeMethod> getMethodByItemIdAndParentId(long id, long itemId, List<Long> groupMethodIds);

    /**
     * 查询某个做法分类下不需要付费的做法，排除该菜品的私有做法
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code," +
            "isNeedFee,feeType,feePercentage from  tcb_method where parentId=:id and fee=0 and id not in(select id from tcb_pri_method where itemId=:itemId )")
    List<MakeMethod> getMethodByItemIdAndParentIdWithoutFee(long id, long itemId);

    /**
     * 查询某个做法分类下不需要付费的做法
     */
    @Query("select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code ,isNeedFee,feeType,feePercentage from  tcb_method where parentId=:id and fee=0 ")
    List<MakeMethod> getMethodByItemIdWithoutFee(long id);
}
