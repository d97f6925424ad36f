/*
 * Checks a BaseResponse and turns it into an Observable: a result of 1 means success, and anything
 * else becomes a typed exception chosen by errorCode. Both methods check lazily, inside subscribe.
 * An exception thrown there reaches the subscriber as onError, which is what
 * OpenPointOnErrorFunction and RetryWithDelayFunction inspect. The two methods map most of the
 * same codes, but only the data check maps -3 and -4.
 */
package cn.com.pelribex.cy7.http;

import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.error.ApiException2;
import cn.com.pelribex.cy7.http.error.DataException;
import cn.com.pelribex.cy7.http.error.DependencyException;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.http.error.OperationRefusedException;
import cn.com.pelribex.cy7.http.error.PosNotOpenException;
import cn.com.pelribex.cy7.http.error.ResultException;
import cn.com.pelribex.cy7.http.error.ServerException;
import cn.com.pelribex.cy7.http.error.ServerException2;
import cn.com.pelribex.cy7.http.error.ValidationException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ResponseChecker {
	/**
	 * Emits the message, or an empty string when it is null, then completes. The payload is never
	 * looked at, so a success with no data still succeeds.
	 */
	public static Observable<String> checkMessageResponse(BaseResponse response){
				return Observable.create(new ObservableOnSubscribe<String>() {
					@Override
					public void subscribe(ObservableEmitter<String> e) throws Exception {
						if (response.getResult() == 1){
							e.onNext(response.getMsg()==null?"":response.getMsg());
							e.onComplete();
						}else {
							// Each test checks for a null errorCode before unboxing it. A null or
							// unlisted code, for example 500, falls through to ApiException2 with
							// the server message.
							if (response.getErrorCode()!=null && response.getErrorCode() == 415){
								throw new NetworkException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 412){
								// Codes 412 and 413 carry a fixed text in place of the server
								// message.
								throw new DataException("该客位已经结算");
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 405){
								throw new ApiException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 416){
								throw new ServerException2(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 413){
								throw new PosNotOpenException("本pos未开班,不能进行当前操作");
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 417){
								throw new OperationRefusedException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == -101){
								throw new ValidationException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 424){
								throw new DependencyException(response.getMsg());
							}
							// Codes -3 and -4 also end here, since this method does not map them.
							throw new ApiException2(response.getMsg());
						}
					}
				});
	}
	/**
	 * Emits the payload, then completes. Unlike the message check, a success without data fails
	 * with a plain Exception rather than one of the typed ones.
	 */
	public static <T> Observable<T> checkDataResponse(final BaseResponse<T> response){
				return Observable.create(new ObservableOnSubscribe<T>() {
					@Override
					public void subscribe(ObservableEmitter<T> e) throws Exception {
						if (response.getResult() == 1){
							if (response.getData()==null){
								throw new Exception("data is null!");
							}
							e.onNext(response.getData());
							e.onComplete();
						}else {
							if (response.getErrorCode()!=null && response.getErrorCode() == 415){
								throw new NetworkException(response.getMsg());
							}
							if (response.getErrorCode()!=null &&response.getErrorCode() == 412){
								throw new DataException("该客位已经结算");
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 405){
								throw new ApiException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 413){
								throw new PosNotOpenException("本pos未开班,不能进行当前操作");
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 416){
								throw new ServerException2(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 417){
								throw new OperationRefusedException(response.getMsg());
							}
							// -3 maps to ServerException and -4 to ResultException only in this
							// method.
							if (response.getErrorCode()!=null && response.getErrorCode() == -3){
								throw new ServerException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == -4){
								throw new ResultException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == -101){
								throw new ValidationException(response.getMsg());
							}
							if (response.getErrorCode()!=null && response.getErrorCode() == 424){
								throw new DependencyException(response.getMsg());
							}
							throw new ApiException2(response.getMsg());
						}
					}
				});
	}
}
