/*
 * Builds the printable content of a POS purchase receipt as a sequence of text, bitmap and newline
 * sections. Per-transaction field values live in a per-instance map keyed by the tag constants.
 * Which tags print, in what order and with which styles is held in static lists and maps, so every
 * Receipt instance shares them. getPrintContent first fills those static lists through loadMode,
 * then walks them. For each middle tag it reads the value from the instance map and emits "tag +
 * value", and it emits the end lines as given.
 */
package com.ixvivik.tunguska.cpos.device.protocol;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Receipt {
	
	/**
	 * Phone number is stored in the map but is in no print list, so getPrintContent does not print
	 * it unless setMiddle is called with this tag.
	 */
	public static final String PHONE_NUMBER_TAG = "电话 :";
	
	public static final String MERCHANT_NAME_TAG = "商户名称(MERCHANT NAME):";		//商户名称
	public static final String MERCHANT_NO_TAG = "商户编号(MERCHANT NO):";			//商户编号	
	public static final String TERMINAL_NO_TAG = "终端编号(TERMINAL NO):"; 			//终端编号
	public static final String OPERATOR_TAG = "操作员号(OPERATOR):";					//操作员号
	public static final String CARD_NUMBER_TAG = "卡号(CARD NUMBER):"; 				//卡号
	public static final String ISS_NO_TAG = "发卡行号(ISS NO):";						//发卡行号
	public static final String ACQ_NO_TAG = "收单行号(ACQ NO):";						//收单行号
	public static final String TXN_TYPE_TAG = "交易类别:";							//交易类别
	public static final String EXP_DATE_TAG = "有效期(EXP DATE):";		
	public static final String BATCH_NO_TAG = "批次号(BATCH NO):";					//批次号
	public static final String VOUCHER_NO_TAG = "凭证号(VOUCHER NO):";				//凭证号
	public static final String AUTH_NO_TAG = "授权码(AUTH NO):";						//授权码
	
								    
	public static final String DATE_TIME_TAG = "日期/时间(DATE/TIME):";	
	public static final String REF_NO_TAG = "参考号(REF NO):";							
	public static final String AMOUT_TAG = "金额(AMOUT):";					
	public static final String TIPS_TAG = "小费(TIPS):";						
	public static final String TOTAL_TAG = "总计(TOTAL):";					
	public static final String REFERENCE_TAG = "备注(REFERENCE):";
	
	public static final String C_AGREE_TRADE_TAG = "本人确认以上交易，同意将其记入本卡账户";
	public static final String C_CARD_HOLDER_SIGNATURE_TAG = "持卡人签名:";
	
	public static final String E_AGREE_TRADE_TAG = "I ACKNOWLEDGE SATISFACTORY RECEIPT OF RELATIVE GOOD";
	public static final String E_CARD_HOLDER_SIGNATURE_TAG = "CARD HOLDER SIGNATURE";
	
	private static final long serialVersionUID = 1L;
	public static final int PURCHASE_BILL_MISHEN = 1;
	public static final String PURCHASE_BILL_TITLE = "POS 签 购 单"; 
	
	
	/**
	 * Default heading text; the title style from getTitleStyle is also applied to the header
	 * bitmap.
	 */
	private String title = Receipt.PURCHASE_BILL_TITLE ;
	private PrintStyle titleFont = null;
	private Bitmap headBitmap = null;		//票据顶部的logo图标
	private PrintStyle middleFont = null;
	/**
	 * Holds this receipt's field values keyed by the exact tag strings; printReceiptMiddle looks
	 * values up by those same strings.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	/**
	 * Replaced at the start of getPrintContent; every print helper appends to whichever builder is
	 * current.
	 */
	private PrintContent.Builder builder = new PrintContent.Builder();
	public void setTitleStyle(PrintStyle printStyle) {
		titleFont = printStyle;
	}
	
	/**
	 * Lazily creates a default style with mAlign 1 and mFont 7 on first call and keeps it for
	 * later calls.
	 */
	public PrintStyle getTitleStyle() {
		if(titleFont == null){
			titleFont= new PrintStyle();
			titleFont.mAlign = 1;
			titleFont.mFont = 7;
		}
		return titleFont;
	}
	
	/**
	 * Static, so header lines added by any instance stay for all instances; insertion order is
	 * print order.
	 */
	private static List<String> headList = new ArrayList<String>();
	private static Map<String, PrintStyle> headManager = new HashMap<String, PrintStyle>();
 
	/**
	 * Adding an existing string again keeps its original position but replaces its style.
	 */
	public static final void setHeader(String string, PrintStyle outPrinterFont) {
		if (!headList.contains(string)) {
			headList.add(string);
		}
		headManager.put(string, outPrinterFont);
	}
	
	/**
	 * Convenience overload with a fresh style of mAlign 0 and mFont 1.
	 */
	public static final void setHeader(String string) {
		PrintStyle outPrinterFont = new PrintStyle();
		outPrinterFont.mAlign = 0;
		outPrinterFont.mFont = 1;
		setHeader(string, outPrinterFont);
	}
	
	/**
	 * Static end-of-receipt lines in print order, with their styles in endManager.
	 */
	private static List<String> endList = new ArrayList<String>();
	private static Map<String, PrintStyle> endManager = new HashMap<String, PrintStyle>();
	/**
	 * Same de-duplication rule as setHeader: position is fixed by the first call, style by the
	 * last.
	 */
	public static final void setEnder(String string, PrintStyle outPrinterFont) {
		if (!endList.contains(string)) {
			endList.add(string);
		}
		endManager.put(string, outPrinterFont);
	}
	/**
	 * Convenience overload with a fresh style of mAlign 0 and mFont 0.
	 */
	public static final void setEnder(String string) {
		PrintStyle outPrinterFont = new PrintStyle();
		outPrinterFont.mAlign = 0;
		outPrinterFont.mFont = 0;
		Receipt.setEnder(string, outPrinterFont);
	}
	
	/**
	 * Final, but the three mode methods it calls are public and can be overridden to register
	 * other lines.
	 */
	public final void loadMode(){
		this.setHeadMode();
		this.setMiddleMode();
		this.setEndMode(); 
	}
	
	/**
	 * The operator value is concatenated into the header string. Because de-duplication compares
	 * whole strings, an operator "01" and later "02" leave two separate operator entries in
	 * headList.
	 */
	public void setHeadMode(){
		PrintStyle outPrinterFont = new PrintStyle();
		outPrinterFont.mAlign = 0;
		outPrinterFont.mFont = 1;
		Receipt.setHeader(Receipt.MERCHANT_NAME_TAG, outPrinterFont);
		Receipt.setHeader(Receipt.MERCHANT_NO_TAG, outPrinterFont);
		Receipt.setHeader(Receipt.OPERATOR_TAG + (getOperator() == null ? "" : getOperator()), outPrinterFont);
	}
	
	/**
	 * The signature line uses the one-argument overload, which builds its own style with the same
	 * align and font values.
	 */
	public void setEndMode(){
		PrintStyle outPrinterFont = new PrintStyle();
		outPrinterFont.mAlign = 0;
		outPrinterFont.mFont = 0;
		Receipt.setEnder(Receipt.C_AGREE_TRADE_TAG, outPrinterFont);
		Receipt.setEnder(Receipt.C_CARD_HOLDER_SIGNATURE_TAG);
	}
	
	/**
	 * The first call fixes the print order, because setMiddle ignores repeats. TIPS, TOTAL, AUTH
	 * NO and REFERENCE are not registered here, so their values are not printed by
	 * getPrintContent.
	 */
	public void setMiddleMode(){
		Receipt.setMiddle(Receipt.MERCHANT_NAME_TAG);
		Receipt.setMiddle(Receipt.MERCHANT_NO_TAG);
		Receipt.setMiddle(Receipt.TERMINAL_NO_TAG);
		Receipt.setMiddle(Receipt.OPERATOR_TAG);
		Receipt.setMiddle(Receipt.CARD_NUMBER_TAG);
		Receipt.setMiddle(Receipt.ISS_NO_TAG);
		Receipt.setMiddle(Receipt.ACQ_NO_TAG);
		Receipt.setMiddle(Receipt.TXN_TYPE_TAG);
		Receipt.setMiddle(Receipt.BATCH_NO_TAG);
		Receipt.setMiddle(Receipt.VOUCHER_NO_TAG);
		Receipt.setMiddle(Receipt.REF_NO_TAG);
		Receipt.setMiddle(Receipt.EXP_DATE_TAG);
		Receipt.setMiddle(Receipt.DATE_TIME_TAG);
		Receipt.setMiddle(Receipt.AMOUT_TAG);
	}
	
	public void setTitle(String title) {this.title = title;}
	public void setMiddleStyle(PrintStyle pm) { middleFont = pm; }
	private static List<String> middleList = new ArrayList<String>();
	/**
	 * Only appends unseen strings; middle lines carry no per-line style and all use
	 * getMiddleStyle.
	 */
	public static final void setMiddle(String string) {
		if (!middleList.contains(string)) middleList.add(string);
	}

	protected void setReceiptTag(String tag, String value) {
		map.put(tag, value);
	}

	/**
	 * Returns null both for a missing tag and for a tag stored with a null value.
	 */
	protected String getReceiptTagValue(String tag) {
		return map.containsKey(tag) ? map.get(tag) : null;
	}

	/**
	 * Returns null for a tag never passed to setHeader.
	 */
	public PrintStyle getReceiptHeaderFont(String tag) {
		return headManager.containsKey(tag) ? headManager.get(tag) : null;
	}
	
	public PrintStyle getReceiptEndFont(String tag) {
		return endManager.containsKey(tag) ? endManager.get(tag) : null;
	}
	
	public String getPhoneNumber() { return getReceiptTagValue(PHONE_NUMBER_TAG); } 
	public void setPhoneNumber(String phoneNumber) { setReceiptTag(PHONE_NUMBER_TAG, phoneNumber); }
	public static long getSerialversionuid() { return serialVersionUID; }
	public String getMerchantName() { return getReceiptTagValue(MERCHANT_NAME_TAG); }
	public void setMerchantName(String merchantName) { setReceiptTag(MERCHANT_NAME_TAG, merchantName); }
	public void setHeaderBitmap(Bitmap headBitmap) { this.headBitmap = headBitmap; }
	public String getMerchantNo() { return getReceiptTagValue(MERCHANT_NO_TAG); }
	public void setMerchantNo(String merchantNo) { setReceiptTag(MERCHANT_NO_TAG, merchantNo); }
	public String getTerminalNo() { return getReceiptTagValue(TERMINAL_NO_TAG); }
	public void setTerminalNo(String terminalNo) { setReceiptTag(TERMINAL_NO_TAG, terminalNo); }
	public String getOperator() { return getReceiptTagValue(OPERATOR_TAG); }
	public void setOperator(String operator) { setReceiptTag(OPERATOR_TAG, operator); }
	public String getCardNumber() { return getReceiptTagValue(CARD_NUMBER_TAG); }
	public void setCardNumber(String cardNumber) { setReceiptTag(CARD_NUMBER_TAG, cardNumber); }
	public String getIssNo() { return getReceiptTagValue(ISS_NO_TAG); }
	public void setIssNo(String issNo) { setReceiptTag(ISS_NO_TAG, issNo); }
	public String getAcqNo() { return getReceiptTagValue(ACQ_NO_TAG); }
	public void setAcqNo(String acqNo) { setReceiptTag(ACQ_NO_TAG, acqNo); }
	public String getTxnType() { return getReceiptTagValue(TXN_TYPE_TAG); }
	public void setTxnType(String txnType) { setReceiptTag(TXN_TYPE_TAG, txnType); }
	public String getExpDate() { return getReceiptTagValue(EXP_DATE_TAG); }
	public void setExpDate(String expDate) { setReceiptTag(EXP_DATE_TAG, expDate); }	
	public String getBatchNo() { return getReceiptTagValue(BATCH_NO_TAG); }
	public void setBatchNo(String batchNo) { setReceiptTag(BATCH_NO_TAG, batchNo); }
	public String getVoucherNo() { return getReceiptTagValue(VOUCHER_NO_TAG); }
	public void setVoucherNo(String voucherNo) { setReceiptTag(VOUCHER_NO_TAG, voucherNo); }
	public String getAuthNo() { return getReceiptTagValue(AUTH_NO_TAG); }
	public void setAuthNo(String authNo) { setReceiptTag(AUTH_NO_TAG, authNo);}
	public String getDateTime() { return getReceiptTagValue(DATE_TIME_TAG); }
	public void setDateTime(String dateTime) { setReceiptTag(DATE_TIME_TAG, dateTime); }
	public String getRefNo() { return getReceiptTagValue(REF_NO_TAG); }
	public void setRefNo(String refNo) { setReceiptTag(REF_NO_TAG, refNo); }
	public String getAmout() { return getReceiptTagValue(AMOUT_TAG); }
	public void setAmout(String amout) { setReceiptTag(AMOUT_TAG, amout); }
	public String getTips() { return getReceiptTagValue(TIPS_TAG); }
	public void setTips(String tips) { setReceiptTag(TIPS_TAG, tips); }
	public String getTotal() { return getReceiptTagValue(TOTAL_TAG); }
	public void setTotal(String total) { setReceiptTag(TOTAL_TAG, total); }
	public String getReference() { return this.getReceiptTagValue(REFERENCE_TAG); }
	public void setReference(String reference) { setReceiptTag(REFERENCE_TAG, reference); }
	
	public final String getTitle() { return title; }
	public final Map<String, PrintStyle> getHeadManager() { return headManager; }
	public final Map<String, PrintStyle> getEndManager() { return endManager; }
	/**
	 * Same lazy default pattern as getTitleStyle, with mAlign 0 and mFont 0.
	 */
	public final PrintStyle getMiddleStyle() {
		if(middleFont == null){
			middleFont= new PrintStyle();
			middleFont.mAlign = 0;
			middleFont.mFont = 0;
		}
		return middleFont;
	}
	
	/**
	 * A divider is just a newline section.
	 */
	public void setDivide() { println();	}
	public List<String> getHeadList() { return headList; }
	public List<String> getEndList() { return endList; }
	public List<String> getMiddleList() { return middleList; }
	public final Map<String, String> getMap() { return map;	}
	
	/**
	 * Order matters: loadMode must run before the middle and end blocks, which read the static
	 * lists it fills. Content comes out as the bitmap, then the fields, then the end lines.
	 */
	public PrintContent getPrintContent(){
		builder = new PrintContent.Builder();
		printHeaderBitmap();
		loadMode();
		printReceiptMiddle();
        printReceiptEnder();
        // The builder is recreated at the start of each call, so every call returns one copy
        // of the receipt.
        return builder.getPrintContent();
	}

	/**
	 * Emits nothing, not even the divider, when no bitmap was set.
	 */
	void printHeaderBitmap() {
		if(headBitmap != null){
			PrintStyle printStyle = getTitleStyle();
			PrintContent.SectionContent sectionContent = new PrintContent.SectionContent();
			sectionContent.mBitmap = headBitmap;
			sectionContent.printStyle = printStyle;
			builder.addSectionContent(sectionContent)
					.addLine();
			setDivide();
		}
	}

	/**
	 * Each end string is printed as-is, with no value from the map. Two newlines follow the block,
	 * leaving blank space below the signature line.
	 */
	protected void printReceiptEnder() {
		Map<String, PrintStyle> mEnder = getEndManager();
        List<String> mEnderKey = getEndList();
        if( mEnderKey != null && mEnder != null){
            for(int i=0; i<mEnderKey.size(); i++){
            	String msg = mEnderKey.get(i);
                PrintStyle font = mEnder.get(msg);
                printReceiptMethod( msg, font);
            }
            println();
            println();
        }
	}

	/**
	 * Tags without a value are skipped entirely. For example, with only the amount set to "10.00",
	 * a single line "金额(AMOUT):10.00" is emitted and then one divider.
	 */
	private void printReceiptMiddle() {
		PrintStyle mFont = getMiddleStyle();
        Map<String, String> maps =getMap();
        List<String> mKey = getMiddleList();
        if( maps != null && mKey != null){
            for(int i=0; i<mKey.size(); i++){
            	String msg = mKey.get(i);
                String value = maps.get(msg);
                if( value != null){
                	PrintContent.SectionContent sectionContent = new PrintContent.SectionContent();
                	sectionContent.mText = new StringBuilder(
							msg).append(value).toString();
                	sectionContent.printStyle = mFont;
                	builder.addSectionContent(
							sectionContent).addLine();
                }
            }
            setDivide();
        }
	}

	/**
	 * Prints every registered header string with its own style, then a divider. Getting a style
	 * from headManager by the same string always succeeds, because setHeader adds to both
	 * structures together.
	 */
	private void printReceiptHeader() {
		PrintStyle mFont;
		Map<String, PrintStyle> mHeader = getHeadManager();
        List<String> mHeaderKey = getHeadList();
        if( mHeader!=null && mHeaderKey != null){
            for(int i=0; i<mHeaderKey.size(); i++){
            	String msg = mHeaderKey.get(i);
                mFont = mHeader.get(msg);
                printReceiptMethod( msg, mFont);
            }
            setDivide();
        }
	}

	/**
	 * Prints the current title in the title style followed by a divider.
	 */
	private void printReceiptTitle() {
		PrintStyle printStyle = getTitleStyle();
       	printReceiptMethod( getTitle(), printStyle);
       	setDivide();
	}
	
	/**
	 * 按指定字体打印一行文本
	 * @param msg 打印内容
	 * @param printStyle 打印字体
	 */
	private void printReceiptMethod(String msg, PrintStyle printStyle) {
		// Logs every printed line's text under the tag "msg" at error level.
		Log.e("msg", msg);
		PrintContent.SectionContent sectionContent = new PrintContent.SectionContent();
		sectionContent.mText = msg;
		sectionContent.printStyle = printStyle;
		builder.addSectionContent(sectionContent).addLine();
	}
	
	/**
	 * 打印一个换行
	 */
	protected void println() { 
		// Each newline gets a fresh style with mFont 0 and no alignment set, so it does not share
		// state with the caller's styles.
		PrintContent.SectionContent sectionContent = new PrintContent.SectionContent();
		sectionContent.mText = "\n";
		PrintStyle style = new PrintStyle();
		style.mFont = 0;
		sectionContent.printStyle = style;
		builder.addSectionContent(sectionContent).addLine();
	}
}
