/*
 * Loads one table's order from the server and turns it into observable state for a bill detail
 * screen: totals, gross-margin text, colored summary lines, flags and the line-item list built by
 * BillDetailRepository. loadBillDetail keeps the whole response in orderResponse and copies values
 * such as bsId into fields. printGuestBill, changePeopleQty and hasAnyDiscount later read those
 * fields, so they depend on a finished load. Many fields are copied only when the server version
 * reaches a threshold or a config switch is on. Printing fetches a preset bill, builds print items
 * from it and posts them to printItems.
 */
package cn.com.pelribex.cy7.activity.point;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.BillDetailBean;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryPresetRequest;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.model.bill.BillDetailRepository;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.ResourceUtils;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillDetailViewModel extends BaseViewModel {
    private Long relatedPointId;//关联的挂单ID
    private boolean incrementalPrint;//是否已经更改为增加打印

    /**
     * Table id sent in every request below; it is set by the constructor or by setPointId.
     */
    public Long pointId;
    public String seatName;
    /**
     * Bill id copied from each loaded response and sent back by printGuestBill and
     * buildChangePeoRequest, so it is 0 until the first load succeeds.
     */
    public long bsId;
    public int peopleQty;
    /**
     * Last non-null text passed to changePeopleQty; it is parsed only when buildChangePeoRequest
     * runs.
     */
    private String peopleQtyText;//输入的人数
    public Long waiterId;//服务员
    public Long salesmanId;
    public double deposit;//订金
    public String cardNo;//会员卡号
    public long dinnerTypeId;//用餐方式
    public String dinnerTypeName;
    public MutableLiveData<Boolean> expanded = new MutableLiveData<>();//展开详情
    /**
     * Last loaded response, null before the first load; hasAnyDiscount checks for null, while
     * buildChangePeoRequest reads it directly and so expects a load to have finished.
     */
    private QueryOrderAllResponse orderResponse;
    public MutableLiveData<Boolean> splitBill = new MutableLiveData<>();//是否拆单
    public MutableLiveData<Integer> cancelBillPointFlg = new MutableLiveData<>();//此桌可作废
    public MutableLiveData<Boolean> returnPointState = new MutableLiveData<>();

    public MutableLiveData<List<BillDetailBean>> billDetails = new MutableLiveData<>();
    public MutableLiveData<String> pointName = new MutableLiveData<>();
    public ObservableField<String> lastTotalText = new ObservableField<>();
    public ObservableField<String> costTotalText = new ObservableField<>();//成本
    public ObservableField<String> itemsTotalText = new ObservableField<>();//原价
    public ObservableField<String> discountRateText = new ObservableField<>();//毛利率
    public MutableLiveData<String> remark = new MutableLiveData<>();
    public ObservableField<Boolean> hasRemark = new ObservableField<>();

    //预结单汇总
    public ObservableField<SpannableString> perPersonText = new ObservableField<>();
    public ObservableField<SpannableString> serviceFeeText = new ObservableField<>();
    public ObservableField<SpannableString> totalText = new ObservableField<>();
    public MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();

    public int isTeam;//是否团餐
    public int tableType;//桌台类型
    public int tableQty;//占桌数量
    public int scOrderFlag;//是否是自助订单 0否，1是

    public MutableLiveData<Long> bsIdData = new MutableLiveData<>();

    //修改就餐人数
    public MutableLiveData<Boolean> peopleChangeFailed = new MutableLiveData<>();
    public MutableLiveData<Boolean> peopleChanged = new MutableLiveData<>();

    /**
     * The seat name is read from the database on the calling thread and shown until a load
     * replaces pointName with the server's point name; expanded gets its false start value through
     * postValue, so it arrives asynchronously.
     */
    public BillDetailViewModel(@NonNull Application application, Long pointId) {
        super(application);
        this.pointId = pointId;
        expanded.postValue(false);
        seatName = getDatabase().seatDao().getSeatNameById(pointId);
        pointName.postValue(seatName);
    }

    /**
     * Changing the point always starts a fresh load for the new id.
     */
    public void setPointId(Long pointId) {
        this.pointId = pointId;
        loadBillDetail();
    }

    /**
     * Each call starts a new request. This subscription is added to disposables, so it ends when
     * the ViewModel is cleared.
     */
    public void loadBillDetail() {
        QueryOrderAllRequest queryOrderAllRequest = new QueryOrderAllRequest(pointId, 0);
        BaseRequestParam<QueryOrderAllRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(queryOrderAllRequest);
        // DataExtractor unwraps the response data first; because observeOn(ui) comes before the
        // next flatMap, that mapping and its setValue calls run on the ui scheduler rather than on
        // the io thread.
        getApiService().queryOrderAll(requestParam)
                .flatMap(new DataExtractor<QueryOrderAllResponse>())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .flatMap(new Function<QueryOrderAllResponse, ObservableSource<List<BillDetailBean>>>() {
                    @Override
                    public ObservableSource<List<BillDetailBean>> apply(QueryOrderAllResponse response) throws Exception {
                        // Kept for getOrderResponse, hasAnyDiscount and buildChangePeoRequest,
                        // which read it after the load.
                        orderResponse = response;
                        // Either cost mode fills all three texts: the original-price total, the
                        // cost total and the gross margin.
                        if (isModeAEnabled() || isModeBEnabled()) {//毛利率
                            itemsTotalText.set(response.getItemsTotal() + "");
                            costTotalText.set(NumberFormatUtils.formatTwoDecimalsTrimmed(response.getCostTotal()));
                            //毛利率保留两位小数
                            Double discountRate;
                            if (response.getItemsTotal().doubleValue() == 0) {
                                discountRateText.set(0 + "%");//原价为0时不计算毛利率，避免除以0
                            } else {
                                // Margin is (items − cost) × 100 / items, with 2 passed as the
                                // scale; e.g. items 200 and cost 150 give 50 × 100 / 200 = 25,
                                // which is then formatted and suffixed with %.
                                discountRate = BigDecimalUtils.divide(BigDecimalUtils.subtract(response.getItemsTotal(), response.getCostTotal()) * 100, response.getItemsTotal(), 2);
                                discountRateText.set(NumberFormatUtils.formatTwoDecimalsTrimmed(discountRate) + "%");
                            }
                        }
                        // The formatted last total is reused below for the 合计 summary line.
                        String totalText = NumberFormatUtils.formatTwoDecimalsTrimmed(response.getLastTotal());
                        lastTotalText.set(totalText);
                        bsId = response.getBsId();
                        peopleQty = response.getPeopleQty();
                        waiterId = response.getWaiterId();
                        salesmanId = response.getSalesmanId();
                        // Server versions are compared part by part as numbers.
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.0.1") >= 0) {
                            deposit = response.getDeposit();
                        }
                        cardNo = response.getCardNo();
                        pointName.postValue(response.getPointName());
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
                            // Below 1.1.8 the dinner type fields keep their earlier values;
                            // buildChangePeoRequest uses the same 1.1.8 gate when it sends the
                            // dinner type.
                            dinnerTypeId = response.getDinnerTypeId();
                            dinnerTypeName = response.getDinnerTypeName();
                        }
                        // When the server is older or the remark is empty, only hasRemark turns
                        // false; remark keeps its previous value, so hasRemark decides whether
                        // that value applies.
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0 && !TextUtils.isEmpty(response.getRemark())) {
                            BillDetailViewModel.this.remark.setValue(response.getRemark());
                            hasRemark.set(true);
                        }else{
                            hasRemark.set(false);
                        }
                        // Table type, table count and team flag need both server 1.4.4 or later
                        // and the seat switch; otherwise they keep their earlier values.
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled()) {
                            tableType = response.getTableType();
                            tableQty = response.getTableQty();
                            isTeam = response.getIs_team();
                        }
                        scOrderFlag = response.getIsScOrder();
                        // Each summary line colors only the number, so the span starts after the
                        // label: "合计:" is 3 characters, so in "合计:88" indices 3 to 4 are colored,
                        // and "服务费:" is 4 characters, hence the 4 below.
                        if (isBillDetailPrintEnabled()) {
                            SpannableString totalSS = new SpannableString("合计:" + totalText);
                            totalSS.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.price)), 3, totalSS.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            BillDetailViewModel.this.totalText.set(totalSS);
                            String serviceFee = NumberFormatUtils.formatTwoDecimalsTrimmed(response.getSvcFee());
                            SpannableString serviceFeeSS = new SpannableString("服务费:" + serviceFee);
                            serviceFeeSS.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.price)), 4, serviceFeeSS.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            BillDetailViewModel.this.serviceFeeText.set(serviceFeeSS);

                            Double perPerson = 0.0;
                            // The per-person base is the original item money, falling back to
                            // itemsTotal when that is null or 0; e.g. 300 for 4 people gives 75,
                            // and 0 people leaves perPerson at 0.0 without dividing.
                            Double itemOrigMoney = response.getItemOrigMoney() != null && response.getItemOrigMoney() != 0 ? response.getItemOrigMoney() : response.getItemsTotal();
                            if (response.getPeopleQty() != 0) {
                                perPerson = BigDecimalUtils.divideScaleTwo(itemOrigMoney, Double.valueOf(response.getPeopleQty())).doubleValue();
                            }
                            String perPersonStr = "人均:" + NumberFormatUtils.formatTwoDecimalsTrimmed(perPerson);
                            SpannableString perPersonSS = new SpannableString(perPersonStr);
                            perPersonSS.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.price)), 3, perPersonSS.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            BillDetailViewModel.this.perPersonText.set(perPersonSS);
                        }
                        splitBill.setValue(response.isSplitBill());
                        // returnPointState changes only when the switch is on; state 1 maps to
                        // true and any other value to false.
                        if (ConfigStore.INSTANCE.returnPointEnabled()) {
                            returnPointState.setValue(response.getReturnPointState() == 1);
                        }
                        cancelBillPointFlg.setValue(response.getCancelBillPointFlg());
                        // The repository's list goes to onNext; isCostShowEnabled, which needs
                        // server 1.2.8 or later and the item-class switch, is passed along to it.
                        return BillDetailRepository.INSTANCE.loadBillDetails(response, isCostShowEnabled());
                    }
                })
                .subscribe(new Observer<List<BillDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Loading stays on until onError or onComplete turns it off.
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onNext(List<BillDetailBean> billDetailBeans) {
                        showBillDetails(billDetailBeans);
                    }

                    private void showBillDetails(List<BillDetailBean> detailBeanList) {
                        // billDetails is posted and lands later on the main thread, while bsIdData
                        // is set at once, so bsIdData observers run before the new list arrives.
                        billDetails.postValue(detailBeanList);
                        bsIdData.setValue(bsId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only logs, stops loading and posts the raw message to
                        // contentLiveData; values from earlier loads stay in place.
                        Log.e("errors", e.toString());
                        loadingState.postValue(false);
                        contentLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });
    }

    public void toggleExpanded(View view) {
        // Flips the current value; the constructor posts false as the starting value.
        expanded.postValue(!expanded.getValue());
    }

    /**
     * @param isIncrementalPrintGuestBill 是否是增加打印；true是增加打印，false不是增加打印
     */
    public void printGuestBill(boolean isIncrementalPrintGuestBill) {
        //请求带上是否支持打印
        QueryPresetRequest queryPresetRequest = new QueryPresetRequest(pointId, bsId, TcslPrinter.isSupportPrint(AppPrefs.getDeviceType()));
        // The incremental flag is sent only when the preference is on, and it is inverted: true is
        // sent as 0 and false as 1.
        if (AppPrefs.isChangeIncrementalPrintGuestBill()) {
            queryPresetRequest.setIsIncrementalPrintGuestBill(isIncrementalPrintGuestBill ? 0 : 1);
        }

        BaseRequestParam<QueryPresetRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(queryPresetRequest);
        // The raw response is checked inside Observable.create, so every failure below becomes an
        // onError that ErrorMessageMapper turns into text.
        getApiService().queryPresetBill(requestParam).flatMap(new Function<BaseResponse<PresetBillResponse>, ObservableSource<PresetBillResponse>>() {
            @Override
            public ObservableSource<PresetBillResponse> apply(BaseResponse<PresetBillResponse> response) throws Exception {
                return Observable.create(new ObservableOnSubscribe<PresetBillResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<PresetBillResponse> e) throws Exception {
                        // A request built with device type 0 fails with the server's message
                        // before the result is even looked at.
                        if (queryPresetRequest.getDeviceType().intValue() == 0) {//不支持 打印
                            throw new Exception(response.getMsg());
                        }
                        if (response.getResult() == 1) {//1.成功 0.失败
                            if (response.getData() != null) {
                                // onNext then onComplete emits the single value and completes.
                                e.onNext(response.getData());
                                e.onComplete();
                            } else {
                                throw new Exception(response.getMsg());
                            }
                        } else {
                            // Error code 415 is raised as NetworkException; every other failure,
                            // including result 1 with null data, is raised as a plain Exception,
                            // so the mapper gets different exception types.
                            if (response.getErrorCode() != null && response.getErrorCode().intValue() == 415)
                            {
                                throw new NetworkException(response.getMsg());
                            } else {
                                throw new Exception(response.getMsg());
                            }
                        }
                    }
                });
            }
        }).flatMap(new Function<PresetBillResponse, ObservableSource<List<BasePrintItem>>>() {
            // Holds the observable last built for a response; apply returns it directly.
            private Observable<List<BasePrintItem>> printObservable;

            @Override
            public ObservableSource<List<BasePrintItem>> apply(PresetBillResponse response) throws Exception {
                return toPrintItems(response);
            }

            public ObservableSource<List<BasePrintItem>> toPrintItems(PresetBillResponse response) throws Exception {
                // The seat code is read from the database on the io thread, because this chain has
                // subscribeOn(io) and no observeOn.
                String code = getDatabase().seatDao().getSeatCodeById(pointId);
                // Builder choice: with the conveyor switch on and a non-empty tail list,
                // buildPresetBillByCode is used; otherwise query config 1 uses
                // buildPresetBillByModel, and 0 or any other value uses buildPresetBillWithCode.
                if (ConfigStore.INSTANCE.conveyorDinnerEnabled() && response.getTailList() != null && response.getTailList().length > 0) {//需要打印小票  转盘接口也走这里
                    printObservable = PrintBillBuilder.INSTANCE.buildPresetBillByCode(response, code);
                } else if (AppPrefs.getQueryConfig() == 0) {
                    //根据查询配置选择打印方式
                    printObservable = PrintBillBuilder.INSTANCE.buildPresetBillWithCode(response, code);
                } else if (AppPrefs.getQueryConfig() == 1) {
                    printObservable = PrintBillBuilder.INSTANCE.buildPresetBillByModel(response, code);
                } else {//默认根据Code来打印
                    printObservable = PrintBillBuilder.INSTANCE.buildPresetBillWithCode(response, code);
                }
                return printObservable;
            }
        }).subscribeOn(schedulerProvider.io())
                .subscribe(new Observer<List<BasePrintItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<BasePrintItem> basePrintItems) {
                        showPrintItems(basePrintItems);
                    }

                    private void showPrintItems(List<BasePrintItem> basePrintItems) {
                        // With no observeOn in this chain, the callbacks run off the main thread,
                        // which is why postValue is used.
                        printItems.postValue(basePrintItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here, and the mapped error text goes to
                        // contentLiveData.
                        hideLoading();
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * A null text keeps the previous input, so only the authorization number changes. The caller
     * must be on the main thread, because loadingState is set with setValue.
     */
    public void changePeopleQty(String PeopleQty, String authorNum) {
        if (PeopleQty != null) {
            this.peopleQtyText = PeopleQty;
        }
        loadingState.setValue(true);
        // Request building, updateBill and the response check run on io; the result comes back on
        // the main thread.
        buildChangePeoRequest(authorNum)
                .flatMap(param -> ApiClient.getInstance().getPosApi().updateBill(param))
                .flatMap(ResponseChecker::checkMessageResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        loadingState.setValue(false);
                        messageLiveData.setValue("修改人数成功");
                        peopleChanged.postValue(true);
                        // After a success the detail is reloaded, so totals and the people count
                        // show the change.
                        loadBillDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);
                        // Only an ApiException also posts peopleChangeFailed, with the value
                        // false; both branches show the message.
                        if (e instanceof ApiException) {
                            peopleChangeFailed.postValue(false);
                            messageLiveData.setValue(e.getMessage());
                        } else {
                            messageLiveData.setValue(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the request at subscription time, so peopleQtyText is parsed then; e.g. "4" gives 4,
     * while "" or "4.5" emits a ValidationException and no request is sent. It reads orderResponse
     * for the dinner type (server 1.1.8 or later) and for the continued-bill value, so a load must
     * have completed first.
     */
    private Observable<BaseRequestParam<ChangePeoRequest>> buildChangePeoRequest(String authorNum) {

        return Observable.create(emitter -> {
            ChangePeoRequest request = new ChangePeoRequest();
            request.setPointId(pointId);
            try {
                request.setPeopleQty(Integer.parseInt(peopleQtyText));
            } catch (Exception e) {
                emitter.onError(new OpenPointViewModel.ValidationException("输入人数有误"));
                return;
            }
            request.setBsId(bsId);
            request.setAuthorNum(authorNum);
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
                request.setDinnerTypeId(orderResponse.getDinnerTypeId());
            }
            request.setContinuedBill(orderResponse.getContinuedBill());

            BaseRequestParam<ChangePeoRequest> requestParam = new BaseRequestParam<>();
            requestParam.setParams(request);
            emitter.onNext(requestParam);
        });
    }

    public QueryOrderAllResponse getOrderResponse() {
        // Returns the most recently loaded response, or null before the first load.
        return orderResponse;
    }

    //A模式: 平台接口接口版本>=1.1.5 && 平台系统设置是否开启
    public boolean isModeAEnabled() {
        // Modes A and B share the non-quick-mode and 1.1.5 checks and differ only in which
        // preference they read; either one turns on the margin texts in loadBillDetail.
        return !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0
                && AppPrefs.getShowCostPrice() == 1;
    }

    //B模式: 平台接口接口版本>=1.1.5 && 平台系统设置是否开启
    public boolean isModeBEnabled() {
        return !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0
                && AppPrefs.getShowGrossRate() == 1;
    }

    /**
     * cost 显示开关 ： 平台接口接口版本>=1.2.8 && 产品开关
     */
    public boolean isCostShowEnabled() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.8") >= 0 && ConfigStore.INSTANCE.orderDisplayByItemClassEnabled();
    }

    /**
     * 是否显示预结单汇总
     */
    public boolean isBillDetailPrintEnabled() {
        // Decides whether loadBillDetail builds the colored total, service-fee and per-person
        // lines.
        return AppPrefs.isBillSummaryEnabled();
    }

    /**
     * 设置 是否增加打印标记
     *
     * @param incrementalPrint 是
     */
    public void setIncrementalPrint(boolean incrementalPrint) {
        this.incrementalPrint = incrementalPrint;
    }

    /**
     * 是否是增加打印标记
     */
    public boolean isIncrementalPrint() {
        return incrementalPrint;
    }

    /**
     * 获取关联的挂单ID
     */
    public Long getRelatedPointId() {
        return relatedPointId;
    }

    /**
     * 设置关联的挂单ID
     */
    public void setRelatedPointId(Long relatedPointId) {
        this.relatedPointId = relatedPointId;
    }

    public boolean hasAnyDiscount() {
        // True when any of the six discount or pre-settle payment lists in the last response is
        // non-empty, and false when no response has loaded; the checks stop at the first non-empty
        // list.
        boolean hasAnyDiscount = false;
        if (orderResponse != null) {
            if (orderResponse.getPreSettlePaywayList() != null && orderResponse.getPreSettlePaywayList().size() > 0) {
                hasAnyDiscount = true;
            } else if (orderResponse.getDiscPlanList() != null && orderResponse.getDiscPlanList().size() > 0) {
                hasAnyDiscount = true;
            } else if (orderResponse.getDiscFullGiftList() != null && orderResponse.getDiscFullGiftList().size() > 0) {
                hasAnyDiscount = true;
            } else if (orderResponse.getDiscTypeSingleList() != null && orderResponse.getDiscTypeSingleList().size() > 0) {
                hasAnyDiscount = true;
            } else if (orderResponse.getDiscFullOffList() != null && orderResponse.getDiscFullOffList().size() > 0) {
                hasAnyDiscount = true;
            } else if (orderResponse.getDiscTypeListGuDing() != null && orderResponse.getDiscTypeListGuDing().size() > 0) {
                hasAnyDiscount = true;
            }
        }
        return hasAnyDiscount;
    }
}
