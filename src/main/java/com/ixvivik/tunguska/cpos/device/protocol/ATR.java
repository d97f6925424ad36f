/*
 * Holds the raw bytes of a card's answer-to-reset and splits them into TS, T0, the interface bytes
 * TA1 to TD4, the historical bytes and the check byte TCK. Parsing runs at most once, either from
 * the byte[] constructor or lazily from getCardType, and only when TS is 0x3B or 0x3F; any other
 * TS leaves the object unparsed. parse7816 walks the buffer with a single position cursor. The
 * high nibble of T0 and of each TDi, decoded by checkABCDExist into a four-flag array, decides
 * which of the next TA/TB/TC/TD bytes are present. TA3 supplies the card-type bit mask.
 */
package com.ixvivik.tunguska.cpos.device.protocol;

public class ATR {
	public static int ATR_BUFFER_LENGTH = 64;
	public static final int CARD_TYPE_UNKNOWN = 0;
	public static final int CARD_TYPE_A = 1;
	/**
	 * The three card types are distinct bits (1, 16 and 256), so parseCardType can OR several of
	 * them into one mask.
	 */
	public static final int CARD_TYPE_B = 1<<4;
	public static final int CARD_TYPE_C = 1<<8;
	private int mCardType = CARD_TYPE_UNKNOWN;
	/**
	 * Recomputed by parse7816: it ends true when any TDi read has a nonzero low nibble, and false
	 * when T0 announces no TD1.
	 */
	private boolean mbHasTCK = true;
	
	public byte[] buffer;
	public int nLength;
	
	public ATR() {
		super();
		// A default-constructed ATR has a zeroed buffer and length 0, so parseATR sees TS 0 and
		// leaves it unparsed.
		buffer = new byte[ATR_BUFFER_LENGTH];
		nLength = 0;
	}
	
	public ATR(byte[] buff) {
		super();
		// The given array itself is kept, and its whole length counts as the ATR.
		nLength = buff.length;
		buffer = buff;
		parseATR();
	}
	
	private boolean mbATRParsed = false;
	public byte TS;
	public byte T0;
	public byte TA1, TB1, TC1, TD1;
	public byte TA2, TB2, TC2, TD2;
	public byte TA3, TB3, TC3, TD3;
	public byte TA4, TB4, TC4, TD4;
	public byte[] THistory;
	public byte TCK;
	
	public void parseATR()
	{
		// The flag is set only after a successful 0x3B/0x3F parse, so any other TS is re-examined
		// on every call.
		if (mbATRParsed) {
			return ;
		}
		TS = buffer[0];
		if (TS == 0x3B || TS == 0x3F) {
			parse7816();
			mbATRParsed = true;
		} else if (TS == 0x07) {
			
		} else {
			
		}
	}
	
	private void parseHistoricalBytes()
	{
		
	}
	
	private void parse7816()
	{
		int position = 1;
		
		T0 = buffer[position++];
		// The low nibble of T0 counts the historical bytes. For example, T0 = 0x9A means 10
		// historical bytes and only TD1 present.
		int nLen = T0 & 0x0F;
		if (nLen != 0) {
			THistory = new byte[nLen];
		}
		boolean[] bArray = new boolean[4];
		// Index 0 to 3 stands for TA, TB, TC and TD, taken from bits 0x10, 0x20, 0x40 and 0x80.
		checkABCDExist(bArray, T0);
		
		if (bArray[0]) {
			TA1 = buffer[position++];
			bArray[0] = false;
		}
		if (bArray[1]) {
			TB1 = buffer[position++];
			bArray[1] = false;
		}
		if (bArray[2]) {
			TC1 = buffer[position++];
			bArray[2] = false;
		}
		if (bArray[3]) {
			TD1 = buffer[position++];
			bArray[3] = false;
			checkABCDExist(bArray, TD1);
			mbHasTCK = (TD1 & 0x0F) != 0;
		} else {
			mbHasTCK = false;
		}
		
		if (bArray[0]) {
			TA2 = buffer[position++];
			bArray[0] = false;
		}
		if (bArray[1]) {
			TB2 = buffer[position++];
			bArray[1] = false;
		}
		if (bArray[2]) {
			TC2 = buffer[position++];
			bArray[2] = false;
		}
		if (bArray[3]) {
			TD2 = buffer[position++];
			bArray[3] = false;
			checkABCDExist(bArray, TD2);
			mbHasTCK |= (TD2 & 0x0F) != 0;
		}
		
		if (bArray[0]) {
			TA3 = buffer[position++];
			// The card type is decoded as soon as TA3 is read.
			parseCardType();
			bArray[0] = false;
		}
		if (bArray[1]) {
			TB3 = buffer[position++];
			bArray[1] = false;
		}
		if (bArray[2]) {
			TC3 = buffer[position++];
			bArray[2] = false;
		}
		if (bArray[3]) {
			TD3 = buffer[position++];
			bArray[3] = false;
			checkABCDExist(bArray, TD3);
			mbHasTCK |= (TD3 & 0x0F) != 0;
		}
		
		if (bArray[0]) {
			TA4 = buffer[position++];
			bArray[0] = false;
		}
		if (bArray[1]) {
			TB4 = buffer[position++];
			bArray[1] = false;
		}
		if (bArray[2]) {
			TC4 = buffer[position++];
			bArray[2] = false;
		}
		if (bArray[3]) {
			TD4 = buffer[position++];
			bArray[3] = false;
			// TD4 is not decoded further, so at most four groups of interface bytes are read.
			mbHasTCK |= (TD4 & 0x0F) != 0;
		}
		
		// Historical bytes run from the cursor up to the last byte, or up to the second-last byte
		// when a TCK is present. Only THistory.length of them are copied, and any shortfall leaves
		// zeros.
		int nTCKIndex = nLength - 1;
		if (mbHasTCK) {
			TCK = buffer[nLength - 1];
			nTCKIndex = nLength - 2;
		}
		if (THistory != null && THistory.length != 0) {
			for (int i = position; i <= nTCKIndex; i ++) {
				if (i - position < THistory.length) {
					THistory[i - position] = buffer[i];
				}
			}
		
			parseHistoricalBytes();
		}
	}
	
	private void checkABCDExist(boolean[] b, byte t)
	{
		// Flags are cleared first so that presence bits from the previous indicator byte do not
		// carry over.
		for (int i = 0; i < b.length; i++) {
			b[i] = false;
		}
		if ((t & 0x80) == 0x80) {
			b[3] = true;
		}
		if ((t & 0x40) == 0x40) {
			b[2] = true;
		}
		if ((t & 0x20) == 0x20) {
			b[1] = true;
		}
		if ((t & 0x10) == 0x10) {
			b[0] = true;
		}
	}
	
	private void parseCardType()
	{
		// For example, TA3 = 0x05 sets bits 1 and 4, giving mCardType = 1 | 256 = 257.
		if ((TA3 & 1) == 1) {
			mCardType |= CARD_TYPE_A;
		}
		if ((TA3 & 2) == 2) {
			mCardType |= CARD_TYPE_B;
		}
		if ((TA3 & 4) == 4) {
			mCardType |= CARD_TYPE_C;
		}
	}
	
	public void destroy() {
		// Only the raw buffer reference is dropped; the decoded fields stay set.
		buffer = null;
		return ;
	}
	
	public int getCardType() {
		if (!mbATRParsed) {
			parseATR();
		}
		return mCardType;
	}
	
	public String toString(){
		// This local shadows the field, which is why the loop reads this.buffer.
		StringBuffer buffer = new StringBuffer();
		buffer.append("0x");	
		for (int i = 0; i < nLength; i++) {
			buffer.append(String.format("%02X ", this.buffer[i]));
		}
		if (!mbATRParsed) {
			return buffer.toString();
		}
		buffer.append("\n");
		buffer.append("parsed ATR:");
		buffer.append("TS=" + String.format("0x%02X ", TS));
		buffer.append(" T0=" + String.format("0x%02X ", T0));
		buffer.append(" cardType=" + mCardType);
		if (THistory != null) {
			buffer.append(" History:0x");
			for (int i = 0; i < THistory.length; i++) {
				buffer.append(String.format("%02X ", THistory[i]));
			}
		}
		buffer.append(mbHasTCK ? " TCK=" + String.format("0x%02X ", TCK) : "");
		
		return buffer.toString();
	}
	
}
