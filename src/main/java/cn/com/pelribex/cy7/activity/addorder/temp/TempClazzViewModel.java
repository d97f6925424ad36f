/*
 * Holds the state for the category panel: whether the grid is expanded, the label of the expand
 * button, the category list and the temporary items of the chosen category. loadTempItems sends a
 * request keyed by the category's temp item id through the API service. The request runs on the io
 * scheduler, and the result is delivered on the ui scheduler, where its items are posted to
 * tempItems. A failure becomes a message in messageLiveData. The loading indicator is shown on
 * subscribe and hidden on completion or error.
 */
package cn.com.pelribex.cy7.activity.addorder.temp;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.TempRequest;
import cn.com.pelribex.cy7.http.bean.response.TempItem;
import cn.com.pelribex.cy7.http.bean.response.TempResponse;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 临时菜页面-》所有菜品——》左侧菜类VM
 */
public class TempClazzViewModel extends BaseViewModel {

    /**
     * Package-private so TempClassFragment can observe it; it holds no value until something posts
     * one.
     */
    MutableLiveData<Boolean> expanded = new MutableLiveData<>();

    public ObservableField<String> expandText = new ObservableField<>();

    MutableLiveData<List<TempItem>> tempItems = new MutableLiveData<>();

    LiveData<List<DbItemClassBean>> classList;


    public TempClazzViewModel(@NonNull Application application) {
        super(application);
        initData();
        // The first label matches the collapsed state.
        expandText.set("展开全部");
    }

    private void initData() {
    }

    public void toggleExpand() {
        // Needs expanded to hold a value already; the fragment posts false each time a category
        // list arrives.
        Boolean isExpanded = !expanded.getValue();
        expanded.postValue(isExpanded);
        // The label switches to the close text when expanded and back to the expand-all text when
        // collapsed, for example false becomes true and the label reads the close text.
        expandText.set(isExpanded ? "关闭" : "展开全部");
    }

    public void loadTempItems(DbItemClassBean item) {
        BaseRequestParam<TempRequest> params = new BaseRequestParam<>();
        params.setParams(new TempRequest(item.getTempItemID()));
        // The response passes through DataExtractor before subscription; the network work runs on
        // the io scheduler and the callbacks run on the ui scheduler.
        getApiService().queryTempItems(params)
                .flatMap(new DataExtractor<>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new Observer<TempResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in disposables so the request can be disposed along with this view
                        // model's other subscriptions.
                        disposables.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(TempResponse tempResponse) {
                        handleResponse(tempResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        messageLiveData.postValue(ErrorMessageMapper.handleException(throwable));
                        // RxJava delivers exactly one of onError or onComplete, so the loading
                        // indicator is hidden on either path.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    private void handleResponse(@NonNull TempResponse result) {
                        // Replaces the whole item list; the fragment clears its selection when it
                        // receives the list.
                        tempItems.postValue(result.getTempItems());
                    }
                });
    }
}
