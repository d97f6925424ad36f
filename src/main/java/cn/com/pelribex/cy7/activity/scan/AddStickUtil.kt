/*
 * Crops a captured bitmap to the area under a crop frame laid over a preview, rotates bitmaps, and
 * keeps JPEG copies in an app-private directory. cropBitmap turns the frame's on-screen position
 * relative to the preview into bitmap pixels, treating the preview as showing the bitmap scaled to
 * fill and centered. saveBitmap gets its target from createImageFile, which creates the directory
 * named by getSaveDir if it does not exist. getSavedFiles and deleteOldFiles read that same
 * directory to list and prune saved images.
 */
package cn.com.pelribex.cy7.activity.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.View
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AddStickUtil {
    private val TAG = "AddStickUtil"
    /**
     * 按裁剪框在预览中的位置裁剪位图
     * */
    fun cropBitmap(bitmap: Bitmap, preview: View, cropView: View): Bitmap {
        val preLoc = IntArray(2)
        val cropLoc = IntArray(2)
        preview.getLocationOnScreen(preLoc)
        cropView.getLocationOnScreen(cropLoc)
        // These give the frame's offset from the preview's top-left corner in view pixels, so both
        // views must already be laid out for their sizes and screen locations to mean anything.
        val x = cropLoc[0] - preLoc[0]
        val y = cropLoc[1] - preLoc[1]
        val bitmapRealWidth = bitmap.width
        val bitmapRealHeight = bitmap.height
        Log.e("cropBitmap", "bitmap.width=${bitmap.width}, bitmap.height=${bitmap.height}")
        Log.e("cropBitmap", "preview.width=${preview.width}, preview.height=${preview.height}")
        Log.e("cropBitmap", "cropView.width=${cropView.width}, cropView.height=${cropView.height}")
        Log.e("cropBitmap", "bitmapRealWidth=${bitmapRealWidth}, bitmapRealHeight=${bitmapRealHeight}")
        Log.e("cropBitmap", "preLoc x=${preLoc[0]}, preLoc y=${preLoc[1]}")
        Log.e("cropBitmap", "cropLoc x=${cropLoc[0]}, cropLoc y=${cropLoc[1]}")
        Log.e("cropBitmap", "x=${x}, y=${y}")
        // 首先判断 bitmap缩放 是相对于长还是宽发生缩放的
        // 3. 拿bitmap.width 的结果 与 preview.width的ratio 与 bitmap.height 与 preview.height的ratio进行比较
        // 即：bitmap.width/preview.width < bitmap.height/preview.height 则判断为 bitmap.width 发生缩放 反之则是 bitmap.height 发生缩放
        // 4. 计算出实际缩放后宽度
        var fixedBitmapWidth = bitmap.width.toFloat()
        var offsetX = 0f
        var fixedBitmapHeight = bitmap.height.toFloat()
        var offsetY = 0f
        val widthRatio = bitmap.width.toFloat() / preview.width.toFloat()
        val heightRatio = bitmap.height.toFloat() / preview.height.toFloat()
        // The axis with the smaller ratio fits the preview exactly, and the other axis is trimmed
        // equally on both sides. For example, a 1080x1920 bitmap in a 1080x1440 preview gives
        // ratios 1.0 and 1.33, so fixedBitmapHeight becomes 1440 and offsetY becomes 240.
        if (widthRatio < heightRatio) {
            // 1. 发生缩放的是 bitmap.width
            fixedBitmapHeight = (bitmap.width.toFloat() * (preview.height.toFloat() / preview.width.toFloat()))
            offsetY = (bitmap.height.toFloat() - fixedBitmapHeight) / 2
        } else {
            // 2. 发生缩放的是 bitmap.height
            fixedBitmapWidth = (bitmap.height.toFloat() * (preview.width.toFloat() / preview.height.toFloat()))
            offsetX = (bitmap.width.toFloat() - fixedBitmapWidth) / 2
        }
        Log.e("cropBitmap", "fixedBitmapWidth=${fixedBitmapWidth}, offsetX=${offsetX}")
        Log.e("cropBitmap", "fixedBitmapHeight=${fixedBitmapHeight}, offsetY=${offsetY}")
        // 5.1计算绝对坐标以及裁剪位图绝对宽高
        val realX = offsetX + x.toFloat() / preview.width.toFloat() * fixedBitmapWidth
        val realY = offsetY + y.toFloat() / preview.height.toFloat() * fixedBitmapHeight
        val realWidth = cropView.width.toFloat() / preview.width.toFloat() * fixedBitmapWidth
        val realHeight = cropView.height.toFloat() / preview.height.toFloat() * fixedBitmapHeight
        // The toInt calls truncate these values, and Bitmap.createBitmap throws
        // IllegalArgumentException if the rect reaches outside the bitmap, so the frame has to
        // stay inside the preview.
        Log.e("cropBitmap", "realX=${realX}, realY=${realY}, realWidth=${realWidth}, realHeight=${realHeight}")
        // 5.2裁剪位图绝对坐标
        return Bitmap.createBitmap(
                bitmap,
                realX.toInt(),
                realY.toInt(),
                realWidth.toInt(),
                realHeight.toInt(),
                null, false
        )
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        // postRotate turns about the origin, and createBitmap with a matrix sizes the result to
        // the rotated bounds, so a 90 degree turn gives a height-by-width bitmap. Passing true
        // filters the pixels at angles that are not right angles.
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
    }

    fun getSavedFiles(context: Context): List<File> {
        // listFiles() returns null when the directory is missing, for example before the first
        // save; that is no saved files.
        return File(getSaveDir(context)).listFiles()?.toList() ?: emptyList()
    }

    fun deleteOldFiles(context: Context, scope: CoroutineScope, keepCount: Int = 30) {
        scope.launch(Dispatchers.IO) {
            // Any failure is swallowed and nothing is deleted.
            runCatching {
                // Files are sorted newest first, so every index from keepCount onward is older.
                // With 35 files and keepCount 30 the five oldest are deleted; with 30 or fewer
                // files the loop does nothing.
                val files = getSavedFiles(context).sortedByDescending { it.lastModified() }
                for (index in keepCount until files.size) {
                    files[index].delete()
                }
            }
        }
    }

    fun getSaveDir(context: Context): String {
        return context.filesDir.toString() + "/ai"
    }

    private fun createImageFile(
            context: Context,
            extension: String,
            fileName: String?
    ): File {
        val storageDir = getSaveDir(context)
        val fileStorageDir = File(storageDir)
        // mkdir creates only the last level, which is enough here because filesDir already exists.
        if (!fileStorageDir.exists()) fileStorageDir.mkdir()
        return if (fileName == null) {
            // The timestamp goes down to milliseconds, and Locale.US keeps its digits ASCII. A
            // given fileName always maps to the same path, so FileOutputStream overwrites any
            // earlier file with that name.
            val timeStamp = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
            File(storageDir, "$timeStamp.$extension")
        } else {
            File(storageDir, "$fileName.$extension")
        }
    }


    /**
     * 保存bitmap到本地
     * @param bmp
     * @return
     */
    fun saveBitmap(context: Context,bmp: Bitmap, fileName:String?=null): String? {
        val imageFile = createImageFile(context, "jpg", fileName)
        Log.e(TAG, "保存图片:" + imageFile.path)
        try {
            val fos = FileOutputStream(imageFile)
            // Quality 100 is the highest JPEG quality. The method returns the written path, or
            // null when opening or writing the file fails.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            Log.e(TAG, "saveBitmap " + imageFile.path)
            return imageFile.path
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, "保存图片失败:$e")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "保存图片失败:$e")
        }
        return null
    }
}
