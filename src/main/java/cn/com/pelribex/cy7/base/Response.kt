package cn.com.pelribex.cy7.base

/** Result of a fetch run by launchResultBody: its status and, on success, its data. */
class Response<T>(val status: String, val data: T?) {
    companion object {
        const val STATUS_SUCCESS = "success"
    }
}
