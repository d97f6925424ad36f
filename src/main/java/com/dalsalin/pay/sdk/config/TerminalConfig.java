/*
 * Carries per-terminal switches for electronic signature, manual card entry, card and password use
 * on voids and pre-authorization completion, automatic settlement, and the bypassPin and
 * bypassSign flags, and moves them to and from JSON. The fields are package-private, so fastjson
 * reads and writes them through the public accessors. The JSON key for each switch therefore
 * follows its getter and setter names, and renaming one changes the stored format.
 */
package com.dalsalin.pay.sdk.config;

import com.alibaba.fastjson.JSON;

/**
 * POS配置
 */
public class TerminalConfig {
    //是否使用电子签名
    boolean useESignature;
    //是否需要人工输入卡号
    boolean isOpenInputCard;
    //消费撤销是否使用刷卡
    boolean isSaleVoidUseCard;
    //消费撤销是否需要密码
    boolean isSaleVoidUsePassword;
    //预授权完成撤销是否需要密码
    boolean isPreAuthCompleteVoidUsePassword;
    //预授权完成是否需要密码
    boolean isPreAuthCompleteUsePassword;
    //是否自动结算
    boolean isAutoSettlement;
    //自动结算时间
    String autoSettlementTime;
    //预授权完成撤销是否使用刷卡
    boolean isPreAuthCompleteVoidUseCard;
    //是否允许免密
    boolean bypassPin;
    //是否允许免签
    boolean bypassSign;

    /**
     * null input gives null; switches absent from the JSON stay false and autoSettlementTime stays
     * null.
     */
    public static TerminalConfig parse(String terminalConfig) {
        return (terminalConfig == null) ? null : JSON.parseObject(terminalConfig, TerminalConfig.class);
    }

    /**
     * The output holds only the properties reachable through the accessor pairs below, so a new
     * field without a getter is not written.
     */
    public static String parse(TerminalConfig terminalConfig) {
        return JSON.toJSONString(terminalConfig);
    }

    /**
     * Only useESignature is turned on; every other switch keeps false and autoSettlementTime stays
     * null.
     */
    public static TerminalConfig constructTestInfo() {
        TerminalConfig info = new TerminalConfig();
        info.useESignature = true;
        return info;
    }

    public boolean isUseESignature() {
        return useESignature;
    }

    public void setUseESignature(boolean useESignature) {
        this.useESignature = useESignature;
    }

    /**
     * The getter and setter for each is-prefixed field share the same stem, IsOpenInputCard here,
     * so they pair up as one JSON property; changing only one side would split it.
     */
    public boolean isIsOpenInputCard() {
        return isOpenInputCard;
    }

    public void setIsOpenInputCard(boolean isOpenInputCard) {
        this.isOpenInputCard = isOpenInputCard;
    }

    public boolean isIsSaleVoidUseCard() {
        return isSaleVoidUseCard;
    }

    public void setIsSaleVoidUseCard(boolean isSaleVoidUseCard) {
        this.isSaleVoidUseCard = isSaleVoidUseCard;
    }

    public boolean isIsSaleVoidUsePassword() {
        return isSaleVoidUsePassword;
    }

    public void setIsSaleVoidUsePassword(boolean isSaleVoidUsePassword) {
        this.isSaleVoidUsePassword = isSaleVoidUsePassword;
    }

    public boolean isIsPreAuthCompleteVoidUsePassword() {
        return isPreAuthCompleteVoidUsePassword;
    }

    public void setIsPreAuthCompleteVoidUsePassword(boolean isPreAuthCompleteVoidUsePassword) {
        this.isPreAuthCompleteVoidUsePassword = isPreAuthCompleteVoidUsePassword;
    }

    public boolean isIsPreAuthCompleteUsePassword() {
        return isPreAuthCompleteUsePassword;
    }

    public void setIsPreAuthCompleteUsePassword(boolean isPreAuthCompleteUsePassword) {
        this.isPreAuthCompleteUsePassword = isPreAuthCompleteUsePassword;
    }

    public boolean isIsAutoSettlement() {
        return isAutoSettlement;
    }

    public void setIsAutoSettlement(boolean isAutoSettlement) {
        this.isAutoSettlement = isAutoSettlement;
    }

    /**
     * autoSettlementTime is a free-form string; nothing here checks its format or ties it to
     * isAutoSettlement.
     */
    public String getAutoSettlementTime() {
        return autoSettlementTime;
    }

    public void setAutoSettlementTime(String autoSettlementTime) {
        this.autoSettlementTime = autoSettlementTime;
    }

    public boolean isIsPreAuthCompleteVoidUseCard() {
        return isPreAuthCompleteVoidUseCard;
    }

    public void setIsPreAuthCompleteVoidUseCard(boolean isPreAuthCompleteVoidUseCard) {
        this.isPreAuthCompleteVoidUseCard = isPreAuthCompleteVoidUseCard;
    }

    public boolean isBypassPin() {
        return bypassPin;
    }

    public void setBypassPin(boolean bypassPin) {
        this.bypassPin = bypassPin;
    }

    public boolean isBypassSign() {
        return bypassSign;
    }

    public void setBypassSign(boolean bypassSign) {
        this.bypassSign = bypassSign;
    }
}
