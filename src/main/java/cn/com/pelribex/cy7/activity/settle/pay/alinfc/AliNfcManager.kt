/*
 * Wraps the Alipay IoT BPaaS SDK for SDK initialisation, a code-scanning request, a spoken amount
 * announcement and an NFC payment started through NfcHandler. Results arrive later through the
 * supplied callbacks or lambdas. Any of these may be null, in which case the outcome is dropped.
 * Null strings from the SDK are turned into empty strings before they reach a caller.
 */
package cn.com.pelribex.cy7.activity.settle.pay.alinfc

import android.app.Activity
import android.os.Bundle
import android.util.Log
import cn.com.pelribex.cy7.activity.settle.pay.bpaas.ActionCallback
import cn.com.pelribex.cy7.activity.settle.pay.bpaas.BPaaSListenerAdapter
import cn.com.pelribex.cy7.activity.settle.pay.bpaas.ResultCallback
import cn.com.pelribex.cy7.activity.settle.pay.nfc.NfcHandler
import cn.com.pelribex.cy7.bean.NFCReuqestBean
import com.alipay.iot.bpaas.api.BPaaSManager
import com.alipay.iot.bpaas.api.InitCallback
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import java.math.BigDecimal
import org.json.JSONObject
import com.alipay.iot.bpaas.api.service.ResponseListener

class AliNfcManager {
    /**
     * TAG is used both as the log tag and inside the message text, so logs read
     * "[AliNfcDevice]...".
     */
    private val TAG = "AliNfcDevice"

    /**
     * Uses the application context rather than the activity. Success calls onDone, and failure
     * passes the SDK error code, possibly null, to onFail.
     */
    fun initBPaaSApi(activity: Activity, callback: ActionCallback?) {
        BPaaSManager.getInstance().init(activity.getApplicationContext(),
            "YOUR_BPAAS_APP_ID", "*", null, object : InitCallback {
                override fun onInitSuccess() {
                    Log.d(TAG, "[" + TAG + "]BPaaSApi init onSuccess")
                    callback?.onDone()
                }

                override fun onInitFailure(errorCode: String?) {
                    Log.d(TAG, "[" + TAG + "]BPaaSApi init onFail: " + errorCode)
                    callback?.onFail(errorCode)
                }
            })
    }

    fun requestScanCode(callback: ResultCallback?) {
        val extInfo = Bundle()
        // The IPC timeout is 5 × 60 × 1000 = 300000 ms, so the scan may take five minutes.
        extInfo.putLong("__bpaas_ipc_timeout__", 5 * 60 * 1000L)
        val scanInfo = JSONObject()
        scanInfo.put("scanInfo", "请扫码")
        extInfo.putString("params", scanInfo.toString())
        BPaaSManager.getInstance().request(
            "YOUR_BPAAS_APP_ID",
            "BPaaSNfcScanCode", extInfo,
            object : ResponseListener {
                override fun onResponse(response: BPaaSResponse) {
                    val tResult = response.code
                    val subCode = response.subCode
                    val subMsg = response.subMsg

                    Log.i(
                        TAG, "[收到ABCP结果] code=" + tResult +
                            ", subCode=" + subCode + ", subMsg=" + subMsg
                    )
                    val bundle = response.result
                    // With no response bundle, the outer subCode and subMsg are reported
                    // through onResult.
                    if (null != bundle) {
                        val scanResult = bundle.getBundle("result")
                        // A result bundle without an inner "result" bundle is reported the same
                        // way as a missing bundle.
                        if (null == scanResult) {
                            callback?.onResult(subCode, subMsg)
                        } else {
                            // Once the inner bundle exists, onCode is called with its qrCode; its
                            // code, subCode and subMessage go only to the log.
                            val scanCode = scanResult.getInt("code")
                            val scanSubCode = scanResult.getString("subCode")
                            val scanSubMsg = scanResult.getString("subMessage")
                            var qrCode = scanResult.getString("qrCode")
                            // the scanned code is a payment credential, so only its presence is logged
                            Log.i(
                                TAG, "[收到扫码结果] code=" + scanCode +
                                    ", subCode=" + scanSubCode + ", subMsg=" + scanSubMsg +
                                    ", qrCode=" + (if (qrCode.isNullOrEmpty()) "" else "***")
                            )

                            // A missing qrCode becomes "", so an empty string is what callers see
                            // when no code was read.
                            if (null == qrCode) {
                                qrCode = ""
                            }

                            callback?.onCode(qrCode)
                        }
                    } else {
                        callback?.onResult(subCode, subMsg)
                    }
                }

                // Intermediate events from the SDK are ignored; only onResponse reports anything.
                override fun onEvent(eventId: String, data: String, extInfo: Bundle) {
                }


            }
        )
    }

    /**
     * The announcement's outcome is only logged and never returned to the caller.
     */
    fun playVoice(money: Double) {
        Log.d(TAG, "playVoice money= $money")
        val request = Bundle()
        request.putString(
            "voiceEventId",
            "ZFBDZ"
        )
        // Going through money.toString() keeps the short decimal form: 0.1 gives "0.1", whereas
        // BigDecimal(0.1) would expand to
        // 0.1000000000000000055511151231257827021181583404541015625.
        request.putString("moneyAmount", BigDecimal(money.toString()).toString())

        val extInfo = JSONObject()
        extInfo.put("industryBizType", "handNfcDevice")
        request.putString("extInfo", extInfo.toString())

        BPaaSManager.getInstance().request("YOUR_BPAAS_APP_ID",
            "BPaaSVoicePlayV2", request,
            object : ResponseListener {
                override fun onResponse(bPaaSResponse: BPaaSResponse) {
                    Log.d(TAG, "onResponse = $bPaaSResponse")
                    // Any exception while reading the result, such as a missing bundle, is caught
                    // and logged, so a failed announcement never propagates.
                    try {
                        val tResult = bPaaSResponse.result
                        val localSuccess = tResult.getBoolean("success")
                        if (!localSuccess) {
                            val subCode = tResult.getString("subCode")
                            val subMessage = tResult.getString("subMessage")
                            Log.d(TAG, "onResponse error: " + "subCode:" +
                                        subCode + ",subMessage:" + subMessage)
                        } else {
                            Log.d(TAG, "onResponse: success")
                        }
                    } catch (t: Throwable) {
                        Log.e(TAG, "onResponse: $t")
                    }
                }

                override fun onEvent(bid: String, dataId: String, result: Bundle) {

                }

            })
    }


    /**
     * The amount is sent as Double.toString, so 10.0 goes out as "10.0". The SDK's own result page
     * and HID sending are turned off, which leaves the outcome to the two lambdas.
     */
    fun scanBarCode(
        amount: Double,
        tradeNo: String, error: ((subCode: String, subMsg: String) -> Unit)?,
        success: ((barCode: String, tradeNo: String) -> Unit)?
    ) {
        val requestBean = NFCReuqestBean()
        requestBean.setPage(NFCReuqestBean.PAGE.NFC)
        requestBean.setOperateType(NFCReuqestBean.OperateType.SHOW)
        requestBean.setAmount(amount.toString())
        requestBean.setShowResultPage(false)
        requestBean.setEnableSendHid(false)
        requestBean.setTradeNo(tradeNo)

        NfcHandler.getInstance().startPayment(
            requestBean,
            object : BPaaSListenerAdapter() {
                override fun onCapture(barCode: String?, tradeNo: String?) {
                    // the bar code is a payment credential, so only its presence is logged
                    Log.d(
                        TAG,
                        "[" + TAG + "]onBarCodeCallback: barCode = " + (if (barCode.isNullOrEmpty()) "" else "***") + ", tradeNo = " + tradeNo
                    )
                    // The tradeNo passed on here comes from the SDK callback, not from the
                    // argument given to scanBarCode.
                    success?.invoke(barCode ?: "", tradeNo ?: "")
                }

                override fun onError(subCode: String?, subMsg: String?) {
                    Log.e(
                        TAG,
                        "[" + TAG + "]onError: subCode = " + subCode + ", subMsg = " + subMsg
                    )
                    error?.invoke(subCode ?: "", subMsg ?: "")
                }

            }
        )
    }
}
