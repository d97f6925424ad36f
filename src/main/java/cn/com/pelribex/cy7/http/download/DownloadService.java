/*
 * Streams a body from a URL given per call without buffering it whole, so the caller must read and
 * close it.
 */
package cn.com.pelribex.cy7.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String str);

}
