/*
 * Full-screen camera scanner. The surface callbacks open and release the camera, and preview
 * frames go one at a time to a single-thread executor that runs ZXing. The first decoded text is
 * returned to the caller. The busy flag, shared by the camera callback and the decoder thread,
 * lets a frame through only when no decode is pending. It stays set after a successful decode, so
 * nothing more is queued while the result is delivered. Subclasses change the hints through
 * decodeHints, which is read once in onCreate.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Camera scanner started by ScanActivity (extra "id" = R.id.icon_scan_camera). It decodes the
 * preview frames with ZXing and closes with RESULT_OK and the text under
 * ScanActivity.paramScanCode; Back or a camera that cannot be opened closes it with no result.
 */
open class ScanNormalActivity : Activity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null before the surface exists and after releaseCamera, so every use goes through a null
     * check.
     */
    private var camera: Camera? = null
    /**
     * Used only on the decoder executor's single thread, so one frame's decode never overlaps
     * another's.
     */
    private val reader = MultiFormatReader()
    /**
     * Set when a frame is handed to the decoder and cleared when that frame yields nothing; it is
     * left set after a success.
     */
    private val busy = AtomicBoolean(false)
    private val decoder = Executors.newSingleThreadExecutor()

    protected open fun decodeHints(): Map<DecodeHintType, Any> = mapOf(DecodeHintType.TRY_HARDER to true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hints are set once here; decodeWithState reuses them for every frame.
        reader.setHints(decodeHints())
        val surface = SurfaceView(this)
        setContentView(surface)
        surface.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Camera.open throws a RuntimeException when the camera cannot be connected; that and a
        // null result both end in the same branch.
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        val cam = camera
        if (cam == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        try {
            cam.setPreviewDisplay(holder)
            // Rotates only the on-screen preview; the frames passed to decode keep the sensor's
            // orientation.
            cam.setDisplayOrientation(90)
            cam.setPreviewCallback(this)
            cam.startPreview()
        } catch (e: Exception) {
            // Any failure while starting the preview releases the camera and closes the screen
            // with no result.
            releaseCamera()
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    override fun onPreviewFrame(data: ByteArray?, cam: Camera) {
        // One frame is decoded at a time; frames arriving meanwhile are skipped.
        if (data == null || !busy.compareAndSet(false, true)) return
        // The preview size is read on the camera's callback thread before handing off, since the
        // camera may be released before the decoder runs.
        val size = cam.parameters.previewSize
        decoder.execute {
            val text = decode(data, size.width, size.height)
            if (text != null) {
                // Delivery goes to the UI thread with busy left set, so later frames are skipped
                // until the screen closes.
                runOnUiThread { deliver(text) }
            } else {
                busy.set(false)
            }
        }
    }

    /** Decodes one NV21 preview frame; null when no code is found in it. */
    fun decode(data: ByteArray, width: Int, height: Int): String? {
        // Uses the first width*height bytes of the NV21 frame, its luminance plane, over the whole
        // frame with no crop.
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            // Resets after every attempt so nothing from one frame carries into the next.
            reader.reset()
        }
    }

    /** Hands the scanned text back to ScanActivity and closes. */
    fun deliver(code: String) {
        // Stops a second delivery once the screen is already closing.
        if (isFinishing) return
        releaseCamera()
        setResult(Activity.RESULT_OK, Intent().putExtra(ScanActivity.paramScanCode, code))
        finish()
    }

    override fun onPause() {
        super.onPause()
        // When finishing, the camera is freed at pause. Otherwise surfaceDestroyed releases it.
        if (isFinishing) releaseCamera()
    }

    override fun onDestroy() {
        releaseCamera()
        // shutdownNow interrupts a running decode and drops queued frames. A result posted after
        // this is stopped by deliver's isFinishing check.
        decoder.shutdownNow()
        super.onDestroy()
    }

    private fun releaseCamera() {
        camera?.let {
            // The callback is cleared first so no frame reaches onPreviewFrame from a camera being
            // released.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }
}
