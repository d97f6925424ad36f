/*
 * Describes one payment acquirer as a plain bean: display name, enabled flag, receipt count,
 * merchant and terminal ids, acquirer id and a capability bitmask. The two parse overloads convert
 * it to and from JSON through fastjson. Static helpers classify integer acquirer ids into families
 * by range or exact match, fold related ids into one representative, and map ids, type strings and
 * capability masks to display labels. getAllAcquireInfos builds a default list of disabled entries
 * that allow every trade.
 */
package com.dalsalin.pay.sdk.config;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class AcquirerInfo {
    /**
     * Capability flags are single bits meant to be OR-ed into tradeCapbilities; -1 has every bit
     * set, so it stands for all capabilities at once.
     */
    public static final int TRADE_CAP_ALL = -1; //包含所有的交易功能
    public static final int TRADE_CAP_SALE = 1;
    public static final int TRADE_CAP_QUERYBALANCE = 2;
    public static final int TRADE_CAP_PREAUTH = 4;
    public static final int TRADE_CAP_REFUND = 8;
    public static final int TRADE_CAP_SALEVOID = 16;
    public static final int TRADE_CAP_PREAUTHVOID = 32;
    public static final int TRADE_CAP_PREAUTHCOMPLETE = 64;
    public static final int TRADE_CAP_PREAUTHCOMPLETEVOID = 128;

    /**
     * isBankCard treats any id below ACQUIRER_UNIONPAY_MAXID as a bank card, and ACQUIRER_UNIONPAY
     * is the single id every bank card folds into. The remaining ids lie above 0xFFFF, and WEIXIN
     * and WEIXIN_002 share one value.
     */
    public static final int ACQUIRER_UNIONPAY = 0xffF0; //锁定所有的银联卡
    public static final int ACQUIRER_UNIONPAY_MAXID = 0xffFF;
    public static final int ACQUIRER_ID_WEIXIN = 0x10002;
    public static final int ACQUIRER_ID_WEIXIN_002 = 0x10002;
    public static final int ACQUIRER_ID_WEIXIN_006 = 0x10006;
    public static final int ACQUIRER_ID_WEIXIN_001 = 0x10007;
    public static final int ACQUIRER_ID_WEIXIN_000 = 0x10008;
    public static final int ACQUIRER_ID_ZHIFUBAO = 0x10001;
    public static final int ACQUIRER_ID_QQQIANBAO = 0x10004;
    public static final int ACQUIRER_ID_BAIDU = 0x10003;
    public static final int ACQUIRER_ID_JINGDONGQIANBAO = 0x10005;

    /**
     * These small ids also fall in the bank-card range, so getAcquirerIdDesc must test them before
     * isBankCard.
     */
    public static final int ACQUIRER_ID_QIANBAO = 1;
    public static final int ACQUIRER_ID_FUFEITONG = 2;
    public static final int ACQUIRER_ID_HUASHI = 3;

    /**
     * The type strings are public and not final. The comparisons below read their current values,
     * so reassigning one changes what getAcquirerTypeDesc and isWalletType match.
     */
    public static String ACQUIRER_TYPE_CUPS = "cups";
    public static String ACQUIRER_TYPE_UNIFYSCAN = "unifyScan";
    public static String ACQUIRER_TYPE_ALIPAY = "alipay";
    public static String ACQUIRER_TYPE_WECHAT = "wechat";
    public static String ACQUIRER_TYPE_BAIDU = "baidu";
    public static String ACQUIRER_TYPE_JD = "jd";
    public static String ACQUIRER_TYPE_QQ = "qq";
    public static String ACQUIRER_TYPE_BESTPAY = "bestpay";
    public static String ACQUIRER_TYPE_SMARTPAY = "smartpay";
    public static String ACQUIRER_TYPE_CASH = "cash";
    public static String ACQUIRER_TYPE_MEITUAN = "meituan";
    public static String ACQUIRER_TYPE_DIANPING = "dianping";
    public static String ACQUIRER_TYPE_NUOMI = "nuomi";
    public static String ACQUIRER_TYPE_POINT = "point";					//积分(会员)
    public static String ACQUIRER_TYPE_VALUE = "value";					//储值卡(会员)
    public static String ACQUIRER_TYPE_COUPON = "coupon";					//优惠券(会员)
    public static String ACQUIRER_TYPE_DISCOUNT = "discount";				//会员打折(会员)
    public static String ACQUIRER_TYPE_OTHER = "other";

    public String name;
    public boolean enabled;
    public int receiptCount;
    public String merchantId;
    public String terminalId;
    public int acquirerId;
    /**
     * Bitmask of TRADE_CAP_* flags, or TRADE_CAP_ALL.
     */
    public int tradeCapbilities;

    /**
     * Each call builds a new list of six entries, all disabled, with a receipt count of 2, empty
     * merchant and terminal ids, and TRADE_CAP_ALL. The bank-card entry uses 0xFFF0 + 0xE =
     * 0xFFFE.
     */
    public static ArrayList<AcquirerInfo> getAllAcquireInfos() {
        ArrayList<AcquirerInfo> acquirerInfos = new ArrayList<>();
        //将所有的银联卡都合并为一个acquirerId
        acquirerInfos.add(new AcquirerInfo("银联", false, 2, "", "", ACQUIRER_UNIONPAY + 0xe, TRADE_CAP_ALL));
        acquirerInfos.add(new AcquirerInfo("微信支付", false, 2, "", "", ACQUIRER_ID_WEIXIN, TRADE_CAP_ALL));
        acquirerInfos.add(new AcquirerInfo("支付宝", false, 2, "", "", ACQUIRER_ID_ZHIFUBAO, TRADE_CAP_ALL));
        acquirerInfos.add(new AcquirerInfo("QQ钱包", false, 2, "", "", ACQUIRER_ID_QQQIANBAO, TRADE_CAP_ALL));
        acquirerInfos.add(new AcquirerInfo("百度钱包", false, 2, "", "", ACQUIRER_ID_BAIDU, TRADE_CAP_ALL));
        acquirerInfos.add(new AcquirerInfo("京东钱包", false, 2, "", "", ACQUIRER_ID_JINGDONGQIANBAO, TRADE_CAP_ALL));
        return acquirerInfos;
    }

    /**
     * The comparison is strict less-than: 0xFFFE (65534) counts as a bank card, while 0xFFFF
     * itself and every id above it do not. Negative ids also count as bank cards.
     */
    public static boolean isBankCard(int acquirerId) {
        return acquirerId < ACQUIRER_UNIONPAY_MAXID;
    }

    /**
     * WEIXIN_002 has the same value as WEIXIN, so the WEIXIN case matches it, and a second label
     * with that value would not compile. Ids 0x10002, 0x10006, 0x10007 and 0x10008 return true.
     */
    public static boolean isWeiXin(int acquirerId) {
        boolean is_weixin = false;
        switch (acquirerId) {
            case ACQUIRER_ID_WEIXIN:
            case ACQUIRER_ID_WEIXIN_000:
            case ACQUIRER_ID_WEIXIN_006:
            case ACQUIRER_ID_WEIXIN_001:
                is_weixin = true;
        }
        return is_weixin;
    }

    public static boolean isZhiFuBao(int acquirerId) {
        return acquirerId == ACQUIRER_ID_ZHIFUBAO;
    }

    public static boolean isQQQianbao(int acquirerId) {
        return acquirerId == ACQUIRER_ID_QQQIANBAO;
    }

    public static boolean isBaiduQianbao(int acquirerId) {
        return acquirerId == ACQUIRER_ID_BAIDU;
    }

    public static boolean isJingdongQianbao(int acquirerId) {
        return acquirerId == ACQUIRER_ID_JINGDONGQIANBAO;
    }

    /**
     * The checks run in order and the first match wins. Bank-card ids collapse to
     * ACQUIRER_UNIONPAY, and ids accepted by isWeiXin collapse to ACQUIRER_ID_WEIXIN. For example,
     * 0x10007 becomes 0x10002, 0x1234 becomes 0xFFF0, and an id matching no check, such as
     * 0x20000, comes back unchanged.
     */
    public static int getUnifiedAcquirerId(int acquirerId) {
        if(isBankCard(acquirerId))
            acquirerId = ACQUIRER_UNIONPAY;
        else if(isWeiXin(acquirerId))
            acquirerId = ACQUIRER_ID_WEIXIN;
        else if(isZhiFuBao(acquirerId))
            acquirerId = ACQUIRER_ID_ZHIFUBAO;
        else if(isQQQianbao(acquirerId))
            acquirerId = ACQUIRER_ID_QQQIANBAO;
        else if(isBaiduQianbao(acquirerId))
            acquirerId = ACQUIRER_ID_BAIDU;
        else if(isJingdongQianbao(acquirerId))
            acquirerId = ACQUIRER_ID_JINGDONGQIANBAO;
        return acquirerId;
    }
    
    /**
     * Returns an empty string for null, a fixed label for each known type constant, and a distinct
     * error label for any other string, so callers can tell a missing type from an unknown one.
     */
    public static String getAcquirerTypeDesc(String type) {
    	String ret = "";
    	
		if(type == null)
			return ret;
    	
    	if (type.equals(ACQUIRER_TYPE_CUPS))
		{
			ret = "银联卡";
		}
		else if (type.equals(ACQUIRER_TYPE_UNIFYSCAN))
		{
			ret = "统一扫码付(B扫C)";
		}
		else if (type.equals(ACQUIRER_TYPE_ALIPAY))
		{
			ret = "支付宝钱包";
		}
		else if (type.equals(ACQUIRER_TYPE_WECHAT))
		{
			ret = "微信钱包";
		}
		else if (type.equals(ACQUIRER_TYPE_BAIDU))
		{
			ret = "百度钱包";
		}
		else if (type.equals(ACQUIRER_TYPE_JD))
		{
			ret = "京东钱包";
		}
		else if (type.equals(ACQUIRER_TYPE_QQ))
		{
			ret = "QQ钱包";
		}
		else if (type.equals(ACQUIRER_TYPE_BESTPAY))
		{
			ret = "翼支付钱包";
		}
		else if (type.equals(ACQUIRER_TYPE_SMARTPAY))
		{
			ret = "预付费卡";
		}
		else if (type.equals(ACQUIRER_TYPE_CASH))
		{
			ret = "现金记账";
		}
		else if (type.equals(ACQUIRER_TYPE_MEITUAN))
		{
			ret = "美团记账";
		}
		else if (type.equals(ACQUIRER_TYPE_DIANPING))
		{
			ret = "大众点评记账";
		}
		else if (type.equals(ACQUIRER_TYPE_NUOMI))
		{
			ret = "糯米记账";
		}
		else if (type.equals(ACQUIRER_TYPE_POINT))
		{
			ret = "积分(会员)";
		}
		else if (type.equals(ACQUIRER_TYPE_VALUE))
		{
			ret = "储值卡(会员)";
		}
		else if (type.equals(ACQUIRER_TYPE_COUPON))
		{
			ret = "优惠券(会员)";
		}
		else if (type.equals(ACQUIRER_TYPE_DISCOUNT))
		{
			ret = "会员打折(会员)";
		}
		else if (type.equals(ACQUIRER_TYPE_OTHER))
		{
			ret = "其他记账";
		}
		else
		{
			ret = "错误";
		}
    	
    	return ret;
    }

    /**
     * Calls equals on type, so a null type throws NullPointerException. It is true for exactly six
     * of the type constants and false for the rest, including cups and cash.
     */
    public static boolean isWalletType(String type) {
    	return type.equals(ACQUIRER_TYPE_ALIPAY) 
    			|| type.equals(ACQUIRER_TYPE_WECHAT) 
    			|| type.equals(ACQUIRER_TYPE_BAIDU) 
    			|| type.equals(ACQUIRER_TYPE_JD) 
    			|| type.equals(ACQUIRER_TYPE_QQ) 
    			|| type.equals(ACQUIRER_TYPE_BESTPAY);
    }
    
    /**
     * Leaves every field at its default, which gives fastjson a way to instantiate the class in
     * parse.
     */
    public AcquirerInfo() {

    }

    public AcquirerInfo(String name, boolean enabled, int receiptCount, String merchantId, String terminalId, int acquirerId, int tradeCapbilities) {
        this.name = name;
        this.enabled = enabled;
        this.receiptCount = receiptCount;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        this.acquirerId = acquirerId;
        this.tradeCapbilities = tradeCapbilities;
    }

    /**
     * Returns null for a null string; any other input goes to fastjson, and its exceptions on
     * malformed JSON propagate to the caller.
     */
    public static  AcquirerInfo parse(String acquirerInfoJson) {
        if(null == acquirerInfoJson) {
            return null;
        }
        return JSON.parseObject(acquirerInfoJson, AcquirerInfo.class);
    }

    /**
     * Inverse of parse(String), producing the JSON text that the other overload reads back.
     */
    public static String parse(AcquirerInfo acquirerInfo) {
        return JSON.toJSONString(acquirerInfo);
    }

    /**
     * Ids 1 to 3 are compared before isBankCard, because they are below 0xFFFF and would otherwise
     * get the bank-card label. The family checks run next, and a fallback label covers anything
     * else.
     */
    public static String getAcquirerIdDesc(int acquirerId) {
        if (acquirerId == 1) {
            return "钱宝";
        } else if(acquirerId == 2) {
            return "付费通";
        } else if(acquirerId == 3) {
            return "华势";
        } else if (isBankCard(acquirerId)){
            return "银行卡";
        } else if(isZhiFuBao(acquirerId)) {
            return "支付宝";
        } else if(isWeiXin(acquirerId)) {
            return "微信";
        } else if(isBaiduQianbao(acquirerId)) {
            return "百度";
        } else if(isQQQianbao(acquirerId)) {
            return "QQ钱包";
        } else if(isJingdongQianbao(acquirerId)) {
            return "京东钱包";
        }  else {
            return "未知";
        }
    }

    /**
     * TRADE_CAP_ALL is tested first because -1 has every bit set. Otherwise one label plus a
     * trailing space is appended per set bit, in the order SALE, PREAUTH, QUERYBALANCE, REFUND,
     * and bits from 16 upward add nothing. For example, 5 (SALE|PREAUTH) gives two labels, and 16
     * gives an empty string.
     */
    public static String getTradeCapabilityDesc(int tradeCapapbility) {
        String desc = "";
        if(tradeCapapbility == TRADE_CAP_ALL) {
            desc = "全部";
        } else {
            if ((tradeCapapbility & TRADE_CAP_SALE) != 0) {
                desc += "消费 ";
            }

            if((tradeCapapbility & TRADE_CAP_PREAUTH) != 0) {
                desc += "预授权 ";
            }

            if((tradeCapapbility & TRADE_CAP_QUERYBALANCE) != 0) {
                desc += "余额查询 ";
            }

            if((tradeCapapbility & TRADE_CAP_REFUND) != 0) {
                desc += "退款 ";
            }
        }
        return desc;
    }

    /**
     * Leaves out enabled, receiptCount and acquirerId; the capability part comes from
     * getTradeCapabilityDesc.
     */
    @Override
    public String toString() {
        return String.format("支付方式名[%s],商户号[%s],终端号[%s],支付功能[%s]", name, merchantId, terminalId, getTradeCapabilityDesc(tradeCapbilities));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(int receiptCount) {
        this.receiptCount = receiptCount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public int getAcquirerId() {
        return acquirerId;
    }

    public void setAcquirerId(int acquirerId) {
        this.acquirerId = acquirerId;
    }

    public int getTradeCapbilities() {
        return tradeCapbilities;
    }

    public void setTradeCapbilities(int tradeCapbilities) {
        this.tradeCapbilities = tradeCapbilities;
    }

}
