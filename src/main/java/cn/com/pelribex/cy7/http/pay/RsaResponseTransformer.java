/*
 * Converts an already-received RsaResponse into an Observable. A return code of 1 emits the data
 * and completes. Error code 400 fails with ApiException, so callers can tell it apart from other
 * failures. Every other failure arrives as a plain Exception carrying the error text.
 */
package cn.com.pelribex.cy7.http.pay;

import cn.com.pelribex.cy7.http.bean.response.rsa.RsaResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RsaResponseTransformer {
    public static <T> Observable<T> toObservable(final RsaResponse<T> response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                if (response.getReturnCode() == 1) {
                    if (response.getData() == null) {
                        // RxJava 2 forbids null in onNext, so a null payload is emitted as a new
                        // bare Object.
                        e.onNext((T) new Object());

                    } else {
                        e.onNext(response.getData());
                    }
                    e.onComplete();
                } else if (response.getErrorCode() == 400) {
                    e.onError(new ApiException(response.getErrorText()));
                } else {
                    e.onError(new Exception(response.getErrorText()));

                }
            }
        });
    }
}
