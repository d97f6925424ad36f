package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class SettleActionResult extends ActionResult {
    static public String NOTIFY_NAME = "notify-settle";
    public String merchantName; // 商户名称

    /**
     * Holds one result per settlement. It stays null if the JSON has no such field.
     */
    public ArrayList<SettlementResult> settlementResults;

    /**
     * 解析字符串为SettleActionResult对象
     * @param oObj 字符串
     * @return SettleActionResult对象
     */
    public static SettleActionResult parse(String oObj){
        // A null string returns null instead of being parsed.
        return oObj==null?null:JSON.parseObject(oObj, SettleActionResult.class);
    }
    /**
     * 解析SettleActionResult对象为字符串
     * @param oObj SettleActionResult对象
     * @return 字符串
     */
    public static String parse(SettleActionResult oObj){
        return JSON.toJSONString(oObj);
    }

    /**
     * 取 取商户名称
     * @return 商户名称
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * 设置 商户名称
     * @param merchantName 商户名称
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    

    /**
     * 取结算结果列表
     * @return 结算结果列表
     */
    public ArrayList<SettlementResult> getSettlementResults() {
        return settlementResults;
    }
    /**
     * 设置结算结果列表
     * @param settlementResults 结算结果列表
     */
    public void setSettlementResults(ArrayList<SettlementResult> settlementResults) {
        this.settlementResults = settlementResults;
    }
}
