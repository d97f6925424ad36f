/*
 * Lazily created singleton that starts an NFC cashier request through BPaaSManager and turns its
 * replies into BPaaSListener callbacks. startPayment packs the operate type and page as plain
 * strings and the optional fields as one JSON string under "params", then sends them to the
 * "BPaaSNfcCashier" service. Each response and event is first forwarded raw to the listener.
 * Responses are then checked for outer and nested error codes to call onError, and events carrying
 * an NFC_CASHIER message with status CAPTURE call onCapture. With a null listener, replies are
 * dropped.
 */
package cn.com.pelribex.cy7.activity.settle.pay.nfc;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.cy7.activity.settle.pay.bpaas.BPaaSListener;
import cn.com.pelribex.cy7.bean.NFCReuqestBean;

import com.alibaba.fastjson.JSONObject;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.BPaaSManager;
import com.alipay.iot.bpaas.api.service.ResponseListener;

public class NfcHandler {
    /**
     * volatile so the double-checked lock in getInstance never hands a partly constructed instance
     * to another thread.
     */
    private static volatile NfcHandler instance;

    private NfcHandler() {
    }


    public static NfcHandler getInstance() {
        if (instance == null) {
            synchronized (NfcHandler.class) {
                if (instance == null) {
                    instance = new NfcHandler();
                }
            }
        }
        return instance;
    }

    public void startPayment(NFCReuqestBean nfcReuqestBean, BPaaSListener listener) {
        // Required fields are read without null checks, so the bean must carry an operate type and
        // a page.
        Bundle bundle = new Bundle();
        // 必传请求参数拼装
        bundle.putString("operateType", nfcReuqestBean.getOperateType().getOperateType());
        bundle.putString("page", nfcReuqestBean.getPage().getPage());
        // 非必传请求参数拼装
        JSONObject params = new JSONObject();
        // Optional fields enter params only when non-empty (strings) or non-null (flags), so
        // absent values are left out of the JSON rather than sent empty.
        if (!TextUtils.isEmpty(nfcReuqestBean.getAmount())){
            params.put("amount", nfcReuqestBean.getAmount());
        }
        if (!TextUtils.isEmpty(nfcReuqestBean.getTradeNo())){
            params.put("tradeNo", nfcReuqestBean.getTradeNo());
        }
        if (!TextUtils.isEmpty(nfcReuqestBean.getPid())){
            params.put("pid", nfcReuqestBean.getPid());
        }
        if (!TextUtils.isEmpty(nfcReuqestBean.getMerchantId())){
            params.put("merchantId", nfcReuqestBean.getMerchantId());
        }
        if (nfcReuqestBean.getEnableSendHid() != null){
            params.put("enableSendHid", nfcReuqestBean.getEnableSendHid());
        }
        if (nfcReuqestBean.getShowResultPage() != null){
            params.put("showResultPage", nfcReuqestBean.getShowResultPage());
        }
        bundle.putString("params", params.toString());

        BPaaSManager.getInstance().request("YOUR_BPAAS_APP_ID", "BPaaSNfcCashier", bundle, new ResponseListener() {
            @Override
            public void onResponse(BPaaSResponse response) {
                if (listener != null) {
                    listener.onResponse(response);
                    // The raw response is forwarded even when null, and the null case then also
                    // raises onError.
                    if (response == null) {
                        listener.onError("response is null", "bpaas返回为空");
                    } else {
                        int code = response.getCode();
                        String subCode = response.getSubCode();
                        String subMsg = response.getSubMsg();
                        Log.d("NFCHandlerUtils","onResponse: code = " + code + ", subCode=" + subCode + ", subMsg=" + subMsg);
                        // Outer code 1000 is treated as success; any other code reports the outer
                        // subCode and subMsg.
                        if (code != 1000) {
                            listener.onError(subCode, subMsg);
                        } else {
                            Bundle resultBundle = response.getResult();
                            // Missing result bundles are only logged; no further listener callback
                            // follows, so the caller hears nothing beyond onResponse.
                            if (resultBundle == null) {
                                Log.d("NFCHandlerUtils", "result is null");
                            } else {
                                Bundle innerResult = resultBundle.getBundle("result");
                                if (innerResult == null) {
                                    Log.d("NFCHandlerUtils", "result2 is null");
                                } else {
                                    int innerCode = innerResult.getInt("code");
                                    String innerSubCode = innerResult.getString("subCode");
                                    String innerSubMsg = innerResult.getString("subMsg");
                                    Log.d("NFCHandlerUtils","onResponse: code = " + innerCode + ", subCode=" + innerSubCode + ", subMsg=" + innerSubMsg);
                                    // Inner codes 1000 and 0 both count as success; getInt yields
                                    // 0 when "code" is absent, so a result without a code is also
                                    // treated as success.
                                    if (innerCode != 1000 && innerCode != 0) {
                                        listener.onError(innerSubCode, innerSubMsg);
                                    }
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onEvent(String eventId, String data, Bundle environment) {
                if (listener != null) {
                    listener.onEvent(eventId, data, environment);
                    Log.d("NFCHandlerUtils","onEvent: eventId = " + eventId + ", data = " + data);
                    // Only non-empty data is parsed; fastjson throws on text that is not valid
                    // JSON.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject json = JSONObject.parseObject(data);
                        if (json != null) {
                            String messageType = json.getString("messageType");
                            // Only messages typed NFC_CASHIER are inspected; their messageContent
                            // is itself a JSON string, parsed a second time.
                            if ("NFC_CASHIER".equals(messageType)) {
                                String messageContent = json.getString("messageContent");
                                JSONObject jsonObject = JSONObject.parseObject(messageContent);
                                if (jsonObject != null) {
                                    String status = jsonObject.getString("status");
                                    if ("CAPTURE".equals(status)) {
                                        JSONObject ext = jsonObject.getJSONObject("ext");
                                        // Without an ext object both barCode and tradeNo are null,
                                        // yet onCapture is still called.
                                        String barCode = ext == null ? null : ext.getString("barCode");
                                        String tradeNo = ext == null ? null : ext.getString("tradeNo");
                                        Log.d("NFCHandlerUtils","onEvent: barCode = " + barCode + ", tradeNo = " + tradeNo);
                                        listener.onCapture(barCode, tradeNo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
