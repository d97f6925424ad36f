/*
 * Int codes naming POS terminal models, numbered 0 through 31 with no gaps and no repeats. Each
 * code's comment names its model.
 */
package cn.com.pelribex.devices;

/**
 * The codes are plain int constants, so any int compiles where one is expected. The EquipmentType
 * annotation in this package lists only codes 0 through 7, so lint checks on values carrying it
 * accept only those eight. A new model needs the next unused number, and reusing a number would
 * make two models indistinguishable.
 */
public class Constants {

    /**
     * 普通设备（大部分智能pos）
     */
    public static final int NORMAL = 0;

    /**
     * 联动优势pos机
     */
    public static final int LKL = 1;

    /**
     * 旺POS
     *
     */
    public static final int JALRARIX = 2;

    /**
     * 中付人人pos
     */
    public static final int ZHANGBEI = 3;

    /**
     * 和自支付pos
     */
    public static final int HEZIZHIFU = 4;

    /**
     * ShangMI pos机
     */
    public static final int SHANGMI = 5;

    /**
     * MeiTuan pos(builtin)
     */
    public static final int MEITUAN = 6;

    /***
     * 银商 pos机
     */
    public static final int UMS = 7;

    /**
     * 天易付pos
     */
    public static final int CPOS = 8;

    /**
     * 飞畅pos
     */
    public static final int FEIPOS = 9;

    /**
     * WP78D(聚合支付)
     */
    public static final int MiniWang = 10;

    /**
     * 杉德POS
     */
    public static final int ShanDe = 11;

    /**
     * 中新pos
     */
    public static final int ZhongXin = 12;

    /**
     * 商米v1s
     */
    public static final int SHANGMIV1S = 13;

    /**
     * 建设银行pos
     */
    public static final int JianShe = 14;

    /**
     * 通联支付
     */
    public static final int TongLian = 15;

    /**
     * 商米P1
     */
    public static final int SHANGMIP1 = 16;

    /**
     * 天龙
     */
    public static final int P2_TL = 17;

    /**
     * wangPlus
     */
    public static final int WangPlus = 18;

    /**
     * C35A3
     */
    public static final int A3 = 19;

    /**
     * newPOS P2Lite(斐一）
     */
    public static final int P2Lite = 20 ;

    /**
     * newPOS P2（斐一）
     */
    public static final int P2Tong = 21;

    /**
     * a7支付
     */
    public static final int A7 = 22;

    /**
     * a8支付
     */
    public static final int A8 = 23;

    /**
     * 商米v2se
     */
    public static final int SHANGMIV2SE = 24;

    /**
     * 商米 v2s plus
     */
    public static final int SHANGMIV2SPLUS = 25;

    /**
     * 斐烜pos
     */
    public static final int P2_FY = 26 ;

    /**
     * 三合POS
     */
    public static final int  SANHE = 27;

    /**
     * IDATA t2u
     */
    public static final int IDATA_T2U = 28;

    /**
     * IDATA t2x
     */
    public static final int IDATA_T2X = 29;

    /**
     * 阿里机具
     */
    public static final int ALINFC = 30 ;

    /**
     * 逸民机具
     */
    public static final int YIMIN = 31;


}
