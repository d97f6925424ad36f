package com.ixvivik.tunguska.cpos.device;

import com.ixvivik.tunguska.cpos.device.protocol.ATR;

public abstract class ContactlessCardReader extends Device {

	//> 卡种类
	/** <CPU卡 */
	public static final int CONTACTLESS_CARD_TYPE_A_CPU = 0x00; 
	/** <MIFARE Classic Mini卡 */
	public static final int CONTACTLESS_CARD_TYPE_A_CLASSIC_MINI = 0x01; 
	/** <MIFARE Classic 1K卡 */
	public static final int CONTACTLESS_CARD_TYPE_A_CLASSIC_1K = 0x02; 
	/** <MIFARE Classic 4K卡 */
	public static final int CONTACTLESS_CARD_TYPE_A_CLASSIC_4K = 0x03; 
	/** <Mifare Ultralight 64卡 */
	public static final int CONTACTLESS_CARD_TYPE_A_UL_64 = 0x04; 
	/** <Mifare Ultralight 192卡 */
	public static final int CONTACTLESS_CARD_TYPE_A_UL_192 = 0x05;
	/** <MIFARE Plus 2K 安全级别1 */
	public static final int CONTACTLESS_CARD_TYPE_A_MP_2K_SL1 = 0x06; 
	/** <MIFARE Plus 4K 安全级别1 */
	public static final int CONTACTLESS_CARD_TYPE_A_MP_4K_SL1 = 0x07; 
	/** <MIFARE Plus 2K 安全级别2 */
	public static final int CONTACTLESS_CARD_TYPE_A_MP_2K_SL2 = 0x08; 
	/** <MIFARE Plus 4K 安全级别2 */
	public static final int CONTACTLESS_CARD_TYPE_A_MP_4K_SL2 = 0x09; 

	/** <B类CPU卡 */
	public static final int CONTACTLESS_CARD_TYPE_B_CPU = 0x0100; 

	//> 寻卡模式
	/** <自动寻卡 */
	public static final int CONTACTLESS_CARD_MODE_AUTO = 0x00; 
	/** <Type A */
	public static final int CONTACTLESS_CARD_MODE_TYPE_A = 0x01; 
	/** <Type B */
	public static final int CONTACTLESS_CARD_MODE_TYPE_B = 0x02; 
	/** <Type C */
	public static final int CONTACTLESS_CARD_MODE_TYPE_C = 0x03;
	
	//> 声明需要的权限
	public static final String PERMISSION_ACESS = "android.permission.CLOUDPOS_ACCESS_CONTACTLESSCARDREADER";
	
	/**
	 * 旧的权限名称
	 * */
	@Deprecated
	public static final String PERMISSION_ACESS_OLD = "android.permission.CLOUDPOS_CONTACTLESS_CARD";
	
	// RC500 控制命令
	public static final int RC500_COMMON_CMD_RF_CONTROL = 0x38;
	public static final int RC500_COMMON_CMD_GET_READER_VERSION = 0x40;
	
    public static class CardInfo {
    	// 卡物理数据
    	public byte[] rawData;
    	// UID 信息
    	public byte[] uid;
    	// ATQA 内容
    	public byte ATQA0;
    	public byte ATQA1;
    	public byte SAK;
    }
	
	public ContactlessCardReader() {
		mType = Device.TYPE_CONTACTLESSCARDREADER;
	}
	
    /**
	  Open the contactless card module
	  @return : return 0 for success in open contactless card module for further operation
                else return negative value for any failure
     */
	public abstract int  open();
	
	/**
	  Search the contactless card
	  @mode contactless card mode to be used: 
			CONTACTLESS_CARD_MODE_AUTO: auto detect
			CONTACTLESS_CARD_MODE_TYPE_A: ISO14443 Type A mode
			CONTACTLESS_CARD_MODE_TYPE_B: ISO14443 Type B mode
			CONTACTLESS_CARD_MODE_TYPE_C: Type C mode
	  @cardType : expected contactless card to be searched.
            use CONTACTLESS_CARD_TYPE_A_* in type A mode
            use CONTACTLESS_CARD_TYPE_B_* in type B mode
	  @param timeoutInMillisecond : searching time out with milliseconds
	  @return : negative return value when searching failed.
     */
	public abstract int  waitForCard(final int mode, final int cardType, final int timeoutInMillisecond);
	
	/**
	 * Transmit commands  
	 * 	@apduIn : input byte array with commands
	 * 	@apduOut : output byte array for the response
	 *  @return : negative return indicates the error code
	 */
	public abstract int transmit(final byte[] apduIn, byte[] apduOut);

	/**
	 * Get CardInfo
	 * @return: null when the card is not searched, otherwise the card information.
	 */
	public abstract CardInfo getCardInfo();
	
	/**
	 * Send manufactory defined commands 
	 * @return : negative return indicates error 
	 */
	public abstract int sendCommand(final int cmd, byte[] data);
	
	/** Get the current contactless card type
	 * @return: 	negative return value indicates any failure
	 * */
	public abstract int getCardType(final int[] cardType, final int[] subCardType);
	
	/** 
	 * Get ATR when contactless card is found
	 * @return null: if contactless card is not found yet.
	         non-NULL: return the detail of ATR if contactless card is found.
	 * */
	public abstract ATR getATR();
	
	/**
	 * For MIFARE card to verify password
	 * @param address : the card address of block.
	 * @param keyType : keyType to verify PIN , 0x00 means keyA, 0x01 means keyB.
	 * @param pin : PIN bytes used to verify.
	 * @return = 0 indicates success, error code negative could be returned for any failure
	 */
	public abstract int verifyPinMifare(final int address,final int keyType , final byte[] pin);

	/**
	 * For MIFARE card to read data
	 * @param address : the card address of block.
	 * @param keyType : keyType to read PIN , 0x00 means keyA, 0x01 means keyB.
	 * @dataInBlock : return the data of the block which read from card.
	 * @return = 0  indicates success, error code negative could be returned for any failure
	 */
	public abstract int readMifare(final int address,final int keyType , byte[] dataInBlock);

	/**
	 * For MIFARE card to write data
	 * @param address : the card address of block.
	 * @param keyType : keyType to write PIN , 0x00 means keyA, 0x01 means keyB.
	 * @dataInBlock : data to be written into block.
	 * @return = 0 indicates success, error code negative could be returned for any failure
	 */
	public abstract int writeMifare(final int address,final int keyType , final byte[] dataInBlock);
}
