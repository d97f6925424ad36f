/*
 * Base observer that ties one request to a CompositeDisposable and a loading flag, and logs errors
 * under the tag errors. The flag is posted true on subscribe and false on the first item, on error
 * and on completion. Subclasses that override these methods should call super to keep the flag in
 * step.
 */
package cn.com.pelribex.cy7.http;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @description 只记录报错信息，不弹任何UI提示，请求结束后更新loading
 */
public abstract class LogLoadingObserver<T> implements Observer<T> {
    private MutableLiveData<Boolean> loading;
    private CompositeDisposable disposable;

    public LogLoadingObserver(CompositeDisposable disposable, MutableLiveData<Boolean> loading) {
        this.disposable = disposable;
        this.loading = loading;
    }

    /**
     * Adding the Disposable to the shared composite lets the owner cancel the request by clearing
     * it. postValue lets the flag be set from any thread.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (this.disposable != null) {
            disposable.add(d);
        }
        if (loading != null) {
            loading.postValue(true);
        }
    }

    @Override
    public void onNext(T t) {
        if (loading != null) {
            loading.postValue(false);
        }
    }

    @Override
    public void onError(Throwable e) {
    	Log.e("errors", e.toString());
        if (loading != null) {
            loading.postValue(false);
        }
    }

    @Override
    public void onComplete() {
        if (loading != null) {
            loading.postValue(false);
        }
    }
}
