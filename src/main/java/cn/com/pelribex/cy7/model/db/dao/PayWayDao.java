/*
 * Room DAO whose deleteAll and insertAll write the tcb_pay_way table, and whose queries read
 * payment methods back as SettlePayWayBean rows for different checkout screens. Most list queries
 * keep visible rows (isView=1) within a fixed typeId set, drop a fixed set of ids, and sort by
 * sortOrder ascending. In the queries that end with "or id in (...)", SQL evaluates AND before OR,
 * so the listed ids are returned even when hidden or outside the type filter. allInPayWayList
 * takes that list of extra ids from its caller. Other methods fetch single rows by id or type,
 * look up a row's groupId, and count activity-linked payments by joining tcb_real_pay_way_group.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.model.db.tables.DbPayWayBean;

import java.util.List;

/**
 * DESC 付款方式
 */

@Dao
public interface PayWayDao {
    /**
     * 删除
     */
    @Query("delete from tcb_pay_way")
    void deleteAll();


    @Insert
    void insertAll(List<DbPayWayBean> payWays);

    //for 常规结算
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId "
            +"from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')  "
            +"and id not in ('20','21','25','48','170') "
            +"order by sortOrder ASC")
    List<SettlePayWayBean> getAll();

    //for 外卖带第三方支付方式，美团免单  include("9")
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId " +
            "from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')  " +
            "and id not in ('20','21','25','48','170') or id in ('9') order by sortOrder ASC")
    List<SettlePayWayBean> getAllWithMeiTuan();

    //for 外卖带第三方支付方式，美团免单 without pay
    //同 getAll，另外排除 id 37
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')  " +
            "and id not in ('20','21','25','37','48','170') order by sortOrder ASC")
    List<SettlePayWayBean> getAllWithoutPay();

    /**
     *  外卖结账单
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','506','507','508','511')  and id not in ('20','21','25','48','170') or id in ('9','11') order by sortOrder ASC")
    List<SettlePayWayBean> allAllWithAccount();

    //for 聚合，含抖音(749)
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','504','506','507','508','511')  " +
            " and id not in ('20','21','25','48','170') or id in ('9','11','749') order by sortOrder ASC")
    List<SettlePayWayBean> allAllWithTikTok_195_1();

    //for 收银系统，款台抖音支付
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')  " +
            " and id not in ('20','21','25','48','170') or id in ('9','11','749') order by sortOrder ASC")
    List<SettlePayWayBean> allAllWithTikTok();

    // 云闪付的款台
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId " +
            "from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')  " +
            " and id not in ('20','21','48','170') or id in ('9','11','749') order by sortOrder ASC")
    List<SettlePayWayBean> allAllWithYunShanFu();
    // 云闪付没有抖音 的款台
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId " +
            "from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')  " +
            " and id not in ('20','21','48','170') or id in ('9','11') order by sortOrder ASC")
    List<SettlePayWayBean> allAllWithYunShanFuOutTiktok();
    //for 贴现系统，（几乎包括了全部的支付方式）
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')  " +
            " and id not in ('20','21','25','48','170') or id in ('9','11') order by sortOrder ASC")
    List<SettlePayWayBean> allAllWithCheque();

    /**
     * 为宴会预结准备 用的数据
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,groupId,sortOrderPX,sxqId,paywayGroupId from tcb_pay_way where isView=1 and typeId in ('501','502','504','506','507','508','511')  " +
            " and id not in ('20','21','25','48','170') or id in ('9','11') order by sortOrder ASC")
    List<SettlePayWayBean> allAllWithFete();


    // 根据付款方式id集合，获取付款方式
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId " +
                    "from tcb_pay_way where isView=1 and typeId in ('501','502','503','504','505','506','507','508','511')  " +
                    " and id not in ('20','21','48','170') or id in (:inPayWayList) order by sortOrder ASC")
    List<SettlePayWayBean> allInPayWayList(List<String> inPayWayList);



    /**
     * Unlike the settlement lists, this query has no isView or typeId filter, so hidden payment
     * methods in the group are included. A group with no rows gives an empty list.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where groupId=:groupId order by sortOrder ASC")
    List<SettlePayWayBean> getGroupPayWays(long groupId);

    /**
     * Returns one visible row with typeId 508. There is no order by, so when several rows match,
     * SQLite decides which one comes back. Room returns null when no row matches.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where isView=1 and typeId in ('508') limit 1")
    SettlePayWayBean getVipInfo();

    /**
     * Looks up id 9 with no isView filter, so the row is returned even when it is hidden. The
     * result is null if the row does not exist.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where id='9' limit 1")
    SettlePayWayBean getMeiTuanVerify();

    /**
     * 获取payWay的groupId属性
     * @param payId
     * @return
     */
    @Query("select groupId from tcb_pay_way where id=:payId")
    long getPayGroupId(long payId);


    /**
     * 查找指定支付方式是否是活动抵扣的支付
     */
    @Query("select count(*) from tcb_pay_way tw join tcb_real_pay_way_group tg on tw.groupId=tg.id where tw.id=:payId and tg.isPayActivity=1")
    int countPayAsPayActivity(long payId);






    /**
     * Uses a fixed set of five ids and keeps visible rows only. An id that is absent from the
     * table is simply missing from the result and raises no error.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where isView=1 and id in ('1','10','17','25','9') order by sortOrder ASC")
    List<SettlePayWayBean> getXjdPayWays();

    /**
     * Uses the same filter as getXjdPayWays, plus id 839.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where isView=1 and id in ('1','10','17','25','9','839') order by sortOrder ASC")
    List<SettlePayWayBean> getXjdPayWaysWithJuHe();

    /**
     * Runs the same query as getXjdPayWaysWithJuHe but wrapped in LiveData. Room runs it off the
     * calling thread while it is observed, and emits the list again whenever tcb_pay_way changes.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where isView=1 and id in ('1','10','17','25','9','839') order by sortOrder ASC")
    LiveData<List<SettlePayWayBean>> getFastPayWaysWithJuHe();

    /**
     * LiveData twin of getXjdPayWays, with the same five ids and the same ordering.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where isView=1 and id in ('1','10','17','25','9') order by sortOrder ASC")
    LiveData<List<SettlePayWayBean>> getFastPayWays();

    // 搜索支付
    @Query("select tw.id,tw.name,tw.typeId,tw.sortOrder,tw.o2oPayMode,tw.code,tw.ticketValue,tw.isEnableTicketClass,tw.isUseAlone, "
            + "tw.groupId,tw.sortOrderPX,tw.sxqId,tw.paywayGroupId  " +
            "from tcb_pay_way tw join tcb_real_pay_way_group tg on tw.groupId=tg.id and tg.isPayActivity=1 " +
            "where tw.name Like '%' || (:like)|| '%' order by tg.sort_order, tw.sortOrder ASC")
    List<SettlePayWayBean> getPayActivityItemsLike(String like);


    /**
     * Returns the single row with id 49, regardless of isView. The result is null when that row is
     * absent.
     */
    @Query("select id,name,typeId,sortOrder,o2oPayMode,code,ticketValue,isEnableTicketClass,isUseAlone,"
            + "groupId,sortOrderPX,sxqId,paywayGroupId  " +
            "from tcb_pay_way where id='49' limit 1")
    SettlePayWayBean getDepositPayWays();
}
