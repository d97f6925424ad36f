/*
 * Retry handler that receives a request's errors and answers each one with either a delayed signal
 * to try again or the error itself. retryCount lives on the instance and is never reset, so one
 * instance shared by several subscriptions spends a single retry budget.
 */
package cn.com.pelribex.cy7.http;

import cn.com.pelribex.cy7.http.error.ApiException;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelayFunction implements Function{
	// 总共重试次数
	private final int maxRetries;
	// 重试间隔的毫秒数
	private final int delayMillis;
	private int retryCount;

	public RetryWithDelayFunction(int maxRetries, int retryDelay) {
		this.maxRetries = maxRetries;
		this.delayMillis = retryDelay;
	}

	@Override
	public Object apply(Object upstream) throws Exception {
		return retryWithDelay((Observable<Throwable>) upstream);
	}
	public ObservableSource<?> retryWithDelay(Observable<Throwable> errors) throws Exception {
		return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
			@Override
			public ObservableSource<?> apply(Throwable throwable) throws Exception {
				return handleError(throwable);
			}

			public ObservableSource<?> handleError(Throwable e) throws Exception {
				// ApiException and IllegalArgumentException are never retried. With maxRetries 3,
				// the first three other errors each wait delayMillis before a retry, and the
				// fourth is passed on.
				if (e instanceof ApiException || e instanceof IllegalArgumentException) {
					// 抛异常不重连
					return Observable.error(e);
				} else if (++retryCount <= maxRetries) {
					Logger.d("get error, it will try after " + delayMillis
							+ " millisecond, retry count " + retryCount);
					// 重试
					return Observable.timer(delayMillis,
							TimeUnit.MILLISECONDS);
				} else {
					return Observable.error(e);
				}
			}


		});
	}
}
