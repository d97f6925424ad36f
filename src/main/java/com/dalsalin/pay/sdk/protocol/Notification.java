package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

/**
 * 通知
 * @ClassName Notification
 */
public class Notification
{
	static public final String NOTIFY_NAME="notify-notification";
	
	/**
	 * These are bit flags combined with OR, so type can hold both at once (0x0003).
	 */
	static public final int TYPE_ACTIONRESULT=0x0001;
	static public final int TYPE_KVS=0x0002;
	

	String actionResult; //行为
	HashMap<String, String> kvs;
	int type;

	/**
	 * 字符解析为Notification对象
	 * @param json 字符串
	 * @return Notification对象
	 */
	public static Notification parse(String json){
        return JSON.parseObject(json, Notification.class);
	}
	/**
	 * Notification对象解析字符串
	 * @param notification Notification对象
	 * @return 字符串
	 */
	public static String parse(Notification notification){
        return JSON.toJSONString(notification);
	}

	/**
	 * 取 行为
	 * @return 行为
	 */
	public String getActionResult() {
		return actionResult;
	}

	/**
	 * 解析行为对象
	 * @return 行为对象
	 */
	public ActionResult parseActionResultObj(){
        return actionResult==null?null:ActionResult.parse(actionResult);
	}

	/**
	 * 设置 行为
	 * @param actionResult 行为
	 */
	public void setActionResult(String actionResult) {
		this.actionResult = actionResult;
		// The flag is set even when null is passed. hasActionResult therefore reports that the
		// setter ran, not that a value is present.
		type|=TYPE_ACTIONRESULT;
	}
	
	/**
	 * 是否有行为
	 * @return true:是; false:否;
	 */
	public boolean hasActionResult(){
		return (type&TYPE_ACTIONRESULT)!=0;
	}
	
	public boolean hasKvs(){
        return (type&TYPE_KVS)!=0;
	}
	
	public HashMap<String, String> getKvs() {
		return kvs;
	}
	public void setKvs(HashMap<String, String> kvs) {
		this.kvs = kvs;
		// Same rule as setActionResult: the flag is set even for a null map.
		type |= TYPE_KVS;
	}

}
