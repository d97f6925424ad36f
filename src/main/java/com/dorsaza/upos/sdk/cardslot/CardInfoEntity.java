package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

/**
 * Holds one card read result: card type, slot type, three track strings with their check results,
 * and the card number.
 */
public class CardInfoEntity implements PrinterSdkProvider{
	private CardTypeEnum cardType;
	private CardSlotTypeEnum slotType;
	private String tk1;
	private String tk2;
	private String tk3;
	private LrcEnum tk1ValidResult;
	private LrcEnum tk2ValidResult;
	private LrcEnum tk3ValidResult;
	private String cardNo;
	/**
	 * 获取tk1磁道数据的校验结果
	 * @return
	 */
	public LrcEnum getTk1ValidResult() {
		return tk1ValidResult;
	}
	/**
	 * 设置tk1磁道数据的校验结果
	 * @param tk1ValidResult
	 */
	public void setTk1ValidResult(LrcEnum tk1ValidResult) {
		this.tk1ValidResult = tk1ValidResult;
	}
	/**
	 * 获取tk2磁道数据的校验结果
	 * @return
	 */
	public LrcEnum getTk2ValidResult() {
		return tk2ValidResult;
	}
	/**
	 * 设置tk2磁道数据的校验结果
	 * @param tk2ValidResult
	 */
	public void setTk2ValidResult(LrcEnum tk2ValidResult) {
		this.tk2ValidResult = tk2ValidResult;
	}
	/**
	 * 获取tk3磁道数据的校验结果
	 * @return
	 */
	public LrcEnum getTk3ValidResult() {
		return tk3ValidResult;
	}
	/**
	 * 设置tk3磁道数据的校验结果
	 * @param tk3ValidResult
	 */
	public void setTk3ValidResult(LrcEnum tk3ValidResult) {
		this.tk3ValidResult = tk3ValidResult;
	}
	/**
	 * 获取读到的卡类型
	 * @return CardTypeEnum
	 */
	public CardTypeEnum getActuralEnterType() {
		return cardType;
	}
	/**
	 * 设置读到的卡类型
	 * @param acturalEnterType
	 */
	public void setActuralEnterType(CardTypeEnum acturalEnterType) {
		this.cardType = acturalEnterType;
	}
	/**
	 * 获取当前卡槽类型
	 * @return CardSlotTypeEnum
	 */
	public CardSlotTypeEnum getmSlotType() {
		return slotType;
	}
	/**
	 * 设置当前卡槽类型
	 * @param slotType
	 */
	public void setmSlotType(CardSlotTypeEnum slotType) {
		this.slotType = slotType;
	}
	/**
	 * 获取tk1磁道信息
	 * @return
	 */
	public String getTk1() {
		return tk1;
	}
	/**
	 * 设置tk1磁道信息
	 * @param tk1
	 */
	public void setTk1(String tk1) {
		this.tk1 = tk1;
	}
	/**
	 * 获取tk2磁道信息
	 * @return
	 */
	public String getTk2() {
		return tk2;
	}
	/**
	 * 设置tk2磁道信息
	 * @param tk2
	 */
	public void setTk2(String tk2) {
		this.tk2 = tk2;
	}
	/**
	 * 获取tk3磁道信息
	 * @return
	 */
	public String getTk3() {
		return tk3;
	}
	/**
	 * 设置tk3磁道信息
	 * @param tk3
	 */
	public void setTk3(String tk3) {
		this.tk3 = tk3;
	}
	/**
	 * 获取卡号信息
	 * @return
	 */
	public String getCardNo() {
		return cardNo;
	}
	/**
	 * 设置卡号信息
	 * @param cardNo
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
}
