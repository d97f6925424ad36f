package cn.com.pelribex.cy7.http.bean

/**
 * 加单解锁请求
 *
 * @property isAuth 是否授权
 * @property pointId 消费点id
 * @property authCode 授权码
 */
data class AddOrderUnlockRequest(
    var isAuth: Boolean,
    var pointId: Long?,
    var authCode: String? = null
)
