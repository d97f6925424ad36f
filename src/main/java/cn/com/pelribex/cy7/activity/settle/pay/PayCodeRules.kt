/*
 * Decides which numeric pay codes may be offered. Four codes pass unconditionally, one needs a
 * specific author-code prefix, and the rest depend on the server version stored in AppPrefs; one
 * of those also depends on the device type.
 */
package cn.com.pelribex.cy7.activity.settle.pay

import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.devices.pay.TcslPay

object PayCodeRules {
    private const val payCode501 = 501L
    private const val payCode502 = 502L
    private const val payCode503 = 503L
    private const val payCode504 = 504L
    private const val payCode505 = 505L
    private const val payCode506 = 506L
    private const val payCode507 = 507L
    private const val payCode508 = 508L
    private const val payCode509 = 509L
    private const val payCode510 = 510L
    private const val payCode511 = 511L
    private const val payCode512 = 512L

    /**
     * This is always 507, which isPayCodeAllowed accepts on any server.
     */
    val defaultPayCode: Long
        get() = payCode507

    /**
     * Example: 503 is rejected on server 1.3.6 and accepted on 1.3.7. 512 is never accepted, and a
     * null prefix rejects 509.
     */
    fun isPayCodeAllowed(code: Long, authorCodePrefix: Long?): Boolean {
        if (code == payCode507) return true
        if (code == payCode501) return true
        if (code == payCode508) return true
        if (code == payCode509 && authorCodePrefix == 749L) return true
        // The version gate compares part by part as numbers.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.7") >= 0) {
            return code == payCode503
                || code == payCode504
                || code == payCode505
                || code == payCode506
                || code == payCode510
                || code == payCode511
                || (!TcslPay.isSupportPay(AppPrefs.getDeviceType()) && code == payCode502)
        }
        return false
    }
}
