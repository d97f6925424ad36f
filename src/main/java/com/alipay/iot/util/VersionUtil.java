/*
 * Compares dot-separated version strings segment by segment, first by segment length and then as
 * text, so numeric segments of equal length compare numerically. The sign of the result gives the
 * order; its size has no meaning.
 */
package com.alipay.iot.util;

public class VersionUtil {

    private static final String tag = VersionUtil.class.getSimpleName();

    public static int compareVersion(String version1, String version2) {
        // Arguments must be non-null; split drops trailing empty parts, so "1.2." yields the same
        // parts as "1.2".
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        int compPartNum = Math.min(version1Array.length, version2Array.length);

        int compResult = 0;
        for (int i = 0; i < compPartNum; i++) {
            // The longer segment wins before any text is compared: "1.10" against "1.9" gives 2 -
            // 1 = 1, so 1.10 ranks higher.
            compResult = version1Array[i].length() - version2Array[i].length();
            if (compResult != 0) {
                break;
            }
            compResult = version1Array[i].compareTo(version2Array[i]);
            if (compResult != 0) {
                break;
            }
        }

        if (compResult == 0) {
            // When all shared segments match, more segments rank higher; for example "1.2.0"
            // against "1.2" returns 1.
            compResult = version1Array.length - version2Array.length;
        }

        return compResult;
    }
}
