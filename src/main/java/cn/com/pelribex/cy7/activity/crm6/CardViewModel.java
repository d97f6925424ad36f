/*
 * Holds the card-search state and runs the two CRM lookups behind the charge screen. Typed text is
 * captured by the TextWatcher and read by search. An 11-character entry goes to a mobile lookup
 * that fills cardList and shows the list. Anything else goes to a card-number lookup that emits
 * the first card's detail and shows the charge panel. Each request sets loadingState, runs on the
 * IO scheduler, delivers on the main thread and adds its Disposable to disposables. The activity,
 * CardListFragment and ChargeFragment each get this one instance through the activity's
 * ViewModelProviders scope.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.api.ApiClient;
import cn.com.pelribex.cy7.http.api.CrmResponseHelper;
import cn.com.pelribex.cy7.http.bean.request.crm6.QueryCardByMobileRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.QueryCardRequestBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CardBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CardDetailBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.QueryCardByMobileResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.QueryCardResponseBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.readcard.TcslReader;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CardViewModel extends BaseViewModel {
    /**
     * Set once in the constructor from whether the reader supports the stored device type; nothing
     * here updates it later.
     */
    public ObservableBoolean readerSupported = new ObservableBoolean();
    public ObservableField<String> cardInput = new ObservableField<>();
    public MutableLiveData<List<CardBean>> cardList = new MutableLiveData<>();
    /**
     * The activity ignores the Boolean value itself: each emission of cardListVisible or
     * chargeVisible just switches which fragment is shown.
     */
    public MutableLiveData<Boolean> cardListVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> chargeVisible = new MutableLiveData<>();
    public MutableLiveData<CardDetailBean> cardDetail = new MutableLiveData<>();
    public MutableLiveData<Boolean> scanRequested = new MutableLiveData<>();
    /**
     * Last text seen by the watcher. search reads this rather than cardInput, and it stays null
     * until the first text change.
     */
    private String inputText;

    public CardViewModel(@NonNull Application application) {
        super(application);
        readerSupported.set(TcslReader.supportRead(AppPrefs.getDeviceType()));
    }

    public void clearInput(View view) {
        cardInput.set("");
    }

    public TextWatcher inputWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change overwrites inputText with the field's whole current text, not just
                // the changed part.
                inputText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public TextView.OnEditorActionListener editorActionListener() {
        return (v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    search();
                    break;
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after search.
            return false;
        };
    }

    // An 11-character input is treated as a mobile number, anything else as a card number
    public void search() {
        // isEmpty also covers null, the state before anything is typed, so searching with no input
        // only posts a prompt message.
        if (TextUtils.isEmpty(inputText)) {
            messageLiveData.postValue("请输入卡号或者手机号");
        } else if (inputText.length() == 11) {
            queryByMobile();
        } else {
            queryByCardNo(inputText);
        }
    }

    private void queryByMobile() {
        QueryCardByMobileRequestBean bean = new QueryCardByMobileRequestBean();
        // The mobile number travels in the openId field, marked with apptype MOBILE.
        bean.setOpenId(inputText);
        bean.setApptype("MOBILE");
        // loadingState goes true before the call. handleResponse and onError both set it back to
        // false; onComplete does not touch it.
        loadingState.setValue(true);
        // subscribeOn(io) runs the request off the main thread and observeOn(mainThread) delivers
        // the callbacks on it. That is why the handlers can use setValue rather than postValue.
        ApiClient.getInstance().getService().queryCardByOpenid(bean)
                .flatMap(CrmResponseHelper::toObservable)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((QueryCardByMobileResponseBean) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    public void handleResponse(QueryCardByMobileResponseBean response) {
                        loadingState.setValue(false);
                        // cardListVisible is emitted before the list data, so the activity
                        // switches to the list fragment and then the list arrives.
                        cardListVisible.setValue(true);
                        cardList.setValue(response.getCardsimInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);
                        // On failure a null list is pushed, so CardListFragment's showCards
                        // receives null.
                        cardList.setValue(null);
                        messageLiveData.setValue("查询卡信息失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void queryByCardNo(String cardNo) {
        QueryCardRequestBean bean = new QueryCardRequestBean();
        bean.setCardno(cardNo);
        bean.setNeedpwd("NOTNEED");
        loadingState.setValue(true);
        // The raw response passes through CrmResponseHelper.toObservable and then loadFirstCard,
        // which reduces it to one CardDetailBean. An error emitted at any stage ends in onError.
        ApiClient.getInstance().getService().queryCard(bean)
                .flatMap(CrmResponseHelper::toObservable)
                .flatMap(response -> loadFirstCard(response))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleCardDetail((CardDetailBean) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    public void handleCardDetail(CardDetailBean detailBean) {
                        loadingState.setValue(false);
                        cardDetail.setValue(detailBean);
                        // chargeVisible fires here and also in onError, so the charge fragment is
                        // shown either way; after a failure it receives a null cardDetail.
                        chargeVisible.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);
                        messageLiveData.setValue("查询卡信息失败：" + e.getMessage());
                        cardDetail.setValue(null);
                        chargeVisible.setValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private ObservableSource<CardDetailBean> loadFirstCard(QueryCardResponseBean bean) {
        // Only element 0 of getCardInfoList is emitted; any further cards in the response are
        // dropped.
        return e -> {
            e.onNext(bean.getCardInfoList().get(0));
        };
    }
}
