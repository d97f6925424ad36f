/*
 * Holds one member card's full record as Gson decodes it from the CRM response. It adds the
 * holder's profile, balances, points, both coupon lists and the rules for redeeming points and
 * coupons to the fields inherited from CardBean. QueryCardResponseBean carries a list of these
 * under cardInfoList. Apart from the two CouponBean lists, every value is kept as the raw String
 * from the JSON, so callers parse numbers and dates themselves. The accessors only read and write
 * fields, and nothing here derives one value from another.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员详情
 */

public class CardDetailBean extends CardBean {
    @SerializedName("workUnit")
    private String workUnit;
    @SerializedName("oldBit")
    private String oldBit;
    @SerializedName("englishName")
    private String englishName;
    /**
     * The three coupon counts arrive as separate strings. They are not derived here from each
     * other or from the sizes of ticketValidInfo and ticketInvalidInfo. By the rule on ticketNums,
     * 3 valid and 2 invalid coupons report 5 in all.
     */
    @SerializedName("ticketInvalidNums")
    private String ticketInvalidNums;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("cardKindId")
    private String cardKindId;
    @SerializedName("address")//客人地址
    private String address;
    @SerializedName("balanceTimes")//绑定次数
    private String balanceTimes;
    @SerializedName("balanceMoney")//绑定金额
    private String balanceMoney; //保留
    /**
     * This is a separate key from totalCardScore even though both carry the same description. The
     * class keeps the two apart and never copies one into the other.
     */
    @SerializedName("cardScore")//会员卡总积分
    private String cardScore;
    /**
     * Kept as raw text, so any date arithmetic first needs parsing in the format the comment
     * gives.
     */
    @SerializedName("birthday")//Y-m-d H:i:s
    private String birthday;
    @SerializedName("email")//客人email
    private String email;
    @SerializedName("ismemberFlg")//戊：有会员功能
    private String ismemberFlg;
    @SerializedName("leftCapital")//底金
    private String leftCapital;
    @SerializedName("ticketNums")//优惠券总数  有效和无效相加
    private String ticketNums;
    @SerializedName("ticketValidNums")//有效优惠券总数量
    private String ticketValidNums;
    @SerializedName("totalCardConsume")//会员卡总消费
    private String totalCardConsume;
    @SerializedName("totalCardScore")//会员卡总积分
    private String totalCardScore;
    /**
     * Both coupon lists stay null when their key is missing, because Gson leaves an absent field
     * at its initial value and none is given. Callers must check for null before iterating.
     */
    @SerializedName("ticketInvalidInfo")//无效的优惠券
    private List<CouponBean> ticketInvalidInfo;
    @SerializedName("ticketValidInfo")//有效的优惠券
    private List<CouponBean> ticketValidInfo;
    /**
     * Held as a string, so it must be parsed before it is compared with the number of coupons
     * chosen.
     */
    @SerializedName("maxTicketCount")//最大使用优惠券数量
    private String maxTicketCount;
    @SerializedName("scoreMoneyFlg")//积分否抵现(1 是 0 否)
    private String scoreMoneyFlg;
    /**
     * scoreRule and scoreToMoney are separate, unparsed rates, one for earning points and one for
     * redeeming them. With the values the comments describe (1 point per 100 spent, 0.01 per
     * point), redeeming 500 points offsets 5.00.
     */
    @SerializedName("scoreRule")//消费多少积1分 即100
    private String scoreRule;
    @SerializedName("scoreToMoney")//积分抵现多少元 即0.01元 跟最大使用积分有关系
    private String scoreToMoney;
    /**
     * The validity window is kept as two unparsed strings, so comparing them with each other or
     * with the current time is left to callers.
     */
    @SerializedName("validBegin")//有效期开始
    private String validBegin;
    @SerializedName("validEnd")//有效期结束
    private String validEnd;
    @SerializedName("unableConsumeMoney")//0	不打啥来金额
    private String unableConsumeMoney;
    /**
     * Supplied by the server, not computed here. A balanceMoney of 100.00 with 30.00 of
     * unableConsumeMoney arrives as 70.00, and calling either of those setters later does not
     * update this field.
     */
    @SerializedName("enableBalanceMoney")//储值剩余金额（balanceMoney - unableConsumeMoney）
    private String enableBalanceMoney;
    /**
     * Starts at "1", which the comment marks as not discountable. When Gson builds the object
     * through the no-argument constructor and the JSON lacks this key, the card stays
     * non-discountable; a key present in the JSON replaces the default.
     */
    @SerializedName("wuuxiangDiscountFlg")//0可打啥来折扣  1不可以打啥来折扣
    private String wuuxiangDiscountFlg = "1";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getBalanceTimes() {
        return balanceTimes;
    }

    public void setBalanceTimes(String balanceTimes) {
        this.balanceTimes = balanceTimes;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardScore() {
        return cardScore;
    }

    public void setCardScore(String cardScore) {
        this.cardScore = cardScore;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCardKindId() {
        return cardKindId;
    }

    public void setCardKindId(String cardKindId) {
        this.cardKindId = cardKindId;
    }

    public String getIsmemberFlg() {
        return ismemberFlg;
    }

    public void setIsmemberFlg(String ismemberFlg) {
        this.ismemberFlg = ismemberFlg;
    }

    public String getLeftCapital() {
        return leftCapital;
    }

    public void setLeftCapital(String leftCapital) {
        this.leftCapital = leftCapital;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getOldBit() {
        return oldBit;
    }

    public void setOldBit(String oldBit) {
        this.oldBit = oldBit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getValidBegin() {
        return validBegin;
    }

    public void setValidBegin(String validBegin) {
        this.validBegin = validBegin;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public List<CouponBean> getTicketInvalidInfo() {
        return ticketInvalidInfo;
    }

    public void setTicketInvalidInfo(List<CouponBean> ticketInvalidInfo) {
        this.ticketInvalidInfo = ticketInvalidInfo;
    }

    public String getTicketInvalidNums() {
        return ticketInvalidNums;
    }

    public void setTicketInvalidNums(String ticketInvalidNums) {
        this.ticketInvalidNums = ticketInvalidNums;
    }

    public String getTicketNums() {
        return ticketNums;
    }

    public void setTicketNums(String ticketNums) {
        this.ticketNums = ticketNums;
    }

    public List<CouponBean> getTicketValidInfo() {
        return ticketValidInfo;
    }

    public void setTicketValidInfo(List<CouponBean> ticketValidInfo) {
        this.ticketValidInfo = ticketValidInfo;
    }

    public String getTicketValidNums() {
        return ticketValidNums;
    }

    public void setTicketValidNums(String ticketValidNums) {
        this.ticketValidNums = ticketValidNums;
    }

    public String getTotalCardConsume() {
        return totalCardConsume;
    }

    public void setTotalCardConsume(String totalCardConsume) {
        this.totalCardConsume = totalCardConsume;
    }

    public String getTotalCardScore() {
        return totalCardScore;
    }

    public void setTotalCardScore(String totalCardScore) {
        this.totalCardScore = totalCardScore;
    }

    public String getMaxTicketCount() {
        return maxTicketCount;
    }

    public void setMaxTicketCount(String maxTicketCount) {
        this.maxTicketCount = maxTicketCount;
    }

    public String getScoreMoneyFlg() {
        return scoreMoneyFlg;
    }

    public void setScoreMoneyFlg(String scoreMoneyFlg) {
        this.scoreMoneyFlg = scoreMoneyFlg;
    }

    public String getScoreRule() {
        return scoreRule;
    }

    public void setScoreRule(String scoreRule) {
        this.scoreRule = scoreRule;
    }

    public String getScoreToMoney() {
        return scoreToMoney;
    }

    public void setScoreToMoney(String scoreToMoney) {
        this.scoreToMoney = scoreToMoney;
    }

    public String getUnableConsumeMoney() {
        return unableConsumeMoney;
    }

    public void setUnableConsumeMoney(String unableConsumeMoney) {
        this.unableConsumeMoney = unableConsumeMoney;
    }

    /**
     * Returns the stored server value unchanged; by its definition it already excludes the
     * unusable part of balanceMoney.
     */
    public String getEnableBalanceMoney() {
        return enableBalanceMoney;
    }

    public void setEnableBalanceMoney(String enableBalanceMoney) {
        this.enableBalanceMoney = enableBalanceMoney;
    }

    /**
     * Returns "1" until setWuuxiangDiscountFlg or the parsed JSON supplies another value.
     */
    public String getWuuxiangDiscountFlg() {
        return wuuxiangDiscountFlg;
    }

    public void setWuuxiangDiscountFlg(String wuuxiangDiscountFlg) {
        this.wuuxiangDiscountFlg = wuuxiangDiscountFlg;
    }

    // Card kind, holder name and mobile, shown on the recharge screen and its receipt.
    @SerializedName("kindName")
    private String kindName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;

    /**
     * These three fields have getters but no setters in this class, so once parsed they keep their
     * values.
     */
    public String getKindName() { return kindName; }

    public String getMobile() { return mobile; }

    public String getName() { return name; }
}
