package cn.com.pelribex.cy7.http;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Observer that registers its disposable with the given set, keeps the loading flag and shows the
 * mapped error message as a toast (ToastLoadingObserver's behaviour).
 */
public abstract class BaseObserver<T> extends ToastLoadingObserver<T> {
    public BaseObserver(CompositeDisposable disposable, MutableLiveData<Boolean> loading) {
        super(disposable, loading);
    }
}
