/*
 * Base observer that registers one request in a CompositeDisposable, drives a loading flag and
 * shows errors as a short toast. The flag goes true on subscribe and false on the first item, on
 * error or on completion, so for a stream of several items it is cleared after the first.
 */
package cn.com.pelribex.cy7.http;

import android.arch.lifecycle.MutableLiveData;

import cn.com.pelribex.cy7.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class ToastLoadingObserver<T> implements Observer<T> {
    private MutableLiveData<Boolean> loading;
    private CompositeDisposable disposable;

    public ToastLoadingObserver(CompositeDisposable disposable, MutableLiveData<Boolean> loading) {
        this.disposable = disposable;
        this.loading = loading;
    }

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
        if (loading != null) {
            loading.postValue(false);
        }
        // The toast text comes from ErrorMessageMapper, which also logs the error.
        ToastUtils.showShortToast(ErrorMessageMapper.handleException(e));
    }

    @Override
    public void onComplete() {
        if (loading != null) {
            loading.postValue(false);
        }
    }
}
