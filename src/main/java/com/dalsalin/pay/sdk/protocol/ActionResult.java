package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/**
 * Result holder shared by the action-result classes. It carries the response code as a string;
 * parseResponseCode maps that string onto the int constants below.
 */
public class ActionResult
{
    public static final int RESULT_UNKNOWN = -125; //异常
	public static final int RESULT_SUCCEED = 0;
	public static final int RESULT_FAIL = -1; //CPOS返回失败
	public static final int RESULT_TIMEOUT = -2;
	public static final int RESULT_RESERVE1 = -3; //预留
    public static final int RESULT_RESERVE2 = -4; //预留

    public ActionResult()
    {
    }

	public String action; //行为
	public String responseCode; //应答码
	public String errorMsg; //错误消息

	/**
	 * 字符解析为ActionResult
	 * @param resultStr 字符串
	 * @return ActionResult
	 */
	public static ActionResult parse(String resultStr){
        return JSON.parseObject(resultStr, ActionResult.class);
	}
	/**
	 * ActionResult解析为字符串
	 * @param result ActionResult
	 * @return 字符串
	 */
	public static String parse(ActionResult result){
        return JSON.toJSONString(result);
	}


	/**
	 * 取行为
	 * @return 行为
	 */
	public String getAction() {
		return action;
	}

	/**
	 * 设置行为
	 * @param action 行为
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * 取 应答码
	 * @return 应答码
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * 设置应答码
	 * @param responseCode 应答码
	 */
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * 取错误消息
	 * @return 错误消息
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * 设置错误消息
	 * @param errorMsg 错误消息
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * 行为是否成功
	 * @return true:成功 false:失败
	 */
	public  boolean succeeded(){
		// Only "00" counts as success. A null code gives false and does not throw.
		return (responseCode != null && responseCode.equals("00"));
	}


	/**
	 * 解析应答码
	 * @param responseCode 应答码
	 * @return 结果
	 */
	public static int parseResponseCode(String responseCode){
		// Throws NullPointerException on a null code because equals is called on the argument. Any
		// code outside "00" to "04" maps to RESULT_UNKNOWN.
		if(responseCode.equals("00"))
			return RESULT_SUCCEED;
		else if(responseCode.equals("01"))
			return RESULT_FAIL;
		else if(responseCode.equals("02"))
			return RESULT_TIMEOUT;
		else if(responseCode.equals("03"))
			return RESULT_RESERVE1;
		else if(responseCode.equals("04"))
			return RESULT_RESERVE2;
		else
			return RESULT_UNKNOWN;
	}
}
