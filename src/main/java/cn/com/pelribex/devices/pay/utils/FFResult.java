/*
 * Defines the intent-extra keys and integer codes shared by POS pay, refund, trade-query, exchange
 * and register requests, plus a Parcelable result type for each of those operations. Each result
 * class can be built three ways: from a reply Intent by reading the keys declared here, from
 * explicit values, or from a Parcel through its CREATOR. PosHelper puts some of the same keys on
 * outgoing requests and turns each onActivityResult Intent into one of these objects. Every result
 * field is final, and each Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them.
 */
package cn.com.pelribex.devices.pay.utils;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class FFResult {

	public static final int RESULT_SUCCESS = 0;// 成功
	public static final int RESULT_FAILURE = 1;// 失败
	public static final int RESULT_CLOSE = 2;// 取消

	/**
	 * Values of EXTRA_TRADE_STATUS; TradeQueryResult falls back to TRADE_QUERY_STATU_FAIL when the
	 * extra is absent.
	 */
	public static final int TRADE_QUERY_STATU_FAIL = 0;
	public static final int TRADE_QUERY_STATU_SUCCESS = 1;

	/**
	 * Keys read only by TradeQueryResult(Intent); the pay and refund results under them travel as
	 * nested Parcelables, not as flat extras.
	 */
	public static final String EXTRA_TRADE_STATUS = "extra_trade_status";
	public static final String EXTRA_TRADE_PAY_RESULT = "extra_trade_pay_result";
	public static final String EXTRA_TRADE_REFUND_RESULT = "extra_trade_refund_result";
	public static final String EXTRA_TRADE_TYPE = "extra_trade_type";

	/**
	 * Values of EXTRA_TRADE_TYPE that tell which nested result of TradeQueryResult applies;
	 * UNKNOWN is also the default when the extra is missing.
	 */
	public static final int TRADE_TYPE_PAY = 0;// 交易类型 支付
	public static final int TRADE_TYPE_REFUND = 1;// 交易类型 退款
	public static final int TRADE_TYPE_UNKNOWN = -1;// 交易类型 未知

	/**
	 * PosHelper.pay sends EXTRA_ORDER_NO and EXTRA_AMOUNT, refund and queryTrade send
	 * EXTRA_PAY_ORDER_NO, and PayResult reads all six keys back from the reply.
	 */
	public static final String EXTRA_PAY_RESULT = "extra_pay_result";
	public static final String EXTRA_ORDER_NO = "extra_order_no";
	public static final String EXTRA_POS_ACCOUNT = "extra_pos_account";
	public static final String EXTRA_PAY_ORDER_NO = "extra_pay_order_no";
	public static final String EXTRA_PAY_TYPE = "extra_pay_type";
	public static final String EXTRA_AMOUNT = "extra_amount";

	public static final String EXTRA_REFUND_ORDER_NO = "extra_refund_order_no";

	/**
	 * EXTRA_CODE goes out with PosHelper.exchange and comes back in ExchangeResult together with
	 * the type and product keys.
	 */
	public static final String EXTRA_CODE = "extra_code";
	public static final String EXTRA_EXCHANGE_TYPE = "extra_exchange_type";
	public static final String EXTRA_PRODUCT_NO = "extra_product_no";
	public static final String EXTRA_PRODUCT_NAME = "extra_product_name";

	/**
	 * PosHelper.register sends its argument under EXTRA_PHONE; RegisterResult reads both keys from
	 * the reply.
	 */
	public static final String EXTRA_MEMBER_ID = "extra_member_id";
	public static final String EXTRA_PHONE = "extra_phone";

	/**
	 * 现金
	 */
	public static final int PAY_TYPE_CASH = 2001;
	/**
	 * 地铁卡
	 */
	public static final int PAY_TYPE_METRO_CARD = 2002;
	/**
	 * 飞凡卡
	 */
	public static final int PAY_TYPE_FEIFAN_CARD = 2004;
	/**
	 * 银行卡
	 */
	public static final int PAY_TYPE_BANK_CARD = 2005;

	public static final int PAY_TYPE_POINT = 2006;

	/**
	 * 飞凡二维码支付
	 */
	public static final int PAY_TYPE_FEIFAN_CODE = 1101;
	/**
	 * 微信支付
	 */
	public static final int PAY_TYPE_WECHAT = 1404;
	/**
	 * 快钱
	 */
	public static final int PAY_TYPE_KUAIQIAN = 1802;

	public static class PayResult implements Parcelable {
		public final int mResult;// 支付结果
		public final String mOrderNo;// 订单号
		public final String mPosAccount;// POS 账户
		public final String mPayOrderNo;// 支付单号
		public final int mPayType;// 支付方式
		public final long mAmount;// 支付金额

		/**
		 * Missing ints and the amount fall back to 0 and missing strings to null, so an absent
		 * EXTRA_PAY_RESULT reads as 0, the same value as RESULT_SUCCESS. A null intent throws
		 * NullPointerException, which PosHelper.getPayResult catches and turns into a null result.
		 */
		public PayResult(Intent intent) {
			mResult = intent.getIntExtra(EXTRA_PAY_RESULT, 0);
			mOrderNo = intent.getStringExtra(EXTRA_ORDER_NO);
			mPosAccount = intent.getStringExtra(EXTRA_POS_ACCOUNT);
			mPayOrderNo = intent.getStringExtra(EXTRA_PAY_ORDER_NO);
			mPayType = intent.getIntExtra(EXTRA_PAY_TYPE, 0);
			mAmount = intent.getLongExtra(EXTRA_AMOUNT, 0);
		}

		public PayResult(int result, String orderNo, String posAccount,
				String payOrderNo, int payType, long amount) {
			mResult = result;
			mOrderNo = orderNo;
			mPosAccount = posAccount;
			mPayOrderNo = payOrderNo;
			mPayType = payType;
			mAmount = amount;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The order here (int, three strings, int, long) is the wire format; the Parcel
		 * constructor reads in the same order, so a new field must be appended to both or later
		 * values land in the wrong fields.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(mResult);
			dest.writeString(mOrderNo);
			dest.writeString(mPosAccount);
			dest.writeString(mPayOrderNo);
			dest.writeInt(mPayType);
			dest.writeLong(mAmount);
		}

		public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator<PayResult>() {
			@Override
			public PayResult createFromParcel(Parcel in) {
				return new PayResult(in);
			}

			@Override
			public PayResult[] newArray(int size) {
				return new PayResult[size];
			}
		};

		protected PayResult(Parcel in) {
			mResult = in.readInt();
			mOrderNo = in.readString();
			mPosAccount = in.readString();
			mPayOrderNo = in.readString();
			mPayType = in.readInt();
			mAmount = in.readLong();
		}

	}

	/**
	 * Refund outcome; it has no result-code field, so success or failure is not recorded in this
	 * object.
	 */
	public static class RefundResult implements Parcelable {
		public final String mPosAccount;// POS 账号
		public final String mPayOrderNo;// 支付单号
		public final String mRefundOrderNo;// 退款单号
		public final long mAmount;// 退款金额

		public RefundResult(Intent intent) {
			mPosAccount = intent.getStringExtra(EXTRA_POS_ACCOUNT);
			mPayOrderNo = intent.getStringExtra(EXTRA_PAY_ORDER_NO);
			mRefundOrderNo = intent.getStringExtra(EXTRA_REFUND_ORDER_NO);
			mAmount = intent.getLongExtra(EXTRA_AMOUNT, 0);
		}

		public RefundResult(String posAccount, String payOrderNo,
				String refundOrderNo, long amount) {
			mPosAccount = posAccount;
			mPayOrderNo = payOrderNo;
			mRefundOrderNo = refundOrderNo;
			mAmount = amount;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(mPosAccount);
			dest.writeString(mPayOrderNo);
			dest.writeString(mRefundOrderNo);
			dest.writeLong(mAmount);
		}

		public static final Parcelable.Creator<RefundResult> CREATOR = new Parcelable.Creator<RefundResult>() {
			@Override
			public RefundResult createFromParcel(Parcel in) {
				return new RefundResult(in);
			}

			@Override
			public RefundResult[] newArray(int size) {
				return new RefundResult[size];
			}
		};

		protected RefundResult(Parcel in) {
			mPosAccount = in.readString();
			mPayOrderNo = in.readString();
			mRefundOrderNo = in.readString();
			mAmount = in.readLong();
		}
	}

	/**
	 * Trade-query outcome wrapping a PayResult and a RefundResult. The constructors store both
	 * references as given, so a reader should check mTradeType against TRADE_TYPE_PAY or
	 * TRADE_TYPE_REFUND and null-check the matching field.
	 */
	public static class TradeQueryResult implements Parcelable {
		public final int mStatus;// 交易状态
		public final int mTradeType;// 交易类型, 0-支付，1-退款，-1-未知
		public final PayResult mPayResult;// 交易类型为支付时的支付结果
		public final RefundResult mRefundResult;// 交易类型为退款时的退款结果

		/**
		 * getParcelableExtra yields null for an absent key, so either nested result may be null
		 * here.
		 */
		public TradeQueryResult(Intent intent) {
			mStatus = intent.getIntExtra(EXTRA_TRADE_STATUS,
					TRADE_QUERY_STATU_FAIL);
			mTradeType = intent.getIntExtra(EXTRA_TRADE_TYPE,
					TRADE_TYPE_UNKNOWN);
			mPayResult = intent.getParcelableExtra(EXTRA_TRADE_PAY_RESULT);
			mRefundResult = intent
					.getParcelableExtra(EXTRA_TRADE_REFUND_RESULT);
		}

		public TradeQueryResult(int status, int tradeType, PayResult payResult,
				RefundResult refundResult) {
			mStatus = status;
			mTradeType = tradeType;
			mPayResult = payResult;
			mRefundResult = refundResult;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * writeParcelable records the class name before the fields and writes a null marker for a
		 * null reference, so a null nested result survives the round trip as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(mStatus);
			dest.writeInt(mTradeType);
			dest.writeParcelable(mPayResult, flags);
			dest.writeParcelable(mRefundResult, flags);
		}

		public static final Parcelable.Creator<TradeQueryResult> CREATOR = new Parcelable.Creator<TradeQueryResult>() {
			@Override
			public TradeQueryResult createFromParcel(Parcel in) {
				return new TradeQueryResult(in);
			}

			@Override
			public TradeQueryResult[] newArray(int size) {
				return new TradeQueryResult[size];
			}
		};

		/**
		 * Each readParcelable gets the nested class's loader so the recorded class name can be
		 * resolved; the order mirrors writeToParcel: status, type, pay result, refund result.
		 */
		protected TradeQueryResult(Parcel in) {
			mStatus = in.readInt();
			mTradeType = in.readInt();
			mPayResult = in.readParcelable(PayResult.class.getClassLoader());
			mRefundResult = in.readParcelable(RefundResult.class
					.getClassLoader());
		}
	}

	public static class ExchangeResult implements Parcelable {
		public final String mCode;// 兑换码
		public final int mType;// 兑换类型
		public final String mProductNo;// 商品编码
		public final String mProductName;// 商品名

		/**
		 * A missing EXTRA_EXCHANGE_TYPE reads as -1, which matches neither EXCHANGE_TYPE_COUPON
		 * nor EXCHANGE_TYPE_VOUCHER, so an absent type stays distinguishable from a real one.
		 */
		public ExchangeResult(Intent intent) {
			mCode = intent.getStringExtra(EXTRA_CODE);
			mType = intent.getIntExtra(EXTRA_EXCHANGE_TYPE, -1);
			mProductNo = intent.getStringExtra(EXTRA_PRODUCT_NO);
			mProductName = intent.getStringExtra(EXTRA_PRODUCT_NAME);
		}

		public ExchangeResult(String code, int type, String productNo,
				String productName) {
			mCode = code;
			mType = type;
			mProductNo = productNo;
			mProductName = productName;
		}

		/** 1-优惠券，2-兑换券 */
		public static final int EXCHANGE_TYPE_COUPON = 1; // 优惠券类型兑换
		public static final int EXCHANGE_TYPE_VOUCHER = 2; // 兑换券类型兑换

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(mCode);
			dest.writeInt(mType);
			dest.writeString(mProductNo);
			dest.writeString(mProductName);
		}

		public static final Parcelable.Creator<ExchangeResult> CREATOR = new Parcelable.Creator<ExchangeResult>() {
			@Override
			public ExchangeResult createFromParcel(Parcel in) {
				return new ExchangeResult(in);
			}

			@Override
			public ExchangeResult[] newArray(int size) {
				return new ExchangeResult[size];
			}
		};

		protected ExchangeResult(Parcel in) {
			mCode = in.readString();
			mType = in.readInt();
			mProductNo = in.readString();
			mProductName = in.readString();
		}
	}

	/**
	 * Registration outcome holding the member id and phone from the register activity's reply;
	 * both are null when their extras are absent.
	 */
	public static class RegisterResult implements Parcelable {
		public final String mMemberId;
		public final String mPhone;

		public RegisterResult(Intent intent) {
			mMemberId = intent.getStringExtra(EXTRA_MEMBER_ID);
			mPhone = intent.getStringExtra(EXTRA_PHONE);
		}

		public RegisterResult(String memberId, String phone, String mobileNum) {
			mMemberId = memberId;
			mPhone = phone;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(mMemberId);
			dest.writeString(mPhone);
		}

		public static final Parcelable.Creator<RegisterResult> CREATOR = new Parcelable.Creator<RegisterResult>() {
			@Override
			public RegisterResult createFromParcel(Parcel in) {
				return new RegisterResult(in);
			}

			@Override
			public RegisterResult[] newArray(int size) {
				return new RegisterResult[size];
			}
		};

		/**
		 * Member id first, then phone, as writeToParcel writes them; swapping the two reads would
		 * silently exchange the values.
		 */
		protected RegisterResult(Parcel in) {
			mMemberId = in.readString();
			mPhone = in.readString();
		}
	}
}
