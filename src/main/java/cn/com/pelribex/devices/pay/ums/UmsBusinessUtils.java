/*
 * Starts transactions in a payment app through AppHelper.callTrans. Each public method builds a
 * map of string parameters for one QmhBusinessType label. doBusiness turns that map into a
 * JSONObject and passes it on with the calling Activity, the QMH category and the label. Every
 * method returns void, so no result comes back through this class. Methods without parameters pass
 * null, which becomes an empty JSONObject. Amounts are taken as int and sent as their decimal
 * text.
 */
package cn.com.pelribex.devices.pay.ums;

import android.app.Activity;

import com.dorsaza.AppHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UmsBusinessUtils
{
    
    /**
     * Every public method funnels into here, so the JSON building and the category choice live in
     * one place; the map's iteration order does not matter because JSON object keys are unordered.
     */
    private static final void doBusiness(Activity activity, String businessType, Map<String, String> attachAttrs)
    {
        JSONObject jsonObject = new JSONObject();
        // A null map is allowed and yields an empty JSONObject, which is what the parameterless
        // operations such as balance query and settlement rely on.
        if (attachAttrs != null)
        {
            
            for (String key : attachAttrs.keySet())
            {
                // A JSONException on one key is printed and only that key is skipped; the loop
                // goes on and the transaction is still started with the remaining keys.
                try
                {
                    // With Android's org.json a null value removes the key instead of storing
                    // null, so a null String argument ends up as a missing key in the request.
                    jsonObject.put(key, attachAttrs.get(key));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            
        }
        // Calling toString on a String constant returns it unchanged, so the category sent is
        // exactly the QMH text.
        AppHelper.callTrans(activity, UmsBusinessCategory.QMH.toString(), businessType, jsonObject);
    }
    
    /**
     * 全民惠-消费
     */
    public static final void qmhConsume(Activity activity, int amt)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        // The int becomes plain decimal text, e.g. 1250 is sent as "1250"; no range or sign check
        // is made here, so -5 would go out as "-5".
        attachAttrs.put("amt", String.valueOf(amt));
        doBusiness(activity, QmhBusinessType.CONSUME.toString(), attachAttrs);
    }
    
    /**
     * 全民惠-撤销
     */
    public static final void qmhCancelConsumption(Activity activity, String orgTraceNo)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        // If orgTraceNo is null, the put at the JSON step drops this key, so the request carries
        // no orgTraceNo at all.
        attachAttrs.put("orgTraceNo", orgTraceNo);
        doBusiness(activity, QmhBusinessType.CANCEL_CONSUMPTION.toString(), attachAttrs);
    }
    
    /**
     * 全民惠-余额查询
     */
    public static final void qmhQueryBalance(Activity activity)
    {
        // Passing null rather than an empty map gives the same empty JSONObject.
        doBusiness(activity, QmhBusinessType.QUERY_BALANCE, null);
    }
    
    /**
     * 全民惠-结算
     */
    public static final void qmhSettle(Activity activity)
    {
        doBusiness(activity, QmhBusinessType.SETTLEMENT, null);
    }
    
    /**
     * 全民惠-交易明细
     */
    public static final void qmhtransactionDetail(Activity activity, String traceNo)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        // This operation uses the key "traceNo", while the consumption and wallet cancels use
        // "orgTraceNo"; the key text must stay as each operation expects.
        attachAttrs.put("traceNo", traceNo);
        doBusiness(activity, QmhBusinessType.TRANSACTION_DETAIL, attachAttrs);
    }
    
    /**
     * 全民惠-预授权
     */
    public static final void qmhPreAuth(Activity activity, int amt)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        doBusiness(activity, QmhBusinessType.PRE_AUTH, attachAttrs);
    }
    
    /**
     * 全民惠-预授权撤销
     */
    public static final void qmhCancelPreAuth(Activity activity, boolean useScan, int amt, String authNo, String date,
            String cardNo, String cardValidDate)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        // With scanning, only "useScan" is sent, as the text "true", and amt, authNo, date, cardNo
        // and cardValidDate are ignored.
        if (useScan)
        {
            attachAttrs.put("useScan", String.valueOf(useScan));
        }
        else
        {
            // Without scanning, the five manual fields are sent and "useScan" is left out entirely
            // rather than sent as "false".
            attachAttrs.put("amt", String.valueOf(amt));
            attachAttrs.put("authNo", authNo);
            attachAttrs.put("date", date);
            attachAttrs.put("cardNo", cardNo);
            attachAttrs.put("cardValidDate", cardValidDate);
        }
        doBusiness(activity, QmhBusinessType.CANCEL_PRE_AUTH, attachAttrs);
    }
    
    /**
     * 全民惠-预授权完成
     */
    public static final void qmhCompletePreAuth(Activity activity)
    {
        doBusiness(activity, QmhBusinessType.COMPLETE_PRE_AUTH, null);
    }
    
    /**
     * 全民惠-预授权完成撤销
     */
    public static final void qmhCancelPreAuthCompletion(Activity activity, String traceNo)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("traceNo", traceNo);
        doBusiness(activity, QmhBusinessType.CANCEL_PRE_AUTH_COMPLETION, attachAttrs);
    }
    
    /**
     * 全民惠-券码验证
     */
    public static final void qmhCheckTicketNo(Activity activity, String ticketNo)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("ticketNo", ticketNo);
        doBusiness(activity, QmhBusinessType.CHECK_TICKET_NO, attachAttrs);
    }
    
    /**
     * 全民惠-权益验证
     */
    public static final void qmhCheckRight(Activity activity, String cardNo)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("cardNo", cardNo);
        doBusiness(activity, QmhBusinessType.CHECK_RIGHT, attachAttrs);
    }
    
    /**
     * 全民惠-积分消费
     */
    public static final void qmhConsumeBonus(Activity activity, int amt)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        doBusiness(activity, QmhBusinessType.CONSUME_BONUS, attachAttrs);
    }
    
    /**
     * 全民惠-非全单消费
     */
    public static final void qmhConsumeNotFully(Activity activity, int amt, int halfAmt)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        // The second amount uses the key "half_amt" in underscore form, unlike the other
        // camel-case keys; nothing here checks halfAmt against amt.
        attachAttrs.put("half_amt", String.valueOf(halfAmt));
        doBusiness(activity, QmhBusinessType.CONSUME_NOT_FULLY, attachAttrs);
    }
    
    /**
     * 全民惠-退货
     */
    public static final void qmhRecall(Activity activity, int amt, String refNo, String date)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        attachAttrs.put("refNo", refNo);
        attachAttrs.put("date", date);
        doBusiness(activity, QmhBusinessType.RECALL, attachAttrs);
    }
    
    /**
     * 全民惠-钱包优惠券
     */
    public static final void qmhWalletTicket(Activity activity, int amt)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        doBusiness(activity, QmhBusinessType.WALLET_TICKET, attachAttrs);
    }
    
    /**
     * 全民惠-钱包积分
     */
    public static final void qmhWalletBonus(Activity activity, int amt)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        doBusiness(activity, QmhBusinessType.WALLET_BONUS, attachAttrs);
    }
    
    /**
     * 全民惠-钱包电子票
     */
    public static final void qmhWalletElectronicTicket(Activity activity, int amt)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        doBusiness(activity, QmhBusinessType.WALLET_ELECTRONIC_TICKET, attachAttrs);
    }
    
    /**
     * 全民惠-钱包撤销
     */
    public static final void qmhCancelWallet(Activity activity, String orgTraceNo)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        // String.valueOf on a null orgTraceNo yields the text "null", which is sent as that value;
        // qmhCancelConsumption puts the argument directly, so there a null leaves the key out.
        attachAttrs.put("orgTraceNo", String.valueOf(orgTraceNo));
        doBusiness(activity, QmhBusinessType.CANCEL_WALLET, attachAttrs);
    }
    
    /**
     * 全民惠-钱包退货
     */
    public static final void qmhRecallWallet(Activity activity, int amt, String refNo, String date)
    {
        Map<String, String> attachAttrs = new HashMap<String, String>();
        attachAttrs.put("amt", String.valueOf(amt));
        // Sends the same three keys as qmhRecall; only the business type label differs.
        attachAttrs.put("refNo", refNo);
        attachAttrs.put("date", date);
        doBusiness(activity, QmhBusinessType.RECALL_WALLET, attachAttrs);
    }
    
    /**
     * 全民惠-打印交易汇总
     */
    public static final void qmhPrintTransactionCollection(Activity activity)
    {
        // Needs no parameters, so null is passed and an empty JSONObject is sent.
        doBusiness(activity, QmhBusinessType.PRINT_TRANSACTION_COLLECTION, null);
    }
}
