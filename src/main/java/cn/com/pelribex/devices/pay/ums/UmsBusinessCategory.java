/*
 * Holds category labels; UmsBusinessUtils sends QMH as the category of every transaction it
 * starts.
 */
package cn.com.pelribex.devices.pay.ums;

public class UmsBusinessCategory
{
    /**
     * POS-通
     */
    public static final String POS_TONG = "POS通";
    
    /**
     * 全民惠
     */
    public static final String QMH = "全民惠";
    
}
