/*
 * Numeric identifiers for barcode symbologies, plus a reverse lookup that turns an identifier back
 * into its constant's name for display or logging. Linear codes occupy 1 to 31, two-dimensional
 * codes 32 to 44, two postal codes sit at 51 and 52, and negative values mark the unknown and
 * unsupported cases. getCodeTypeString is the only method and reads nothing but its argument.
 */
package com.landicorp.android.scan.scanDecoder;

public class CodeType {

	/**
	 * Both sentinels are negative so they cannot collide with a symbology number.
	 * getCodeTypeString has an explicit case for NO_SUPPORT, but -1 reaches the "UNKNOW_CODE" text
	 * only through the method's initial default value.
	 */
	public static final int UNKNOW_CODE = -1;
	public static final int NO_SUPPORT = -2;

	//1D code
	public static final int CODETYPE_EAN13 = 1;
	/**
	 * The linear values run without gaps from 1 (EAN13) to 31 (DOT), so by this numbering a value
	 * v is one-dimensional when 1 <= v <= 31.
	 */
	public static final int CODETYPE_EAN8 = 2;
	public static final int CODETYPE_UPCA = 3;
	public static final int CODETYPE_UPCE = 4;
	public static final int CODETYPE_C128 = 5;
	public static final int CODETYPE_C39 = 6;
	public static final int CODETYPE_ITF25 = 7;
	public static final int CODETYPE_CBAR = 8;
	public static final int CODETYPE_C93 = 9;
	public static final int CODETYPE_TRIOPTIC = 10;
	public static final int CODETYPE_NL128 = 11;
	public static final int CODETYPE_AIM128 = 12;
	public static final int CODETYPE_EAN128 = 13;
	public static final int CODETYPE_PHARMA_ONE = 14;
	public static final int CODETYPE_PHARMA_TWO = 15;
	public static final int CODETYPE_MATRIX25 = 16;
	public static final int CODETYPE_PLESSEY = 17;
	public static final int CODETYPE_C11 = 18;
	public static final int CODETYPE_RSS_EXP = 19;
	public static final int CODETYPE_RSS_EXP_ST = 20;
	public static final int CODETYPE_RSS_LIM = 21;
	public static final int CODETYPE_RSS_14 = 22;
	public static final int CODETYPE_RSS_14_ST = 23;
	public static final int CODETYPE_MSI = 24;
	public static final int CODETYPE_STD25 = 25;
	public static final int CODETYPE_IDSTL25 = 26;
	public static final int CODETYPE_TELEPEN = 27;
	public static final int CODETYPE_NEC25 = 28;
	public static final int CODETYPE_DTLOGC25 = 29;
	public static final int CODETYPE_COMPOSITE = 30;
	public static final int CODETYPE_DOT = 31;
	
	//2D code
	public static final int CODETYPE_PDF417 = 32;
	/**
	 * Two-dimensional values continue directly from the linear block, 32 to 44. The switch below
	 * lists COD49 before COD16K, but case order has no effect on the result.
	 */
	public static final int CODETYPE_QR = 33;
	public static final int CODETYPE_DATAMATRIX = 34;
	public static final int CODETYPE_M_PDF = 35;
	public static final int CODETYPE_M_QR = 36;
	public static final int CODETYPE_MAXICODE = 37;
	public static final int CODETYPE_AZTEC = 38;
	public static final int CODETYPE_HX = 39;
	public static final int CODETYPE_GM = 40;
	public static final int CODETYPE_CODABLOCK_A = 41;
	public static final int CODETYPE_CODABLOCK_F = 42;
	public static final int CODETYPE_COD16K = 43;
	public static final int CODETYPE_COD49 = 44;
	
	/**
	 * The postal codes skip 45 to 50, and any of those skipped numbers passed to getCodeTypeString
	 * falls through to the default text.
	 */
	public static final int CODETYPE_KR_POST = 51;
	public static final int CODETYPE_AUT_POST = 52;

	/**
	 * Returns the exact identifier text of the matching constant: 33 gives "CODETYPE_QR" and -2
	 * gives "NO_SUPPORT". Any value with no case, such as -1, 0, 47 or 99, keeps the initial
	 * "UNKNOW_CODE". A new constant needs its own case here, otherwise it is reported as unknown.
	 */
	public static String getCodeTypeString(int codeType) {
		// Starting with the unknown text means the switch needs no default branch and the method
		// never returns null.
		String result = "UNKNOW_CODE";
		switch (codeType) {

		case CODETYPE_EAN13:
			result = "CODETYPE_EAN13";
			break;
		case CODETYPE_EAN8:
			result = "CODETYPE_EAN8";
			break;
		case CODETYPE_UPCA:
			result = "CODETYPE_UPCA";
			break;
		case CODETYPE_UPCE:
			result = "CODETYPE_UPCE";
			break;
		case CODETYPE_C128:
			result = "CODETYPE_C128";
			break;
		case CODETYPE_C39:
			result = "CODETYPE_C39";
			break;
		case CODETYPE_ITF25:
			result = "CODETYPE_ITF25";
			break;
		case CODETYPE_CBAR:
			result = "CODETYPE_CBAR";
			break;
		case CODETYPE_C93:
			result = "CODETYPE_C93";
			break;
		case CODETYPE_TRIOPTIC:
			result = "CODETYPE_TRIOPTIC";
			break;
		case CODETYPE_NL128:
			result = "CODETYPE_NL128";
			break;
		case CODETYPE_AIM128:
			result = "CODETYPE_AIM128";
			break;
		case CODETYPE_EAN128:
			result = "CODETYPE_EAN128";
			break;
		case CODETYPE_PHARMA_ONE:
			result = "CODETYPE_PHARMA_ONE";
			break;
		case CODETYPE_PHARMA_TWO:
			result = "CODETYPE_PHARMA_TWO";
			break;
		case CODETYPE_MATRIX25:
			result = "CODETYPE_MATRIX25";
			break;
		case CODETYPE_PLESSEY:
			result = "CODETYPE_PLESSEY";
			break;
		case CODETYPE_C11:
			result = "CODETYPE_C11";
			break;
		case CODETYPE_RSS_EXP:
			result = "CODETYPE_RSS_EXP";
			break;
		case CODETYPE_RSS_EXP_ST:
			result = "CODETYPE_RSS_EXP_ST";
			break;
		case CODETYPE_RSS_LIM:
			result = "CODETYPE_RSS_LIM";
			break;
		case CODETYPE_RSS_14:
			result = "CODETYPE_RSS_14";
			break;
		case CODETYPE_RSS_14_ST:
			result = "CODETYPE_RSS_14_ST";
			break;
		case CODETYPE_MSI:
			result = "CODETYPE_MSI";
			break;
		case CODETYPE_STD25:
			result = "CODETYPE_STD25";
			break;
		case CODETYPE_IDSTL25:
			result = "CODETYPE_IDSTL25";
			break;
		case CODETYPE_TELEPEN:
			result = "CODETYPE_TELEPEN";
			break;
		case CODETYPE_NEC25:
			result = "CODETYPE_NEC25";
			break;
		case CODETYPE_DTLOGC25:
			result = "CODETYPE_DTLOGC25";
			break;
		case CODETYPE_COMPOSITE:
			result = "CODETYPE_COMPOSITE";
			break;
		case CODETYPE_DOT:
			result = "CODETYPE_DOT";
			break;
		case CODETYPE_PDF417:
			result = "CODETYPE_PDF417";
			break;
		case CODETYPE_QR:
			result = "CODETYPE_QR";
			break;
		case CODETYPE_DATAMATRIX:
			result = "CODETYPE_DATAMATRIX";
			break;
		case CODETYPE_M_PDF:
			result = "CODETYPE_M_PDF";
			break;
		case CODETYPE_M_QR:
			result = "CODETYPE_M_QR";
			break;
		case CODETYPE_MAXICODE:
			result = "CODETYPE_MAXICODE";
			break;
		case CODETYPE_AZTEC:
			result = "CODETYPE_AZTEC";
			break;
		case CODETYPE_HX:
			result = "CODETYPE_HX";
			break;
		case CODETYPE_GM:
			result = "CODETYPE_GM";
			break;
		case CODETYPE_CODABLOCK_A:
			result = "CODETYPE_CODABLOCK_A";
			break;
		case CODETYPE_CODABLOCK_F:
			result = "CODETYPE_CODABLOCK_F";
			break;
		case CODETYPE_COD49:
			result = "CODETYPE_COD49";
			break;
		case CODETYPE_COD16K:
			result = "CODETYPE_COD16K";
			break;
		case CODETYPE_KR_POST:
			result = "CODETYPE_KR_POST";
			break;
		case CODETYPE_AUT_POST:
			result = "CODETYPE_AUT_POST";
			break;
		case NO_SUPPORT:
			result = "NO_SUPPORT";
			break;
		}
		return result;
	}
}
