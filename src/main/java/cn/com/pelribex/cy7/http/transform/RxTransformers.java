/*
 * Holds three reusable RxJava transformers that subscribe upstream on the io scheduler and deliver
 * results on the Android main thread. Two of them first flatMap each BaseResponse through
 * MessageExtractor or DataExtractor. Each transformer is one static raw-typed instance, and its
 * getter casts it to the requested generic type, so a single object serves every caller and type
 * agreement rests on the caller pairing it with a matching upstream.
 */
package cn.com.pelribex.cy7.http.transform;

import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.MessageExtractor;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {
    public RxTransformers() {
    }

    /**
     * string返回处理
     */
    private static final ObservableTransformer stringTransformer = new ObservableTransformer<BaseResponse, String>() {
        @Override
        public ObservableSource<String> apply(Observable<BaseResponse> upstream) {
            // The extractor is cast to a raw Function so that flatMap accepts it against the
            // BaseResponse upstream; the String element type is only asserted by the explicit type
            // argument.
            return upstream.<String>flatMap((io.reactivex.functions.Function) new MessageExtractor())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    public ObservableTransformer<BaseResponse, String> getStringTransformer() {
        return (ObservableTransformer<BaseResponse, String>) stringTransformer;
    }

    /**
     * 错误和状态解析的处理
     */
    private static final ObservableTransformer dataTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.flatMap(new DataExtractor())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }
    };

    /**
     * The cast is unchecked; T is inferred at the call site and is not verified against what
     * DataExtractor actually emits.
     */
    public <T> ObservableTransformer<BaseResponse<T>, T> getDataTransformer() {
        return (ObservableTransformer<BaseResponse<T>, T>) dataTransformer;
    }

    /**
     * 线程切换
     */
    private static final ObservableTransformer schedulerTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // subscribeOn moves the whole chain's subscription, including the upstream network
            // call, to the io scheduler wherever it appears, while observeOn switches only the
            // downstream callbacks onto the main thread.
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    public <T> ObservableTransformer<T, T> getSchedulerTransformer() {
        return (ObservableTransformer<T, T>) schedulerTransformer;
    }

}
