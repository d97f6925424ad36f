/*
 * Opens the camera through a chain of callbacks. onCreate runs the subclass setup, and the surface
 * callback then calls openCamera. Its onOpened calls startPreview, whose onConfigured stores the
 * session and the repeating preview request. turnFlash and takePhoto only use what that chain
 * stored in camera, session, imageReader and previewRequest, so before it finishes they do nothing
 * or fail. Every camera callback and request runs on the one cameraThread handler.
 */
package cn.com.pelribex.cy7.model.ai

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.support.v7.app.AppCompatActivity
import android.view.SurfaceHolder
import android.view.View
import cn.com.pelribex.cy7.model.camera.AutoFitSurfaceView
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.Closeable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Camera2 base of the AI photo screens: the subclass sets its layout in onSubCreate and names the
 * preview surface and the frame overlay; this class opens the back camera on that surface, keeps
 * the preview running, switches the torch and takes one JPEG photo per takePhoto call.
 */
abstract class BaseCameraActivity : AppCompatActivity() {

    /** One captured JPEG frame; closing it hands the buffer back to the reader. */
    class CombinedCaptureResult(val image: Image) : Closeable {
        override fun close() = image.close()
    }

    abstract val overlay: View
    abstract val surfaceView: AutoFitSurfaceView

    private var enableFlashScreen = true
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var previewRequest: CaptureRequest.Builder? = null
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    private val cameraHandler = Handler(cameraThread.looper)

    abstract fun onSubCreate(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSubCreate(savedInstanceState)
        // Opening waits for the surface because the capture session needs it as a target.
        // openCamera runs on every surfaceCreated, while size changes and destruction are ignored.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = openCamera()
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    /** Whether the overlay blinks when a photo is taken. */
    fun setEnableFlashScreen(enable: Boolean) {
        enableFlashScreen = enable
    }

    /** Torch on or off on the running preview. */
    fun turnFlash(on: Boolean) {
        // Null until the session is configured, so calls made before then are dropped.
        val builder = previewRequest ?: return
        builder.set(CaptureRequest.FLASH_MODE, if (on) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
        // The builder is changed in place, so the flash mode stays in previewRequest for later
        // rebuilds.
        session?.setRepeatingRequest(builder.build(), null, cameraHandler)
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Prefers the first back-facing lens, else the first camera of any kind. With no camera at
        // all, nothing opens.
        val id = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: manager.cameraIdList.firstOrNull() ?: return
        val sizes = manager.getCameraCharacteristics(id)
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.getOutputSizes(ImageFormat.JPEG)
        // Picks the largest JPEG size by pixel area, so 4000x3000 (12,000,000) wins over 3840x2160
        // (8,294,400). With no JPEG sizes, no camera is opened.
        val size = sizes?.maxByOrNull { it.width * it.height } ?: return
        // openCamera can run again on a new surface, so the old reader is closed before it is
        // replaced.
        imageReader?.close()
        // At most two images may be held at once. A further acquire while two
        // CombinedCaptureResults are still open throws IllegalStateException.
        imageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 2)
        manager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                startPreview(device)
            }

            override fun onDisconnected(device: CameraDevice) = device.close()

            override fun onError(device: CameraDevice, error: Int) {
                device.close()
                finish()
            }
        }, cameraHandler)
    }

    @Suppress("DEPRECATION")
    private fun startPreview(device: CameraDevice) {
        val preview = surfaceView.holder.surface
        val reader = imageReader ?: return
        // Both surfaces are listed here because a capture request may only target surfaces the
        // session was created with.
        device.createCaptureSession(listOf(preview, reader.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                session = s
                // The preview request targets only the preview surface, so the reader gets frames
                // only from takePhoto's still captures.
                val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(preview) }
                previewRequest = builder
                s.setRepeatingRequest(builder.build(), null, cameraHandler)
            }

            override fun onConfigureFailed(s: CameraCaptureSession) {
                finish()
            }
        }, cameraHandler)
    }

    /** Takes one JPEG photo; the caller closes the result. */
    suspend fun takePhoto(): CombinedCaptureResult = suspendCancellableCoroutine { cont ->
        val device = camera
        val s = session
        val reader = imageReader
        if (device == null || s == null || reader == null) {
            cont.resumeWithException(IllegalStateException("camera not ready"))
            return@suspendCancellableCoroutine
        }
        // Frames left over from an earlier capture are dropped first.
        while (true) {
            // acquireNextImage returns null once no frame is queued, which ends the loop.
            reader.acquireNextImage()?.close() ?: break
        }
        // The listener is set before the capture is sent so the frame cannot arrive unseen, and it
        // removes itself on the first frame. If the coroutine was cancelled meanwhile, the image
        // is closed rather than left held.
        reader.setOnImageAvailableListener({ r ->
            r.setOnImageAvailableListener(null, null)
            val image = r.acquireNextImage()
            if (cont.isActive) cont.resume(CombinedCaptureResult(image)) else image.close()
        }, cameraHandler)
        if (enableFlashScreen) {
            // Posted because takePhoto may run off the main thread. The overlay fades to 30% alpha
            // over 50 ms, then jumps back to full.
            overlay.post { overlay.animate().alpha(0.3f).setDuration(50).withEndAction { overlay.alpha = 1f } }
        }
        val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply { addTarget(reader.surface) }
        s.capture(request.build(), null, cameraHandler)
    }

    override fun onStop() {
        super.onStop()
        session?.close()
        session = null
        camera?.close()
        camera = null
    }

    /**
     * quitSafely lets callbacks already queued on the camera thread run before the looper stops.
     */
    override fun onDestroy() {
        imageReader?.close()
        cameraThread.quitSafely()
        super.onDestroy()
    }
}
