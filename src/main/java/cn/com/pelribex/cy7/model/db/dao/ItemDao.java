/*
 * Reads and updates the local item table and the tables joined to it, as Room queries whose
 * implementation Room generates. Most list queries shape item rows into RightItemBean or
 * SelloutLimitBean for one standard class, one custom class, a recommended custom class, a package
 * label, the isPincai set, or one item found by id, code or barcode. They share one price rule:
 * priceFlg picks one of the plan's price columns, and ti.stdPrice is used when that value is null.
 * Update queries set or clear sell-out, limit, urgent and peicai flags. Scalar queries read one
 * column of one item by id.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.SelloutLimitBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;

import java.util.List;

@Dao
public interface ItemDao {

    /**
     * Removes every row of tcb_item with no filter. Insert a fresh list with insertAll after this
     * call.
     */
    @Query("delete from tcb_item")
    public void deleteAll();

    /**
     * Uses Room's default conflict strategy (ABORT), so a list holding a row whose primary key is
     * already stored makes the insert fail. Calling deleteAll first avoids that clash.
     */
    @Insert
    public void insertAll(List<DbItemBean> items);

    /**
     * Returns the whole stored row, or null when no item has this id. This is the one-argument
     * overload; the two-argument getItemById below returns a priced RightItemBean instead.
     */
    @Query("select * from tcb_item where id=:itemId")
    public DbItemBean getItemById(Long itemId);

    /**
     * Both joins use the item's smallClassId, checked against the standard class table and the
     * custom class table. ifnull takes the standard class name first and the custom class name
     * only when no standard class matched. An unknown item id gives no row.
     */
    @Query("select ifnull(c.name,cc.name) as name from tcb_item i left join tcb_item_class c on c.[id]=i.smallClassId left join tcb_custom_item_clazz cc on cc.id=i.smallClassId where i.id=:id")
    public String getClassName(Long id);

    /**
     * The union ranks a custom-class mapping (orderflag 1) ahead of the item's own smallClassId
     * (orderflag 2), and limit 1 keeps the best one. For example, item 7 mapped to custom class 12
     * with smallClassId 3 gives 12, and gives 3 when the mapping is absent. Union also drops
     * duplicate (flag, id) pairs, so several mappings can still return only one id. When the item
     * does not exist, both branches are empty and the boxed Long is null.
     */
    @Query("select result.clazzid FROM (select 1 as 'orderflag',classCustomId as clazzid  from tcb_custom_item where itemId=:id union  select 2 as 'orderflag' ,smallClassId as clazzid from tcb_item where id=:id ) result order by result.orderflag  limit 1 ")
    public Long getClassId(long id);

    /**
     * Lists visible, non-package (pkgType 0) items of one standard class. Price: priceFlg 1, 2 or
     * 3 selects priceOne, priceTwo or priceThree, and any other value such as 0 selects price. For
     * example, priceFlg 2 with priceTwo null falls back to ti.stdPrice. The plan row may match the
     * default size (ts.isDefault=1) or the base plan (itemSizeId -1); when both exist, the item
     * comes back once per matching plan row. orders 0 sorts by code, 1 by pinyin, and any other
     * value sorts by a constant, so row order is not defined.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.enableMutiSize,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.isShow=1 and ti.pkgType =0 order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    public List<RightItemBean> getItems(long clazzid, int priceFlg, int orders);

    /**
     * Same as the three-argument getItems, but also keeps only ids in choseIds. Room expands the
     * list into one bound parameter per element, so an empty list matches nothing.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.id in (:choseIds) and  ti.isShow=1 and ti.pkgType =0 order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    public List<RightItemBean> getItems(long clazzid, int priceFlg, int orders, List<Long> choseIds);

    /**
     * Same filters, joins and price rule as the three-argument getItems, with no id restriction.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.isShow=1 and ti.pkgType =0 order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    public List<RightItemBean> getItemsWithOutChoseId(long clazzid, int priceFlg, int orders);

    /**
     * Not limited by class or pkgType: it takes every visible item with isPincai=1. Only the base
     * plan row (itemSizeId -1) feeds the price. With groupId null, the group test passes for every
     * item. Otherwise it keeps items with no pointGroupId, a matching pointGroupId, or
     * enableMutiSize set to 1.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.isPincai=1 and ti.isShow=1 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId or ti.enableMutiSize==1)")
    public List<RightItemBean> getItemsSplelling(int priceFlg, Long groupId);

    /**
     * The where clause tests tip.labelId, so items with no package row for this label drop out
     * even though the join is a left join. Only pkgType 1 items are returned, and isShow is not
     * checked. Note the argument order: labelId comes before priceFlg.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 left join tcb_item_package tip  on tip.itemId = ti.id where tip.labelId=:labelId and ti.pkgType=1")
    public List<RightItemBean> getItemByItemPkgage(long labelId, int priceFlg);

    /**
     * Has no priceFlg: the price is always the plan's plain price column, falling back to
     * stdPrice. It returns a list, which is empty when the item is missing or hidden.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.code,ti.pinyin,ti.numberKey, ifnull(p.[price] ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.id=:itemId and ti.isShow=1")
    public List<RightItemBean> getItemByIdOnPlan(Long itemId);

    /**
     * Matches the scanned string against ti.barcode and keeps the first hit; Room returns null
     * when nothing matches. isShow is not checked, so hidden items can be found.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.[smallClassId], ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.barcode=:result limit 1")
    public RightItemBean getItemByBarCode(String result, int priceFlg);

    /**
     * Same as getItemByBarCode but matches ti.code. The result includes smallClassId and the
     * min/max add quantities.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.[smallClassId], ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.code=:result limit 1")
    public RightItemBean getItemByCode(String result, int priceFlg);
    /**
     * Also matches ti.code, but its column list leaves out smallClassId, minAddQty and maxAddQty,
     * so those bean fields stay at their defaults.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.code=:result limit 1")
    public RightItemBean getItemByCardCode(String result, int priceFlg);
    /**
     * Looks up by primary id with the priceFlg price rule and the base plan only. It does not
     * check isShow and returns null when no row exists.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.id=:result limit 1")
    public RightItemBean getItemById(long result,int priceFlg);

    /**
     * Like the two-argument getItemById, but priced with the plain price column only, and it takes
     * a boxed Long.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(p.[price] ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.id=:result limit 1")
    public RightItemBean getItemByItemId(Long result);

    /**
     * Marks the item as sold out. An unknown id updates no row and raises no error.
     */
    @Query("update tcb_item set selloutFlg=1 where id=:itemId ")
    public void updateSellOut(long itemId);
    /**
     * Only changes rows whose isPackage is 1, so for a regular item this call does nothing.
     */
    @Query("update tcb_item set selloutFlg=1 where id=:itemId and isPackage=1")
    public void updatePkSellOut(long itemId);

    /**
     * The id here is an item-size row id (tis.id), not an item id. The query returns the
     * serveWayId of the item that owns that size.
     */
    @Query("select serveWayId from tcb_item ti left join tcb_item_size tis  on tis.itemId = ti.id where tis.id=:id limit 1")
    public long getMulitSizeServeWayIdById(long id);
    /**
     * Reads serveWayId by item id. Compare getMulitSizeServeWayIdById, which is keyed by size id.
     */
    @Query("select serveWayId from tcb_item where id=:id limit 1")
    public long getServeWayIdById(long id);

    /**
     * Filters on isPackage=1, so a non-package item gives no row.
     */
    @Query("select pkgType from tcb_item ti where id=:id and isPackage =1")
    public long getPkgTypeById(long id);

    /**
     * Turns the limit on and stores qty in the same statement. clearSellOutAndLimit undoes both
     * flags for every item.
     */
    @Query("update tcb_item set limitFlg=1,limitQuantity=:qty where id=:itemId")
    public void updateLimit(long itemId, double qty);

    /**
     * Sets only isUrgent. clearSellOutAndLimit resets it to 0 for all items.
     */
    @Query("update tcb_item set isUrgent = 1 where id=:itemId")
    public void updateUrgent(long itemId);
    /**
     * Sets isPeicai to 1. No query shown here resets it; clearSellOutAndLimit leaves it unchanged.
     */
    @Query("update tcb_item set isPeicai=1 where id=:itemId ")
    public void updatePeicai(long itemId);

    /**
     * Boxed return, so Room yields null when the id has no row.
     */
    @Query("select maxAddQty from tcb_item where id=:itemId limit 1")
    Double getMaxAddQtyById(long itemId);

    @Query("select minAddQty from tcb_item where id=:itemId limit 1")
    Double getMinAddQtyById(long itemId);

    /**
     * Reads enableHalf as an int flag. Unlike the Double readers, the primitive return gives
     * callers no null for a missing id.
     */
    @Query("select enableHalf from tcb_item where id=:id limit 1")
    int getEnableHalfById(long id);

    @Query("select isPincai from tcb_item where id=:id limit 1")
    int getIsPincaiById(long id);

    /**
     * Reads costPrice as a boxed Double, so it can be null for a missing id.
     */
    @Query("select costPrice from tcb_item where id=:itemId limit 1")
    Double getCostById(long itemId);

    /**
     * Reads the stored limit quantity. clearSellOutAndLimit sets it to -1 for every item, and
     * updateLimit sets it to the given qty.
     */
    @Query("select limitQuantity from tcb_item where id=:id limit 1")
    Double getLimitQtyById(long id);

    /**
     * Pairs with getLimitQtyById: updateLimit sets this flag to 1 and clearSellOutAndLimit sets it
     * to 0.
     */
    @Query("select limitFlg from tcb_item where id=:id limit 1")
    int getLimitFlg(long id);

    /**
     * Has no limit 1 and reads saleTypePackageDetailFlg as a boolean, where a nonzero value means
     * true.
     */
    @Query("select saleTypePackageDetailFlg from tcb_item where id=:id")
    boolean getSupportPackageDetail(long id);

    /**
     * Membership comes from tcb_custom_item, not from ti.smallClassId. The smallClassId column is
     * filled with classCustomId, and clazzName with the custom class name. Because the where
     * clause tests c.classCustomId, only mapped items survive the left join. The group filter is
     * like getItemsSplelling's but has no enableMutiSize exception. Rows are ordered by sortOrder,
     * not by the orders switch.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=:clazzid and ti.isShow=1 and ti.pkgType =0 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId)order by sortOrder ")
    public List<RightItemBean> getCustomItems(long clazzid, int priceFlg, Long groupId);

    /**
     * Same as the three-argument getCustomItems, also restricted to ids in choseIds. As in the
     * other list filters, an empty choseIds list matches no item.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=:clazzid and ti.id in (:choseIds) and ti.isShow=1 and ti.pkgType =0 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId)order by sortOrder")
    public List<RightItemBean> getCustomItems(long clazzid, int priceFlg, List<Long> choseIds, Long groupId);

    /**
     * Reads the mapping from tcb_reco_custom_item instead of tcb_custom_item. There is no size
     * join: the price uses only the base plan (itemSizeId -1) joined on c.itemId.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join  tcb_reco_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on c.[itemId]=p.itemId  and p.itemSizeId = -1 where c.[classCustomId]=:clazzid and ti.isShow=1 and ti.pkgType =0 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId)order by sortOrder ")
    public List<RightItemBean> getRecoCustomItems(long clazzid, int priceFlg, Long groupId);

    /**
     * The recommended-class variant restricted to choseIds, with the same group filter and
     * sortOrder ordering.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join  tcb_reco_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on c.[itemId]=p.itemId  and p.itemSizeId = -1 where c.[classCustomId]=:clazzid and ti.id in (:choseIds) and ti.isShow=1 and ti.pkgType =0 and (:groupId is null or ti.pointGroupId is null or ti.pointGroupId=:groupId)order by sortOrder")
    public List<RightItemBean> getRecoCustomItems(long clazzid, int priceFlg, List<Long> choseIds,Long groupId);



    /**
     * Has no where clause: one call resets every item. It sets limitQuantity to -1 and clears
     * selloutFlg, limitFlg and isUrgent. isPeicai is not touched.
     */
    @Query("update tcb_item set limitQuantity=-1,selloutFlg=0,limitFlg=0,isUrgent=0")
    void clearSellOutAndLimit();

    /**
     * Produces one row per item size, because tcb_item_size is joined without the isDefault
     * filter. An item with no size gives a single row with sizeId -1 and its own unit name. The
     * price comes from the size row's stdPrice, or from the item's when there is no size row. The
     * size name is looked up in tcb_size with the item-size row's id.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,c.classCustomId as smallClassId,ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(ts.name,ti.unitName) as unitName,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_size tis on ti.[id]=tis.itemId  left join tcb_size ts on tis.[id]=ts.id  where c.[classCustomId]=:clazzid and ti.isShow=1 order by sortOrder")
    public List<SelloutLimitBean> getCustomItemswithMulti(long clazzid);

    /**
     * Same as getCustomItemswithMulti but with ti.isPackage!=1. In SQL, a null isPackage fails
     * that test too, so such items are also left out.
     */
    @Query("select ti.id,ti.name,ti.code,z.[name] AS clazzName,c.classCustomId as smallClassId,ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(ts.name,ti.unitName) as unitName,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_size tis on ti.[id]=tis.itemId  left join tcb_size ts on tis.[id]=ts.id  where ti.isPackage!=1 and c.[classCustomId]=:clazzid and ti.isShow=1 order by sortOrder")
    public List<SelloutLimitBean> getCustomItemswithMultiPkg(long clazzid);


    /**
     * The standard-class version of the per-size listing, filtered on ti.smallClassId. Its orders
     * switch works like getItems: 0 sorts by code, 1 by pinyin, and anything else gives no defined
     * order. stdPrice comes from the size row or the item, not from the joined plan.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.[smallClassId],ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_item_size tis on ti.[id]=tis.itemId left join tcb_item_plan p on ti.id=p.itemId  and (tis.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_size ts on tis.[id]=ts.id  left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.isShow=1 order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    public List<SelloutLimitBean> getItemswithMulti(long clazzid, int orders);

    /**
     * getItemswithMulti with package items (isPackage!=1 failing) removed.
     */
    @Query("select ti.id,ti.name,ti.code,c.name as clazzName,ti.[smallClassId],ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_item_size tis on ti.[id]=tis.itemId left join tcb_item_plan p on ti.id=p.itemId  and (tis.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_size ts on tis.[id]=ts.id  left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=:clazzid and ti.isShow=1 and ti.isPackage!=1 order by (case :orders when 0 then ti.code  when 1 then ti.pinyin else 1 end) ")
    public List<SelloutLimitBean> getItemswithMultiPkg(long clazzid, int orders);

    /**
     * Same row as getItemById(Long), but returns null when the item is hidden (isShow not 1).
     */
    @Query("select * from tcb_item where id=:itemId and isShow=1")
    public DbItemBean getMoreEatById(Long itemId);

    /**
     * Finds the items linked to itemId through tcb_item_more_eat. The given id matches tim.itemId,
     * and the returned items are those whose id equals tim.moreEatId. Prices use the plain price
     * column with stdPrice fallback, and hidden linked items are skipped.
     */
    @Query("select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.code,ti.pinyin,ti.numberKey, ifnull(p.[price] ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 left join tcb_item_more_eat tim on ti.id=tim.moreEatId where tim.itemId=:itemId and ti.isShow=1")
    public List<RightItemBean> getItemsByItemId(Long itemId);

    /**
     * Counts the same rows that getItemsByItemId returns, so both agree for one itemId. count(*)
     * always yields one row, so the result is 0 rather than null when no link exists.
     */
    @Query("select count(*)from tcb_item ti left join tcb_item_more_eat tim on ti.id=tim.moreEatId where tim.itemId=:itemId and ti.isShow=1")
    public Integer getMoreEatCount(long itemId);




    /**
     * The where filters on the item's own id (ti.id), so an item with no base plan row still
     * gives its stdPrice.
     */
    @Query("select ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId and p.itemSizeId = -1 where ti.id=:id ")
    public double getItemPrice(int priceFlg,long id);

    /**
     * Reads enableEasyDiskModifyQty as a boolean, where a nonzero stored value means true.
     */
    @Query("select enableEasyDiskModifyQty from tcb_item where id=:id limit 1")
    boolean getEnableEasyDiskModifyQty(long id);
}
