/*
 * Fetches the kitchen state of every item in one bill session from the POS API, converts the reply
 * into a detail list and publishes it to allStates. The three click handlers keep exactly one
 * checked flag true: "all" repeats the request, while the other two filter the cached allStates
 * value into haveStates or noStates. sessionId and allStates are the shared state, so the filters
 * only give results after loadStates has delivered a list. Subscriptions go into the inherited
 * disposables, and progress and errors are reported through loadingState and messageLiveData.
 */
package cn.com.pelribex.cy7.activity.servestate;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.ServeStateRequest;
import cn.com.pelribex.cy7.http.bean.response.ServeStateDetail;
import cn.com.pelribex.cy7.http.bean.response.ServeStateResponse;
import cn.com.pelribex.cy7.model.bill.ServeStateModel2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServeStateModel extends BaseViewModel {

    /**
     * Holds the last full list and is also the input for both filters.
     */
    public MutableLiveData<List<ServeStateDetail>> allStates = new MutableLiveData<>();
    public MutableLiveData<List<ServeStateDetail>> haveStates = new MutableLiveData<>();
    public MutableLiveData<List<ServeStateDetail>> noStates = new MutableLiveData<>();

    /**
     * Bound check states of the three filter buttons; each handler below sets exactly one of them
     * true.
     */
    public ObservableField<Boolean> allChecked = new ObservableField<>();
    public ObservableField<Boolean> haveChecked = new ObservableField<>();
    public ObservableField<Boolean> noChecked = new ObservableField<>();

    /**
     * Kept so onAllClick can send the same request again.
     */
    private long sessionId;

    public ServeStateModel(@NonNull Application application) {
        super(application);
    }

    public void loadStates(long sessionId) {
        this.sessionId = sessionId;
        // Every load resets the selection to "all", since allStates is the list it publishes.
        allChecked.set(true);
        haveChecked.set(false);
        noChecked.set(false);
        loadingState.setValue(true);
        // The session id travels as the params object of a generic request wrapper.
        ServeStateRequest serveStateRequest = new ServeStateRequest(sessionId);
        BaseRequestParam params = new BaseRequestParam();
        params.setParams(serveStateRequest);
        ApiClient.getInstance().getPosApi().queryItemsKitchenState(params)
                .flatMap(ResponseChecker::checkDataResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ServeStateResponse, ObservableSource<List<ServeStateDetail>>>() {
                    @Override
                    public ObservableSource<List<ServeStateDetail>> apply(ServeStateResponse serveStateResponse) throws Exception {
                        // ServeStateModel2 turns the reply into the flat detail list the adapter
                        // shows.
                        return ServeStateModel2.getServeStateDetails(serveStateResponse);
                    }
                }).subscribe(new Observer<List<ServeStateDetail>>() {


                                 @Override
                                 public void onSubscribe(Disposable disposable) {
                                     // Collected so the base model's disposables can end the
                                     // request later.
                                     disposables.add(disposable);
                                 }

                                 @Override
                                 public void onNext(List<ServeStateDetail> serveStateDetails) {
                                     handleAllStates(serveStateDetails);
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     Log.e("errors", e.toString());
                                     Log.e("errors", e.toString());
                                     // Clears the spinner first so a failed query does not leave
                                     // the loading state on; the message gets the "查询失败：" prefix
                                     // followed by the error text.
                                     loadingState.setValue(false);
                                     messageLiveData.setValue("查询失败：" + e.getMessage());
                                 }

                                 @Override
                                 public void onComplete() {
                                 }

                                 // Loading ends only when a list arrives; onComplete does nothing
                                 // extra.
                                 public void handleAllStates(List<ServeStateDetail> serveStates) {
                                     loadingState.setValue(false);
                                     allStates.setValue(serveStates);
                                 }

                             }
                );
    }

    /**
     * Instead of reusing the cached list, this sends a new request, so "all" also refreshes the
     * data.
     */
    public void onAllClick(View view) {
        allChecked.set(true);
        haveChecked.set(false);
        noChecked.set(false);
        loadStates(sessionId);


    }

    public void onHaveClick(View view) {
        allChecked.set(false);
        haveChecked.set(true);
        noChecked.set(false);
        // Emits the cached full list once and then completes. No scheduler is applied, so this
        // runs on the calling thread. If nothing has been loaded yet the value is null, and RxJava
        // 2 turns a null emission into an error passed to onError.
        Observable.create(new ObservableOnSubscribe<List<ServeStateDetail>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ServeStateDetail>> e) throws Exception {
                e.onNext(allStates.getValue());
                e.onComplete();
            }
        }).flatMap(new Function<List<ServeStateDetail>, ObservableSource<List<ServeStateDetail>>>() {
            @Override
            public ObservableSource<List<ServeStateDetail>> apply(List<ServeStateDetail> showDetails) throws Exception {
                // ServeStateModel2 does the filtering; this handler only chooses which filter to
                // use and where the result goes.
                return ServeStateModel2.filterKitchenDetails(showDetails);
            }
        }).subscribe(new Observer<List<ServeStateDetail>>() {

                             @Override
                             public void onSubscribe(Disposable disposable) {
                                 disposables.add(disposable);
                             }

                             @Override
                             public void onNext(List<ServeStateDetail> serveStateDetails) {
                                 handleHaveStates(serveStateDetails);
                             }

                             @Override
                             public void onError(Throwable e) {
                                 // Unlike the load path, loadingState is left alone because the
                                 // filters never set it.
                                 Log.e("errors", e.toString());
                                 messageLiveData.setValue("查询失败：" + e.getMessage());
                             }

                             @Override
                             public void onComplete() {
                             }

                             public void handleHaveStates(List<ServeStateDetail> serveStates) {
                                 // The result goes to its own LiveData so the activity can give it
                                 // its own label; allStates keeps the unfiltered list for later
                                 // filters.
                                 haveStates.setValue(serveStates);
                             }

                         }
                );
    }

    public void onNoClick(View view) {
        allChecked.set(false);
        haveChecked.set(false);
        noChecked.set(true);
        // Same pipeline as onHaveClick, but filterNonKitchenDetails is applied to the cached full
        // list.
        Observable.create(new ObservableOnSubscribe<List<ServeStateDetail>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ServeStateDetail>> e) throws Exception {
                e.onNext(allStates.getValue());
                e.onComplete();
            }
        }).flatMap(new Function<List<ServeStateDetail>, ObservableSource<List<ServeStateDetail>>>() {
            @Override
            public ObservableSource<List<ServeStateDetail>> apply(List<ServeStateDetail> showDetails) throws Exception {
                return ServeStateModel2.filterNonKitchenDetails(showDetails);
            }


        }).subscribe(new Observer<List<ServeStateDetail>>() {

                             @Override
                             public void onSubscribe(Disposable disposable) {
                                 disposables.add(disposable);
                             }

                             @Override
                             public void onNext(List<ServeStateDetail> serveStateDetails) {
                                 handleNoStates(serveStateDetails);
                             }

                             @Override
                             public void onError(Throwable e) {
                                 Log.e("errors", e.toString());
                                 // Only logs and shows the message; the checked flags stay on "no"
                                 // even when filtering fails.
                                 messageLiveData.setValue("查询失败：" + e.getMessage());
                             }

                             @Override
                             public void onComplete() {
                             }

                             public void handleNoStates(List<ServeStateDetail> serveStates) {
                                 // Publishing here triggers the activity's noStates observer,
                                 // which swaps the adapter data.
                                 noStates.setValue(serveStates);
                             }

                         }
                );
    }
}
