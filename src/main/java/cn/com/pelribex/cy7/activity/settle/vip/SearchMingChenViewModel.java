/*
 * Looks up a member card and then pays part of a settlement with it, using a member-card service.
 * queryCard checks the typed card number and builds a request with the point and business ids. It
 * calls the API, stores the result in crmResponse and fills in a default payment. pay checks that
 * a card was looked up and that the typed amount is a number no larger than the amount due or the
 * card balance, then sends a consume request and posts true to paySuccess on success. Both flows
 * build their request inside Observable.create, so a failed check is thrown and reaches the
 * observer as an error and no request is sent.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.ConsumeMingChenCardRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryCrmForMingChenRequest;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.mingchen.ConsumeCardResponse;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

public class SearchMingChenViewModel extends BaseViewModel {

    /**
     * Holds the last card that was looked up. It is null until a query succeeds, and pay rejects
     * any attempt while it is null.
     */
    public MutableLiveData<MingChenCrmResponse> crmResponse = new MutableLiveData<>();

    /**
     * Card number to look up. An empty value stops queryCard before any request is built.
     */
    public ObservableField<String> cardNo = new ObservableField<>();

    /**
     * Payment amount as text. fillDefaultPayAmount sets it after a lookup, and pay checks it with
     * BigDecimalUtils.isFloat before parsing it.
     */
    public ObservableField<String> payAmount = new ObservableField<>();

    /**
     * Amount still due as text. Both flows parse it with Double.valueOf, so it must hold a number
     * before either runs.
     */
    public ObservableField<String> amountDue = new ObservableField<>();

    /**
     * Set to true after a successful consume call. Nothing in this class posts false.
     */
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();

    private final Long pointId;

    private final long bsId;

    /**
     * pointId and bsId are fixed for this instance and go into every query and consume request.
     */
    public SearchMingChenViewModel(@NonNull Application application, Long pointId, long bsId) {
        super(application);
        this.pointId = pointId;
        this.bsId = bsId;
    }

    public void pay() {
        // Builds and checks the consume request, sends it, and maps the response with the string
        // transformer. The observer gets the shared disposables and loadingState.
        createPaySource()
                .flatMap(this::requestPay)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                    @Override
                    public void onNext(Object data) {
                        onPaySuccess((String) data);
                    }

                    public void onPaySuccess(String s) {
                        // Lets the base observer handle the value first, and only then signals
                        // success.
                        super.onNext(s);
                        // postValue hands the change to the main thread, so it is safe even if
                        // this callback runs on another thread.
                        paySuccess.postValue(true);
                    }
                });
    }

    private ObservableSource<BaseResponse<ConsumeCardResponse>> requestPay(BaseRequestParam<ConsumeMingChenCardRequest> param) throws Exception {
        return getApiService().cardConsumeForMingChen(param);
    }

    private Observable<BaseRequestParam<ConsumeMingChenCardRequest>> createPaySource() {
        return Observable.create(new ObservableOnSubscribe<BaseRequestParam<ConsumeMingChenCardRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequestParam<ConsumeMingChenCardRequest>> emitter) throws Exception {
                // The checks run in this order: a card was looked up, the amount is numeric, the
                // amount is within the amount due, and the amount is within the balance. The first
                // check that fails stops the chain with its message.
                if (crmResponse.getValue() == null) {
                    throw new Exception("请先查卡再进行支付！");
                }
                if (!BigDecimalUtils.isFloat(payAmount.get())) {
                    throw new IllegalArgumentException("请输入有效的支付金额！");
                }
                Double payAmountStr = Double.valueOf(payAmount.get());
                Double amountDueStr = Double.valueOf(amountDue.get());
                // Example: with the amount due at "30" and the payment at "45.5", 30 < 45.5, so
                // the payment is rejected.
                if (amountDueStr < payAmountStr) {
                    throw new IllegalArgumentException("支付金额超过还需支付！");
                }
                // Example: with a balance of 20 and a payment of 25, the payment is rejected. With
                // a payment of exactly 20, it passes.
                if (crmResponse.getValue().getCrmCardInfo().getCardBala() < payAmountStr) {
                    throw new IllegalArgumentException("支付金额超过卡余额！");
                }
                BaseRequestParam<ConsumeMingChenCardRequest> param = new BaseRequestParam<>();
                ConsumeMingChenCardRequest addMbrOrderRequest = new ConsumeMingChenCardRequest();
                addMbrOrderRequest.setBsId(bsId);
                addMbrOrderRequest.setPointId(pointId);
                addMbrOrderRequest.setPayMoney(Double.parseDouble(payAmount.get()));
                // The card number comes from the lookup result, not from the cardNo field. Editing
                // the field after a lookup does not change which card is charged.
                addMbrOrderRequest.setCardNo(crmResponse.getValue().getCrmCardInfo().getIdNo());
                param.setParams(addMbrOrderRequest);
                emitter.onNext(param);
                emitter.onComplete();
            }
        });
    }

    /**
     * The query path mirrors pay, but uses the data transformer and ends by storing the card and
     * filling in the default amount.
     */
    public void queryCard() {
        createQuerySource()
                .flatMap(this::requestQuery)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                    @Override
                    public void onNext(Object data) {
                        onQuerySuccess((MingChenCrmResponse) data);
                    }

                    public void onQuerySuccess(MingChenCrmResponse response) {
                        // setValue, unlike postValue, must be called on the main thread.
                        // crmResponse has to be stored before fillDefaultPayAmount runs, because
                        // that method reads it.
                        crmResponse.setValue(response);
                        fillDefaultPayAmount();
                    }
                });
    }

    // Default payment is the smaller of the card balance and the amount still due
    private void fillDefaultPayAmount() {
        // Example: a balance of 80 and an amount due of "120" give 80.0. String.valueOf then
        // writes "80.0" into payAmount.
        double amount = Math.min(crmResponse.getValue().getCrmCardInfo().getCardBala(), Double.valueOf(amountDue.get()));
        payAmount.set(String.valueOf(amount));
    }

    private ObservableSource<BaseResponse<MingChenCrmResponse>> requestQuery(BaseRequestParam<QueryCrmForMingChenRequest> param) throws Exception {
        return getApiService().queryCrmForMingChen(param);
    }

    private Observable<BaseRequestParam<QueryCrmForMingChenRequest>> createQuerySource() {
        return Observable.create(new ObservableOnSubscribe<BaseRequestParam<QueryCrmForMingChenRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequestParam<QueryCrmForMingChenRequest>> emitter) throws Exception {
                // A null or empty card number throws here, and the observer gets it as an error.
                if (TextUtils.isEmpty(cardNo.get())) {
                    throw new IllegalArgumentException("请输入要查询的卡号");
                }
                BaseRequestParam<QueryCrmForMingChenRequest> param = new BaseRequestParam<>();
                // Constructor argument order is pointId, bsId, card number.
                QueryCrmForMingChenRequest addMbrOrderRequest = new QueryCrmForMingChenRequest(pointId, bsId, cardNo.get());
                param.setParams(addMbrOrderRequest);
                emitter.onNext(param);
                emitter.onComplete();
            }
        });
    }

}
