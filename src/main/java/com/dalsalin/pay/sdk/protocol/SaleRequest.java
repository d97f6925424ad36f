package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;
import com.dalsalin.pay.sdk.config.AcquirerInfo;

import java.util.Iterator;

/**
 * 消费请求
 * @ClassName SaleRequest
 */
public class SaleRequest extends BaseRequest {

    public String orderNo;              //订单号
    public String orderDesc;            //订单描述
    /**
     * Amount in fen as a string, e.g. "1050" is 10.50 yuan.
     */
    public String transAmount;          //实际交易金额
    public int acquirerId;              //收单机构Id
    /**
     * The accessors are named geteWalletCode and seteWalletCode. Renaming them may change the JSON
     * property name fastjson derives from them.
     */
    public String eWalletCode;          //支付凭证
    /**
     * Private, so it is serialized and parsed only through getOperatorId and setOperatorId.
     */
    private String operatorId;          //交易执行的操作员

    /**
     * 字符串解析为SaleRequest
     * @param resultStr 字符串
     * @return 解析出的SaleRequest对象
     */
    public static SaleRequest parse(String resultStr){
        return JSON.parseObject(resultStr, SaleRequest.class);
    }

    /**
     * SaleRequest解析为字符串
     * @param oObj SaleRequest对象
     * @return 解析出的字符串
     */
    public static String parse(SaleRequest oObj){
        return JSON.toJSONString(oObj);
    }


    /**
     * 取收单机构Id
     * @return 收单机构Id
     */
    public int getAcquirerId(){
        return acquirerId;
    }

    /**
     * 设置收单机构Id
     * @param value 收单机构Id
     */
    public void setAcquirerId(int value){
        this.acquirerId = value;
    }

    /**
     * 取交易金额,单位:分
     * @return 交易金额,单位:分
     */
    public String getTransAmount() {
        return transAmount;
    }

    /**
     * 设置交易金额
     * @param transAmount 交易金额
     */
    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    /**
     * 取交易二维码
     * @return 交易二维码
     */
    public String geteWalletCode(){
        return eWalletCode;
    }

    /**
     * 设置交易二维码
     * @param value 交易二维码
     */
    public void seteWalletCode(String value){
        this.eWalletCode=value;
    }

    /**
     * 订单号
     * @return 订单号
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 设置订单号
     * @param orderNo 订单号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 订单描述
     * @return 订单描述
     */
    public String getOrderDesc() {
        return orderDesc;
    }

    /**
     * 设置订单描述
     * @param orderDesc 订单描述
     */
    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    /**
     * 取操作员
     * @return 操作员
     */
    public String getOperatorId(){
        return operatorId;
    }

    /**
     * 设置操作员
     * @param operatorId 操作员
     */
    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("appId=" + appId);
        sb.append(" orderNo=" + orderNo);
        sb.append(" reqId=" + reqId);
        sb.append(" orderDesc=" + orderDesc);
        sb.append(" transAmount=" + transAmount);
        // The acquirer is printed as its description from AcquirerInfo, not as the raw number.
        sb.append(" acquirerId=" + AcquirerInfo.getAcquirerIdDesc(acquirerId));
        sb.append(" eWalletCode=" + eWalletCode);
        sb.append(" operatorId=" + operatorId);
        // With no extra key-values only the fixed fields are printed.
        if (kvs==null)
            return sb.toString();

        String key;

        // Entries are appended as " [key]=value" in the map's iteration order.
        for (Iterator<String> iterator = kvs.keySet().iterator(); iterator.hasNext();) {
            key = iterator.next();
            sb.append(String.format(" [%s]=%s", key, kvs.get(key)));
        }

        return sb.toString();
    }
}
