package cn.com.pelribex.cy7.http.bean

data class PrintScTempRequest(
    var scTempId: Long,
    var supportPrint: Boolean
) {
    // 由 supportPrint 得出: 有则 1, 无则 0
    var deviceType: Int? = if (supportPrint) 1 else 0
}
