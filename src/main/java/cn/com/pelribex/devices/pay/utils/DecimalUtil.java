/*
 * Formats a double with at least one integer digit and exactly two decimals, e.g. 0.5 becomes
 * "0.50".
 */
package cn.com.pelribex.devices.pay.utils;

import java.text.DecimalFormat;

public class DecimalUtil {

	public static String pointZZ(double d){
    	//保留两位小数点
        DecimalFormat df=new DecimalFormat("####0.00");  
        return df.format(d)+"";
        
    }
}
