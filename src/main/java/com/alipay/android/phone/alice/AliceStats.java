/*
 * Holds process-wide static counters for starts, stops, frames and errors.
 */
package com.alipay.android.phone.alice;

public class AliceStats {

    public static long startCount = 0;

    public static long stopCount = 0;

    public static long frameCount = 0;

    public static long errorCount = 0;
}
