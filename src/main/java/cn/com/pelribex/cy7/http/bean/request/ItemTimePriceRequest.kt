/*
 * Request bean carrying a single time-price MD5 string.
 */
package cn.com.pelribex.cy7.http.bean.request

class ItemTimePriceRequest(
    var timePriceMd5: String = ""   //时价Md5码，初始传空
)
