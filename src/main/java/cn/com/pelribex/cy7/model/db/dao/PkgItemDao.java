package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.activity.addorder.meal.MealItem;
import cn.com.pelribex.cy7.model.db.tables.DbPkgItem;

import java.util.List;

/**
 * 餐包内某大分类内的菜品
 */

@Dao
public interface PkgItemDao {
    /**
     * 查找明细
     */
    @Query("select p.itemId,p.[pkgClassId],isRequired,defaultQty,raisePrice,isRaiseByQty,i.name as itemName," +
            "p.itemSizeId,p.price,p.priceOne,p.priceTwo,p.priceThree,p.memberPrice " +
            ",unitId,i.unitName,i.limitQuantity as limitedQty,limitedQty as selflimitedQty, s.name as sizeName," +
            "i.costPrice,i.isConfirmWeigh,i.enableEasyDiskModifyQty,p.apportionFlg, " +
            "i.auxiliaryUnitId,i.auxiliaryUnitName,i.intro,i.selloutFlg,i.isShow,p.multiplyFlg as multiplyFlg,p.minQty as minQty,i.enableHalf " +
            " from tcb_pk_item p left join tcb_item i on p.itemId=i.id left join tcb_size s on s.id=p.itemSizeId " +
            "where p.pkgClassId=:id and pkgId=:itemId and (:groupId is null or i.pointGroupId is null or i.pointGroupId=:groupId)order by itemId")
    List<MealItem> findByPkgClazzItemId(long id, long itemId, Long groupId);

    /**
     * 套餐设置中必选区域之间互斥
     * @param pkgId 套餐id
     * @return 套餐中所有必选分类的区域id
     */
    @Query("select (case p.[itemSizeId] when -1 then i.pointGroupId else s.pointGroupId end)  as pointGroupId\n" +
            "from tcb_pk_item  p \n" +
            "left join tcb_item  i on i.[id]=p.itemId   \n" +
            "left join tcb_item_size s on s.itemId=p.itemId and p.itemSizeId=s.id \n" +
            "where pkgId=:pkgId and p.[isRequired]=1")
    List<Long> hasPkgLimit(Long pkgId);


    /**
     * 批量插入
     * @param itemClasses
     */
    @Insert
    void insertAll(List<DbPkgItem> itemClasses);

    /**
     * 删除所有
     */
    @Query("delete from tcb_pk_item")
    void deleteAll();

    /**
     * 根据套餐里的itemId 与itemSizeId 获取餐包的id
     * @param itemId
     * @param itemSizeId
     * @return pkgId
     */
    @Query("select p.pkgId from tcb_pk_item p left join tcb_item i on p.pkgId = i.id where " +
            "p.isRequired=1 and p.itemId =:itemId and p.itemSizeId=:itemSizeId and i.pkgType = 0 ")
    Long selectPkgIdByItemId(long itemId, long itemSizeId);
}
