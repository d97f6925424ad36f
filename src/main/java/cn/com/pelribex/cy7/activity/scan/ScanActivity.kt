/*
 * Dispatching screen that obtains one scanned code, hands it back to whoever started it and then
 * closes. On the alinfc build flavor it asks AliNfcManager for a code and shows the ali layout.
 * Otherwise it uses SmartJump to forward to ScanNormalActivity, or to ScanFastActivity when the
 * stored device type equals Constants.A3. A successful result goes back as RESULT_OK, and any
 * other outcome finishes without setting a result.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.pelribex.cy7.BuildConfig
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.pay.alinfc.AliNfcManager
import cn.com.pelribex.cy7.activity.settle.pay.bpaas.ResultCallback
import cn.com.pelribex.cy7.base.BaseActivity
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.devices.Constants

class ScanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasAliPlugin = BuildConfig.FLAVOR == "alinfc"
        val isBd = AppPrefs.getDeviceType() == Constants.A3
        if (hasAliPlugin) {
            setContentView(R.layout.activity_scan_ali)
        } else {
            setContentView(R.layout.activity_scan_dispatch)
        }

        LoggerUtils.logAndReport("进入扫码界面ScanActivity")

        if (hasAliPlugin) {//ali nfc
            val nfc = AliNfcManager()
            nfc.requestScanCode(object : ResultCallback {

                // Shows the error code and message as a toast, then closes without a result.
                override fun onResult(subCode: String, subMsg: String) {
                    this@ScanActivity.showToast("扫码错误：[$subCode]$subMsg")
                    finish()
                }

                // An empty code closes the screen with no result set; a non-empty one is returned
                // under paramScanCode.
                override fun onCode(qrCode: String) {
                    if (qrCode.isEmpty()) {
                        finish()
                        return
                    }

                    val intent = Intent()
                    intent.putExtra(ScanActivity.paramScanCode, qrCode)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })

        } else if (isBd.not()) {
            SmartJump.of(this).startForResult(Intent(this, ScanNormalActivity::class.java).apply {
                putExtra("id", R.id.icon_scan_camera)
            }, object : SmartJump.ResultCodeCallback {
                // On RESULT_OK the child's intent is forwarded unchanged; on cancel or any other
                // code the caller receives the default result.
                override fun onResult(resultCode: Int, resultIntent: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        setResult(resultCode, resultIntent)
                        finish()
                    } else {
                        finish()
                    }
                }
            })
        } else {
            SmartJump.of(this).startForResult(Intent(this, ScanFastActivity::class.java).apply {
                putExtra("id", R.id.icon_scan_camera)
            }, object : SmartJump.ResultCodeCallback {
                override fun onResult(resultCode: Int, resultIntent: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        setResult(resultCode, resultIntent)
                        finish()
                    } else {
                        finish()
                    }
                }
            })
        }
    }

    companion object Launcher {
        /**
         * Extra key that holds the scanned code returned on the alinfc path.
         */
        const val paramScanCode = "scan_code"
    }
}
