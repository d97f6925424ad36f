package cn.com.pelribex.devices.pay.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts POS app activities by action string and reads their results back through FFResult.
 */
public class PosHelper {
	private static final String POS_ACTION_PAY = "com.wanda.pos.business.ACTION_PAY";
	private static final String POS_ACTION_REFUND = "com.wanda.pos.business.ACTION_REFUND";
	private static final String POS_ACTION_TRADE_QUERY = "com.wanda.pos.business.ACTION_TRADE_QUERY";
	private static final String POS_ACTION_EXCHANGE = "com.wanda.pos.business.ACTION_EXCHANGE";
	private static final String POS_ACTION_REGISTER = "com.wanda.pos.business.ACTION_REGISTER";
	private static final String POS_ACTION_SETTING = "com.wanda.pos.business.ACTION_SETTING";

	/**
	 * These extras are used only in requests and never appear in any result.
	 */
	private static final String EXTRA_ACCOUNT = "extra_account";
	private static final String EXTRA_PRODUCTS = "extra_products";

	/**
	 * 调用 POS 进行支付
	 * 
	 * @param activity
	 *            POS 支付返回结果的 Activity
	 * @param orderNo
	 *            支付订单号
	 * @param account
	 *            指定付款账户
	 * @param amount
	 *            支付金额
	 * @param products
	 *            商品列表
	 * @param requestCode
	 *            请求码, 支付返回结果的 requestCode 与传入的 requestCode 一致
	 * @return 支付请求是否成功, 开始支付成功后返回的结果需使用 onActivityResult 进行业务处理
	 */
	public static boolean pay(Activity activity, String orderNo,
			String account, long amount, int transactionType,
			List<Product> products, int requestCode) {

		// true only means the activity was launched; the outcome arrives later in
		// onActivityResult.
		boolean result = false;
		try {
			Intent intent = new Intent(POS_ACTION_PAY);
			intent.putExtra(FFResult.EXTRA_ORDER_NO, orderNo);
			intent.putExtra(EXTRA_ACCOUNT, account);
			// The amount is put as a long, so the receiver must read it with getLongExtra.
			intent.putExtra(FFResult.EXTRA_AMOUNT, amount);
			// A JSON failure drops only the product list, and the payment is still started without
			// EXTRA_PRODUCTS.
			try {
				JSONArray jsonArray = new JSONArray();
				// A null products list throws NullPointerException, which is not a JSONException,
				// so the outer catch returns false and nothing is launched.
				for (Product product : products) {
					jsonArray.put(product.toJSONObject());
				}
				intent.putExtra(EXTRA_PRODUCTS, jsonArray.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Throws ActivityNotFoundException when no POS app handles the action; the outer catch
			// turns that into false.
			activity.startActivityForResult(intent, requestCode);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 支付被调起的 Activity 通过该方法获取支付结果
	 * 
	 * @param data
	 *            支付 Activity 的 onActivityResult 回传
	 * @return 支付返回结果, 若 data 无效返回 null
	 */
	public static FFResult.PayResult getPayResult(Intent data) {
		FFResult.PayResult result = null;
		try {
			// A null data intent throws inside the constructor, which is caught here, and null is
			// returned.
			result = new FFResult.PayResult(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 调用 POS 进行退款
	 * 
	 * @param activity
	 *            POS 退款返回结果的 Activity
	 * @param orderNo
	 *            支付单号
	 * @param account
	 *            指定退款账户
	 * @param products
	 *            商品列表
	 * @param requestCode
	 *            请求码, 退款返回结果的 requestCode 与传入的 requestCode 一致
	 * @return 退款请求是否成功, 开始退款成功后返回的结果需使用 onActivityResult 进行业务处理
	 */
	public static boolean refund(Activity activity, String orderNo,
			String account, List<Product> products, int requestCode) {
		boolean result = false;
		try {
			Intent intent = new Intent(POS_ACTION_REFUND);
			// The order number is sent under EXTRA_PAY_ORDER_NO, unlike in pay, which uses
			// EXTRA_ORDER_NO.
			intent.putExtra(FFResult.EXTRA_PAY_ORDER_NO, orderNo);
			intent.putExtra(EXTRA_ACCOUNT, account);
			try {
				JSONArray jsonArray = new JSONArray();
				for (Product product : products) {
					jsonArray.put(product.toJSONObject());
				}
				intent.putExtra(EXTRA_PRODUCTS, jsonArray.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.startActivityForResult(intent, requestCode);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 退款被调起的 Activity 通过该方法获取退款结果
	 * 
	 * @param data
	 *            退款 Activity 的 onActivityResult 回传
	 * @return 退款返回结果, 若 data 无效返回 null
	 */
	public static FFResult.RefundResult getRefundResult(Intent data) {
		FFResult.RefundResult result = null;
		try {
			result = new FFResult.RefundResult(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 调用 POS 进行交易查询
	 * 
	 * @param activity
	 *            POS 交易查询返回结果的 Activity
	 * @param orderNo
	 *            交易查询订单号
	 * @param products
	 *            商品列表
	 * @param requestCode
	 *            请求码, 交易查询返回结果的 requestCode 与传入的 requestCode 一致
	 * @return 交易查询请求是否成功, 开始查询成功后返回的结果需使用 onActivityResult 进行业务处理
	 */
	public static boolean queryTrade(Activity activity, String orderNo,
			String account, String payOrderNo, List<Product> products,
			int requestCode) {
		boolean result = false;
		try {
			Intent intent = new Intent(POS_ACTION_TRADE_QUERY);
			intent.putExtra(FFResult.EXTRA_ORDER_NO, orderNo);
			intent.putExtra(FFResult.EXTRA_PAY_ORDER_NO, payOrderNo);
			intent.putExtra(EXTRA_ACCOUNT, account);
			try {
				JSONArray jsonArray = new JSONArray();
				for (Product product : products) {
					jsonArray.put(product.toJSONObject());
				}
				intent.putExtra(EXTRA_PRODUCTS, jsonArray.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.startActivityForResult(intent, requestCode);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 交易查询被调起的 Activity 通过该方法获取交易结查询结果
	 * 
	 * @param data
	 *            交易查询 Activity 的 onActivityResult 回传
	 * @return 交易查询返回结果, 若 data 无效返回 null
	 */
	public static FFResult.TradeQueryResult getTradeQueryResult(Intent data) {
		FFResult.TradeQueryResult result = null;
		try {
			result = new FFResult.TradeQueryResult(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 调用 POS 进行兑换
	 * 
	 * @param activity
	 *            POS 兑换返回结果的 Activity
	 * @param code
	 *            兑换码
	 * @param requestCode
	 *            请求码, 兑换返回结果的 requestCode 与传入的 requestCode 一致
	 * @return 兑换请求是否成功, 开始兑换成功后返回的结果需使用 onActivityResult 进行业务处理
	 */
	public static boolean exchange(Activity activity, String code,
			int requestCode) {
		boolean result = false;
		try {
			Intent intent = new Intent(POS_ACTION_EXCHANGE);
			intent.putExtra(FFResult.EXTRA_CODE, code);
			activity.startActivityForResult(intent, requestCode);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 兑换被调起的 Activity 通过该方法获取兑换结果
	 * 
	 * @param data
	 *            兑换 Activity 的 onActivityResult 回传
	 * @return 兑换返回结果, 若 data 无效返回 null
	 */
	public static FFResult.ExchangeResult getExchangeResult(Intent data) {
		FFResult.ExchangeResult result = null;
		try {
			result = new FFResult.ExchangeResult(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 调用 POS 进行会员注册
	 * 
	 * @param activity
	 *            注册返回结果的 Activity
	 * @param memberId
	 *            注册手机号
	 * @param requestCode
	 *            请求码, 注册返回结果的 requestCode 与传入的 requestCode 一致
	 * @return 注册请求是否成功, 开始注册成功后返回的结果需使用 onActivityResult 进行业务处理
	 */
	public static boolean register(Activity activity, String memberId,
			int requestCode) {
		boolean result = false;
		try {
			Intent intent = new Intent(POS_ACTION_REGISTER);
			// The memberId argument is sent as the phone extra.
			intent.putExtra(FFResult.EXTRA_PHONE, memberId);
			activity.startActivityForResult(intent, requestCode);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 注册被调起的 Activity 通过该方法获取注册结果
	 * 
	 * @param data
	 *            注册 Activity 的 onActivityResult 回传
	 * @return 注册返回结果, 若 data 无效返回 null
	 */
	public static FFResult.RegisterResult getRegisterResult(Intent data) {
		FFResult.RegisterResult result = null;
		try {
			result = new FFResult.RegisterResult(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 调用 POS 进行设置
	 * 
	 * @param activity
	 *            设置返回结果的 Activity
	 * @return 设置请求是否成功
	 */
	public static boolean setting(Activity activity) {
		// A requestCode of -1 launches the activity without asking for a result, so
		// onActivityResult is not called.
		return setting(activity, -1);
	}

	/**
	 * 调用 POS 进行设置
	 * 
	 * @param activity
	 *            设置返回结果的 Activity
	 * @param requestCode
	 *            请求码, 设置返回结果的 requestCode 与传入的 requestCode 一致
	 * @return 设置请求是否成功, 开始设置成功后返回的结果需使用 onActivityResult 进行业务处理
	 */
	public static boolean setting(Activity activity, int requestCode) {
		boolean result = false;
		try {
			Intent intent = new Intent(POS_ACTION_SETTING);
			activity.startActivityForResult(intent, requestCode);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Line item sent to the POS app; count and price are integers, and the price is a long.
	 */
	public static class Product {
		/** 内部商品 id */
		public final String mProductId;
		/** 商品名 */
		public final String mName;
		/** 商品数量 */
		public final int mCount;
		/** 商品单价 */
		public final long mPrice;

		public Product(String productId, String name, int count, long price) {
			mProductId = productId;
			mName = name;
			mCount = count;
			mPrice = price;
		}

		public JSONObject toJSONObject() throws JSONException {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("productId", mProductId);
			jsonObject.put("count", mCount);
			jsonObject.put("price", mPrice);
			// The name goes under the key "title"; the receiver expects these four exact key
			// names.
			jsonObject.put("title", mName);
			return jsonObject;
		}
	}
}
