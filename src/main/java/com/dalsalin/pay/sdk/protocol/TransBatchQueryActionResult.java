/*
 * Result of a batch transaction query: the inherited action, response code and error message plus
 * a list of TransActionResult entries, converted to and from JSON with fastjson.
 */
package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class TransBatchQueryActionResult extends ActionResult {
    static public String NOTIFY_NAME = "notify-transbatchquery";
    /**
     * Package-private, so fastjson reads and writes it through getTransInfo and setTransInfo.
     */
    ArrayList<TransActionResult> transInfo;

    /**
     * 解析字符串为TransBatchQueryActionResult对象
     * @param oObj 字符串
     * @return TransBatchQueryActionResult对象
     */
    public static TransBatchQueryActionResult parse(String oObj){
        // Null input returns null without calling fastjson.
        return oObj==null?null:JSON.parseObject(oObj, TransBatchQueryActionResult.class);
    }
    /**
     * 解析TransBatchQueryActionResult对象为字符串
     * @param oObj TransBatchQueryActionResult对象
     * @return 字符串
     */
    public static String parse(TransBatchQueryActionResult oObj){
        return JSON.toJSONString(oObj);
    }

    /**
     * 取批查询交易列表
     * @return 批查询交易列表
     */
    public ArrayList<TransActionResult> getTransInfo() {
        return transInfo;
    }
    /**
     * 设置查询交易列表
     * @param transInfo 查询交易列表
     */
    public void setTransInfo(ArrayList<TransActionResult> transInfo) {
        this.transInfo = transInfo;
    }
}
