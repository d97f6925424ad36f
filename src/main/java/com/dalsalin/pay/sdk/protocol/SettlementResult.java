package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;
import com.dalsalin.pay.sdk.config.AcquirerInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 结算信息
 * @ClassName SettlementResult
 */
public class SettlementResult {
	
	/**
	 * Fields are package-private, so JSON reads and writes them through the getters and setters
	 * below.
	 */
	AcquirerInfo acquirerInfo; //收单机构信息
	String batchNo; //结算批次号
	String settlementDate; //结算日
	String settlementTime; //结算时间
	
	/**
	 * Extra key-values beyond the fixed settlement fields. It may be null.
	 */
	HashMap<String,String> kvs;
	ArrayList<TransTotalInfo> totalInfos; //每个交易总数信息
	
	/**
	 * 解析字符串为SettlementResult对象
	 * @param oObj 字符串
	 * @return Bean对象
	 */
	public static SettlementResult parse(String oObj){
        // A null string returns null instead of being parsed.
        return oObj==null?null:JSON.parseObject(oObj, SettlementResult.class);
	}
	/**
	 * 解析SettlementResult对象为字符串
	 * @param oObj Bean对象
	 * @return 字符串
	 */
	public static String parse(SettlementResult oObj){
        return JSON.toJSONString(oObj);
	}
	
	/**
	 * 取收单机构信息
	 * @return 收单机构信息
	 */
	public AcquirerInfo getAcquirerInfo() {
		return acquirerInfo;
	}
	/**
	 * 取k-v
	 * @return k-v
	 */
	public HashMap<String, String> getKvs() {
		return kvs;
	}
	/**
	 * 设置k-v
	 * @param kvs k-v
	 */
	public void setKvs(HashMap<String, String> kvs) {
		this.kvs = kvs;
	}
	/**
	 * 设置收单机构信息
	 * @param acquirerInfo 收单机构信息
	 */
	public void setAcquirerInfo(AcquirerInfo acquirerInfo) {
		this.acquirerInfo = acquirerInfo;
	}
	/**
	 * 取 结算批次号
	 * @return 结算批次号
	 */
	public String getBatchNo() {
		return batchNo;
	}
	/**
	 * 设置结算批次号
	 * @param batchNo 结算批次号
	 */
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	/**
	 * 取结算日
	 * @return 结算日
	 */
	public String getSettlementDate() {
		return settlementDate;
	}
	/**
	 * 设置结算日
	 * @param settlementDate 结算日
	 */
	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}
	/**
	 * 取结算时间
	 * @return 结算时间
	 */
	public String getSettlementTime() {
		return settlementTime;
	}
	/**
	 * 设置结算时间
	 * @param settlementTime 结算时间
	 */
	public void setSettlementTime(String settlementTime) {
		this.settlementTime = settlementTime;
	}
	
	/**
	 * 取每个交易总数信息
	 * @return 每个交易总数信息
	 */
	public ArrayList<TransTotalInfo> getTotalInfos() {
		return totalInfos;
	}
	/**
	 * 设置每个交易总数信息
	 * @param totalInfos 每个交易总数信息
	 */
	public void setTotalInfos(ArrayList<TransTotalInfo> totalInfos) {
		this.totalInfos = totalInfos;
	}
	
	
}
