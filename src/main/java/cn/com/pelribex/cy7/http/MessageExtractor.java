/*
 * An RxJava function for flatMap that reduces a BaseResponse to its message string, leaving the
 * success test and error mapping to ResponseChecker.checkMessageResponse.
 */
package cn.com.pelribex.cy7.http;

import cn.com.pelribex.cy7.http.bean.response.BaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MessageExtractor implements Function<BaseResponse<?>, ObservableSource<String>>{

	@Override
	public ObservableSource<String> apply(BaseResponse<?> upstream) throws Exception {
		return extractMessage(upstream);
	}
	public ObservableSource<String> extractMessage(BaseResponse response){
		return ResponseChecker.checkMessageResponse(response);
	}
}
