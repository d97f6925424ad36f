/*
 * Full-screen camera screen that takes one photo and either returns its path to the caller or
 * passes it on to AddStickActivity. onCreate wires the buttons, builds a Camera2-backed
 * Photographer around the binding's camera view and registers its event listener. It also creates
 * a PhotographerHelper that sets the save directory. onResume and onPause start and stop the
 * preview. The path-as-result flag, set by Launcher.start, decides what onShotFinished does, and
 * FocusIndicatorDrawer paints the tap-to-focus marker.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.databinding.CameraViewBinding
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.getEmptyViewModel
import java.util.SortedSet
import top.defaults.camera.CanvasDrawer
import top.defaults.camera.Error
import top.defaults.camera.Photographer
import top.defaults.camera.PhotographerFactory
import top.defaults.camera.PhotographerHelper
import top.defaults.camera.Size

class CameraThirdActivity :
    BaseBindingActivityKt<CameraViewBinding, EmptyViewModel>(R.layout.activity_camera_third) {

    /**
     * Assigned in onCreate; onResume, onPause and the click listeners all dereference it, so it
     * must be set before any of them runs.
     */
    lateinit var photographer: Photographer
    /**
     * Wraps the photographer and points its output at AddStickUtil.getSaveDir for this activity.
     */
    lateinit var photographerHelper: PhotographerHelper

    override fun createViewModel() = getEmptyViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.backButton.setOnClickListener { onBackPressed() }
        mBinding.captureButton.setOnClickListener { photographer?.takePicture() }
        mBinding.infoGroup.setOnClickListener {
            AddStickDescActivity.launch(this)
        }
        mBinding.flashGroup.setOnClickListener {
            // Toggles between flash value 2 and 0 and swaps the icon to match; any value other
            // than 2, including whatever the photographer starts with, switches to 2.
            if (photographer.flash == 2) {
                photographer.flash = 0
                mBinding.flashButton.setImageResource(R.drawable.ic_camera_flash_off)
            } else {
                photographer.flash = 2
                mBinding.flashButton.setImageResource(R.drawable.ic_camera_flash_on)
            }
        }
        mBinding.cameraView.setFocusIndicatorDrawer(FocusIndicatorDrawer())
        // The preview size comes from selectPreviewSize instead of the library's default choice.
        photographer = PhotographerFactory.createPhotographerWithCamera2(this, mBinding.cameraView).apply {
            setPreviewSizeSelector(object : Photographer.SizeSelector {
                override fun select(set: SortedSet<Size>): Size? {
                    return selectPreviewSize(set)
                }
            })
        }
        photographerHelper = PhotographerHelper(photographer).apply {
            setFileDir(AddStickUtil.getSaveDir(this@CameraThirdActivity))
        }

        photographer.setOnEventListener(object : Photographer.OnEventListener {
            override fun onDeviceConfigured() {

            }

            override fun onPreviewStarted() {
            }

            override fun onZoomChanged(value: Float) {

            }

            override fun onPreviewStopped() {
            }

            override fun onStartRecording() {
            }

            override fun onFinishRecording(path: String?) {
            }

            // A null path leaves the screen open. Otherwise the activity finishes after either
            // returning the path as a RESULT_OK extra under CameraLauncher's result key or opening
            // AddStickActivity with it.
            override fun onShotFinished(path: String?) {
                LoggerUtils.logAndReport("camera onShotFinished $path")
                path?.apply {
                    if (this@CameraThirdActivity.isResultMode()) {
                        this@CameraThirdActivity.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(CameraLauncher.getResultPathKey(), path)
                        })
                        this@CameraThirdActivity.finish()
                    } else {
                        AddStickActivity.start(this@CameraThirdActivity, path)
                        this@CameraThirdActivity.finish()
                    }
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onError(error: Error?) {
                error?.cause?.apply {
                    printStackTrace()
                }
                // Only a CameraAccessException gets a confirm dialog that closes the screen once
                // acknowledged; any other error, including a null one, just shows a toast with its
                // message.
                if (error?.cause is CameraAccessException) {
                    this@CameraThirdActivity.showConfirm(
                        "摄像头打开失败，请检查相机权限"
                    ) {
                        this@CameraThirdActivity.finish()
                    }
                } else {
                    this@CameraThirdActivity.showToast(error?.message)
                }
            }
        })

        mBinding.ipText.visibility = View.GONE

    }

    /**
     * Defaults to false, so an intent without the flag hands the photo to AddStickActivity.
     */
    private fun isResultMode() = intent.getBooleanExtra(CameraLauncher.getPathAsResultKey(), false)

    override fun onResume() {
        super.onResume()
        photographer.startPreview()
    }

    override fun onPause() {
        super.onPause()
        // A failure while stopping the preview is only printed, so pausing never crashes the
        // activity.
        runCatching {
            photographer.stopPreview()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Walks the sizes in reverse of the set's sort order and skips any with a side over 2560. The
     * first size kept becomes the fallback, and the first with height/width exactly 0.75 replaces
     * it and ends the loop. For example, 1920x1080 (0.5625) followed by 1920x1440 (0.75) returns
     * 1920x1440. An empty set, or one where every size is too large, returns null.
     */
    private fun selectPreviewSize(sortedSet: SortedSet<Size>): Size? {
        var defSize: Size? = null
        // 优先选择4:3比例的尺寸
        for (size in sortedSet.reversed()) {
            if (size.width > 2560 || size.height > 2560) {
                continue
            }
            if (defSize == null) {
                defSize = size
            }
            val ratio = size.height.toFloat() / size.width
            if (ratio == 0.75f) {
                defSize = size
                break
            }
        }
        LoggerUtils.logAndReport("camera setDefSize $defSize")
        return defSize
    }

    companion object Launcher {
        /**
         * isResultMode reads pathAsResult back, and the outcome reaches the caller's
         * onActivityResult under requestCode.
         */
        fun start(context: Activity, requestCode: Int, pathAsResult: Boolean) {
            context.startActivityForResult(
                Intent(context, CameraThirdActivity::class.java).apply {
                    putExtra(CameraLauncher.getPathAsResultKey(), pathAsResult)
                },
                requestCode
            )
        }
    }

    class FocusIndicatorDrawer : CanvasDrawer {
        override fun initPaints(): Array<Paint> =
            arrayOf(
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 2f
                    color = Color.WHITE
                }
            )

        /**
         * Draws four 50-px L-shaped corner brackets of a 300-px square centred on the touch point,
         * using only the first paint. For example, point (500, 400) gives left 350, top 250, right
         * 650 and bottom 550. With no paints nothing is drawn.
         */
        override fun draw(canvas: Canvas, point: Point, paints: Array<Paint>) {
            if (paints.isEmpty()) {
                return
            }

            val frameSize = 300
            val cornerLength = 50

            val left = (point.x - frameSize / 2).toFloat()
            val top = (point.y - frameSize / 2).toFloat()
            val right = (point.x + frameSize / 2).toFloat()
            val bottom = (point.y + frameSize / 2).toFloat()

            val paint = paints[0]

            // 左上角
            canvas.drawLine(left, top + cornerLength, left, top, paint)
            canvas.drawLine(left, top, left + cornerLength, top, paint)

            // 右上角
            canvas.drawLine(right - cornerLength, top, right, top, paint)
            canvas.drawLine(right, top, right, top + cornerLength, paint)

            // 右下角
            canvas.drawLine(right, bottom - cornerLength, right, bottom, paint)
            canvas.drawLine(right, bottom, right - cornerLength, bottom, paint)

            // 左下角
            canvas.drawLine(left + cornerLength, bottom, left, bottom, paint)
            canvas.drawLine(left, bottom, left, bottom - cornerLength, paint)
        }
    }
}
