package cn.com.pelribex.devices.pay.utils;

public interface TranscationListener {

	/**
	 * 交易结束
	 * 
	 * @param resultState
	 *            交易结果 参见常量描述
	 * @param payType
	 *            支付方式
	 * @param orderId
	 *            订单号
	 */
	void onEnd(int resultState, int payType, String orderId, String payOrderNo, String outMsg);

}
