/*
 * Holds one transaction result as a Gson-mapped bean. Every field carries @Expose and a
 * @SerializedName equal to its JSON key, so even a Gson instance that excludes fields lacking
 * @Expose fills each field from the matching key and writes it back under the same key. Gson reads
 * and writes the fields directly, not through the accessors, so the getters and setters only serve
 * Java callers. String fields stay null and the float amounts stay 0.0 when their key is absent.
 * toString lists every field on its own line for logging.
 */
package cn.com.pelribex.devices.pay.ums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one is used and each field keeps its
 * Java default until a JSON key overwrites it.
 */
public class UmsQmhResult
{
    /**
     * 交易日期
     */
    @Expose
    @SerializedName ("date")
    private String date;
    
    /**
     * 交易结果描述
     */
    @Expose
    @SerializedName ("resDesc")
    private String resDesc;
    
    /**
     * 流水号
     */
    @Expose
    @SerializedName ("traceNo")
    private String traceNo;
    
    /**
     * 应用程序名称
     */
    @Expose
    @SerializedName ("APPNAME")
    private String APPNAME;
    
    /**
     * 卡号
     */
    @Expose
    @SerializedName ("cardNo")
    private String cardNo;
    
    /**
     * 英文交易名
     */
    @Expose
    @SerializedName ("transEngName")
    private String transEngName;
    
    /**
     * 商户应得金额
     */
    @Expose
    @SerializedName ("merchantCutAmt")
    private float merchantCutAmt;
    
    /**
     * 有效期
     */
    @Expose
    @SerializedName ("expDate")
    private String expDate;
    
    /**
     * 终端验证结果
     */
    @Expose
    @SerializedName ("TVR")
    private String TVR;
    
    /**
     * 终端型号
     */
    @Expose
    @SerializedName ("model")
    private String model;
    
    /**
     * 消费金额
     */
    @Expose
    @SerializedName ("baseAmt")
    private float baseAmt;
    
    /**
     * AID的值
     */
    @Expose
    @SerializedName ("AID")
    private String AID;
    
    /**
     * 会员信息
     */
    @Expose
    @SerializedName ("memInfo")
    private String memInfo;
    
    /**
     * 终端号
     */
    @Expose
    @SerializedName ("terminalNo")
    private String terminalNo;
    
    /**
     * 授权号
     */
    @Expose
    @SerializedName ("authNo")
    private String authNo;
    
    /**
     * 中文交易名
     */
    @Expose
    @SerializedName ("transChnName")
    private String transChnName;
    
    /**
     * TSI
     */
    @Expose
    @SerializedName ("TSI")
    private String TSI;
    
    /**
     * 版本号
     */
    @Expose
    @SerializedName ("version")
    private String version;
    
    /**
     * 发卡方应用数据
     */
    @Expose
    @SerializedName ("IAD")
    private String IAD;
    
    /**
     * 数字签名
     */
    @Expose
    @SerializedName ("eSignJpeg")
    private String eSignJpeg;
    
    /**
     * 卡组织
     */
    @Expose
    @SerializedName ("cardOrg")
    private String cardOrg;
    
    /**
     * 受理商户号
     */
    @Expose
    @SerializedName ("serviceNo")
    private String serviceNo;
    
    /**
     * 应用程序标签
     */
    @Expose
    @SerializedName ("APPLAB")
    private String APPLAB;
    
    /**
     * CVM
     */
    @Expose
    @SerializedName ("CVM")
    private String CVM;
    
    /**
     * 商户编号
     */
    @Expose
    @SerializedName ("merchantNo")
    private String merchantNo;
    
    /**
     * 商户端订单号
     */
    @Expose
    @SerializedName ("refNo")
    private String refNo;
    
    /**
     * 兑换金额
     */
    @Expose
    @SerializedName ("exchangeAmt")
    private float exchangeAmt;
    
    /**
     * 优惠金额
     */
    @Expose
    @SerializedName ("discountAmt")
    private float discountAmt;
    
    /**
     * 二维码
     */
    @Expose
    @SerializedName ("qrcode")
    private String qrcode;
    
    /**
     * 手续费用
     */
    @Expose
    @SerializedName ("costAmt")
    private float costAmt;
    
    /**
     * 收单机构编码
     */
    @Expose
    @SerializedName ("cardAcquirerCode")
    private String cardAcquirerCode;
    
    /**
     * 卡片输入类型
     */
    @Expose
    @SerializedName ("cardInputType")
    private String cardInputType;
    
    /**
     * 消费原金额
     */
    @Expose
    @SerializedName ("amt")
    private float amt;
    
    /**
     * 终端参数标识
     */
    @Expose
    @SerializedName ("UnprNo")
    private String UnprNo;
    
    /**
     * AIP
     */
    @Expose
    @SerializedName ("AIP")
    private String AIP;
    
    /**
     * 厂商
     */
    @Expose
    @SerializedName ("vendor")
    private String vendor;
    
    /**
     * 发卡编码
     */
    @Expose
    @SerializedName ("cardIssuerCode")
    private String cardIssuerCode;
    
    /**
     * 实付金额
     */
    @Expose
    @SerializedName ("actualAmt")
    private float actualAmt;
    
    /**
     * ARQC
     */
    @Expose
    @SerializedName ("ARQC")
    private String ARQC;
    
    /**
     * CSN
     */
    @Expose
    @SerializedName ("CSN")
    private String CSN;
    
    /**
     * 是否打印小票的标志
     */
    @Expose
    @SerializedName ("isReprint")
    private String isReprint;
    
    /**
     * 操作员号
     */
    @Expose
    @SerializedName ("operNo")
    private String operNo;
    
    /**
     * ATC
     */
    @Expose
    @SerializedName ("ATC")
    private String ATC;
    
    /**
     * 交易结果
     */
    @Expose
    @SerializedName ("resCode")
    private String resCode;
    
    /**
     * 时间
     */
    @Expose
    @SerializedName ("time")
    private String time;
    
    /**
     * 终端能力
     */
    @Expose
    @SerializedName ("TermCap")
    private String TermCap;
    
    /**
     * The date and time fields are held as separate strings exactly as received; nothing here
     * parses or checks their format, so callers that combine them must do it themselves.
     */
    public String getDate()
    {
        return date;
    }
    
    public void setDate(String date)
    {
        this.date = date;
    }
    
    public String getResDesc()
    {
        return resDesc;
    }
    
    public void setResDesc(String resDesc)
    {
        this.resDesc = resDesc;
    }
    
    /**
     * The JSON key "traceNo" is the same key that qmhtransactionDetail and
     * qmhCancelPreAuthCompletion send in UmsBusinessUtils.
     */
    public String getTraceNo()
    {
        return traceNo;
    }
    
    public void setTraceNo(String traceNo)
    {
        this.traceNo = traceNo;
    }
    
    /**
     * The JSON key is the upper-case "APPNAME", and Gson matches keys case-sensitively, so a key
     * spelled "appName" would leave this field null.
     */
    public String getAPPNAME()
    {
        return APPNAME;
    }
    
    public void setAPPNAME(String aPPNAME)
    {
        this.APPNAME = aPPNAME;
    }
    
    public String getCardNo()
    {
        return cardNo;
    }
    
    public void setCardNo(String cardNo)
    {
        this.cardNo = cardNo;
    }
    
    public String getTransEngName()
    {
        return transEngName;
    }
    
    public void setTransEngName(String transEngName)
    {
        this.transEngName = transEngName;
    }
    
    /**
     * Amounts are read into a float, which holds about seven significant digits: e.g. 12345678.9
     * is stored as 12345679.0, and fractions such as 0.1 are not exact, so values should be
     * rounded before display or comparison.
     */
    public float getMerchantCutAmt()
    {
        return merchantCutAmt;
    }
    
    public void setMerchantCutAmt(float merchantCutAmt)
    {
        this.merchantCutAmt = merchantCutAmt;
    }
    
    public String getExpDate()
    {
        return expDate;
    }
    
    public void setExpDate(String expDate)
    {
        this.expDate = expDate;
    }
    
    /**
     * Like the other card data fields (AID, TSI, IAD, AIP, ARQC, ATC, CSN, CVM), this is kept as
     * the raw text received; nothing here decodes it.
     */
    public String getTVR()
    {
        return TVR;
    }
    
    public void setTVR(String tVR)
    {
        this.TVR = tVR;
    }
    
    public String getModel()
    {
        return model;
    }
    
    public void setModel(String model)
    {
        this.model = model;
    }
    
    /**
     * A primitive float cannot be null, so 0.0 here means either a real zero amount or that
     * "baseAmt" was missing from the JSON.
     */
    public float getBaseAmt()
    {
        return baseAmt;
    }
    
    public void setBaseAmt(float baseAmt)
    {
        this.baseAmt = baseAmt;
    }
    
    public String getAID()
    {
        return AID;
    }
    
    public void setAID(String aID)
    {
        this.AID = aID;
    }
    
    public String getMemInfo()
    {
        return memInfo;
    }
    
    public void setMemInfo(String memInfo)
    {
        this.memInfo = memInfo;
    }
    
    /**
     * Held as a String, so a value such as "00012345" keeps its leading zeros, which a numeric
     * type would drop.
     */
    public String getTerminalNo()
    {
        return terminalNo;
    }
    
    public void setTerminalNo(String terminalNo)
    {
        this.terminalNo = terminalNo;
    }
    
    /**
     * The key "authNo" matches the key that qmhCancelPreAuth sends when scanning is not used.
     */
    public String getAuthNo()
    {
        return authNo;
    }
    
    public void setAuthNo(String authNo)
    {
        this.authNo = authNo;
    }
    
    public String getTransChnName()
    {
        return transChnName;
    }
    
    public void setTransChnName(String transChnName)
    {
        this.transChnName = transChnName;
    }
    
    public String getTSI()
    {
        return TSI;
    }
    
    public void setTSI(String tSI)
    {
        this.TSI = tSI;
    }
    
    public String getVersion()
    {
        return version;
    }
    
    public void setVersion(String version)
    {
        this.version = version;
    }
    
    public String getIAD()
    {
        return IAD;
    }
    
    public void setIAD(String iAD)
    {
        this.IAD = iAD;
    }
    
    /**
     * The accessor names follow the bean rule for a field whose second letter is upper-case, so
     * introspection sees the property as "eSignJpeg"; Gson still maps through the field and its
     * "eSignJpeg" key.
     */
    public String geteSignJpeg()
    {
        return eSignJpeg;
    }
    
    public void seteSignJpeg(String eSignJpeg)
    {
        this.eSignJpeg = eSignJpeg;
    }
    
    public String getCardOrg()
    {
        return cardOrg;
    }
    
    public void setCardOrg(String cardOrg)
    {
        this.cardOrg = cardOrg;
    }
    
    public String getServiceNo()
    {
        return serviceNo;
    }
    
    public void setServiceNo(String serviceNo)
    {
        this.serviceNo = serviceNo;
    }
    
    public String getAPPLAB()
    {
        return APPLAB;
    }
    
    public void setAPPLAB(String aPPLAB)
    {
        this.APPLAB = aPPLAB;
    }
    
    public String getCVM()
    {
        return CVM;
    }
    
    public void setCVM(String cVM)
    {
        this.CVM = cVM;
    }
    
    public String getMerchantNo()
    {
        return merchantNo;
    }
    
    public void setMerchantNo(String merchantNo)
    {
        this.merchantNo = merchantNo;
    }
    
    /**
     * The key "refNo" matches the key that qmhRecall and qmhRecallWallet send in their requests.
     */
    public String getRefNo()
    {
        return refNo;
    }
    
    public void setRefNo(String refNo)
    {
        this.refNo = refNo;
    }
    
    public float getExchangeAmt()
    {
        return exchangeAmt;
    }
    
    public void setExchangeAmt(float exchangeAmt)
    {
        this.exchangeAmt = exchangeAmt;
    }
    
    public float getDiscountAmt()
    {
        return discountAmt;
    }
    
    public void setDiscountAmt(float discountAmt)
    {
        this.discountAmt = discountAmt;
    }
    
    public String getQrcode()
    {
        return qrcode;
    }
    
    public void setQrcode(String qrcode)
    {
        this.qrcode = qrcode;
    }
    
    public float getCostAmt()
    {
        return costAmt;
    }
    
    public void setCostAmt(float costAmt)
    {
        this.costAmt = costAmt;
    }
    
    public String getCardAcquirerCode()
    {
        return cardAcquirerCode;
    }
    
    public void setCardAcquirerCode(String cardAcquirerCode)
    {
        this.cardAcquirerCode = cardAcquirerCode;
    }
    
    public String getCardInputType()
    {
        return cardInputType;
    }
    
    public void setCardInputType(String cardInputType)
    {
        this.cardInputType = cardInputType;
    }
    
    /**
     * On the request side amt is sent as whole-number text from an int, but here it is read as a
     * float, so a value of 100 in the JSON reads back as 100.0.
     */
    public float getAmt()
    {
        return amt;
    }
    
    public void setAmt(float amt)
    {
        this.amt = amt;
    }
    
    /**
     * The JSON key is the mixed-case "UnprNo"; any other casing leaves this field null.
     */
    public String getUnprNo()
    {
        return UnprNo;
    }
    
    public void setUnprNo(String unprNo)
    {
        this.UnprNo = unprNo;
    }
    
    public String getAIP()
    {
        return AIP;
    }
    
    public void setAIP(String aIP)
    {
        this.AIP = aIP;
    }
    
    public String getVendor()
    {
        return vendor;
    }
    
    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }
    
    public String getCardIssuerCode()
    {
        return cardIssuerCode;
    }
    
    public void setCardIssuerCode(String cardIssuerCode)
    {
        this.cardIssuerCode = cardIssuerCode;
    }
    
    public float getActualAmt()
    {
        return actualAmt;
    }
    
    public void setActualAmt(float actualAmt)
    {
        this.actualAmt = actualAmt;
    }
    
    public String getARQC()
    {
        return ARQC;
    }
    
    public void setARQC(String aRQC)
    {
        this.ARQC = aRQC;
    }
    
    public String getCSN()
    {
        return CSN;
    }
    
    public void setCSN(String cSN)
    {
        this.CSN = cSN;
    }
    
    /**
     * The flag is stored as text, not boolean, so callers must compare strings; a missing key
     * gives null, not false.
     */
    public String getIsReprint()
    {
        return isReprint;
    }
    
    public void setIsReprint(String isReprint)
    {
        this.isReprint = isReprint;
    }
    
    public String getOperNo()
    {
        return operNo;
    }
    
    public void setOperNo(String operNo)
    {
        this.operNo = operNo;
    }
    
    public String getATC()
    {
        return ATC;
    }
    
    public void setATC(String aTC)
    {
        this.ATC = aTC;
    }
    
    /**
     * The result code is a String, so success checks must compare text; an absent key leaves both
     * resCode and resDesc null.
     */
    public String getResCode()
    {
        return resCode;
    }
    
    public void setResCode(String resCode)
    {
        this.resCode = resCode;
    }
    
    public String getTime()
    {
        return time;
    }
    
    public void setTime(String time)
    {
        this.time = time;
    }
    
    /**
     * The JSON key "TermCap" starts with a capital letter; this is the last declared field, and
     * toString ends with it.
     */
    public String getTermCap()
    {
        return TermCap;
    }
    
    public void setTermCap(String termCap)
    {
        this.TermCap = termCap;
    }
    
    @Override
    public String toString()
    {
        // The output is a header line followed by one "name=value" line per field, each ending in
        // a newline, so the text ends with a newline.
        StringBuilder sb = new StringBuilder();
        sb.append("UmsQmhResult:").append("\n");
        // Fields are listed in declaration order; a new field shows up here only if a line for it
        // is added by hand.
        sb.append("date=").append(date).append("\n");
        sb.append("resDesc=").append(resDesc).append("\n");
        sb.append("traceNo=").append(traceNo).append("\n");
        sb.append("APPNAME=").append(APPNAME).append("\n");
        sb.append("cardNo=").append(cardNo).append("\n");
        sb.append("transEngName=").append(transEngName).append("\n");
        // Float fields print through Float.toString, e.g. 12.5 prints as "12.5", and a missing
        // amount prints as "0.0".
        sb.append("merchantCutAmt=").append(merchantCutAmt).append("\n");
        sb.append("expDate=").append(expDate).append("\n");
        sb.append("TVR=").append(TVR).append("\n");
        sb.append("model=").append(model).append("\n");
        sb.append("baseAmt=").append(baseAmt).append("\n");
        sb.append("AID=").append(AID).append("\n");
        sb.append("memInfo=").append(memInfo).append("\n");
        sb.append("terminalNo=").append(terminalNo).append("\n");
        sb.append("authNo=").append(authNo).append("\n");
        sb.append("transChnName=").append(transChnName).append("\n");
        sb.append("TSI=").append(TSI).append("\n");
        sb.append("version=").append(version).append("\n");
        sb.append("IAD=").append(IAD).append("\n");
        // A null String field is appended as the text "null", so absent keys are visible in the
        // output.
        sb.append("eSignJpeg=").append(eSignJpeg).append("\n");
        sb.append("cardOrg=").append(cardOrg).append("\n");
        sb.append("serviceNo=").append(serviceNo).append("\n");
        sb.append("APPLAB=").append(APPLAB).append("\n");
        sb.append("CVM=").append(CVM).append("\n");
        sb.append("merchantNo=").append(merchantNo).append("\n");
        sb.append("refNo=").append(refNo).append("\n");
        sb.append("exchangeAmt=").append(exchangeAmt).append("\n");
        sb.append("discountAmt=").append(discountAmt).append("\n");
        sb.append("qrcode=").append(qrcode).append("\n");
        sb.append("costAmt=").append(costAmt).append("\n");
        sb.append("cardAcquirerCode=").append(cardAcquirerCode).append("\n");
        sb.append("cardInputType=").append(cardInputType).append("\n");
        sb.append("amt=").append(amt).append("\n");
        sb.append("UnprNo=").append(UnprNo).append("\n");
        sb.append("AIP=").append(AIP).append("\n");
        sb.append("vendor=").append(vendor).append("\n");
        sb.append("cardIssuerCode=").append(cardIssuerCode).append("\n");
        sb.append("actualAmt=").append(actualAmt).append("\n");
        sb.append("ARQC=").append(ARQC).append("\n");
        sb.append("CSN=").append(CSN).append("\n");
        sb.append("isReprint=").append(isReprint).append("\n");
        sb.append("operNo=").append(operNo).append("\n");
        sb.append("ATC=").append(ATC).append("\n");
        sb.append("resCode=").append(resCode).append("\n");
        sb.append("time=").append(time).append("\n");
        sb.append("TermCap=").append(TermCap).append("\n");
        // Built fresh on each call; nothing is cached, so the text always reflects the current
        // field values.
        return sb.toString();
    }
    
}
