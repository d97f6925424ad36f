/*
 * Runs the settlement screen. It hosts SettleFragment, builds SettleViewMode from the intent
 * extras, and reacts to the view model's live data by printing bills, showing dialogs and setting
 * the activity result. The printer and pay device are created in onCreate, used by every print and
 * pay path, and released in onDestroy. Each print flow is an RxJava chain that shows a confirm
 * when it succeeds and offers a retry when it fails. buffetDepositPending is set by printBillItems
 * and read by the settle-done and receipt handlers, which then finish the page instead of
 * reloading the order.
 */
package cn.com.pelribex.cy7.activity.settle;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.pay.PayFactory;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.SettleResponse;
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.websocket.WebSocketManager;
import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.pay.OnPayListener;
import cn.com.pelribex.devices.pay.TcslPay;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.orhanobut.logger.Logger;

/**
 * Desc : 结算页
 */
public class SettleActivity extends BaseBindingActivity
        implements PayWayCallback {
    /**
     * Used by every print method. It gets the first chance at onActivityResult and is unregistered
     * in onDestroy.
     */
    private TcslPrinter printer;
    /**
     * Charges bank cards in onPayWaySelected. It is asked about activity results only after the
     * printer, and is unregistered in onDestroy.
     */
    private TcslPay pay;
    private String cardNo;
    /**
     * Defaults to 0 when the extra is missing. The check-items handler treats 0 as no id and
     * leaves it out of the id list.
     */
    private Long ssId;
    /**
     * Defaults to -1 when the extra is absent and is only passed to the fragment.
     */
    private Long buffetPlanId;
    /**
     * A second id kept as text. The check-items handler parses it into the id list, and when it is
     * non-empty the close handler shows a toast.
     */
    private String ssIdXbSource;

    /**
     * Set true only by printBillItems, after it opens the buffet deposit. While it is true, the
     * settle-done handler and the receipt confirm finish with RESULT_OK instead of reloading the
     * order.
     */
    boolean buffetDepositPending = false;

    /**
     * The view model is built from the launching intent's extras; see obtainViewModel.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // viewModel is cast and observed right after this call, so it must be available once the
        // superclass has run.
        super.onCreate(savedInstanceState);
        Logger.d("onCreate");
        LoggerUtils.logAndReport("进入到结算页面");
        // The devices are created before any observer is registered, so a print or pay triggered
        // by the live data always has a device to use.
        printer = PrinterFactory.create(this);
        pay = PayFactory.create(this);
        cardNo = getIntent().getStringExtra("cardNo");
        ssId = getIntent().getLongExtra("ssId", 0);
        buffetPlanId = getIntent().getLongExtra("buffetPlanId", -1);
        ssIdXbSource = getIntent().getStringExtra("ssId_xb_source");

        // The fragment receives the card number and the buffet plan id, with -1 when no plan was
        // passed.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SettleFragment.Companion.newInstance(cardNo, buffetPlanId)).commit();

        ((SettleViewMode) viewModel).getPrintItemsLive().observe(this, basePrintItems -> printPreSettleBill(basePrintItems));
        ((SettleViewMode) viewModel).getPrintReceiptLive().observe(this, basePrintItems -> printReceipt(basePrintItems));
        ((SettleViewMode) viewModel).getSettleDoneLive().observe(this, aBoolean -> {
            // With a deposit pending the order is handed back to the caller; otherwise the order is
            // reloaded in place.
            if (buffetDepositPending){
                setResult(RESULT_OK);
                finish();
            } else {
                ((SettleViewMode) viewModel).reloadOrder(true, true, false);
            }
        });

        ((SettleViewMode) viewModel).getSettleResultLive().observe(this, settleResponse -> {
            // Clears the stored settled date and sign number and sets the type value to 1 before
            // the order is refreshed.
            AppPrefs.setSettledDate("");
            AppPrefs.setSignNo("");
            AppPrefs.setTypeValue(1);
            ((SettleViewMode) viewModel).refreshOrder();

            // Chooses the outcome. When printing is supported, the card number is non-empty and
            // isVersion1_2_6_95 is off, the settle slip is printed. When printing is supported
            // otherwise and the page is retained, verifyMember runs in quick model with
            // isVersion1_2_6_95, or finishSettle runs. When the page is not retained, a confirm
            // finishes it. Without print support, a confirm finishes the page directly.
            if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                if (!TextUtils.isEmpty(settleResponse.getCardNo()) && !ConfigStore.instance.isVersion1_2_6_95()) {
                    printSettleResult(settleResponse);
                } else {
                    if (((SettleViewMode) viewModel).isRetainPage()) {
                        if (ConfigStore.instance.isVersion1_2_6_95() && AppPrefs.isQuickModel()) {
                            ((SettleViewMode) viewModel).verifyMember(settleResponse.getCardNo());
                        } else {
                            ((SettleViewMode) viewModel).finishSettle();
                        }
                    } else {
                        showConfirm("结算成功", v -> {
                            setResult(RESULT_OK);
                            finish();
                        });
                    }
                }
            } else {
                // No print chain runs on this branch, so the loading indicator is hidden here.
                hideLoading();
                showConfirm("结算成功", v -> {
                    // The status update happens only for a demo isXiabu setup, and before the
                    // result is set.
                    if ((AppPrefs.isDemo() && ConfigStore.instance.isXiabu()))
                        ((SettleViewMode) viewModel).updateStatus(1);
                    setResult(RESULT_OK);
                    finish();

                });
            }
        });

        ((SettleViewMode) viewModel).getAlreadySettledLive().observe(this, aBoolean -> showConfirm("该客位已经结算。", v -> {
            // An already-settled seat ends the page with RESULT_OK once the message is confirmed.
            setResult(RESULT_OK);
            finish();
        }));

        ((SettleViewMode) viewModel).getPrintPreSettleLive().observe(this, basePrintItems -> printBillItems(basePrintItems));
        ((SettleViewMode) viewModel).getCloseLive().observe(this, isSettle -> {
            // When isSettle is true, no result is set here. When it is false, the custom code 8 is
            // returned, the same code the check-items handler uses. The page finishes in both
            // cases.
            if (isSettle) {
                if (!TextUtils.isEmpty(ssIdXbSource)) {
                    showShortToast("已自动删除补齐小料");
                }
            } else {
                setResult(8);
            }
            finish();
        });

        ((SettleViewMode) viewModel).getFastBillLive().observe(this, this::printFastBill);
        ((SettleViewMode) viewModel).getCheckItemsLive().observe(this, check -> {
            // With sale type 3, or with any items selected, the page returns 8 rather than
            // settling here.
            if (((SettleViewMode) viewModel).getSaleType() == 3 || (((SettleViewMode) viewModel).getSelectedItemsLive().getValue() != null && ((SettleViewMode) viewModel).getSelectedItemsLive().getValue().size() > 0)) {
                setResult(8);
                finish();
                return;
            }

            // For isXiabu, up to two ids are collected. Example: ssId 12 and ssIdXbSource "34"
            // give [12, 34]. ssId 0 with an empty string gives an empty list.
            if (ConfigStore.instance.isXiabu()) {
                List<Long> ssIds = new ArrayList<>();
                if (ssId != null && ssId != 0) {
                    ssIds.add(ssId);
                }
                if (!TextUtils.isEmpty(ssIdXbSource)) {
                    try {
                        // Text that does not parse is dropped silently, so only ssId is kept.
                        ssIds.add(Long.parseLong(ssIdXbSource));
                    } catch (Exception e) {
                    }
                }
                ((SettleViewMode) viewModel).settleWithIds(ssIds);
            } else {
                // Outside isXiabu, the page closes without setting a result.
                finish();
            }
        });

        ((SettleViewMode) viewModel).getAuthorLive().observe(this, authMessage -> {
            // The entered authorization is passed as onSettle's second argument with no view,
            // which repeats the settle with that input.
            AuthorNumDialog authorNumDialog = AuthorNumDialog.newInstanceWithMessage("授权", authMessage);
            authorNumDialog.setCallback(input -> {
                ((SettleViewMode) viewModel).onSettle((View) null, input);
            });
            authorNumDialog.show(getSupportFragmentManager(), "AuthorNumDialog");
        });

        ((SettleViewMode) viewModel).getAlertLive().observe(this, s -> showConfirm(s, v -> ((SettleViewMode) viewModel).goBack()));
    }

    /**
     * Prints one to three copies, depending on getPrintNumber and isPrintAddOrder. The first copy
     * uses buildFastBillAlt or buildFastBill when the count is above 0, and buildFastBillV2 when
     * it is 0. Example: count 2 with add-order prints full, full, then V2. Count 1 with add-order
     * prints full, then V2, then stops. Count 1 without add-order stops after the first copy.
     */
    private void printFastBill(FastBillResponse parameter) {
        Observable<List<BasePrintItem>> ob;
        if (AppPrefs.getPrintNumber() > 0) {
            if (ConfigStore.instance.isVersion1_2_6_95()) {
                ob = PrintBillBuilder.INSTANCE.buildFastBillAlt(parameter, ((SettleViewMode) viewModel).getSaleType());
            } else {
                ob = PrintBillBuilder.INSTANCE.buildFastBill(parameter, ((SettleViewMode) viewModel).getSaleType());
            }
        } else {
            ob = PrintBillBuilder.INSTANCE.buildFastBillV2(parameter, ((SettleViewMode) viewModel).getSaleType());
        }
        ob.flatMap(new Function<List<BasePrintItem>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(List<BasePrintItem> list) throws Exception {
                return printer.print(list, null);
            }
        })
                .observeOn(Schedulers.io())
                .flatMap((Function<String, ObservableSource<List<BasePrintItem>>>) s -> {
                    // Each branch either ends the chain or builds the next copy. Count 1 without
                    // add-order, and count 0, stop here. Count above 1 repeats the first format.
                    // The remaining case, count 1 with add-order, builds V2.
                    if (AppPrefs.getPrintNumber() == 1 && !AppPrefs.isPrintAddOrder()) {
                        // SettleException marks a normal stop. It carries the printer's last
                        // message, which onError shows as a plain confirm and not as a retry.
                        return Observable.error(new SettleException(s));
                    } else if (AppPrefs.getPrintNumber() == 0) {
                        return Observable.error(new SettleException(s));
                    } else if (AppPrefs.getPrintNumber() > 1) {
                        if (ConfigStore.instance.isVersion1_2_6_95()) {
                            return PrintBillBuilder.INSTANCE.buildFastBillAlt(parameter, ((SettleViewMode) viewModel).getSaleType());
                        } else {
                            return PrintBillBuilder.INSTANCE.buildFastBill(parameter, ((SettleViewMode) viewModel).getSaleType());
                        }
                    } else {
                        return PrintBillBuilder.INSTANCE.buildFastBillV2(parameter, ((SettleViewMode) viewModel).getSaleType());
                    }
                }).flatMap(new Function<List<BasePrintItem>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(List<BasePrintItem> list) throws Exception {
                // Waits three seconds between copies. The wait runs on the io thread because of
                // the earlier observeOn.
                Thread.sleep(3000);
                return printer.print(list, null);
            }
        }).flatMap((Function<String, ObservableSource<List<BasePrintItem>>>) s -> {
            // A third copy is printed only for count 2 with add-order. Every other path ends here
            // through SettleException.
            if (AppPrefs.getPrintNumber() == 2 && AppPrefs.isPrintAddOrder()) {
                return PrintBillBuilder.INSTANCE.buildFastBillV2(parameter, ((SettleViewMode) viewModel).getSaleType());
            } else {
                return Observable.error(new SettleException(s));
            }
        }).flatMap(new Function<List<BasePrintItem>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(List<BasePrintItem> list) throws Exception {
                Thread.sleep(3000);
                return printer.print(list, null);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // Reached only when all three copies printed, that is count 2 with
                        // add-order. Every shorter run ends in onError.
                        hideLoading();
                        showConfirm(s, v -> {
                            setResult(RESULT_OK);
                            finish();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Unsupported printing and the planned SettleException stops both finish
                        // with RESULT_OK. Any other error offers a retry.
                        if (e instanceof NotSupportException || e instanceof SettleException) {
                            showConfirm(e.getMessage(), v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        } else {
                            // A retry starts again from the first copy, so copies that already
                            // printed are printed again.
                            showConfirmCancel(e.getMessage() + "! 是否重试？", v -> printFastBill(parameter), v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Prints the bill once, and again after three seconds when the print count is above 1.
     * Otherwise it emits the fixed success text in place of the printer's message.
     */
    private void printBillItems(List<BasePrintItem> parameter) {
        printer.print(parameter, null)
                .observeOn(Schedulers.io())
                .flatMap((Function<String, Observable<String>>) s -> {
                    if (AppPrefs.getPrintNumber() > 1) {
                        Thread.sleep(3000);
                        return printer.print(parameter, null);
                    } else {
                        return Observable.just("打印成功");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingDelayed();
                        // The buffet deposit opens automatically only when buffet, buffet deposit
                        // and auto deposit are all enabled, the order's deposit has not been
                        // edited, and the deposit is neither null nor 0. The pending flag makes
                        // the later deposit flow finish the page.
                        if (ConfigStore.instance.isBuffetEnabled() && ConfigStore.instance.isBuffetDepositEnabled() && ConfigStore.instance.isAutoBuffetDeposit()
                                && !((SettleViewMode) viewModel).getOrderRef().get().isBuffetDepositEdit() && ((SettleViewMode) viewModel).getOrderRef().get().getBuffetDeposit() != null
                                && ((SettleViewMode) viewModel).getOrderRef().get().getBuffetDeposit() != 0){
                            ((SettleViewMode) viewModel).openBuffetDeposit();
                            buffetDepositPending = true;
                        } else {
                            showConfirm(s, v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Only NotSupportException finishes the page at once. Other errors let the
                        // user retry the same items or finish.
                        if (e instanceof NotSupportException) {
                            showConfirm(e.getMessage(), v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        } else {
                            showConfirmCancel(e.getMessage() + "! 是否重试？", v -> printBillItems(parameter), v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the member name and card kind name from the loaded member, if one is present, into
     * the response before the settle slip is built and printed.
     */
    private void printSettleResult(SettleResponse parameter) {
        MemberInfoResponse value = ((SettleViewMode) viewModel).getMemberLive().getValue();
        // With no member loaded, the slip uses the response fields as they came.
        if (value != null) {
            parameter.setUserName(value.getMemberName());
            parameter.setCardName(value.getCardKindName());
        }
        PrintBillBuilder.INSTANCE.buildSettle(parameter)
                .flatMap((Function<List<BasePrintItem>, ObservableSource<String>>) basePrintItems -> printer.print(basePrintItems, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        // A retained page stays open through finishSettle. Otherwise a confirm
                        // finishes the page with RESULT_OK.
                        if (((SettleViewMode) viewModel).isRetainPage()) {
                            ((SettleViewMode) viewModel).finishSettle();
                        } else {
                            showConfirm(s, v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof NotSupportException) {
                            showConfirm(e.getMessage(), v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        } else {
                            // A retry reuses the same response, which already carries the member
                            // fields.
                            showConfirmCancel(e.getMessage() + "! 是否重试？", v -> printSettleResult(parameter), v -> {
                                setResult(RESULT_OK);
                                finish();
                            });
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Prints the pre-settle bill once and keeps the page open afterwards. isXiabu asks for a
     * refresh after the customer pays. The auto deposit condition opens the deposit without
     * setting buffetDepositPending. Any other case confirms and then reloads the order.
     */
    private void printPreSettleBill(List<BasePrintItem> parameter) {
        printer.print(parameter, null)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingDelayed();
                        if (ConfigStore.instance.isXiabu()){
                            showConfirm("打印预结单成功,待顾客支付成功后请刷新页面", null);
                        }else if (ConfigStore.instance.isBuffetEnabled() && ConfigStore.instance.isBuffetDepositEnabled() && ConfigStore.instance.isAutoBuffetDeposit()
                                && !((SettleViewMode) viewModel).getOrderRef().get().isBuffetDepositEdit() && ((SettleViewMode) viewModel).getOrderRef().get().getBuffetDeposit() != null
                                && ((SettleViewMode) viewModel).getOrderRef().get().getBuffetDeposit() != 0){
                            ((SettleViewMode) viewModel).openBuffetDeposit();
                        } else {
                            showConfirm("打印成功", v -> ((SettleViewMode) viewModel).reloadOrder(true, true, false));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof NotSupportException) {
                            // Failures here never finish the page. The confirm has no action, and
                            // the cancel choice of the retry dialog does nothing.
                            showConfirm(e.getMessage(), null);
                        } else {
                            showConfirmCancel(e.getMessage() + "! 是否重试？", v -> printPreSettleBill(parameter), null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Prints the receipt once. After the confirm, the page finishes when a buffet deposit is
     * pending and otherwise reloads the order.
     */
    private void printReceipt(List<BasePrintItem> parameter) {
        printer.print(parameter, null).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(String s) {
                hideLoadingDelayed();

                showConfirm("打印成功", v -> {
                    if (buffetDepositPending){
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ((SettleViewMode) viewModel).reloadOrder(true, true, false);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                if (e instanceof NotSupportException) {
                    showConfirm(e.getMessage(), null);
                } else {
                    // The retry prints the same receipt items again, and cancelling leaves the
                    // page as it is.
                    showConfirmCancel(e.getMessage() + "! 是否重试？",
                            v -> printReceipt(parameter), null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Charges getNeedPay on the card device and passes the order's bsId as text. A successful
     * payment adds a pay item and then settles with an empty authorization.
     */
    @Override
    public void onPayWaySelected(SettlePayWayBean parameter) {
        LoggerUtils.logAndReport(AppPrefs.getDeviceType() + "调起刷银行卡:" + parameter.toString());
        pay.pay(((SettleViewMode) viewModel).getNeedPay(), ((SettleViewMode) viewModel).getOrderRef().get().getBsId() + "", new OnPayListener() {
            @Override
            public void paySuccess(String response, String receipt) {
                LoggerUtils.logAndReport(AppPrefs.getDeviceType() + "调起刷银行卡成功:" + response);
                SelectPayWayBeanKt selectPayWayBean = new SelectPayWayBeanKt();
                // The paid amount and the taken amount are both set to the full amount still due,
                // so no change is recorded.
                selectPayWayBean.setPayMoney(((SettleViewMode) viewModel).getNeedPay());
                selectPayWayBean.setTakeMoney(((SettleViewMode) viewModel).getNeedPay());
                selectPayWayBean.setPaywayId(parameter.getId());
                // The Integer type id is widened to long through intValue.
                selectPayWayBean.setPaywayTypeId((long) parameter.getTypeId().intValue());
                selectPayWayBean.setName(parameter.getName());
                ((SettleViewMode) viewModel).addPayItem(selectPayWayBean);
                ((SettleViewMode) viewModel).onSettle((View) null, "");

            }

            @Override
            public void payError(String message) {
                LoggerUtils.logAndReport(AppPrefs.getDeviceType() + "调起刷银行卡失败:" + message);
                // On failure no pay item is added, so no settle is started.
                showShortToast(message);
            }

            @Override
            public void notSupport() {
                showShortToast("不支持银行卡");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // ActivityUtils gets the first chance at the back press. If it does not take it, goBack
        // runs when an order is loaded, and otherwise the page simply finishes.
        if (!ActivityUtils.handleBackPressed(this)) {
            if (((SettleViewMode) viewModel).getOrderRef().get() != null) {
                ((SettleViewMode) viewModel).goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both devices, clears the cached pay way response and stops the trade-state
        // socket.
        printer.unRegister();
        pay.unRegister();
        PayWayManager.INSTANCE.clearPayWayResponse();
        WebSocketManager.INSTANCE.stopTradeState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The checks short-circuit: the printer is asked first, then the pay device, and the
        // superclass runs only if neither handled the result.
        if (!printer.onActivityResult(requestCode, resultCode, data)
                && !pay.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the extras with their defaults: pointId and bsId 0, and directSettle false, passed as
     * zeroOrder. ViewModelProviders keeps one SettleViewMode per activity, so the factory is used
     * only when none exists yet.
     */
    protected SettleViewMode obtainViewModel() {
        long pointId = getIntent().getLongExtra("pointId", 0);
        String sign = getIntent().getStringExtra("sign");
        // type is null when the extra is absent, and the cast requires the extra to be an Integer.
        Integer type = (Integer) getIntent().getSerializableExtra("type");
        long bsId = getIntent().getLongExtra("bsId", 0);
        boolean zeroOrder = getIntent().getBooleanExtra("directSettle", false);
        return ViewModelProviders.of(this,
                new SettleViewModelFactory(pointId, sign, type, bsId, zeroOrder))
                .get(SettleViewMode.class);

    }

}
