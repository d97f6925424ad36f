package cn.com.pelribex.cy7.activity.addorder.readuhf

/**
 * Reader mode read by ReadEpcAddViewModel's polling: 0 drains the UHF buffer and drops the tags,
 * any other value publishes them. ReadEpcAddActivity sets it while it is in front.
 */
object ReaderConfig {
    @JvmField
    var mode = 0
}
