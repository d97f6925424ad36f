/*
 * Exposes the argument key strings for point id, bs id and data through read-only properties
 * backed by private constants.
 */
package cn.com.pelribex.cy7.activity.settle

object SettleArgKeys {
    private const val POINT_ID_KEY = "pointId"
    private const val BS_ID_KEY = "bsid"
    private const val NEED_KEY = "need"
    private const val DATA_KEY = "data"

    val pointIdKey: String
        get() = POINT_ID_KEY

    val bsIdKey: String
        get() = BS_ID_KEY

    val dataKey: String
        get() = DATA_KEY

}
