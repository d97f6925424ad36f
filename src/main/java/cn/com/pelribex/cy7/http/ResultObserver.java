package cn.com.pelribex.cy7.http;

import android.arch.lifecycle.MutableLiveData;

import cn.com.pelribex.cy7.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer that registers its disposable with the given set and posts each result into data;
 * errors are shown as a toast.
 */
public class ResultObserver<T> implements Observer<T> {
    private CompositeDisposable disposable;
    private MutableLiveData<Object> data;

    public ResultObserver(CompositeDisposable disposable, MutableLiveData<Object> data) {
        this.disposable = disposable;
        this.data = data;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposable != null) {
            disposable.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        if (data != null) {
            data.postValue(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShortToast(ErrorMessageMapper.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
