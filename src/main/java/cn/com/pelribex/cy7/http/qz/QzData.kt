package cn.com.pelribex.cy7.http.qz

/**
 * Either part may be null if the server omits it.
 */
data class QzData(
    var rect: QzRect?, // x, y, w, h
    var food: QzFood?  // id, name, confidence
)
