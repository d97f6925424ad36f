/*
 * Loads a picked photo, turns landscape images upright and uploads the image for detection, then
 * publishes the returned boxes through LiveData as rectangles scaled into view space. initView has
 * to run before loading, because toResults divides the view size set there by the image size
 * recorded in loadImage. The UI changes the selection counters through updateSelection,
 * removeSelected and clearSelection, and each of these signals changed. snapshotResults and
 * restoreResults copy the current result list and bring it back.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.qz.QzClient
import cn.com.pelribex.cy7.http.qz.QzData
import cn.com.pelribex.cy7.model.ai.PrePostProcessor
import cn.com.pelribex.cy7.model.camera.ViewBitmapUtils
import cn.com.pelribex.cy7.utils.ScreenUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddStickViewModel(application: Application) : BaseViewModelKt(application) {

    var viewWidth = 0
    var viewHeight = 0

    var imageWidth = 0
    var imageHeight = 0

    private var savedResults: MutableList<PrePostProcessor.Result>? = null

    lateinit var imagePath: String

    val bitmap = MutableLiveData<Bitmap>()

    val results = MutableLiveData<MutableList<PrePostProcessor.Result>>()

    val changed = MutableLiveData<Boolean>()

    var selectedCount = 0
    var totalCount = 0
    var originalCount = 0

    var imageName = ""

    fun initView() {
        QzClient.init()
        viewWidth = ScreenUtils.getScreenWidth()
        // The view is a 4:3 portrait frame. For example, a width of 1080 gives a height of 1440.
        viewHeight = viewWidth * 4 / 3
    }

    fun loadImage(context: Context, path: String) {
        loadingState.value = true

        launchThread {
            try {
                // 选择的图像处理
                var imagePath1 = path
                var bitmap = BitmapFactory.decodeFile(path)
                // A landscape image is rotated 90 degrees and saved as a new file, so the uploaded
                // image matches the one shown. If saving returns null, the path becomes empty.
                if (bitmap.width > bitmap.height) {
                    bitmap = AddStickUtil.rotateBitmap(bitmap, 90F)
                    imagePath1 = AddStickUtil.saveBitmap(context, bitmap) ?: ""
                }

                imagePath = imagePath1

                val fileName = File(imagePath).name
                // This takes the name without its extension. If the name has no dot, lastIndexOf
                // returns -1, subSequence throws, and the catch clears loadingState.
                imageName = fileName.subSequence(0, fileName.lastIndexOf(".")).toString()

                imageWidth = bitmap.width
                imageHeight = bitmap.height
                this@AddStickViewModel.bitmap.postValue(bitmap)

                // predict runs on its own thread and clears loadingState when it finishes, so on
                // success loading stays on after this block ends.
                predict(imagePath)

            } catch (e: Throwable) {
                loadingState.postValue(false)
                e.printStackTrace()
            }
        }
    }

    private fun predict(path: String) {
        // Clearing this stops restoreResults from bringing back boxes from an earlier image.
        savedResults = null

        launchThread {
            val file = File(path)
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val multiBody = MultipartBody.Builder()
                .addFormDataPart("files", file.name, requestBody)
                .setType(MultipartBody.FORM)
                .build()

            try {
                val rsp = QzClient.service.predict(multiBody.parts())
                // success is nullable, so only an explicit true counts as success.
                if (rsp.success == true) {
                    selectedCount = rsp.data?.size ?: 0
                    originalCount = selectedCount
                    // totalCount keeps adding up across loaded images, while the selected and
                    // original counts restart at this image's detection count.
                    totalCount += selectedCount
                    changed.postValue(true)
                    results.postValue(rsp.data.toResults())
                } else {
                    messageLiveData.postValue("识别失败：${rsp.msg}")
                    results.postValue(mutableListOf())
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                messageLiveData.postValue("识别失败：${e.message}")
                results.postValue(mutableListOf())
            }
            loadingState.postValue(false)
        }
    }

    fun isSelectionChanged(): Boolean {
        // Only the counts are compared. Selecting one box and deselecting another still returns
        // false.
        return selectedCount != originalCount
    }

    fun saveStickImage(view: View) {
        val context: Context = view.context

        val bitmap = ViewBitmapUtils.captureView(view)
        bitmap?.run {
            AddStickUtil.saveBitmap(context, this, "${imageName}_[SR]")
        }

        AddStickUtil.deleteOldFiles(context, workScope)
    }

    private fun List<QzData>?.toResults(): MutableList<PrePostProcessor.Result>? {
        // The smaller ratio is used so the image fits the view. For example, a 1080x1440 view and
        // a 3000x4000 image give 0.36.
        val scale = if (viewWidth / imageWidth.toFloat() < viewHeight / imageHeight.toFloat()) {
            viewWidth / imageWidth.toFloat()
        } else {
            viewHeight / imageHeight.toFloat()
        }

        return this?.map {
            val width = ((it.rect?.w ?: 0) * scale).toInt()
            val height = ((it.rect?.h ?: 0) * scale).toInt()
            val x = ((it.rect?.x ?: 0) * scale).toInt()
            val y = ((it.rect?.y ?: 0) * scale).toInt()
            // The rect's x and y are treated as the box centre. For example, x=100 and w=40 at
            // scale 0.5 give left 40 and right 60.
            PrePostProcessor.Result(
                0, null,
                Rect(x - width / 2, y - height / 2, x + width / 2, y + height / 2)
            )
        }?.toMutableList()
    }

    fun removeSelected() {
        // The selected boxes leave the total, then the selection drops to zero.
        totalCount -= selectedCount

        clearSelection()
    }

    fun clearSelection() {
        selectedCount = 0
        changed.value = true
    }

    fun updateSelection(selected: Boolean) {
        if (selected) {
            selectedCount++
            totalCount++
        } else {
            selectedCount--
            totalCount--
        }
        changed.value = true
    }

    fun snapshotResults() {
        results.value?.run {
            // This is a new list that holds the same Result objects.
            savedResults = mutableListOf()
            this.forEach {
                savedResults!!.add(it)
            }
        }
    }

    fun restoreResults() {
        val size = savedResults?.size ?: 0
        results.value = savedResults

        // The current selection is swapped for the saved list. For example, total 10, selected 3
        // and saved 5 give 12. With no snapshot, results become null and the size counts as 0.
        totalCount = totalCount + size - selectedCount
        selectedCount = size
        changed.value = true
    }

}
