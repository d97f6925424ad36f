/*
 * Holds the settled-bill list state and queries the settled-bill API for it. The keyword goes into
 * exactly one of four request fields, chosen by conditionType, and pageIndex picks the page.
 * requestBills serves refresh, load-more and reload, reporting progress through the LiveData it is
 * given and publishing through billListLive; fetchBillsBySearch serves typed searches as an
 * Observable. Both write the shared bills list, which openBillDetail reads by position.
 */
package cn.com.pelribex.cy7.activity.bill;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillRequest;
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillResponse;
import cn.com.pelribex.cy7.http.bean.response.SettledBillItem;
import cn.com.pelribex.cy7.http.api2.ApiClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckedBillViewModel extends BaseViewModel {
    public ObservableField<String> searchText = new ObservableField<>();

    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingMore = new MutableLiveData<>();
    public MutableLiveData<List<SettledBillItem>> billListLive = new MutableLiveData<>();
    public MutableLiveData<Intent> detailIntentLive = new MutableLiveData<>();

    /**
     * 根据单号条件查询
     */
    private final int CONDITION_CODE = 0;

    private final int CONDITION_NAME = 1;

    /**
     * 根据刷卡卡号查询
     */
    private final int CONDITION_CARD = 2;

    private final int CONDITION_POINT = 3;


    /**
     * Rows per page; a full refresh asks for (pageIndex + 1) times this many rows.
     */
    private final int PAGE_SIZE = 10;

    /**
     * Zero-based page of the latest request: reset to 0 by refresh and reload, raised by
     * load-more, and lowered again when that load-more fails.
     */
    private int pageIndex;

    private List<SettledBillItem> bills;

    /**
     * Starts as CONDITION_CODE; each condition button changes it.
     */
    private int conditionType;

    public CheckedBillViewModel(@NonNull Application application) {
        super(application);
        searchText.set("");
        bills = new ArrayList<>();
        conditionType = CONDITION_CODE;
    }


    public void onResetClick(View view) {
        searchText.set("");
        reloadBills();

    }

    public void onSearchClick(View view) {
        reloadBills();
    }


    /**
     * Each condition button switches the field that carries the keyword and reloads from page 0 at
     * once.
     */
    public void onCodeConditionClick(View view) {
        conditionType = CONDITION_CODE;
        reloadBills();
    }

    public void onNameConditionClick(View view) {
        conditionType = CONDITION_NAME;
        reloadBills();
    }

    public void onPointConditionClick(View view) {
        conditionType = CONDITION_POINT;
        reloadBills();
    }

    public void onCardConditionClick(View view) {
        conditionType = CONDITION_CARD;
        reloadBills();
    }

    public void onRefreshComplete() {
        pageIndex = 0;
        requestBills(refreshing, false);
    }

    /**
     * Raised before the request so it asks for the next page; requestBills lowers it again if that
     * page fails.
     */
    public void onLoadMore() {
        pageIndex++;
        requestBills(loadingMore, false);
    }

    public void reloadBills() {
        pageIndex = 0;
        // Progress goes through loadingState, so neither the refresh header nor the load-more
        // footer is involved.
        requestBills(loadingState, false);
    }

    /**
     * Keeps pageIndex, so the single request covers every page loaded so far.
     */
    public void startRefreshing() {
        requestBills(refreshing, true);
    }

    public void requestBills(MutableLiveData<Boolean> loading, Boolean isRefresh) {
        String keyword = searchText.get();
        // Captured so a reply can be recognised as stale once pageIndex has moved on.
        final int requestedPage = pageIndex;
        if (keyword == null) keyword = "";

        QuerySettledBillRequest request = new QuerySettledBillRequest();
        if (isRefresh) {
            // reload every page loaded so far in a single request
            request.setPageNo("0");
            // Example: with pageIndex 2 this asks for page "0" with 30 rows, covering pages 0 to
            // 2.
            request.setPageNum(String.valueOf((pageIndex + 1) * PAGE_SIZE));
        } else {
            request.setPageNo(String.valueOf(pageIndex));
            request.setPageNum(String.valueOf(PAGE_SIZE));
        }
        // Example: CONDITION_CARD with keyword "123" sends cardNo "123" and empty strings in the
        // code, name and point fields.
        request.setQueryConditionByCode(
                conditionType == CONDITION_CODE
                        ? keyword
                        : ""
        );
        request.setQueryCondition(
                conditionType == CONDITION_NAME
                        ? keyword
                        : ""
        );
        request.setCardNo(
                conditionType == CONDITION_CARD
                        ? keyword
                        : ""
        );
        request.setQueryConditionByPointName(
                conditionType == CONDITION_POINT
                        ? keyword
                        : ""
        );

        BaseRequestParam<QuerySettledBillRequest> param = new BaseRequestParam<>();
        param.setParams(request);

        // A null loading argument means no progress is reported.
        if (loading != null) loading.setValue(true);
        // The request runs on the io scheduler and results arrive on the main thread, where
        // LiveData.setValue must be called; each raw response first passes through
        // ResponseChecker.checkDataResponse.
        ApiClient.getInstance()
                .getPosApi()
                .querySettledBills(param)
                .flatMap(
                        responseDataResponse -> ResponseChecker.checkDataResponse(responseDataResponse)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<QuerySettledBillResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(QuerySettledBillResponse querySettledBillResponse) {
                        // Cleared before the staleness check, so the indicator stops even when the
                        // reply is discarded.
                        if (loading != null) loading.setValue(false);
                        // Example: load-more asks for page 1, then a refresh resets pageIndex to 0
                        // before the reply; 1 differs from 0, so those rows are dropped rather
                        // than appended to the fresh list.
                        if (!isRefresh && requestedPage != pageIndex) return;
                        // A refresh above page 0 clears and then appends, leaving exactly the
                        // reloaded range.
                        if (isRefresh) bills.clear();
                        // Page 0 replaces the list with the response's own list; later pages
                        // append to it.
                        if (pageIndex == 0) {
                            bills = querySettledBillResponse.getBillList();
                        } else {
                            bills.addAll(querySettledBillResponse.getBillList());
                        }

                        billListLive.setValue(bills);
                    }

                    @Override
                    public void onError(Throwable e) {
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e));
                        if (loading != null) loading.setValue(false);
                        // Undoes the load-more increment so the next load-more retries the same
                        // page, e.g. a failed page 3 sets pageIndex back to 2; skipped at page 0
                        // or once pageIndex has moved.
                        if (!isRefresh && requestedPage > 0 && requestedPage == pageIndex) pageIndex--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void openBillDetail(int position) {
        // Same as position >= bills.size(): with 5 bills, a tap reported at position 5 is ignored.
        if (position + 1 > bills.size()) return;

        SettledBillItem item = bills.get(position);

        Intent orderDetailIntent = new Intent();
        // Keys come from CheckedBillDetailActivity.ExtraKeys so the detail screen can read them;
        // status is sent as text.
        orderDetailIntent.putExtra(CheckedBillDetailActivity.ExtraKeys.getKeyOrderCode(), item.getOrderCode());
        orderDetailIntent.putExtra(CheckedBillDetailActivity.ExtraKeys.getKeyBsId(), item.getBsId());
        orderDetailIntent.putExtra(CheckedBillDetailActivity.ExtraKeys.getKeyBsCode(), item.getBsCode());
        orderDetailIntent.putExtra(CheckedBillDetailActivity.ExtraKeys.getKeyTsCode(), item.getTsCode());
        orderDetailIntent.putExtra(CheckedBillDetailActivity.ExtraKeys.getKeyTime(), item.getTime());
        orderDetailIntent.putExtra(CheckedBillDetailActivity.ExtraKeys.getKeyMoney(), item.getMoney());
        orderDetailIntent.putExtra(CheckedBillDetailActivity.ExtraKeys.getKeyStatus(), item.getStatus() + "");

        detailIntentLive.setValue(orderDetailIntent);
    }

    /**
     * Queries with the current page and condition; the returned observable emits the bills once the
     * request's result has been stored in them.
     */
    public Observable<List<SettledBillItem>> fetchBillsBySearch(String keyword) {

        if (keyword == null) keyword = "";

        QuerySettledBillRequest request = new QuerySettledBillRequest();
        // Uses the current pageIndex and one page, and reports no loading state.
        request.setPageNo(String.valueOf(pageIndex));
        request.setPageNum(String.valueOf(PAGE_SIZE));
        request.setQueryConditionByCode(
                conditionType == CONDITION_CODE
                ? keyword
                : ""
        );
        request.setQueryCondition(
                conditionType == CONDITION_NAME
                ? keyword
                : ""
        );
        request.setCardNo(
                conditionType == CONDITION_CARD
                ? keyword
                : ""
        );
        request.setQueryConditionByPointName(
                conditionType == CONDITION_POINT
                ? keyword
                : ""
        );

        BaseRequestParam<QuerySettledBillRequest> param = new BaseRequestParam<>();
        param.setParams(request);


        // cache() lets the internal observer below and the returned chain share one network
        // request, replaying the result to the later subscriber.
        Observable<QuerySettledBillResponse> source = ApiClient.getInstance()
                .getPosApi()
                .querySettledBills(param)
                .flatMap(
                        responseDataResponse -> ResponseChecker.checkDataResponse(responseDataResponse)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .cache();
        // Subscribing here starts the request immediately, before the caller subscribes, and
        // stores its result in bills.
        source
                .subscribe(new Observer<QuerySettledBillResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(QuerySettledBillResponse response) {
                        // Same replace-or-append rule as requestBills, but without the stale-page
                        // check.
                        if (pageIndex == 0) {
                            bills = response.getBillList();
                        } else {
                            bills.addAll(response.getBillList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The returned observable swallows this error and still emits the current
                        // list.
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // emits the bills held once the search request has finished
        return source.ignoreElements().onErrorComplete().andThen(Observable.create(new ObservableOnSubscribe<List<SettledBillItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SettledBillItem>> emitter) throws Exception {
                // The internal observer subscribed to the cache first, so it has stored the reply
                // in bills before completion reaches here; after a failure the unchanged list is
                // emitted.
                emitter.onNext(CheckedBillViewModel.this.bills);
                emitter.onComplete();
            }
        }));
    }

}
