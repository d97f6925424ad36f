/*
 * Suspend endpoints that each post caller-built multipart parts, usable only after QzClient.init()
 * has created the service.
 */
package cn.com.pelribex.cy7.http.qz

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface QzService {

    @Multipart
    @POST("/dmp/ai/uploadPic")
    suspend fun uploadPic(@Part body: List<MultipartBody.Part>): UploadResponse

    @Multipart
    @POST("/dmp/ai/predict")
    suspend fun predict(@Part body: List<MultipartBody.Part>): PredictResponse

}
