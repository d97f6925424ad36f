/*
 * An RxJava function for flatMap that turns a BaseResponse into a stream of its data payload,
 * leaving every success and error rule to ResponseChecker.checkDataResponse.
 */
package cn.com.pelribex.cy7.http;

import cn.com.pelribex.cy7.http.bean.response.BaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class DataExtractor<T> implements Function<BaseResponse<T>, ObservableSource<T>>{
	@Override
	public ObservableSource<T> apply(BaseResponse<T> upstream) throws Exception {
		return extractData(upstream);
	}
	public ObservableSource<T> extractData(BaseResponse<T> response) {
		return ResponseChecker.checkDataResponse(response);
	}
}
