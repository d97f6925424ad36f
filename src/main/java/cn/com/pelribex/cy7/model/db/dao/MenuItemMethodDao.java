/*
 * Declares the queries on tcb_menu_item_method, which ties method ids to item ids and group ids
 * with a sort order and a default-select flag; MenuItemMethodDao_Impl carries them out.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethod;

import java.util.List;

@Dao
public interface MenuItemMethodDao {

    @Insert
    void insertAll(List<DbMenuItemMethod> methodList);

    @Query("delete from tcb_menu_item_method")
    void deleteAll();

    /**
     * Reads method columns from tcb_method for one group, ordered by each link row's sortOrder,
     * with fee renamed to raisePrice so it fits MakeMethod.
     */
    @Query("select tm.id,tm.name,tm.isRelaCount,tm.fee as raisePrice,tm.boxId,tm.pinyin,tm.code,tm.isNeedFee,feeType,feePercentage from tcb_method tm left join tcb_menu_item_method tmim on tm.id=tmim.methodId where tmim.groupId=:groupId order by tmim.sortOrder")
    List<MakeMethod> getMethodByGroupId(long groupId);

    @Query("select isDefaultSelect from  tcb_menu_item_method where methodId=:methodId and groupId=:groupId  ")
    boolean isDefaultSelect(long methodId,long groupId);

    @Query("select groupId from  tcb_menu_item_method where methodId=:methodId and itemId=:itemId  ")
    long getGroupIdByMethod(long methodId,long itemId);
}
