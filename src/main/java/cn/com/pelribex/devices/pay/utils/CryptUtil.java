/*
 * Computes the uppercase MD5 hex signature for a box payment request from the config, the trade
 * fields and any extra parameters.
 */
package cn.com.pelribex.devices.pay.utils;

import com.torderel.cashbox.minisdk.model.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 盒子支付交易签名
 */
public class CryptUtil {

    /**
     * MD5 签名：应用号、商户号、金额、订单号与附加参数按键名排序拼成 k=v&amp;...，末尾加 key=md5Key，
     * 取大写十六进制摘要。值为空的参数不参与签名。
     */
    public static String getDefaultSign(Config config, String tradeAmount, String outTradeNo, String remark,
                                        String md5Key, Map<String, String> params) {
        // TreeMap iterates keys in ascending String order, which gives the sorted k=v order. The
        // fixed fields are put after params, so they overwrite any param with the same key.
        Map<String, String> fields = new TreeMap<>();
        if (params != null) {
            fields.putAll(params);
        }
        fields.put("appCode", config.getAppCode());
        fields.put("iboxMchtNo", config.getIboxMchtNo());
        fields.put("tradeAmount", tradeAmount);
        fields.put("outTradeNo", outTradeNo);
        fields.put("remark", remark);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // A null or empty value drops its pair: with remark "" no remark= segment appears,
            // though the trailing & of the pairs before it stays.
            if (field.getValue() != null && !field.getValue().isEmpty()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        // The key is appended unconditionally; a null md5Key becomes the text "key=null".
        text.append("key=").append(md5Key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            // BigInteger(1, …) reads the digest as positive, and %032X left-pads with zeros, so a
            // digest starting with a zero byte still gives 32 characters.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Both checked exceptions are wrapped as unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
