/*
 * Supplies the selectable terminal kinds as two static arrays. DEVICE_NAMES holds a display label
 * for each kind and DEVICE_TYPES holds its type code from Constants, and the two are matched by
 * index.
 */
package cn.com.pelribex.cy7;

import cn.com.pelribex.devices.Constants;

public final class DeviceData {
    /**
     * Parallel to DEVICE_TYPES: the label at each index names the code at the same index.
     */
    public static final String[] DEVICE_NAMES = {"无", "联动优势pos机", "旺POS", "中付人人pos", "和自支付pos",
            "ShangMI pos机", "MeiTuan pos(builtin)", "银商 pos机", "天易付pos", "飞畅pos", "WP78D(聚合支付)", "杉德POS",
            "中新pos", "商米v1s", "建设银行pos", "通联支付", "商米P1", "天龙", "wangPlus", "C35A3", "newPOS P2Lite(斐一）",
            "newPOS P2（斐一）", "a7支付", "a8支付", "商米v2se", "商米 v2s plus", "斐烜pos", "三合POS", "IDATA t2u",
            "IDATA t2x", "阿里机具", "逸民机具"};

    /**
     * Both arrays hold 32 entries, and index 0 pairs "无" with Constants.NORMAL. A new device must
     * go in at the same index in both arrays, or every later label points at the wrong code.
     */
    public static final int[] DEVICE_TYPES = {Constants.NORMAL, Constants.LKL, Constants.JALRARIX, Constants.ZHANGBEI,
            Constants.HEZIZHIFU, Constants.SHANGMI, Constants.MEITUAN, Constants.UMS, Constants.CPOS, Constants.FEIPOS,
            Constants.MiniWang, Constants.ShanDe, Constants.ZhongXin, Constants.SHANGMIV1S, Constants.JianShe,
            Constants.TongLian, Constants.SHANGMIP1, Constants.P2_TL, Constants.WangPlus, Constants.A3, Constants.P2Lite,
            Constants.P2Tong, Constants.A7, Constants.A8, Constants.SHANGMIV2SE, Constants.SHANGMIV2SPLUS, Constants.P2_FY,
            Constants.SANHE, Constants.IDATA_T2U, Constants.IDATA_T2X, Constants.ALINFC, Constants.YIMIN};
}
