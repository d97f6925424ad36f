package cn.com.pelribex.cy7.http.bean

/**
 * @param supportPrint 是否支持蓝牙打印
 */
data class SelloutPrintRequest(var supportPrint: Boolean) {
    /**
     * 设备类型  0-pos，带前打  1-设备不带前打
     */
    var deviceType: Int? = if (supportPrint) 1 else 0
}
