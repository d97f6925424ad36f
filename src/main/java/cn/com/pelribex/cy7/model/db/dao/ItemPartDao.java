/*
 * Room queries that load the visible menu items of one class, each returning RightItemBean rows
 * built from the same column list. Three families find the class differently: getCustomItems goes
 * through tcb_custom_item and its class table, getItems uses the item's own smallClassId and
 * tcb_item_class, and getRecoCustomItems goes through tcb_reco_custom_item. Overloads taking
 * choseIds keep only those item ids, and the SelfHelp variants also filter by promoteItemIds and
 * return 0 as the price. Every query keeps only rows with isShow=1 and applies the same
 * point-group test on groupId.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.bean.RightItemBean;

import java.util.List;

@Dao
public interface ItemPartDao {
    /**
     * The price comes from the tcb_item_plan row tied to the item's default size (isDefault=1) or
     * to no size (itemSizeId=-1). priceFlg picks the column: 2 reads priceTwo, while 0 or 5 read
     * price. ifnull falls back to the item's stdPrice when no plan row joins or the chosen column
     * is null. The where test on c.classCustomId drops items with no tcb_custom_item row, so that
     * left join acts as an inner join. A null groupId lets every item through; otherwise an item
     * passes if it has no pointGroupId, has the same group, or has enableMutiSize=1.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf " +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            "  from tcb_item ti left join  tcb_custom_item c on c.itemId=ti.id left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=:clazzid and ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by sortOrder")
    List<RightItemBean> getCustomItems(long clazzid,int priceFlg, Long groupId);

    /**
     * Same query as the overload above, narrowed to ids in choseIds. The result is the part of the
     * class's visible items that the caller listed, and a listed id outside the class is not
     * returned.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf" +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            "   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=:clazzid and ti.id in (:choseIds) and ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by sortOrder")
    List<RightItemBean> getCustomItems(long clazzid,int priceFlg, List<Long> choseIds, Long groupId);

    /**
     * Same joins and filters as the first getCustomItems, but only items that are both in the
     * class and in promoteItemIds are kept. The plan join still supplies priceType and isTimePrice
     * even though no price column is read.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro," +
            "0 as stdPrice"+ // 自助点菜App 查出来的商品 都没有价格 都是0
            ",ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf " +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            "  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=:clazzid and ti.isShow=1 and ti.id in (:promoteItemIds)and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by sortOrder")
    List<RightItemBean> getCustomItemsForSelfHelp(long clazzid, Long groupId, List<Long>promoteItemIds);

    /**
     * Applies choseIds and promoteItemIds together, so an item must be in both lists and in the
     * class to be returned. Here groupId comes after choseIds and before promoteItemIds in the
     * parameter order.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro," +
            "0 as stdPrice" +
            ",ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf" +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            "   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=:clazzid and ti.id in (:choseIds) and ti.isShow=1 and ti.id in (:promoteItemIds)and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by sortOrder")
    List<RightItemBean> getCustomItemsForSelfHelp(long clazzid, List<Long> choseIds,Long groupId, List<Long>promoteItemIds);

    /**
     * Uses the item's standard class: rows are matched on ti.smallClassId, and the class name
     * comes from tcb_item_class. The price is chosen by priceFlg in the same way as
     * getCustomItems. The orders argument sets the sort: 0 sorts by code, 1 by pinyin, and any
     * other value sorts by the constant 1, which leaves row order to SQLite.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, " +
            "ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice" +
            ",ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.enableMutiSize" +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            "  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    List<RightItemBean> getItems(long clazzid,int priceFlg, int orders, Long groupId);

    /**
     * Same as getItems above, restricted to ids in choseIds, with priceFlg, orders and groupId
     * behaving the same way.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, " +
            "ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice" +
            ",ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf " +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            " from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.id in (:choseIds) and  ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    List<RightItemBean> getItems(long clazzid,int priceFlg,int orders, List<Long> choseIds, Long groupId);

    /**
     * Self-help form of getItems. It keeps only items in promoteItemIds, returns 0 as the price
     * and uses the same orders-based sort.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, " +
            "0 as stdPrice" +
            ",ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.enableMutiSize" +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)and ti.id in (:promoteItemIds)order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    List<RightItemBean> getItemsForSelfHelp(long clazzid,int orders, Long groupId,List<Long> promoteItemIds);

    /**
     * Combines choseIds and promoteItemIds with the standard class filter, so each returned item
     * is in both lists and in the class.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, " +
            "0 as stdPrice" +
            ",ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf " +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            " from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.id in (:choseIds) and  ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)and ti.id in (:promoteItemIds)order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    List<RightItemBean> getItemsForSelfHelp(long clazzid,int orders, List<Long> choseIds,Long groupId, List<Long> promoteItemIds);

    /**
     * Reads class membership from tcb_reco_custom_item instead of tcb_custom_item, while the class
     * name still comes from tcb_custom_item_clazz. No size table is joined, so only a plan row
     * with itemSizeId=-1 can supply the priceFlg price. An item priced only per size therefore
     * falls back to stdPrice, and its priceType and isTimePrice are null in the row.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf " +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            "  from tcb_item ti left join  tcb_reco_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on c.[itemId]=p.itemId  and p.itemSizeId = -1 where c.[classCustomId]=:clazzid and ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by sortOrder")
    List<RightItemBean> getRecoCustomItems(long clazzid, int priceFlg, Long groupId);

    /**
     * choseIds form of getRecoCustomItems, using the same size-independent price lookup and the
     * same sortOrder ordering.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf" +
            ",ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice " +
            "   from tcb_item ti left join  tcb_reco_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on c.[itemId]=p.itemId  and p.itemSizeId = -1 where c.[classCustomId]=:clazzid and ti.id in (:choseIds) and ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)order by sortOrder")
    List<RightItemBean> getRecoCustomItems(long clazzid,int priceFlg, List<Long> choseIds, Long groupId);
}
