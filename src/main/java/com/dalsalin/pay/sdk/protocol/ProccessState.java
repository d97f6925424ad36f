/*
 * Carries a payment-flow progress report: an integer state plus an optional Notification, passed
 * as JSON through fastjson by the parse overloads. States 0 to 20 trace a card transaction through
 * reversal, sign-in, card reading, PIN entry and online processing to abort or finish, while codes
 * from 0x1003 mark result notifications such as queries, prints, refunds and settlement.
 * getDescByState and toString turn a state into Chinese text for display, and the nested
 * EWalletCodeInfo carries the data for showing a payment QR code.
 */
package com.dalsalin.pay.sdk.protocol;

import com.alibaba.fastjson.JSON;

/**
 * 交易所处于的流程
 *
 */
public class ProccessState {
	/**
	 * Name under which this kind of notification is identified; unlike the state codes it is a
	 * mutable static rather than a constant.
	 */
	static public String NOTIFY_NAME = "notify-ProccessState";
	
    //交易流程状态
    public static final int State_Init                      = 0;
    public static final int State_Waiting_Reverse           = 1;    //存在冲正，冲正中
    public static final int State_Reverse_Success           = 2;    //冲正结束
    public static final int State_Reverse_Failed            = 3;    //冲正失败
    public static final int State_Waiting_Sign              = 4;    //等待签到
    public static final int State_Finish_Sign               = 5;    //签到完毕
    public static final int State_Init_Swipe                = 6;    //初始化刷卡硬件
    public static final int State_Waiting_Swipe             = 7;    //等待刷卡
    public static final int State_Finish_Swipe              = 8;    //刷卡完毕
    public static final int State_Init_Pinpad               = 9;    //初始化密码键盘硬件
    public static final int State_Waiting_Pinpad            = 10;   //等待输入密码
    public static final int State_Finish_Pinpad             = 11;   //输密结束
    public static final int State_Waiting_Trans              = 12;   //联网交易中
    public static final int State_Start_IC_Trans             = 13;   //IC卡输密后开始交易
    public static final int State_Neeed_Query                = 14;   //IC状态，判断返回值，需要查询交易
    public static final int State_Pinpad_Input              = 15;   //键盘输入

    public static final int State_IC_GET_DATA_OK            = 16;   //IC获取数据成功（流程需要）

    public static final int State_Catch_DOWN_TRANS          = 17;   //进入降级交易状态

    /**
     * Value 18 has no constant, so getDescByState(18) returns the unknown text with the number
     * appended.
     */
    public static final int State_Abort_Trans               = 19;   //交易中断
    public static final int State_Finish_Trans              = 20;   //交易结束

    /**
     * Result-notification codes start at 0x1003 (4099), far above the flow states, so the two
     * groups never share a value in processState.
     */
    public static final int State_Service_InitializeResult = 0x1003;
    public static final int State_TransQueryActionResult = 0x1004;
    public static final int State_TransPrintActionResult = 0x1005;
    public static final int State_TransBatchQueryActionResult = 0x1006;
    public static final int State_TransBatchQueryEndActionResult = 0x1007;
    public static final int State_RefundActionResult = 0x1008;
    public static final int State_SettleActionResult = 0x1009;
    /**
     * This code (0x100A, 4106) has no case in getDescByState, so its description is the unknown
     * text followed by 4106.
     */
    public static final int State_ShowEWalletCode = 0x100A;
    public static final int State_ICCARD_READY = 0x100B;
    public static final int State_ICCARD_NOTREADY = 0x100C;

    
    /**
     * Left null unless set; with fastjson's default settings a null field is omitted from the
     * JSON.
     */
    public Notification notification;
    /**
     * New objects, and parsed JSON that lacks this field, start at State_Init (0).
     */
    public int processState = State_Init;
    

    /**
     * 取通知消息
     * @return 通知消息
     */
    public Notification getNotification() {
		return notification;
	}
    /**
     * 设置通知消息
     * @param notification 通知消息
     */
	public void setNotification(Notification notification) {
		this.notification =  notification;
	}
	
	/**
	 * 取流程状态
	 * @return 流程状态
	 */
    public int getProcessState() {
		return processState;
	}
    /**
     * 设置流程状态
     * @param processState 流程状态
     */
	public void setProcessState(int processState) {
		this.processState = processState;
	}

	/**
	 * 字符串解析为ProccessState对象
	 * @param resultStr 字符串
	 * @return 解析出的ProccessState对象
	 */
	public static ProccessState parse(String resultStr){
        // Null input returns null before fastjson is reached.
        if (resultStr == null) return null;
        return JSON.parseObject(resultStr, ProccessState.class);
	}

	/**
	 * ProccessState解析为字符串
	 * @param oObj ProccessState对象
	 * @return 解析出的字符串
	 */
	public static String parse(ProccessState oObj){
        return JSON.toJSONString(oObj);
	}

    /**
     * Covers both groups of codes in one switch; any value without a case yields "未知:" followed by
     * the number, e.g. 99 gives "未知:99".
     */
    public static String getDescByState(int state){
        String str = "";
        switch (state){
            case State_Init:str="初始状态";break;
            case State_Service_InitializeResult:str="服务初始化结果";break;
            case State_Waiting_Reverse:str="存在冲正-冲正中";break;
            case State_TransQueryActionResult:str="交易查询结果";break;
            case State_TransPrintActionResult:str="打印结果";break;
            case State_TransBatchQueryActionResult:str="批查询结果";break;
            case State_TransBatchQueryEndActionResult:str="批查询结束";break;
            case State_RefundActionResult:str="退款结果";break;
            case State_SettleActionResult:str="结算";break;
            case State_Reverse_Success:str="结束冲正";break;
            case State_Reverse_Failed:str="冲正失败";break;
            case State_Waiting_Sign:str="需要签到-签到中";break;
            case State_Finish_Sign:str="签到结束";break;
            case State_Init_Swipe:str="读卡硬件初始化...";break;
            case State_Waiting_Swipe:str="读卡硬件初始化成功-等待读卡";break;
            case State_Finish_Swipe:str="读卡成功";break;
            case State_Init_Pinpad:str="输密硬件初始化";break;
            case State_Waiting_Pinpad:str="输密硬件初始化成功-等待输密码";break;
            case State_Finish_Pinpad:str="输密结束";break;
            case State_Waiting_Trans:str="联网交易中";break;
            case State_ICCARD_READY:str="IC卡插入";break;
            case State_ICCARD_NOTREADY:str="IC卡拔出";break;
            case State_Start_IC_Trans:str="IC卡输密后，开始进行交易";break;
            case State_Neeed_Query:str="交易查询";break;
            case State_Pinpad_Input:str="键盘输入";break;
            case State_IC_GET_DATA_OK:str="成功获取IC/非接卡交易数据";break;
            case State_Catch_DOWN_TRANS:str="遇到降级交易";break;
            case State_Abort_Trans:str="交易终止";break;
            case State_Finish_Trans:str="交易结束";break;
            default:str = "未知:"+state;break;
        }
        return str;
    }

    /**
     * 取该对象的文字描述
     * @return 文字描述
     */
    @Override
    public String toString() {
        // Logging or concatenating a ProccessState therefore shows only the state text, never the
        // notification.
        return getDescByState(processState);
    }

    /**
     * QR-code payment details: acquirer id, actual amount string, the code content to display, and
     * order number and description, with its own fastjson parse pair.
     */
    public static class EWalletCodeInfo{
        public int acquirerId;         //收单机构Id
        public String transAmount;         //实际交易金额
        public String ewalletCode;         //交易二维码
        public String orderNo;             //订单号
        public String orderDesc;

        /**
         * 字符串解析为EWalletCodeInfo 对象
         * @param resultStr 字符串
         * @return 解析出的EWalletCodeInfo 对象
         */
        public static EWalletCodeInfo parse(String resultStr){
            // Unlike the outer parse, this has no null check of its own.
            return JSON.parseObject(resultStr, EWalletCodeInfo.class);
        }

        /**
         * EWalletCodeInfo解析为字符串
         * @param oObj EWalletCodeInfo对象
         * @return 解析出的字符串
         */
        public static String parse(EWalletCodeInfo oObj){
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
         * 取交易金额
         * @return 交易金额
         */
        public String getTransAmount() {
            return transAmount;
        }

        /**
         * 设置实际交易金额
         * @param transAmount 实际交易金额
         */
        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        /**
         * 取交易二维码
         * @return 交易二维码
         */
        public String getEwalletCode(){
            return ewalletCode;
        }

        /**
         * 设置交易二维码
         * @param value 交易二维码
         */
        public void setEwalletCode(String value){
            this.ewalletCode=value;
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
    }

}
