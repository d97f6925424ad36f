/*
 * Top-level merchant configuration that bundles device and customer identity with the
 * communication, terminal, transaction and payment sections, each a separate config class. The
 * whole tree is written to and read from one JSON string through the parse overloads, and toString
 * returns that same JSON. constructTestInfo assembles a sample tree by calling each section's own
 * constructTestInfo, and fixUnifiedAcquirerId rewrites acquirer ids inside the payment section in
 * place.
 */
package com.dalsalin.pay.sdk.config;

import android.os.Build;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 商户配置信息
 */
public class MerchantConfig {
    //设备ID
    public String deviceId;
    //配置文件版本
    public String version;
    //商户名称
    public String customerName;
    //商户编号
    public String customerId;
    //是否开发者模式
    public boolean developerMode = true;
    //通讯配置
    public CommConfig commConfig;
    //终端配置
    public TerminalConfig terminalConfig;
    //交易配置
    public TransactionConfig transactionConfig;
    //通道配置
    public PaymentConfig paymentConfig;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * developerMode defaults to true; constructTestInfo never sets it, and parsing JSON without
     * that key keeps it true.
     */
    public boolean isDeveloperMode() {
        return developerMode;
    }

    public void setDeveloperMode(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CommConfig getCommConfig() {
        return commConfig;
    }

    public void setCommConfig(CommConfig commConfig) {
        this.commConfig = commConfig;
    }

    public TerminalConfig getTerminalConfig() {
        return terminalConfig;
    }

    public void setTerminalConfig(TerminalConfig terminalConfig) {
        this.terminalConfig = terminalConfig;
    }

    public TransactionConfig getTransactionConfig() {
        return transactionConfig;
    }

    public void setTransactionConfig(TransactionConfig transactionConfig) {
        this.transactionConfig = transactionConfig;
    }

    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    public void setPaymentConfig(PaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
    }

    /**
     * A null string yields null; nested sections are filled from their JSON sub-objects, and a
     * section absent from the JSON stays null.
     */
    public static MerchantConfig parse(String merchantConfig) {
        return (merchantConfig == null) ? null : JSON.parseObject(merchantConfig, MerchantConfig.class);
    }

    public static String parse(MerchantConfig merchantConfig) {
        return JSON.toJSONString(merchantConfig);
    }
    
    /**
     * 对接合作伙伴都使用统一商户参数
     * @param merchantConfig 商户配置信息
     */
    public static void fixUnifiedAcquirerId(MerchantConfig merchantConfig) {
        // merchantConfig must be non-null because it is dereferenced here; a missing payment
        // section or a null acquirer list turns the call into a no-op.
        PaymentConfig paymentConfig = merchantConfig.getPaymentConfig();
        if (paymentConfig != null && paymentConfig.getAcquirers() != null) {
            ArrayList<AcquirerInfo> acquirerInfos = paymentConfig.getAcquirers();
            // Each entry is tested against the predicates in order and only the first match is
            // rewritten; entries matching none keep their id. The new ids equal those
            // PaymentConfig.constructTestInfo gives its last five entries; for example, an entry
            // accepted by isWeiXin becomes 65538, the id of the fourth entry in that test list.
            for (AcquirerInfo info : acquirerInfos) {
                if (AcquirerInfo.isWeiXin(info.getAcquirerId())) {
                    info.setAcquirerId(65538);
                } else if (AcquirerInfo.isZhiFuBao(info.getAcquirerId())) {
                    info.setAcquirerId(65537);
                } else if (AcquirerInfo.isQQQianbao(info.getAcquirerId())) {
                    info.setAcquirerId(65540);
                } else if (AcquirerInfo.isJingdongQianbao(info.getAcquirerId())) {
                    info.setAcquirerId(65541);
                } else if (AcquirerInfo.isBaiduQianbao(info.getAcquirerId())) {
                    info.setAcquirerId(65539);
                }
            }
        }
    }
    
    /**
     * Serializes through parse(MerchantConfig), so printing or logging an instance emits the full
     * JSON, including customer and device identifiers.
     */
    @Override
    public String toString() {
        return MerchantConfig.parse(this);
    }

    /**
     * serviceProviderId is passed straight to PaymentConfig.constructTestInfo, so any value other
     * than SP_ZHIFUTONG (1) or SP_YUFU (2) makes this throw IllegalArgumentException and return
     * nothing. deviceId is taken from the platform's Build.SERIAL.
     */
    public static MerchantConfig constructTestInfo(int serviceProviderId) {
        MerchantConfig info = new MerchantConfig();
        info.version = "1.0.0";
        info.customerName = "CPOS3.0测试客户";
        info.customerId = "cpos-3.0-test";
        info.deviceId = Build.SERIAL;
        info.commConfig = CommConfig.constructTestInfo();
        info.terminalConfig = TerminalConfig.constructTestInfo();
        info.transactionConfig = TransactionConfig.constructTestInfo();
        info.paymentConfig = PaymentConfig.constructTestInfo(serviceProviderId);
        return info;
    }
}
