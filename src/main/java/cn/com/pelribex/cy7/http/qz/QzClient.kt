/*
 * Builds the Retrofit service for the upload and predict endpoints. init() reads the server
 * address from MMKV key "qz_ip", falls back to getDefaultIp(), and adds request logging and
 * 15-second connect and read timeouts. init() must run before service or retrofit is read, because
 * both are lateinit.
 */
package cn.com.pelribex.cy7.http.qz

import cn.com.pelribex.cy7.utils.AppPrefs
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object QzClient {

    var baseUrl: String = "http://192.168.28.40:39021"

    lateinit var retrofit: Retrofit

    lateinit var service: QzService

    /**
     *  http://192.168.28.103:8089  -> http://192.168.28.103:39021
     */
    fun getDefaultIp(): String {
        var appBaseUrl = AppPrefs.getIp()
        if(!appBaseUrl.startsWith("http:") && !appBaseUrl.startsWith("https:")) {
            appBaseUrl = "http://$appBaseUrl"
        }
        var colonIndex = appBaseUrl.indexOf(':') + 1
        while (colonIndex < appBaseUrl.length) {
            if(appBaseUrl[colonIndex] == ':') {
                break
            }
            colonIndex++
        }
        if(colonIndex != -1) {
            appBaseUrl = appBaseUrl.substring(0, colonIndex)
        }
        return "$appBaseUrl:39021"
    }

    fun init() {
        // A saved value in MMKV takes priority over the default derived from AppPrefs.
        baseUrl = MMKV.defaultMMKV().decodeString("qz_ip", getDefaultIp())

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(QzLoggerInfoInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15,TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
        service = retrofit.create(QzService::class.java)
    }

}
