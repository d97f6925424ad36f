/*
 * Turns a parsed CRM response into an Observable that emits it on code "200" and otherwise fails,
 * using PasswordException for a password error.
 */
package cn.com.pelribex.cy7.http.api;

import cn.com.pelribex.cy7.http.bean.response.crm6.CrmBaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CrmResponseHelper {
    public static <T extends CrmBaseResponse> Observable<T> toObservable(final T response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                // Codes are compared as strings, so a null code falls through to the generic
                // error.
                if ("200".equals(response.getErrorCode())) {
                    //返回成功状态码
                    e.onNext(response);
                    e.onComplete();
                } else if (response.getErrorText() != null
                        && "402".equals(response.getErrorCode())
                        && response.getErrorText().contains("密码")) {
                    //密码错误
                    e.onError(new PasswordException("密码错误"));
                } else {
                    e.onError(new Throwable(response.getErrorText()));
                }

            }
        });
    }
}
