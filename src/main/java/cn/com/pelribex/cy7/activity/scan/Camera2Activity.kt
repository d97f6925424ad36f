/*
 * Runs a camera screen that captures a photo, crops it to an on-screen 4:3 frame, saves it and
 * then either returns the saved path to the caller or opens the sticker editor with it.
 * onSubCreate inflates the layout, sizes the frame and wires the buttons. The capture button
 * starts capture on a background coroutine, which moves to the main thread for the loading dialog
 * and navigation. The loading dialog and the flash flag are shared between those handlers, and an
 * intent extra chooses between returning a result and opening the editor.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.LoadingDialog
import cn.com.pelribex.cy7.http.qz.QzClient
import cn.com.pelribex.cy7.model.ai.BaseCameraActivity
import cn.com.pelribex.cy7.model.camera.AutoFitSurfaceView
import cn.com.pelribex.cy7.utils.ScreenUtils
import cn.com.pelribex.cy7.views.InputTextDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Camera2Activity : BaseCameraActivity() {

    /**
     * Looked up lazily, so it must not be read before setContentView runs, which is why
     * onSubCreate inflates the layout before touching it.
     */
    override val overlay: View by lazy { findViewById<View>(R.id.overlay)!! }

    override val surfaceView: AutoFitSurfaceView by lazy {
        findViewById<AutoFitSurfaceView>(R.id.view_finder)!!
    }

    private var flashOn = false

    val loadingDialog = LoadingDialog()

    /**
     * SupervisorJob keeps one failed capture from cancelling the scope, so later taps can still
     * launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    public override fun onSubCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_camera2)
        setEnableFlashScreen(false)

        // the overlay is a 4:3 frame spanning the full screen width
        val layoutParams = overlay.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth()
        // With a 1080-pixel-wide screen this gives 1080 * 4 / 3 = 1440; integer division drops any
        // remainder.
        layoutParams.height = ScreenUtils.getScreenWidth() * 4 / 3
        overlay.layoutParams = layoutParams

        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { this.onBackPressed() }
        findViewById<ImageView>(R.id.capture_button)!!.setOnClickListener { capture() }
        findViewById<ViewGroup>(R.id.group_info)!!
            .setOnClickListener {
                AddStickDescActivity.launch(this)
            }
        findViewById<ViewGroup>(R.id.group_flash)!!.setOnClickListener {
            // The flag flips first, so the icon and turnFlash both get the new state.
            flashOn = !flashOn
            if (flashOn) {
                findViewById<ImageView>(R.id.iv_flash)!!.setImageResource(R.drawable.ic_camera_flash_on)
            } else {
                findViewById<ImageView>(R.id.iv_flash)!!.setImageResource(R.drawable.ic_camera_flash_off)
            }
            turnFlash(flashOn)
        }
        findViewById<TextView>(R.id.tv_ip)!!.setOnClickListener {
            // The address saved under qz_ip overrides QzClient.getDefaultIp(), which applies only until
            // something has been stored.
            val currentIp = MMKV.defaultMMKV().decodeString("qz_ip", QzClient.getDefaultIp())
            val dialog = InputTextDialog()
            dialog.setMessage("请输入云端识别IP")
            dialog.setInitialText(currentIp)
            // The entered text is stored unchanged under the same key, so the next dialog opens
            // with it.
            dialog.setListener { text -> MMKV.defaultMMKV().encode("qz_ip", text) }
            dialog.show(supportFragmentManager, "InputTextDialog")
        }
    }

    private fun capture() {
        scope.launch(Dispatchers.IO) {
            val baseName = "Camera2Activity"
            try {
                Log.e(baseName, "takePhoto")
                val photo = takePhoto()
                // use closes the photo when the block ends, whether it finishes normally or
                // throws.
                photo.use {
                    // Fragment transactions need the main thread, so showing switches context
                    // while the heavy work stays on IO.
                    withContext(Dispatchers.Main) { loadingDialog.show(supportFragmentManager, "Loading") }
                    val byteBuffer = photo.image.planes[0].buffer
                    // The bytes are copied out of the first plane before the photo is closed,
                    // because the buffer belongs to the image.
                    val byte = ByteArray(byteBuffer.capacity())
                    byteBuffer.get(byte)
                    Log.e(baseName, "decodeByteArray")
                    val bitmap = BitmapFactory.decodeByteArray(byte, 0, byte.size, null)
                    Log.e(baseName, "rotateBitmap")
                    // Cropping is given the rotated bitmap together with the viewfinder and
                    // overlay views.
                    val rotateBitmap = AddStickUtil.rotateBitmap(bitmap, 90F)
                    Log.e(baseName, "cropBitmap")
                    val cropBitmap = AddStickUtil.cropBitmap(rotateBitmap, surfaceView, overlay)
                    Log.e(baseName, "saveBitmap")
                    val filePath = AddStickUtil.saveBitmap(this@Camera2Activity, cropBitmap)
                    // When saving gives no path, the loading dialog is dismissed and the screen
                    // stays open.
                    if (filePath != null) {
                        withContext(Dispatchers.Main) {
                            // Allowing state loss lets the dialog close even if the activity has
                            // already saved its state.
                            loadingDialog.dismissAllowingStateLoss()
                            // in result mode the saved path goes back to the caller instead of opening the editor
                            if (isResultMode()) {
                                val intent: Intent = Intent()
                                intent.putExtra(CameraLauncher.getResultPathKey(), filePath)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            } else {
                                Log.e(baseName, "startPage")
                                AddStickActivity.start(this@Camera2Activity, filePath)
                                finish()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            loadingDialog.dismissAllowingStateLoss()
                        }
                    }
                }
            } catch (ex: Exception) {

                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    loadingDialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun isResultMode(): Boolean {
        // An intent without this extra defaults to false, which opens the editor.
        return intent.getBooleanExtra(CameraLauncher.getPathAsResultKey(), false)
    }

    companion object
}
