/*
 * Holds the editable state of the bill-change dialog and turns it into a ChangePeoRequest sent
 * through ApiClient's updateBill. Headcount text arrives through peopleQtyWatcher, staff codes and
 * names through observable fields, and reason, seat and mode values through setters and fields
 * written by the dialog. submitChange builds and validates the request on the io scheduler, posts
 * it, checks the reply, and reports through loadingState, messageLiveData, dismissEvent and
 * authorRequired; the first failed rule ends the chain with its message. Dinner types, employees
 * and reasons are read from the local database.
 */
package cn.com.pelribex.cy7.activity.point;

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

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.model.db.DbConstants;
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;
import cn.com.pelribex.cy7.model.db.tables.DbReason;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.views.reason.ReasonItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UpdateBillViewModel extends BaseViewModel {

    private long bsId;
    private long pointId;
    private Boolean continuedBill;
    public ObservableField<String> peopleQtyDisplay = new ObservableField<>();
    /**
     * Live headcount text from peopleQtyWatcher; buildRequest validates and parses it.
     */
    private String peopleQtyText;
    /**
     * Headcount the dialog opened with, as text; a change reason is required only when the live
     * text differs from it, compared as strings, so "08" against "8" counts as a change.
     */
    private String originalPeopleQty;

    public ObservableField<String> waiterCode = new ObservableField<>();
    public ObservableField<String> waiterName = new ObservableField<>();
    public ObservableField<String> salesmanCode = new ObservableField<>();
    public ObservableField<String> salesmanName = new ObservableField<>();

    public ObservableField<String> dinnerTypeName = new ObservableField<>();
    public ObservableField<Integer> dinnerTypeVisibility = new ObservableField<>(View.GONE);
    private long dinnerTypeId;

    public ObservableField<String> remark = new ObservableField<>();

    public MutableLiveData<Boolean> dismissEvent = new MutableLiveData<>();

    public ObservableField<String> tableQty = new ObservableField<>();
    /**
     * 1 for non-banquet, 2 for banquet; buildRequest unboxes it in the seat checks, so it must
     * hold a value before a submit that reaches them.
     */
    public MutableLiveData<Integer> tableType = new MutableLiveData<>();
    private int tableLimitExempt;
    private int banquetOpeningMode;
    /**
     * Posted on any ApiException from the submit; the dialog then asks for an authorization code.
     */
    public MutableLiveData<Boolean> authorRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> pendingFlag =new MutableLiveData<>();

    public UpdateBillViewModel(@NonNull Application application) {
        super(application);
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;

    }

    /**
     * Keeps the starting count for the reason check and seeds both the live text and the displayed
     * value.
     */
    public void setPeopleQty(int peopleQty) {
        this.originalPeopleQty = String.valueOf(peopleQty);
        this.peopleQtyText = originalPeopleQty;
        peopleQtyDisplay.set(peopleQtyText);
    }

    /**
     * Leaves a blank code when the id is null or has no code; buildRequest turns a blank code into
     * the clear-waiter flag.
     */
    public void loadWaiterCode(Long waiterId) {
        if (waiterId != null) {
            String code = getDatabase().employeeDao().queryCodeById(waiterId);
            waiterCode.set(TextUtils.isEmpty(code) ? "" : code);
        } else {
            waiterCode.set("");
        }
    }

    public void loadSalesmanCode(Long salesmanId) {
        if (salesmanId != null) {
            String code = getDatabase().employeeDao().queryCodeById(salesmanId);
            salesmanCode.set(TextUtils.isEmpty(code) ? "" : code);
        } else {
            salesmanCode.set("");
        }
    }

    public void setDinnerTypeId(long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    public void setDinnerTypeName(String dinnerTypeName) {
        // A null or empty name is stored as an empty string.
        this.dinnerTypeName.set(TextUtils.isEmpty(dinnerTypeName) ? "" : dinnerTypeName);
    }


    /**
     * Must be set before loadDinnerTypes or toggleExpand runs, since both unbox its value.
     */
    public MutableLiveData<Boolean> expanded = new MutableLiveData<>();

    public MutableLiveData<List<DbDinnerType>> dinnerTypes = new MutableLiveData<>();

    public ObservableBoolean showExpandButton = new ObservableBoolean();

    public void loadDinnerTypes() {
        // 加载就餐方式列表，收起时只显示前6个
        List<DbDinnerType> dinnerTypeList = getDatabase().dinnerTypeDao().getAll();
        // Example: with 8 types, the expand button shows; collapsed lists the first 6 and expanded
        // lists all 8. With 5 types the button is hidden and all 5 show either way.
        if (dinnerTypeList.size() <= 6) {
            showExpandButton.set(false);
        } else {
            showExpandButton.set(true);
        }
        // The condition reduces to expanded or at most six types.
        if (expanded.getValue() || (!expanded.getValue() && dinnerTypeList.size() <= 6)) {
            dinnerTypes.postValue(dinnerTypeList);
        } else {
            dinnerTypes.postValue(dinnerTypeList.subList(0, 6));
        }
    }

    public void toggleExpand(View view) {
        // postValue delivers later on the main thread; the dialog's expanded observer then reloads
        // the list and resizes the box.
        expanded.postValue(!expanded.getValue());
    }


    public void onCancelClick(View view) {
        dismissEvent.setValue(true);
    }

    public void onConfirmClick(View view) {
        // A plain confirm sends no authorization code; the authorization prompt later calls
        // submitChange with one.
        submitChange("");
    }

    public void submitChange(String authorNum) {
        // setValue, so submitChange must be called on the main thread.
        loadingState.setValue(true);
        // The request build, with its database checks, and the update call are subscribed on io;
        // results come back on the main thread, and a reply that fails checkMessageResponse
        // reaches onError.
        buildRequest(authorNum)
                .flatMap(baseRequestParam -> ApiClient.getInstance().getPosApi().updateBill(baseRequestParam))
                .flatMap(messageResponse -> ResponseChecker.checkMessageResponse(messageResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object self) {
                        loadingState.setValue(false);
                        messageLiveData.setValue("修改开单成功");
                        dismissEvent.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);
                        // An ApiException also posts authorRequired so the dialog can prompt and
                        // resubmit; other errors only show their message.
                        if (e instanceof ApiException) {
                            authorRequired.postValue(true);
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

    @NonNull
    private Observable<BaseRequestParam<ChangePeoRequest>> buildRequest(final String authorNum) {
        return Observable.create(new ObservableOnSubscribe<BaseRequestParam<ChangePeoRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequestParam<ChangePeoRequest>> emitter) throws Exception {
                // Headcount rules: empty is rejected, and "0" is rejected unless
                // banquetOpeningMode is 1.
                if (TextUtils.isEmpty(peopleQtyText) || (("0".equals(peopleQtyText)) && banquetOpeningMode != 1)) {
                    emitter.onError(new OpenPointViewModel.ValidationException("请输入人数"));
                    return;
                }
                final ChangePeoRequest request = new ChangePeoRequest();
                request.setBanquetOpeningMode(banquetOpeningMode);

                // A typed code must match a local employee; an empty code sends the clear flag
                // instead of an id.
                if (!TextUtils.isEmpty(waiterCode.get())) {
                    DbEmployee employee = getDatabase().employeeDao().queryByCode(waiterCode.get());
                    if (employee == null) {
                        emitter.onError(new OpenPointViewModel.ValidationException("请输入正确的服务员编号"));
                        return;
                    }
                    request.setWaiterId(employee.getId());
                } else {
                    request.setClearWaiterFlag(1);
                }
                if (!TextUtils.isEmpty(salesmanCode.get())) {
                    DbEmployee employee = getDatabase().employeeDao().queryByCode(salesmanCode.get());
                    if (employee == null) {
                        emitter.onError(new OpenPointViewModel.ValidationException("请输入正确的营销员编号"));
                        return;
                    }
                    request.setSalesmanId(employee.getId());
                } else {
                    request.setClearSalesmanFlag(1);
                }

                request.setPointId(pointId);
                // Text that is not a number or exceeds int range, such as "12a" or "99999999999",
                // fails here with its own message.
                try {
                    request.setPeopleQty(Integer.parseInt(peopleQtyText));
                } catch (Exception e) {
                    emitter.onError(new OpenPointViewModel.ValidationException("输入人数有误"));
                    return;
                }
                request.setBsId(bsId);
                request.setAuthorNum(authorNum);
                // Each field is sent only from the server version that shows its section in the
                // dialog: dinner type from 1.1.8, remark from 1.2.3.
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
                    request.setDinnerTypeId(dinnerTypeId);
                }
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
                    request.setRemark(remark.get());
                }
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled()) {
                    // Seat rules, with a configured limit of 10 as an example: an empty count is
                    // rejected, and 0 only outside banquet mode 1; non-banquet accepts at most 9;
                    // banquet needs at least 10 unless tableLimitExempt is 1.
                    if (TextUtils.isEmpty(tableQty.get()) || (Integer.parseInt(tableQty.get()) == 0 && banquetOpeningMode != 1)) {
                        emitter.onError(new OpenPointViewModel.ValidationException("请输入席数"));
                        return;
                    }
                    if (tableType.getValue() == 1 && Integer.parseInt(tableQty.get()) >= ConfigStore.INSTANCE.getUseSeatNumAsInt()) {
                        emitter.onError(new OpenPointViewModel.ValidationException("非宴会不能超过" + ConfigStore.INSTANCE.getUseSeatNumAsInt() + "席，请选择宴会类型"));
                        return;
                    }
                    if (tableType.getValue() == 2 && Integer.parseInt(tableQty.get()) < ConfigStore.INSTANCE.getUseSeatNumAsInt()  && tableLimitExempt != 1) {
                        emitter.onError(new OpenPointViewModel.ValidationException("宴会不得低于" + ConfigStore.INSTANCE.getUseSeatNumAsInt() + "席，请选择非宴会类型"));
                        return;
                    }
                    // A count of "0" sends neither seat type nor count.
                    if (!"0".equals(tableQty.get())) {
                        request.setTableType(tableType.getValue());
                        request.setTableQty(Integer.parseInt(tableQty.get()));
                    }
                }
                // The reason check applies only with the feature on and a changed count, and
                // either a picked item or free text meets it.
                if (ConfigStore.INSTANCE.isChangeReasonEnabled()
                        && !peopleQtyText.equals(originalPeopleQty)
                        && selectedReason == null
                        && TextUtils.isEmpty(reasonText)) {
                    emitter.onError(new OpenPointViewModel.ValidationException("请选择修改人数原因"));
                } else {
                    if (selectedReason == null) {
                        // -1 is sent when no reason item was picked; the free text is sent either
                        // way.
                        request.setReasonId(-1L);
                    } else {
                        request.setReasonId(selectedReason.getData().getId());
                    }
                    request.setReasonInfo(reasonText);
                    request.setContinuedBill(continuedBill);
                    BaseRequestParam<ChangePeoRequest> requestParam = new BaseRequestParam<>();
                    requestParam.setParams(request);
                    emitter.onNext(requestParam);
                }
            }
        });
    }

    /**
     * Typed headcount reaches peopleQtyText through this watcher on each change; peopleQtyDisplay
     * keeps the opening value.
     */
    public TextWatcher peopleQtyWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                peopleQtyText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Used by the dialog's debounced lookups; an unknown code yields an empty name.
     */
    public String queryEmployeeName(String code) {
        String name = getDatabase().employeeDao().queryNameByCode(code);
        return name == null ? "" : name;
    }

    /**
     * Both visibility getters show their section only from server 1.2.3.
     */
    public Integer getDinnerTypeVisibility() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0 ? View.VISIBLE : View.GONE;
    }

    public Integer getTableVisibility() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0 ? View.VISIBLE : View.GONE;
    }

    /**
     * Set through setReason from the reason dialog; null until the user picks.
     */
    private ReasonItem<DbReason> selectedReason = null;
    private String reasonText = null;

    /**
     * Wraps each update-type reason from the database as an unselected ReasonItem labelled with
     * its name.
     */
    public List<ReasonItem<DbReason>> loadReasons() {
        List<DbReason> reasonList = getDatabase().reasonDao().queryAll(DbConstants.INSTANCE.getREASON_TYPE_UPDATE());
        List<ReasonItem<DbReason>> retList = new ArrayList<>();
        for (DbReason dbReason : reasonList) {
            retList.add(new ReasonItem<DbReason>(dbReason, dbReason.getName(), false));
        }
        return retList;
    }

    public void setReason(ReasonItem<DbReason> item, String text) {
        selectedReason = item;
        reasonText = text;
    }

    /**
     * Example: item "Late" with text "left early" gives "Late | left early"; text alone gives the
     * text; neither gives an empty string.
     */
    public String buildReasonText(ReasonItem<DbReason> item, String text) {
        StringBuffer sb = new StringBuffer();
        if (item != null) {
            sb.append(item.getData().getName());
        }
        if (!TextUtils.isEmpty(text)) {
            if (item != null) {
                sb.append(" | ");
            }
            sb.append(text);
        }
        return sb.toString();
    }

    public void setContinuedBill(Boolean continuedBill) {
        this.continuedBill = continuedBill;
    }

    public void setTableLimitExempt(int tableLimitExempt) {
        this.tableLimitExempt = tableLimitExempt;
    }

    public void setBanquetOpeningMode(int banquetOpeningMode) {
        this.banquetOpeningMode = banquetOpeningMode;
    }
}
