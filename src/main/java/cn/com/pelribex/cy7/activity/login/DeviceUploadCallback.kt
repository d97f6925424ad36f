/*
 * Reports the result of one shop's device-info upload. Success toasts the returned text and calls
 * AppPrefs.saveSavePadTime with the shop id. Failure only toasts.
 */
package cn.com.pelribex.cy7.activity.login

import cn.com.pelribex.cy7.model.db.tables.DbShop
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ToastUtils
import cn.com.pelribex.uploaddevice.UploadCallback

class DeviceUploadCallback(private val shop: DbShop) : UploadCallback {
    override fun onSuccess(data: String?) {
        ToastUtils.showShortToast(data)
        AppPrefs.saveSavePadTime(shop.id)
    }

    override fun onFail(msg: String?) {
        ToastUtils.showShortToast("上传设备信息失败:$msg")
    }

}
