/*
 * Sends bank-card sale requests through a payment client SDK and turns the activity result into
 * listener calls. At construction, init reads the current merchant config and picks an acquirer
 * id. It also registers a receiver that repeats that choice whenever a new config is broadcast.
 * pay uses the chosen id, or reports the -1 and -2 states, converts the amount to cents and opens
 * the sale screen. onActivityResult parses the returned JSON under request code 4097.
 */
package cn.com.pelribex.devices.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalsalin.pay.sdk.PayClient;
import com.dalsalin.pay.sdk.config.AcquirerInfo;
import com.dalsalin.pay.sdk.config.MerchantConfig;
import com.dalsalin.pay.sdk.protocol.SaleRequest;
import com.dalsalin.pay.sdk.protocol.TransActionResult;

import java.util.Iterator;

public class PayCPos extends TcslPay {

    /**
     * The cposAcquirerId initializer runs after super returns and before init, so the values init
     * writes are not reset to -1.
     */
    public PayCPos(Context context) {
        super(context);
        init();
    }

    /**
     * cposAcquirerId starts at -1. It becomes -2 when registration throws, and it is overwritten
     * only when an enabled acquirer is found.
     */
    private void init() {

        MerchantConfig merchantConfig = null;

        try {
            //获取商户参数下载结果广播，如果成功，原有的商户参数被更新，需要重新加载
            merchantConfig = PayClient.registerMerchantInfoListener(mContext, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && intent.hasExtra("merchantconfig")) {
                        String jsonConfig = intent.getStringExtra("merchantconfig");

                        MerchantConfig merchantConfig = MerchantConfig.parse(jsonConfig);
                        int acquirerId = findBankcardAcquirerId(merchantConfig);
                        if (acquirerId != -1) {
                            cposAcquirerId = acquirerId;
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            cposAcquirerId = -2;
        }

        //获取银行卡消费合适的通道号
        int acquirerId = findBankcardAcquirerId(merchantConfig);
        if (acquirerId != -1) {
            cposAcquirerId = acquirerId;
        }
    }

    private int cposAcquirerId = -1;

    @Override
    protected void pay(double money, String orderNo) {
        if (cposAcquirerId == -1) {
            mListener.payError("请先启动收银台，并下载商户参数");
        } else if (cposAcquirerId == -2) {
            mListener.notSupport();
        } else {
            // Order numbers of up to 16 characters pass unchanged, and longer ones keep only their
            // first 15 characters.
            if (orderNo.length() > 16) {
                orderNo = orderNo.substring(0, 15);
            }
            // Rounding instead of truncating keeps float error out of the cents. For example, 0.29
            // * 100 is 28.999999999999996 and rounds to 29, giving "29".
            String totalPriceCents = String.valueOf(Math.round(money * 100));
            SaleRequest request = new SaleRequest();
            request.acquirerId = cposAcquirerId;
            request.transAmount = totalPriceCents;
            request.orderNo = orderNo;

            try {
                PayClient.sale(mActivity, request);
            } catch (Exception e) {
                // Any exception from starting the sale is reported as notSupport, not payError.
                mListener.notSupport();
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isHandled = false;
        switch (requestCode) {
            // 4097 is taken as this SDK's sale result request code; a null data means the sale
            // screen was left without a result.
            case 4097:
                if (data == null) {
                    mListener.payError("交易已取消");
                    isHandled = true;
                    break;
                }

                String responseStr = data.getStringExtra("response-cpos");
                //示例打印交易返回的json字符串
                Log.e(TAG, responseStr);

                //交易返回结果
                TransActionResult response = TransActionResult.parse(responseStr);

                // A successful sale reports an empty trade number, since nothing from the response
                // is passed on.
                if (response.succeeded()) {

                    mListener.paySuccess("交易成功", "");
                } else {
                    String errMsg = response.getErrorMsg();
                    mListener.payError(errMsg);
                }
                isHandled = true;

                break;
            default:
                break;
        }
        // False for other request codes, so a caller can route those results elsewhere.
        return isHandled;
    }

    /**
     * 找到合适的通道号
     *
     * @param merchantConfig
     * @return acquirerId if -1 is not found
     */
    protected int findBankcardAcquirerId(MerchantConfig merchantConfig) {
        // Returns the first enabled acquirer whose id is below 0xFFFF, in iteration order. For
        // example, with acquirers (70000, enabled), (3, disabled), (5, enabled), the result is 5.
        int acquirerId = -1;

        if (merchantConfig != null && merchantConfig.getPaymentConfig() != null
                && merchantConfig.getPaymentConfig().getAcquirers() != null) {
            Iterator<AcquirerInfo> iterator = merchantConfig.getPaymentConfig().getAcquirers().iterator();

            while (iterator.hasNext()) {
                AcquirerInfo acquirer = iterator.next();
                acquirerId = acquirer.getAcquirerId();

                if (acquirer.getEnabled()) {
                    if (acquirerId < 0xFFFF) {
                        return acquirerId;
                    }
                }
            }
        }

        // Reaching here means no acquirer qualified, so -1 is returned whatever id the loop read
        // last.
        return -1;
    }
}
