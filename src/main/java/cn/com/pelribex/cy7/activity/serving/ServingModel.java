/*
 * Talks to the POS API for the serving screen and publishes results through LiveData.
 * loadServedItems and loadPendingItems send the same queryBillServing request for a point. They
 * differ only in which QueryBillServingModel filter they apply, which LiveData they fill and how
 * they signal loading. submitServing sends one item with a serving type; on success it sets
 * serveSuccess for type 0 or cancelSuccess for type 1. Every subscription is added to the
 * inherited disposables.
 */
package cn.com.pelribex.cy7.activity.serving;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.MessageExtractor;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryBillServingRequest;
import cn.com.pelribex.cy7.http.bean.request.ServingItemRequest;
import cn.com.pelribex.cy7.http.bean.request.ServingRequest;
import cn.com.pelribex.cy7.http.bean.response.QueryBillServingItem;
import cn.com.pelribex.cy7.http.bean.response.QueryBillServingResponse;
import cn.com.pelribex.cy7.model.bill.QueryBillServingModel;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ServingModel extends BaseViewModel {

    public ServingModel(Application application) {
        super(application);
    }


    /**
     * Items from getServingTypeZeroItems, shown on the rb_make tab.
     */
    public MutableLiveData<List<QueryBillServingItem>> servedItems = new MutableLiveData<>();
    /**
     * Items from getServingTypeOneItems, shown on the rb_serve tab.
     */
    public MutableLiveData<List<QueryBillServingItem>> pendingItems = new MutableLiveData<>();
    /**
     * Set to true after each successful type 0 submit. setValue notifies even when the value is
     * already true, so every success triggers a reload.
     */
    public MutableLiveData<Boolean> serveSuccess = new MutableLiveData();
    /**
     * Set to true after each successful type 1 submit, with the same repeat behaviour.
     */
    public MutableLiveData<Boolean> cancelSuccess = new MutableLiveData();

    public void loadServedItems(long pointId) {
        // The server takes the point id wrapped in BaseRequestParam.
        QueryBillServingRequest requestBody = new QueryBillServingRequest(pointId);
        BaseRequestParam<QueryBillServingRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(requestBody);

        // subscribeOn sends the request on the io scheduler wherever it sits in the chain. The
        // observeOn after the response check moves the filtering flatMap and the observer to the
        // main thread, which setValue requires.
        ApiClient.getInstance().getPosApi().queryBillServing(requestParam)
                .flatMap(response -> ResponseChecker.checkDataResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<QueryBillServingResponse, ObservableSource<List<QueryBillServingItem>>>() {
                    @Override
                    public ObservableSource<List<QueryBillServingItem>> apply(QueryBillServingResponse response) throws Exception {
                        return toItems(response);
                    }

                    public ObservableSource<List<QueryBillServingItem>> toItems(QueryBillServingResponse response) throws Exception {
                        // Filtering by serving type happens in QueryBillServingModel. It returns
                        // an ObservableSource, and an exception thrown here reaches onError.
                        return QueryBillServingModel.getServingTypeZeroItems(response);
                    }
                })

                .subscribe(new Observer<List<QueryBillServingItem>>() {
                    @Override
                    public void onNext(List<QueryBillServingItem> items) {
                        updateList(items);
                    }

                    public void updateList(List<QueryBillServingItem> items) {
                        servedItems.setValue(items);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Both onError and onComplete hide the indicator again.
                        showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Errors surface as a message built from the exception text.
                        messageLiveData.setValue("查询失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void loadPendingItems(long pointId) {
        QueryBillServingRequest requestBody = new QueryBillServingRequest(pointId);
        BaseRequestParam<QueryBillServingRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(requestBody);

        ApiClient.getInstance().getPosApi().queryBillServing(requestParam)
                .flatMap(response -> ResponseChecker.checkDataResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<QueryBillServingResponse, ObservableSource<List<QueryBillServingItem>>>() {
                    @Override
                    public ObservableSource<List<QueryBillServingItem>> apply(QueryBillServingResponse response) throws Exception {
                        return toItems(response);
                    }

                    public ObservableSource<List<QueryBillServingItem>> toItems(QueryBillServingResponse response) throws Exception {
                        return QueryBillServingModel.getServingTypeOneItems(response);
                    }
                })

                .subscribe(new Observer<List<QueryBillServingItem>>() {
                    @Override
                    public void onNext(List<QueryBillServingItem> items) {
                        updateList(items);
                    }

                    public void updateList(List<QueryBillServingItem> items) {
                        // This load signals progress through loadingState instead of showLoading
                        // and hideLoading. It clears it on the list and on error; onComplete does
                        // nothing.
                        loadingState.postValue(false);
                        pendingItems.setValue(items);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.postValue(false);
                        messageLiveData.setValue("查询失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * As ServingActivity calls it, servingType 0 serves and 1 revokes. Any other value still sends
     * the request but sets neither success LiveData.
     */
    public void submitServing(QueryBillServingItem item, long pointId, long bsId, int servingType) {
        // The request carries a one-element list built from the item's ids, quantity and times.
        List<ServingItemRequest> servingItems = new ArrayList<>();
        ServingItemRequest servingItemRequest = new ServingItemRequest();
        servingItemRequest.setScId(item.getScId());
        servingItemRequest.setItemId(item.getItemId());
        servingItemRequest.setItemSizeId(item.getItemSizeId());
        // For an edit, this is the quantity the dialog just wrote into the item.
        servingItemRequest.setQty(item.getQty());
        servingItemRequest.setTimes(item.getTimes());
        servingItems.add(servingItemRequest);


        ServingRequest servingRequest = new ServingRequest();

        servingRequest.setPointId(pointId);
        servingRequest.setBsId(bsId);
        servingRequest.setServingType(servingType);
        servingRequest.setServings(servingItems);
        BaseRequestParam<ServingRequest> requestParam = new BaseRequestParam<ServingRequest>();
        requestParam.setParams(servingRequest);
        // checkMessageResponse turns the response into a String. The same scheduler arrangement as
        // the queries keeps the observer on the main thread.
        ApiClient.getInstance().getPosApi().serving(requestParam)
                .flatMap(response -> ResponseChecker.checkMessageResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (servingType == 0) {
                            serveSuccess.setValue(true);
                        } else if (servingType == 1) {
                            cancelSuccess.setValue(true);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // On failure, the text is the exception message with a short prefix, and
                        // no success LiveData is set.
                        messageLiveData.setValue("失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }



}
