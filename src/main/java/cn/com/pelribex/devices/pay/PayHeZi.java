/*
 * Runs a card sale through a cash-box SDK in two stages. pay checks for a box serial, installs a
 * global Config built from the app code and merchant number, and signs in. Only after sign-in
 * succeeds does payHeZi sign the trade with the md5 value and start trading. SDK callbacks are
 * posted to the activity's UI thread before reaching the listener. Config.config is static and
 * rebuilt on every pay call, so payHeZi signs with the config from the latest pay.
 */
package cn.com.pelribex.devices.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.devices.pay.utils.CryptUtil;

import com.torderel.cashbox.minisdk.CashboxProxy;
import com.torderel.cashbox.minisdk.PayType;
import com.torderel.cashbox.minisdk.SignType;
import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.ITradeCallback;
import com.torderel.cashbox.minisdk.exception.ConfigErrorException;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableBitmap;
import com.torderel.cashbox.minisdk.model.ParcelableMap;
import com.torderel.cashbox.minisdk.model.PrintPreference;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public class PayHeZi extends TcslPay {
    private String merchantNo;
    private PrintPreference heziPrintPreference;
    private final String appCode;
    private final String md5;
    public PayHeZi(Context context,
                   String appCode,
                   String md5,
                   String merchantNo) {
        super(context);
        this.appCode = appCode;
        this.md5 = md5;
        this.merchantNo = merchantNo;
    }

    @Override
    protected void pay(final double money, final String orderNo) {
        String boxSn = CashboxProxy.getBoxSn(mActivity);
        // An empty serial, or the literal string "false", is reported as notSupport before any
        // config or sign-in.
        if (TextUtils.isEmpty(boxSn) || boxSn.equals("false")) {
            mListener.notSupport();
        } else {
            heziPrintPreference = new PrintPreference();
            //设置打印的标题以便于区分不同的应用启动。请商家填写自己的标题，请勿用默认标题
            heziPrintPreference.setOrderTitle("示例移动支付");

            Config.config = new Config(appCode, heziPrintPreference);
            Config.config.setIboxMchtNo(merchantNo);
            //如果签到失败，请检查下面字段是否正确设置
            try {
                CashboxProxy.getInstance(mContext).initAppInfo(Config.config, new IAuthCallback() {
                    @Override
                    public void onAuthSuccess() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String uuid = UUID.randomUUID().toString();
                                String tempTradeOrderNo = orderNo + "_" + uuid;
                                String tradeOrderNo;
                                // The UUID makes each attempt's order number distinct, and the
                                // result keeps at most 31 characters. For example, "A1001_" plus a
                                // 36-character UUID is 42 characters, cut to "A1001_" and the
                                // UUID's first 25 characters.
                                if (tempTradeOrderNo.length() > 31)
                                    tradeOrderNo = tempTradeOrderNo.substring(0, 31);
                                else
                                    tradeOrderNo = tempTradeOrderNo;
                                payHeZi(tradeOrderNo, money);
                            }
                        });
                    }

                    @Override
                    public void onAuthFail(final ErrorMsg errorMsg) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mListener.payError("签到失败。" + errorMsg.getErrorMsg() + "[" + errorMsg.getErrorCode() + "]");
                            }
                        });
                    }
                });
            } catch (Throwable e) {
                // The catch covers only what initAppInfo throws synchronously. Later sign-in
                // failures arrive through onAuthFail.
                e.printStackTrace();
                // A ConfigErrorException is mapped to a prompt to enter the merchant number in
                // settings. Anything else reports its toString.
                if (e instanceof ConfigErrorException) {
                    mListener.payError("请在设置—设备类型中，填写商户号");
                } else {
                    mListener.payError("签到异常。\n错误信息:" + e.toString());
                }
            }
        }
    }

    private void payHeZi(final String tradeOrderNo, final double money) {
        try {
            // Amount in cents as a string, for example 12.5 becomes "1250".
            String totalPrice = String.valueOf(Math.round(money * 100));
            // transactionId and orderTime both take the inherited timeStamp.
            String transactionId = timeStamp;

            ParcelableMap requestParam = new ParcelableMap();
            requestParam.put("transactionId", transactionId);
            requestParam.put("resv", "wwxxnn");
            requestParam.put("orderTime", timeStamp);

            // The signature covers totalPrice, tradeOrderNo and the param map, and the same values
            // go to startTrading below. Change them together.
            String sign = CryptUtil.getDefaultSign(Config.config, totalPrice, tradeOrderNo, null, md5, requestParam.getMap());
            CashboxProxy.getInstance(mContext).startTrading(PayType.TYPE_CARD, tradeOrderNo, totalPrice, transactionId, SignType.TYPE_MD5, sign, requestParam, new ITradeCallback() {
                @Override
                public void onTradeSuccess(ParcelableMap parcelableMap) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A success reports an empty trade number, and the returned map is not
                            // read.
                            mListener.paySuccess("盒子支付支付成功", "");
                        }
                    });
                }

                @Override
                public void onTradeSuccessWithSign(ParcelableMap parcelableMap, ParcelableBitmap parcelableBitmap) {

                }

                @Override
                public void onTradeFail(final ErrorMsg errorMsg) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("Hezi", "----盒子POS交易失败----");
                            mListener.payError(errorMsg.getErrorMsg() + "[" + errorMsg.getErrorCode() + "]");
                        }
                    });
                }
            });
        } catch (Throwable e) {
            // The error text carries both the exception's toString and its full stack trace.
            StringWriter info = new StringWriter();
            PrintWriter printWriter = new PrintWriter(info);
            e.printStackTrace(printWriter);
            mListener.payError("结算通道异常，目前无法结算，请拍照保留。\n错误信息1 " + e.toString()+"\n错误信息2 " + info.toString());
        }
    }
}
