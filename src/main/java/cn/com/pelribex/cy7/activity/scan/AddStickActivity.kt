/*
 * Shows a captured photo with result markers drawn over it, and lets the user zoom, toggle
 * markers, retake or add a shot, edit by hand, and confirm. The start intent carries an image
 * path. After the preview is laid out, its size goes into the view model, which loads the image
 * and publishes bitmap, results and change updates through LiveData observed here. Zoom and pan
 * events from the preview are forwarded to the result overlay so the markers stay aligned with the
 * image. Camera results come back through onActivityResult under two request codes, and the OK
 * button stores the total, starts an upload service when the selection changed, and closes.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.databinding.ActivityAddStickBinding
import cn.com.pelribex.cy7.model.ai.PrePostProcessor
import cn.com.pelribex.cy7.utils.ScreenUtils
import cn.com.pelribex.cy7.utils.ToastUtils

class AddStickActivity : BaseBindingActivityKt<ActivityAddStickBinding, AddStickViewModel>(R.layout.activity_add_stick) {

    /**
     * Callers pass the image path as the image_path extra, and pathExtra reads it back under the
     * same key.
     */
    companion object Launcher {

        val pathKey = "image_path"

        fun start(context: Activity, path: String) {
            val intent = Intent(context, AddStickActivity::class.java)
            intent.putExtra(pathKey, path)
            context.startActivity(intent)
        }
    }

    /**
     * These are the request codes for the recapture (501) and continue (502) camera launches, and
     * onActivityResult tells the two apart by these values.
     */
    val firstRequestCode = 501
    val secondRequestCode = 502

    override fun createViewModel(): AddStickViewModel = initViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelView()
        initListener()
        observeViewModel()
        //preview布局完成后,再获取宽高
        binding.preview.post {
            viewModel.viewWidth = binding.preview.width
            viewModel.viewHeight = binding.preview.height
            loadPath(pathExtra)
        }
    }

    /**
     * Holds the path of the image currently shown. It starts null and is set by every loadPath, so
     * after a retake the OK button uploads the new path instead of the launch extra.
     */
    private var currentPath: String? = null

    private fun loadPath(path: String) {
        currentPath = path
        // Zoom is reset before each load so a new image does not inherit the previous pan and
        // scale.
        binding.preview.resetZoom()
        Log.e("AddStickActivity", "path=" + path)
        viewModel.loadImage(this, path)
    }

    private val pathExtra: String
        get() {
            return intent.getStringExtra(pathKey) ?: ""
        }

    private fun observeViewModel() {
        // The observers are tied to this activity's lifecycle, so updates stop after it is
        // destroyed and the latest values are delivered again when it is recreated.
        viewModel.bitmap.observe(this, Observer {
            showBitmap(it)
        })
        viewModel.changed.observe(this, Observer {
            updateCounts(it)
        })
        viewModel.results.observe(this, Observer {
            showResults(it)
        })
    }

    private fun showBitmap(bitmap: Bitmap?) {
        binding.preview.setImageBitmap(bitmap)
    }

    private fun updateCounts(changed: Boolean?) {
        // The counts are read from the view model, not from the emitted flag. The total line shows
        // only while the total exceeds the selection, so 7 selected of 9 shows 合计：9, and 9 of 9
        // shows nothing.
        binding.tvNum.text = viewModel.selectedCount.toString()

        if (viewModel.totalCount > viewModel.selectedCount) {
            binding.tvNumTotal.text = "合计：" + viewModel.totalCount
        } else {
            binding.tvNumTotal.text = ""
        }
    }

    private fun showResults(results: List<PrePostProcessor.Result>?) {
        binding.tvNum.text = results?.size.toString()
        binding.resultView.setResults(results)
        binding.resultView.invalidate()
        // Saving groupImage is posted instead of run inline, so the invalidated overlay gets a
        // chance to draw its new results before the view is captured.
        binding.resultView.post {
            viewModel.saveStickImage(binding.groupImage)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled camera return leaves the current image and selection untouched.
        if (resultCode != Activity.RESULT_OK)
            return

        // Recapture (501) calls removeSelected and continue (502) calls clearSelection. Both then
        // empty the overlay and load the path returned under CameraLauncher's result key, if there
        // is one.
        if (requestCode == firstRequestCode) {

            viewModel.removeSelected()
            binding.resultView.setResults(null)
            binding.resultView.invalidate()

            if (data != null) {
                val newPath = data.getStringExtra(CameraLauncher.getResultPathKey())

                if (newPath != null) {
                    loadPath(newPath)
                }
            }
        } else if (requestCode == secondRequestCode) {

            viewModel.clearSelection()
            binding.resultView.setResults(null)
            binding.resultView.invalidate()

            if (data != null) {
                val newPath = data.getStringExtra(CameraLauncher.getResultPathKey())

                if (newPath != null) {
                    loadPath(newPath)
                }
            }
        }
    }

    private fun initViewModelView() {
        viewModel.initView()
    }

    private fun initListener() {

        binding.preview.setEnableZoom(true)
        // Each preview gesture is mirrored on the result overlay: offsets move it, scale changes
        // rescale it, and taps are passed to doClick.
        binding.preview.setOnScaleChangedListener(object : ZoomImageView.OnScaleChangedListener {
            override fun onOffsetChanged(x: Float, y: Float) {
                binding.resultView.setOffset(x, y)
                //图片上下偏移时,info_bar跟随偏移
                val margin = binding.ivInfo.layoutParams as ViewGroup.MarginLayoutParams
                // For example, a vertical offset of 40.6 px puts the info icon at 16 dp in pixels
                // plus 40, since toInt truncates.
                margin.topMargin = ScreenUtils.dpToPx(16f) + y.toInt()
                binding.ivInfo.layoutParams = margin
            }

            override fun onScaleChanged(offsetX: Float, offsetY: Float, scale: Float) {
                binding.resultView.updateScale(scale, offsetX, offsetY)
            }

            override fun onTap(x: Float, y: Float) {
                binding.resultView.doClick(x, y)
            }
        })

        // Only the selected flag is forwarded to updateSelection, and the first lambda argument is
        // ignored.
        binding.resultView.setOnMarkListener { _, isSelected ->
            viewModel.updateSelection(isSelected)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvRecapture.setOnClickListener {
            CameraLauncher.launchCameraWithResult(this, firstRequestCode, true)
        }
        binding.tvContinue.setOnClickListener {
            CameraLauncher.launchCameraWithResult(this, secondRequestCode, true)
        }
        // saveSelectedValue runs before the check, so the total is stored even when nothing
        // changed. The upload uses currentPath and falls back to the launch extra when no image
        // was loaded, sending originalCount as the cloud number and selectedCount as the local
        // number.
        binding.tvOk.setOnClickListener {
            saveSelectedValue()
            if (viewModel.isSelectionChanged()) {
                startUploadService(
                    currentPath ?: pathExtra,
                    viewModel.originalCount,
                    viewModel.selectedCount
                )
            }
            finish()
        }
        // Entering edit mode turns on manual marking and snapshots the results so cancel can
        // restore them. Modify and recapture are hidden with INVISIBLE, which keeps their space,
        // while the save and cancel buttons appear.
        binding.tvModify.setOnClickListener {
            binding.resultView.setEnableManuel(true)
            viewModel.snapshotResults()

            binding.ivInfo.visibility = View.VISIBLE
            binding.tvInfo.visibility = View.VISIBLE
            binding.tvSaveModify.visibility = View.VISIBLE
            binding.tvCancelModify.visibility = View.VISIBLE
            binding.tvModify.visibility = View.INVISIBLE
            binding.tvRecapture.visibility = View.INVISIBLE

            ToastUtils.showToastAt(
                this,
                getString(R.string.qian_zoom_toast),
                0,
                Gravity.CENTER,
                0,
                ScreenUtils.dpToPx(100f)
            )
        }
        // Save keeps the edited results and only leaves edit mode, while the cancel button also
        // calls restoreResults to bring back the snapshot. Both reset the zoom and hide the edit
        // controls with GONE.
        binding.tvSaveModify.setOnClickListener {
            binding.resultView.setEnableManuel(false)
            binding.preview.resetZoom()

            binding.ivInfo.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.tvSaveModify.visibility = View.GONE
            binding.tvCancelModify.visibility = View.GONE
            binding.tvModify.visibility = View.VISIBLE
            binding.tvRecapture.visibility = View.VISIBLE
        }
        binding.tvCancelModify.setOnClickListener {
            binding.resultView.setEnableManuel(false)
            viewModel.restoreResults()
            binding.preview.resetZoom()

            binding.ivInfo.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.tvSaveModify.visibility = View.GONE
            binding.tvCancelModify.visibility = View.GONE
            binding.tvModify.visibility = View.VISIBLE
            binding.tvRecapture.visibility = View.VISIBLE
        }
    }

    protected fun saveSelectedValue() {
        // The OK button calls this on every confirm, writing the view model's totalCount to
        // SelectedValueHolder.selectedValue.
        SelectedValueHolder.selectedValue = viewModel.totalCount
    }

    protected fun startUploadService(path: String, numCloud: Int, numLocal: Int) {

        // The image path and both counts are handed to UploadService as extras under its own keys.
        // startService returns immediately, so the activity can finish right after.
        val intent = Intent(this, UploadService::class.java)
        intent.putExtra(UploadService.pathKey, path)
        intent.putExtra(UploadService.numCloudKey, numCloud)
        intent.putExtra(UploadService.numLocalKey, numLocal)
        startService(intent)
    }

    protected fun initViewModel(): AddStickViewModel {
        // The view model is scoped to this activity through ViewModelProviders, so the same
        // AddStickViewModel instance survives configuration changes. Its factory is built with the
        // application instance.
        return ViewModelProviders.of(
            this,
            ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())
        ).get(AddStickViewModel::class.java)
    }

}
