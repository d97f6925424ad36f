/*
 * Same pattern as RsaResponseTransformer, for store-validation replies. A result code of 1 emits
 * the data, or a bare Object when it is null, and then completes. Any other code fails with a
 * plain Exception built from the reply's message; no error code is singled out.
 */
package cn.com.pelribex.cy7.http.pay;

import cn.com.pelribex.cy7.http.bean.response.rsa.RsaStoreValidResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class StoreValidTransformer {
    public static <T> Observable<T> toObservable(final RsaStoreValidResponse<T> response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                if (response.getResultCode() == 1) {
                    if (response.getData() == null) {
                        // RxJava 2 rejects null in onNext, which is why missing data is emitted as
                        // a new Object.
                        e.onNext((T) new Object());

                    } else {
                        e.onNext(response.getData());
                    }
                    e.onComplete();
                } else {
                    e.onError(new Exception(response.getMsg()));

                }
            }
        });
    }
}
