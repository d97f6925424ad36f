/*
 * Integer codes for transaction types and card-related flags, with helpers that decode a combined
 * value and name a transaction type in Chinese. Transaction types run 1 to 10, while card-entry
 * ways, the skip-signature flag and card types use separate bit positions.
 */
package com.dalsalin.pay.sdk.protocol;

/**
 * 交易类型
 * @ClassName TransType
 */
public class TransType
{  
	public static final int SALE = 0x0001;
	public static final int SALE_VOID = 0x0002;
	public static final int REFUND = 0x0003;
	public static final int CLOSED = 0x0004;
	public static final int PREAUTH = 0x0005;
	public static final int PREAUTH_VOID = 0x0006;
	public static final int PREAUTH_COMPLETE = 0x0007;
    public static final int PREAUTH_COMPLETE_VOID = 0x0008;

	public static final int REVERSE = 0x0009;
	public static final int SALE_MEMBER = 0x000A;

	/**
	 * Entry ways fit in the low two bits, which getWayOfCard extracts.
	 */
	public static final int WAY_BY_CARDSWIPED = 0x00000001;
	public static final int WAY_BY_CARDINSERTED = 0x00000002;
	public static final int WAY_BY_CARDSWING = 0x00000003;

	/**
	 * Bit 28 marks that no signature is needed; it lies clear of the way and card-type bits.
	 */
	public static final int CARD_BYPASSSIGN 	= 0x10000000;   //免签名

	public static final int CARD_TYPE_UNKNOWN 	= 0x00010000;
	public static final int CARD_TYPE_CREDIT 	= 0x00000010;
	public static final int CARD_TYPE_DEBIT 	= 0x00000100;
	public static final int CARD_TYPE_PREPAID 	= 0x00001000;

	public static int getWayOfCard(int value){
        // Example: 0x10000102 & 3 gives 2, the inserted-card way; a value with both low bits clear
        // yields 0, which matches no way constant.
        return value&3;
	}

	public static boolean ifByPassSign(int value)
    {
        // Example: 0x10000003 gives true and 0x00000003 gives false.
        return (value & 0x10000000)==0x10000000;
    }

    public static String getTransTypeDesc(int value){
        String desc;
        switch (value){
            case SALE:
                desc = "消费";
                break;
            case SALE_VOID:
                desc = "消费撤销";
                break;
            case REFUND:
                desc = "退货";
                break;
            case CLOSED:
                desc = "关闭";
                break;
            case PREAUTH:
                desc = "预授权";
                break;
            case PREAUTH_VOID:
                desc = "预授权撤销";
                break;
            case PREAUTH_COMPLETE:
                desc = "预授权完成";
                break;
            case PREAUTH_COMPLETE_VOID:
                desc = "预授权完成撤销";
                break;
            case REVERSE:
                desc = "冲正";
                break;
            case SALE_MEMBER:
                desc = "会员消费";
                break;
            // Any code outside 1 to 10 gets the undefined-state text.
            default:
                desc = "未定义状态";
                break;
        }
        return desc;
    }
}
