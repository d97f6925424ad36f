/*
 * Handles the insertSn result. Success sets the AppPrefs upload-sn flag and logs the value; an
 * error is only logged and leaves the flag unset.
 */
package cn.com.pelribex.cy7.activity.login

import android.util.Log
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.shangmisn.SunMiCallback

class SnUploadCallback : SunMiCallback {
    override fun onSuccess(sn: String) {
        AppPrefs.setUploadSn(true)
        Log.d("SnActivity", sn + "上传成功")
    }

    override fun onError(msg: String) {
        Log.d("SnActivity", msg)
    }
}
