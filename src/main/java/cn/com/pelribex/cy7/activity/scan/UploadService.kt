/*
 * Background service that uploads one file per intent as a multipart form part. onHandleIntent
 * reads the path and two counts from the extras and calls uploadFile. uploadFile embeds the counts
 * in the uploaded filename and sends the part through QzClient. IntentService handles the intents
 * one at a time on its worker thread.
 */
package cn.com.pelribex.cy7.activity.scan

import android.app.IntentService
import android.content.Intent
import cn.com.pelribex.cy7.http.qz.QzClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadService : IntentService("UploadService") {

    override fun onHandleIntent(intent: Intent?) {
        // Without a path extra nothing is uploaded; missing counts default to 0.
        intent?.getStringExtra(pathKey)?.apply {
            uploadFile(
                this,
                intent.getIntExtra(numCloudKey, 0),
                intent.getIntExtra(numLocalKey, 0)
            )
        }
    }

    private fun uploadFile(path: String, num: Int, numWaitUpload: Int) {
        // The upload runs to completion before onHandleIntent returns, so the service stays
        // alive until the upload completes.
        runBlocking(Dispatchers.IO) {
            val file = File(path)
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val multiBody = MultipartBody.Builder()
                .addFormDataPart(
                    "files",
                    buildFileName(file, num, numWaitUpload),
                    requestBody
                )
                .setType(MultipartBody.FORM)
                .build()
            // A failed upload is only printed, with no retry and no result reported.
            runCatching {
                QzClient.service.uploadPic(multiBody.parts())
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * For example, photo.jpg with num 3 and numWaitUpload 5 gives photo_[c]3_[l]5.jpg.
     */
    private fun buildFileName(src: File, num: Int, numWaitUpload: Int): String {
        return "${src.nameWithoutExtension}_[c]${num}_[l]${numWaitUpload}.${src.extension}"
    }

    companion object Keys {
        val pathKey = "path"
        val numCloudKey = "num_cloud"
        val numLocalKey = "num_local"
    }
}
