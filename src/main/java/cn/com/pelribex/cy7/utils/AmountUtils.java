package cn.com.pelribex.cy7.utils;

import java.math.BigDecimal;

/**
 * Amounts handed from the CRM7 web page to the card terminal.
 */
public class AmountUtils {

    /**
     * The page passes a float; it is read through its decimal text so 12.3f pays 12.3, not
     * 12.300000190734863.
     */
    public static double toPayAmount(float amount) {
        return new BigDecimal(Float.toString(amount)).doubleValue();
    }
}
