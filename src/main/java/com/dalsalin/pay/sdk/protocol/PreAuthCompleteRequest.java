/*
 * Request to complete an earlier pre-authorisation, carrying that transaction's id and an amount
 * in fen on top of the inherited appId, reqId and kvs fields. The two parse overloads convert it
 * to and from JSON with fastjson, and toString renders a one-line log form.
 */
package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

import java.util.Iterator;

/**
 * 请求预授权完成
 * @ClassName PreAuthCompleteRequest
 */
public class PreAuthCompleteRequest extends BaseRequest {

    public String transId; //交易Id
    /**
     * Held as a string of fen, so 12.34 yuan is sent as "1234".
     */
    public String transAmount; //交易金额

    /**
     * 取交易Id
     * @return 产生预授权交易的id
     */
    public String getTransId() {
        return transId;
    }

    /**
     * 解析字符串为PreAuthCompleteRequest
     * @param oObj 字符串
     * @return 解析出的PreAuthCompleteRequest对象
     */
    public static PreAuthCompleteRequest parse(String oObj){
        return JSON.parseObject(oObj, PreAuthCompleteRequest.class);
    }
    /**
     * 解析PreAuthCompleteRequest为字符串
     * @param oObj PreAuthCompleteRequest对象
     * @return 字符串
     */
    public static String parse(PreAuthCompleteRequest oObj){
        return JSON.toJSONString(oObj);
    }

    /**
     * 设置交易Id
     * @param transId 产生预授权交易的id
     */
    public void setTransId(String transId) {
        this.transId = transId;
    }
    /**
     * 取交易金额,单位:分
     * @return 交易金额,单位:分
     */
    public String getTransAmount() {
        return transAmount;
    }
    /**
     * 设置交易金额,单位:分
     * @param transAmount 交易金额,单位:分
     */
    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("appId=" + appId);
        sb.append(" reqId=" + reqId);
        sb.append(" transId=" + transId);
        sb.append(" transAmount=" + transAmount);
        // With no extra pairs only the four fixed fields are returned, e.g. "appId=a reqId=r
        // transId=t transAmount=100".
        if (kvs==null)
            return sb.toString();

        String key;

        // Each extra pair is appended as " [key]=value" in the map's key iteration order.
        for (Iterator<String> iterator = kvs.keySet().iterator(); iterator.hasNext();) {
            key = iterator.next();
            sb.append(String.format(" [%s]=%s", key, kvs.get(key)));
        }
        return sb.toString();
    }
}
