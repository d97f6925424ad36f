/*
 * Drives a card top-up screen. It shows the chosen member card, keeps the typed amount and the
 * chosen payment way, and runs the charge as a pre-charge request followed by a commit.
 * showCardDetail, the amount watcher and selectPayWay must run before preCharge. The pre-charge
 * reply fixes the serial number and picks how payment happens: on the device through tcslPayEvent
 * and confirmCharge, by scanned code through payByBarCode and a polled status with a countdown, or
 * directly. Each successful commit turns printBean, which is filled step by step, into print
 * items, and every subscription is added to disposables.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.ChargePrintBean;
import cn.com.pelribex.cy7.http.RetryWithDelayFunction;
import cn.com.pelribex.cy7.http.api.ApiClient;
import cn.com.pelribex.cy7.http.api.CrmResponseHelper;
import cn.com.pelribex.cy7.http.bean.request.crm6.CrmInforRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.PreChargeRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.RealChargeRequestBean;
import cn.com.pelribex.cy7.http.bean.request.rsa.PayBarCode;
import cn.com.pelribex.cy7.http.bean.request.rsa.PayBarQuery;
import cn.com.pelribex.cy7.http.bean.response.crm6.CardDetailBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CrmInforResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.PaywayBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.PreChargeResponseBean;
import cn.com.pelribex.cy7.http.bean.response.rsa.PayBarQueryResponse;
import cn.com.pelribex.cy7.http.pay.ApiException;
import cn.com.pelribex.cy7.http.pay.ApiManager;
import cn.com.pelribex.cy7.http.pay.RsaResponseTransformer;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.NameMaskUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.devices.pay.TcslPay;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChargeViewModel extends BaseViewModel {

    /**
     * Two-way bound to the amount field; showCardDetail resets it to empty each time a card is
     * shown.
     */
    public ObservableField<String> amountText = new ObservableField<>();
    /**
     * Label of the chosen payment way; it starts as the prompt set in the constructor and is
     * replaced by selectPayWay.
     */
    public ObservableField<String> payWayText = new ObservableField<>();
    /**
     * Holds View.VISIBLE or View.GONE for the card panel; it is GONE after clearing or when
     * showCardDetail gets null.
     */
    public ObservableInt cardVisible;
    public ObservableField<String> kindText;
    public ObservableField<String> cardNoText;
    public ObservableField<String> nameText;

    public ObservableField<String> scoreText;


    public ObservableField<String> mobileText;
    public ObservableField<String> balanceText;

    /**
     * Seconds left for an online payment: set to payTimeoutSeconds when polling starts and set to
     * 0 on timeout, success or failure.
     */
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>();

    /**
     * Carries the pre-charge reply when payment is left to the device; confirmCharge is the entry
     * point that then finishes the charge with a payment id.
     */
    public MutableLiveData<PreChargeResponseBean> tcslPayEvent = new MutableLiveData<>();

    /**
     * List published to the pay way picker; positions in it are what selectPayWay indexes.
     */
    public MutableLiveData<List<PaywayBean>> payWayList = new MutableLiveData<>();

    /**
     * Card being charged; while it is null, preCharge stops with a message.
     */
    private CardDetailBean cardDetail;
    /**
     * Handle of the status polling, kept apart from disposables so the countdown can cancel
     * polling on timeout.
     */
    private Disposable payQueryDisposable;
    /**
     * Pre-charge reply whose serial number and mcId become the order id and store id for online
     * payment.
     */
    private PreChargeResponseBean preChargeResponse;
    /**
     * Cached pay way list; null means the next onPayWayClick fetches it from the server.
     */
    private List<PaywayBean> payWays;
    /**
     * 用户输入的充值金额
     */
    private String amountInput;
    private PaywayBean selectedPayWay;
    /**
     * Commit request built in handlePreChargeResponse; executeCharge and confirmCharge read it, so
     * a pre-charge must have finished first.
     */
    private RealChargeRequestBean realChargeRequest;
    /**
     * Set through setCardViewModel and used only to request a scan for the online pay ways.
     */
    private CardViewModel cardViewModel;
    private Disposable countdownTimer;
    /**
     * Polling window in seconds; startCountdown both limits the timer to this many ticks and
     * counts down from this value.
     */
    private int payTimeoutSeconds = 60;

    /**
     * Receipt lines, emitted after each successful commit.
     */
    public MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    private final String logTag = "ChargeViewModel";

    /**
     * Receipt data gathered across the flow: operator in the constructor, card number and masked
     * name in showCardDetail, pay way and amount in preCharge, serial in handlePreChargeResponse,
     * and date, balance and gift in executeCharge.
     */
    private ChargePrintBean printBean;

    public ChargeViewModel(@NonNull Application application) {
        super(application);
        cardVisible = new ObservableInt();
        kindText = new ObservableField<>();
        cardNoText = new ObservableField<>();
        nameText = new ObservableField<>();
        scoreText = new ObservableField<>();
        mobileText = new ObservableField<>();
        balanceText = new ObservableField<>();

        cardVisible.set(View.VISIBLE);
        payWayText.set("请选择");
        printBean = new ChargePrintBean();
        // The operator's display id is read once, when the view model is built.
        printBean.setOperator(UserSession.getInstance().getDisplayId());
    }

    public void onPreChargeClick(View view) {
        preCharge();
    }

    public void onClearCardClick(View view) {
        // Without a card, the next preCharge stops with the no-card message.
        cardDetail = null;
        cardVisible.set(View.GONE);
    }

    public void onPayWayClick(View view) {
        // Repeat taps flagged by ClickUtils are dropped before any list is loaded or shown.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The server is asked only while the cache is empty; later taps republish the cached list.
        if (payWays == null) {
            loadPayWays();
        } else {
            payWayList.setValue(payWays);
        }
    }

    public TextWatcher createAmountWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the raw text on every edit; preCharge is the only place it is validated,
                // and executeCharge and payByBarCode reuse it as it stands.
                amountInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public void showCardDetail(CardDetailBean cardDetail) {
        this.cardDetail = cardDetail;
        // The amount is cleared even when null hides the card.
        amountText.set("");
        if (this.cardDetail == null) {
            cardVisible.set(View.GONE);
        } else {
            cardVisible.set(View.VISIBLE);
            kindText.set(this.cardDetail.getKindName());
            mobileText.set(this.cardDetail.getMobile());
            nameText.set(this.cardDetail.getName());
            scoreText.set(this.cardDetail.getCardScore());
            balanceText.set("¥ " + this.cardDetail.getBalanceMoney());

            // 卡号每四位之间加空格显示
            StringBuffer buffer = new StringBuffer();
            String cardNo = this.cardDetail.getCardNo();
            // Two spaces follow every fourth digit except the last: "12345678" becomes "1234
            // 5678" and "123456" becomes "1234  56".
            for (int i = 0; i < cardNo.length(); i++) {
                if (i % 4 == 3) {
                    if (i != cardNo.length() - 1) {
                        buffer.append(cardNo.charAt(i)).append("  ");
                    } else {
                        buffer.append(cardNo.charAt(i));
                    }
                } else {
                    buffer.append(cardNo.charAt(i));
                }
            }
            cardNoText.set(buffer.toString());
            printBean.setCardNo(this.cardDetail.getCardNo());
            // The receipt gets the masked name while the screen shows the full name.
            printBean.setCustomName(NameMaskUtils.mask(this.cardDetail.getName()));
        }
    }

    public void selectPayWay(int posititon) {
        // The position indexes the cached payWays, so it must come from the list that
        // onPayWayClick published.
        selectedPayWay = payWays.get(posititon);
        payWayText.set(selectedPayWay.getDicName());
    }

    /**
     * Asks the CRM shop-info endpoint for the PAYWAYLIST section only; CrmResponseHelper unwraps
     * the reply before onNext sees it.
     */
    private void loadPayWays() {
        loadingState.setValue(true);
        CrmInforRequestBean request = new CrmInforRequestBean();
        List<String> searchType = new ArrayList<>();
        searchType.add("PAYWAYLIST");
        request.setSearchType(searchType);
        ApiClient.getInstance()
                .getService()
                .queryCrmShopInfo(request)
                .flatMap(response -> CrmResponseHelper.toObservable(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((CrmInforResponseBean) o);
                    }

                    // Caches the list so later taps reuse it, then publishes it to the picker.
                    public void handleResponse(CrmInforResponseBean response) {
                        loadingState.setValue(false);
                        payWays = response.getShopPayWayList();
                        payWayList.setValue(payWays);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cache stays null on failure, so the next tap tries the load again.
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);
                        messageLiveData.setValue("获取支付方式失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks card, pay way and amount in that order and stops at the first missing one with a
     * message; only then is the pre-charge sent.
     */
    private void preCharge() {
        PreChargeRequestBean request = new PreChargeRequestBean();
        if (cardDetail == null) {
            messageLiveData.setValue("没有卡信息");
            return;
        }
        request.setCardNo(cardDetail.getCardNo());
        if (selectedPayWay == null) {
            messageLiveData.setValue("请选择支付方式");
            return;
        }
        request.setPayWay(selectedPayWay.getDictId());
        // Null, text such as "abc", zero, negative and non-finite values are rejected here.
        try {
            float amount = Float.parseFloat(amountInput);
            if (!(amount > 0) || Float.isInfinite(amount)) {
                messageLiveData.setValue("请输入正确的金额");
                return;
            }
        } catch (Exception ex) {
            messageLiveData.setValue("请输入正确的金额");
            return;
        }
        // The typed text goes unchanged into both setTrueMoney and setMoney.
        request.setTrueMoney(amountInput);
        request.setMoney(amountInput);
        request.setRechargeareaType("4");
        request.setRechargeareaContent(UserSession.getInstance().getLoginName());

        // The receipt fields are set before the request goes out.
        printBean.setChargeType(selectedPayWay.getDicName());
        printBean.setChargeMoney(amountInput);

        // onNext and onError both turn loading off again.
        loadingState.setValue(true);
        ApiClient.getInstance()
                .getService()
                .commonAddMoney(request)
                .flatMap(response -> CrmResponseHelper.toObservable(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((PreChargeResponseBean) o);
                    }

                    public void handleResponse(PreChargeResponseBean response) {
                        loadingState.setValue(false);
                        handlePreChargeResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.setValue(false);
                        Log.e("errors", e.toString());
                        messageLiveData.setValue("预充值失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keeps the reply, starts the commit request with its serial number, then branches on the
     * chosen pay way id.
     */
    private void handlePreChargeResponse(PreChargeResponseBean response) {
        printBean.setSerialNo(response.getSerino());
        preChargeResponse = response;
        realChargeRequest = new RealChargeRequestBean();
        realChargeRequest.setSerialNo(response.getSerino());
        String payWayId = selectedPayWay.getDictId();

        // Payment goes to the device only when the device type supports TcslPay and the way is
        // "10405"; on other devices "10405" falls through to the direct branch.
        if (TcslPay.isSupportPay(AppPrefs.getDeviceType()) && "10405".equals(payWayId)) { // 由设备完成支付
            tcslPayEvent.setValue(response);
        } else if ("10420".equals(payWayId) || "10425".equals(payWayId)) {//线上支付
            // The online ways use the serial as pay id and wait for a scanned code; queryPayResult
            // commits the charge later.
            realChargeRequest.setPayId(response.getSerino());
            cardViewModel.scanRequested.setValue(true);
        } else {
            // Any other way is committed at once, with state "0" and the serial as pay id.
            realChargeRequest.setPayId(response.getSerino());
            realChargeRequest.setState("0");
            executeCharge();
        }
    }


    /**
     * Commits realChargeRequest. The reply fills the receipt inside flatMap on the io thread, and
     * PrintBillBuilder turns the receipt into the print items that onNext publishes.
     */
    public void executeCharge() {
        loadingState.setValue(true);
        ApiClient.getInstance()
                .getService()
                .commonAddMoneyCommit(realChargeRequest)
                .flatMap(response -> CrmResponseHelper.toObservable(response))
                .flatMap(it -> {
                    printBean.setDate(getCurrentTime());
                    // The left money is parsed as a double; a value that is not a number fails the
                    // whole chain into onError, unlike the gift below.
                    printBean.setLeftMoney(NumberFormatUtils.formatTwoDecimals(Double.valueOf(it.getLeftMoney())));
                    try {
                        // The gift is the operated money minus the typed amount, so 120 minus 100
                        // gives "20.0"; a NumberFormatException is only logged, and the gift stays
                        // unset.
                        printBean.setGiftMoney(String.valueOf((Double.parseDouble(it.getOperationMoney()) - Double.parseDouble(amountInput))));
                    } catch (NumberFormatException e) {
                        Log.e("errors", e.toString());
                    }
                    return PrintBillBuilder.INSTANCE.buildChargePrint(printBean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((List<BasePrintItem>) o);
                    }

                    public void handleResponse(List<BasePrintItem> response) {
                        loadingState.setValue(false);
                        // The success text goes to contentLiveData, which is kept apart from the
                        // error text in messageLiveData.
                        contentLiveData.setValue("充值成功");
                        printItems.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.setValue(false);
                        Log.e("errors", e.toString());
                        messageLiveData.setValue("充值失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe and
     * executeCharge calls this on the io thread.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Sends the scanned code for the typed amount with no discount, the mapped pay way code, and
     * the pre-charge serial and mcId as order and store; a successful answer starts polling. A
     * completed online pre-charge is required.
     */
    public void payByBarCode(String code) {
        PayBarCode barCode = new PayBarCode();
        barCode.setBarCode(code);
        barCode.setDismoney(0.0);
        barCode.setMoney(Double.parseDouble(amountInput));
        barCode.setPayWay(getPayWayCode(selectedPayWay.getDictId()));
        barCode.setOrderid(preChargeResponse.getSerino());
        barCode.setStoreid(preChargeResponse.getMcId());
        ApiManager.getInstance()
                .getApiService()
                .commPayBarCode(barCode)
                .flatMap(response -> RsaResponseTransformer.toObservable(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object integers) {
                        queryPayResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing on this path touches loadingState; a failure only shows the
                        // message.
                        messageLiveData.setValue("线上支付失败[" + e.getMessage() + "]");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts the countdown, then asks for the order's trade state. State "0" passes the reply on;
     * "1" (not paid yet) and any other state become errors.
     */
    public void queryPayResult() {
        startCountdown();
        PayBarQuery payBarQuery = new PayBarQuery();
        payBarQuery.setStoreid(preChargeResponse.getMcId());
        payBarQuery.setPaytypeid(getPayWayCode(selectedPayWay.getDictId()));
        payBarQuery.setOrderid(preChargeResponse.getSerino());
        ApiManager.getInstance()
                .getApiService()
                .queryPayBar(payBarQuery)
                .flatMap(response -> RsaResponseTransformer.toObservable(response))
                .flatMap(response -> {
                    // The returned source calls the observer directly: onNext and onComplete for
                    // "0", otherwise a single onError.
                    return emitter -> {
                        String tradeState = response.getTrade_state();
                        Log.e(logTag, "data.trade_state():" + response.getTrade_state());
                        if ("0".equals(tradeState)) {
                            emitter.onNext(response);
                            emitter.onComplete();
                        } else if ("1".equals(tradeState)) //未支付
                        {
                            // A plain Throwable marks the not-yet-paid answer, so onError below
                            // shows no text for it; ApiException is kept for a definite failure.
                            emitter.onError(new Throwable("未支付成功，继续查询"));
                        } else {
                            String payType = selectedPayWay.getDicName();
                            emitter.onError(new ApiException(payType + "支付失败"));
                        }
                    };
                })
                .retryWhen(new RetryWithDelayFunction(Integer.MAX_VALUE, 1000))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that startCountdown can cancel this chain when time runs out.
                        payQueryDisposable = d;
                        disposables.add(payQueryDisposable);
                    }

                    @Override
                    public void onNext(Object payBarCodeResponse) {
                        handleResponse((PayBarQueryResponse) payBarCodeResponse);
                    }

                    public void handleResponse(PayBarQueryResponse response) {
                        // The order is paid, so the commit goes out with state "0" and the pay id
                        // set in handlePreChargeResponse.
                        realChargeRequest.setState("0");
                        executeCharge();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors",e.toString());
                        // Only an ApiException shows text to the user; any other error just stops
                        // the countdown.
                        if (e instanceof ApiException) {
                            messageLiveData.setValue("线上支付失败[" + e.getMessage() + "]");
                        }
                        stopCountdown();
                        countdownSeconds.setValue(0);
                    }

                    @Override
                    public void onComplete() {
                        stopCountdown();
                        countdownSeconds.setValue(0);
                    }
                });
    }

    /**
     * Maps pay way ids to online pay type codes: "10425" gives 8, "10420" gives 6, and any other
     * id gives 0.
     */
    private int getPayWayCode(String id) {
        if ("10425".equals(id)) {
            return 8;
        } else if ("10420".equals(id)) {
            return 6;
        }
        return 0;
    }

    /**
     * Sets the counter to payTimeoutSeconds, then ticks once a second for that many ticks. With
     * 60, ticks 0 to 58 show 60 down to 2, and tick 59, about 60 seconds in, cancels polling, sets
     * 0 and shows the timeout message.
     */
    private void startCountdown() {
        Log.e(logTag, "startCountPayTime");
        countdownSeconds.setValue(payTimeoutSeconds);
        countdownTimer = Observable.interval(1, TimeUnit.SECONDS)
                .take(payTimeoutSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (it >= payTimeoutSeconds - 1) {
                        Log.e(logTag, "支付超时");
                        if (payQueryDisposable != null) {
                            payQueryDisposable.dispose();
                        }
                        countdownSeconds.setValue(0);
                        messageLiveData.setValue("线上支付超时，充值失败");
                    } else {
                        countdownSeconds.setValue((int) (payTimeoutSeconds - it));
                    }
                });
        disposables.add(countdownTimer);
    }

    private void stopCountdown() {
        // Does nothing when no countdown has been started.
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
    }

    public void setCardViewModel(CardViewModel viewModel) {
        // Needed before an online pre-charge reply arrives, because handlePreChargeResponse sets
        // scanRequested on this view model.
        this.cardViewModel = viewModel;
    }

    /**
     * Finishes a device payment. A null or empty payId falls back to the pre-charge serial number,
     * and realChargeRequest must come from a completed pre-charge.
     */
    public void confirmCharge(String payId) {
        realChargeRequest.setState("0");
        realChargeRequest.setPayId(TextUtils.isEmpty(payId) ? realChargeRequest.getSerialNo() : payId);
        executeCharge();
    }
}
