package cn.com.pelribex.cy7.activity.scan

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType

/**
 * Camera scanner that ScanActivity starts on device type 19: the same screen as
 * ScanNormalActivity, but each frame is only tried for QR codes and without TRY_HARDER, so a
 * frame is decoded faster on that device.
 */
class ScanFastActivity : ScanNormalActivity() {

    override fun decodeHints(): Map<DecodeHintType, Any> =
        mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
}
