/*
 * Drives the screen that opens a bill on one seat, identified by pointId, either directly or
 * through one of that seat's reservations. openTable fills the bound fields: waiter code, default
 * head count, the seat's reservations, dinner types and the auto-add item switch. onOpenClick
 * later builds and checks a request from those fields against the local employee and seat tables,
 * then sends it. On success it stores billId, deletes the seat's local solid rows and, when a card
 * number was set, runs a member verification call. modifyOpen sends a separate change request for
 * an already open bill. Results reach the view through loadingState, messageLiveData and
 * toastMessage.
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
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.MessageExtractor;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest;
import cn.com.pelribex.cy7.http.bean.request.OpenRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsResponse;
import cn.com.pelribex.cy7.http.bean.request.ReserveRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyYaZuoVipRequest;
import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse;
import cn.com.pelribex.cy7.http.bean.response.ReserveBill;
import cn.com.pelribex.cy7.http.bean.response.ReserveBillResponse;
import cn.com.pelribex.cy7.http.bean.response.ReserveResponse;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class OpenPointViewModel extends BaseViewModel {

    /**
     * Seat id that every request carries and that mapReserves filters reservations by.
     */
    private long pointId;
    /**
     * Set from the response's bsId once an open succeeds, before member verification starts.
     */
    public long billId;
    /**
     * When non-empty after an open succeeds, a member verification call follows; when empty the
     * open is reported as done at once.
     */
    private String cardNo;
    private List<DbDinnerType> dinnerTypes;
    /**
     * Stays null until the first reservation load emits, then is replaced on each load.
     * findSelectedReserve and buildOpenRequest both read it, so their result depends on whether
     * loadReserves has finished.
     */
    private List<ReserveItem> reserveItems;
    public MutableLiveData<String> toastMessage=new MutableLiveData<>();
    public MutableLiveData<List<ReserveItem>> reserveList = new MutableLiveData<>();
    public ObservableField<String> title=new ObservableField<>();
    /**
     * Only modifyOpen posts to this, with false, when the server returns an ApiException.
     */
    public MutableLiveData<Boolean> vipVerifyFailed=new MutableLiveData<>();
    /**
     * Raw text bound to the head-count input; the request builders parse it and reject it when
     * empty.
     */
    public ObservableField<String> peopleCount=new ObservableField<>("");
    public ObservableField<String> waiterCode=new ObservableField<>();
    public ObservableField<String> salesmanCode=new ObservableField<>();
    public ObservableField<String> remark=new ObservableField<>();
    private long waiterId;
    /**
     * Filled only by the watcher from salesmanCodeWatcher; the two open paths read this, while
     * buildChangePeoRequest reads the salesmanCode field instead.
     */
    private String salesmanCodeInput="";
    private boolean memberPriceFlg=false;
    private boolean continuedBill=false;
    /**
     * Sent as "1" or "0" only while showAutoAddItem is true; otherwise the open request sends "0".
     */
    private boolean autoAddItemFlg =true;
    /**
     * Stays 0 until setDinnerTypeId is called; sent only when the server version is at least
     * 1.1.8.
     */
    private long dinnerTypeId;
    public MutableLiveData<List<DbDinnerType>> dinnerTypeList = new MutableLiveData<>();
    public ObservableBoolean showMore = new ObservableBoolean();
    /**
     * Set to false in the constructor because refreshDinnerTypes unboxes its value directly and
     * would throw on a null.
     */
    public MutableLiveData<Boolean> expandDinnerTypes = new MutableLiveData<>();
    public ObservableBoolean showAutoAddItem = new ObservableBoolean(false);
    /**
     * Read from the database once, on construction; later dinner-type changes in the database are
     * not picked up by this instance.
     */
    public List<DbDinnerType> allDinnerTypes;
    public OpenPointViewModel(@NonNull Application application) {
        super(application);
        // Runs a synchronous database query on whatever thread creates the view model.
        allDinnerTypes= getDatabase().dinnerTypeDao().getAll();

        expandDinnerTypes.setValue(false);
    }
    public void setPointId(long pointId){
        this.pointId=pointId;
    }
    /**
     * Prepares the form for a seat and starts the network loads for reservations, dinner types and
     * auto-add items, each gated by the server version where shown.
     */
    public void openTable(long pointId, String seatName,long waiterId){

        this.pointId = pointId;
        title.set("开台<" + seatName + ">");
        // the waiter comes from the seat, not from the argument
        this.waiterId=getDatabase().seatDao().getWaiterId(this.pointId);

        // Example: a seat with waiter 12 shows employee 12's code; a seat with waiter 0 shows the
        // login user when the default-as-waiter setting is 1, and an empty code otherwise.
        if(this.waiterId!=0){
            String code=getDatabase().employeeDao().queryCodeById(this.waiterId);
            waiterCode.set(TextUtils.isEmpty(code)?"":code);
        }else if(AppPrefs.getOperaterDefaultAsWaiter()==1){
            waiterCode.set(AppPrefs.getLoginUser());
        }else{
            waiterCode.set("");
        }
        loadReserves();
        if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0){
            refreshDinnerTypes();
        }
        // Prefills the head count from the seat's default capacity unless the config asks for an
        // empty field; a default capacity of 0 also leaves the field unchanged.
        if(!ConfigStore.instance.defaultEmptyByOpenTableEnabled()){
            PointBean pointBean = getDatabase().seatDao().getSeatById(pointId);
            if (pointBean!=null && pointBean.getDefCapacity()!=0){
                peopleCount.set(String.valueOf(pointBean.getDefCapacity()));
            }
        }
        if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0){
            loadOpenItems();
        }

    }


    /**
     * Same three-way choice as in openTable, applied to an id picked later: the employee's code,
     * else the login user if that setting is 1, else empty.
     */
    public void updateWaiter(long waiterId) {
        if(waiterId!=0L){
            String code = getDatabase().employeeDao().queryCodeById(waiterId);
            waiterCode.set(TextUtils.isEmpty(code)?"":code);
        }
        else if(AppPrefs.getOperaterDefaultAsWaiter() == 1){
            waiterCode.set(AppPrefs.getLoginUser());
        }
        else{
            waiterCode.set("");
        }
    }

    /**
     * A null id clears the code; only the bound salesmanCode field changes, not salesmanCodeInput.
     */
    public void updateSalesman(Long salesmanId) {
        if(salesmanId!=null){
            String salesmanCode = getDatabase().employeeDao().queryCodeById(salesmanId);
            this.salesmanCode.set(TextUtils.isEmpty(salesmanCode)?"":salesmanCode);
        }else{
            salesmanCode.set("");
        }
    }

    /**
     * Fetches all reservations, checks the response, keeps the ones for pointId and publishes them
     * to reserveList; the loading flag is cleared on both success and error.
     */
    private void loadReserves(){
        loadingState.setValue(true);

        ApiClient.getInstance().getPosApi()
                .getWuuReserveList(new BaseRequestParam<>())
                .flatMap(ResponseChecker::checkDataResponse)
                .flatMap(this::mapReserves)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ReserveItem>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered in the shared disposables so the request can be cancelled
                        // together with the view model's other calls.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ReserveItem> items) {
                        loadingState.setValue(false);
                        reserveList.setValue(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors",e.toString());
                        loadingState.setValue(false);
                        // The error text is the query-failed prefix followed by the exception
                        // message.
                        messageLiveData.setValue("查询预订单失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Asks the server which items would be added automatically when this seat opens.
     */
    public void loadOpenItems(){
        BaseRequestParam<QueryOpenLoadItemsRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(new QueryOpenLoadItemsRequest(pointId));

        getApiService().queryOpenLoadItems(requestParam)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver(disposables,loadingState){
                    @Override
                    public void onNext(Object o) {
                        onOpenItemsLoaded((QueryOpenLoadItemsResponse) o);
                    }

                    public void onOpenItemsLoaded(QueryOpenLoadItemsResponse response){
                        super.onNext(response);
                        // The switch appears only when the config does not disable auto-add and
                        // the server returned at least one item; an empty item list hides it.
                        showAutoAddItem.set(!ConfigStore.instance.isAutoAddItemDisabled() && response.getItems().size()>0);
                    }
                });

    }

    // keeps only the reservations of the current seat
    private ObservableSource<List<ReserveItem>> mapReserves(ReserveResponse response) {

        // Rebuilds reserveItems on every response and emits that same list once; a null bill list
        // yields an empty list. Example: bills for points 5, 7 and 5 with pointId 5 give two
        // items.
        return emitter -> {
            reserveItems = new ArrayList<>();
            if (response.getBillList()!=null){
                for (ReserveBill bill : response.getBillList()) {
                    if(bill.getPointId()==pointId){
                        ReserveItem reserveItem = new ReserveItem();
                        reserveItem.setReserveBill(bill);
                        reserveItems.add(reserveItem);
                    }

                }
            }

            emitter.onNext(reserveItems);
        };
    }

    /**
     * Each call returns a new watcher; every keystroke copies the whole current text into
     * salesmanCodeInput.
     */
    public TextWatcher salesmanCodeWatcher() {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                salesmanCodeInput=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


    }
    /**
     * A selected reservation takes priority; with none selected, or none loaded yet, the seat is
     * opened directly.
     */
    public void onOpenClick(View view){
        ReserveBill reserveBill = findSelectedReserve();
        if (reserveBill!=null){
            openByReserve(reserveBill);

        }else {
            openDirect();

        }
    }

    /**
     * Returns the first selected item's bill, so if several are selected the earliest in the list
     * wins.
     */
    private ReserveBill findSelectedReserve() {
        if(reserveItems!=null){
            for (ReserveItem reserveItem : reserveItems) {
                if(reserveItem.isSelected()){
                    return reserveItem.getReserveBill();
                }
            }
        }
        return null;
    }

    private void openByReserve(ReserveBill bill) {

        try {

            // This synchronous check reports errors as a toast and stops; its result is not used.
            // The request that is sent is built again after the token is fetched.
            buildReserveRequest(bill);
        } catch (ValidationException e) {
            Log.e("errors", e.toString());
            ToastUtils.showShortToast(ErrorMessageMapper.handleException(e));
            return;



        }


        // Reached only when the synchronous check passed; from here errors arrive through the
        // observer instead of as a thrown exception.
        loadingState.setValue(true);


        // A fresh token is fetched for each reservation open; its string is parsed to a long
        // inside buildReserveRequestWithToken, and that built request is what addWuuReserveBill
        // sends.
        ApiClient.getInstance().getPosApi().getToken(new BaseRequest())
                .flatMap(new DataExtractor<String>())
                .flatMap(token -> buildReserveRequestWithToken(bill, token))
                .flatMap(param -> ApiClient.getInstance().getPosApi().addWuuReserveBill(param))
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver(disposables,loadingState){
                    @Override
                    public void onNext(Object o) {
                        onReserveBilled((ReserveBillResponse) o);
                    }

                    public void onReserveBilled(ReserveBillResponse billBean){
                        super.onNext(billBean);
                        // On the reservation path only verifyVip is used, regardless of the YaZuo
                        // config setting checked in openDirect.
                        billId=billBean.getBsId();
                        clearSolidBill();
                        if(!TextUtils.isEmpty(cardNo)){
                            verifyVip(billBean.getBsId());
                        }else{
                            toastMessage.setValue("开台成功");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Validation messages are shown as they are; other errors get the
                        // reservation-order prefix.
                        showError(e,"预订单下单");
                    }
                });

    }
    // shows only the first 8 dinner types unless the list is expanded
    public int refreshDinnerTypes() {

        if (allDinnerTypes.size() <= 8) {
            showMore.set(false);
        } else {
            showMore.set(true);
        }

        dinnerTypes = new ArrayList<>();

        // Example: with 11 types and the list collapsed, subList(0, 8) shows 8 and the return
        // value is 8; subList is a view backed by allDinnerTypes, not a copy.
        if (expandDinnerTypes.getValue() || allDinnerTypes.size() <= 8) {
            dinnerTypes = allDinnerTypes;
        } else {

            dinnerTypes = allDinnerTypes.subList(0, 8);
        }
        // postValue lets this run off the main thread; observers receive the list on the main
        // thread.
        dinnerTypeList.postValue(dinnerTypes);
        return dinnerTypes.size();
    }
    /**
     * Only flips the flag with postValue; the visible list changes only when refreshDinnerTypes
     * runs again.
     */
    public void toggleDinnerTypes(View view){
        Boolean expand= expandDinnerTypes.getValue();
        expandDinnerTypes.postValue(!expand);

    }


    public void setDinnerTypeId(long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    /**
     * Loading is switched on before subscription; the builder's checks run when the chain is
     * subscribed, so a failed check reaches onError and showError rather than being thrown here.
     */
    private void openDirect(){

        loadingState.setValue(true);
        Observable<BaseRequestParam<OpenRequest>> requestParamObservable = buildOpenRequest();

        requestParamObservable
                .flatMap(param->ApiClient.getInstance().getPosApi().openBill(param))
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver(disposables,loadingState){
                    @Override
                    public void onNext(Object o) {
                        onOpenBilled((OpenBillResponse) o);
                    }

                    public void onOpenBilled(OpenBillResponse openBillResponse){
                        super.onNext(openBillResponse);
                        billId=openBillResponse.getBsId();
                        clearSolidBill();
                        if(!TextUtils.isEmpty(cardNo)){
                            // Chooses the member verification service from the config; both run
                            // only after the bill already exists.
                            if(ConfigStore.instance.isYaZuoVip()){
                                verifyYaZuoVip(openBillResponse.getBsId());
                            }else {
                                verifyVip(openBillResponse.getBsId());
                            }

                        }else{
                            toastMessage.setValue("开台成功");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e,"开台失败");
                    }
                });




    }
    /**
     * Sends only the seat and bill ids, not cardNo. A failure still reports that the table was
     * opened, because the bill is not rolled back.
     */
    private void verifyYaZuoVip(long bsId){
        VerifyYaZuoVipRequest request = new VerifyYaZuoVipRequest(pointId, bsId);
        BaseRequestParam<VerifyYaZuoVipRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        getApiService().verifyYaZuoVip(param)
                .<String>flatMap((io.reactivex.functions.Function) new MessageExtractor())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver(disposables,loadingState){
                    @Override
                    public void onNext(Object o) {
                        onYaZuoVerified((String) o);
                    }

                    public void onYaZuoVerified(String s){
                        super.onNext(s);
                        toastMessage.setValue("开台,验证会员成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toastMessage.setValue("开台成功,验证会员失败");
                    }
                });
    }
    /**
     * Sends the card number with the bill and seat ids. As with the other verification call, a
     * failure leaves the opened bill in place and only changes the message.
     */
    private void verifyVip(long bsId){
        VerifyVipRequest request = new VerifyVipRequest();
        request.setBsId(bsId);
        request.setCardNo(cardNo);
        request.setPointId(pointId);

        BaseRequestParam<VerifyVipRequest> param = new BaseRequestParam<>();

        param.setParams(request);

        getApiService().verifyCrm(param)
                .<String>flatMap((io.reactivex.functions.Function) new MessageExtractor())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver(disposables,loadingState){
                    @Override
                    public void onNext(Object o) {
                        onVipVerified((String) o);
                    }

                    public void onVipVerified(String s){
                        super.onNext(s);
                        toastMessage.setValue("开台,验证会员成功");

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toastMessage.setValue("开台成功,验证会员失败");
                    }
                });


    }
    /**
     * Example: a ValidationException with the head-count prompt shows just that prompt, while an
     * IOException with message "timeout" shows msg followed by "timeout".
     */
    private void showError(Throwable e,String msg){
        Log.e("errors",e.toString());
        if(e instanceof ValidationException)
            messageLiveData.setValue(e.getMessage());
        else
            messageLiveData.setValue(msg+e.getMessage());
    }

    /**
     * Checks run in this order: head count, reservation rule, waiter, salesman, seat capacity; the
     * first failure ends the stream. A non-numeric head count makes Integer.parseInt throw, and
     * Observable.create passes that throwable to onError.
     */
    private Observable<BaseRequestParam<OpenRequest>> buildOpenRequest(){

        return Observable.create(emitter->{

            String input=peopleCount.get();
            if(TextUtils.isEmpty(input)|| Integer.parseInt(input)==0 ) {
                throw new ValidationException("请输入人数");
            }
            // When the store requires reserved seats to be opened through a reservation, any
            // loaded reservation for this seat blocks a direct open.
            if(AppPrefs.isReservePointOnlyInOpenStage()){
                if(reserveItems!=null&&reserveItems.size()>0){
                    throw new ValidationException("该客位已被预订，请选择预订单后进行开台");
                }
            }
            OpenRequest openRequest = new OpenRequest();

            // An empty waiter code sends no waiter id; a non-empty code must match a local
            // employee.
            if(!TextUtils.isEmpty(waiterCode.get())){
               DbEmployee waiter= getDatabase().employeeDao().queryByCode(waiterCode.get());
               if (waiter==null){
                   throw new ValidationException("请输入正确的服务员编号");

               }
               openRequest.setWaiterId(waiter.getId());

            }
            // The salesman is looked up from salesmanCodeInput, so a code set only through
            // updateSalesman is not sent here.
            if(!TextUtils.isEmpty(salesmanCodeInput)){
                DbEmployee salesman= getDatabase().employeeDao().queryByCode(salesmanCodeInput);
                if (salesman==null){
                    throw new ValidationException("请输入正确的营销员编号");

                }
                openRequest.setSalesmanId(salesman.getId());
            }

            openRequest.setPointId(pointId);

            DbSeat dbSeat=getDatabase().seatDao().getRealSeatById(pointId);

            // a max capacity of 0 means no upper limit
            int willCapacity=Integer.parseInt(input);
            int maxCapacity=dbSeat.getMaxCapacity();
            int minCapacity=dbSeat.getMinCapacity();
            // Example: min 2, max 0 and input 10 passes; min 2, max 6 and input 8 fails with the
            // range shown as 2-6.
            if((maxCapacity!=0&&willCapacity>maxCapacity)||willCapacity<minCapacity){
                    throw  new ValidationException("超出人数容纳范围["+minCapacity+"-"+(maxCapacity==0?"无限制":maxCapacity)+"]");
            }

            openRequest.setPeopleQty(Integer.parseInt(input));
            openRequest.setMemberPriceFlg(memberPriceFlg);
            openRequest.setContinuedBill(continuedBill);
            if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0){
                openRequest.setDinnerTypeId(dinnerTypeId);
            }
            openRequest.setRemark(remark.get());
            // Below server version 1.2.7 the auto-add flag is not set at all.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0){
                if (showAutoAddItem.get()){
                    openRequest.setAutoAddItemFlg(autoAddItemFlg ?"1":"0");
                }else {
                    openRequest.setAutoAddItemFlg("0");
                }

            }

            BaseRequestParam<OpenRequest> param = new BaseRequestParam<>();
            param.setParams(openRequest);
            emitter.onNext(param);
            emitter.onComplete();
        });

    }
    /**
     * Synchronous form of the reservation checks, used only to stop early with a toast. The head
     * count starts from the reservation and is then replaced by the typed value, so typing 6 on a
     * reservation for 4 sends 6.
     */
    private BaseRequestParam<ReserveRequest> buildReserveRequest(ReserveBill bill) throws ValidationException {

            String input=peopleCount.get();
            if(TextUtils.isEmpty(input)) {
                throw new ValidationException("请输入人数");
            }

            ReserveRequest reserveRequest = new ReserveRequest();
            reserveRequest.setReserveId(bill.getId());

            reserveRequest.setPointId(pointId);
            reserveRequest.setPeopleQty(bill.getPeopleQty());

            if(!TextUtils.isEmpty(waiterCode.get())){
                DbEmployee waiter= getDatabase().employeeDao().queryByCode(waiterCode.get());
                if (waiter==null){
                    throw new ValidationException("请输入正确的服务员编号");

                }
                reserveRequest.setWaiterId(waiter.getId());

            }
            if(!TextUtils.isEmpty(salesmanCodeInput)){
                DbEmployee salesman= getDatabase().employeeDao().queryByCode(salesmanCodeInput);
                if (salesman==null){
                    throw new ValidationException("请输入正确的营销员编号");

                }
                reserveRequest.setSalesmanId(salesman.getId());
            }

            try {
                reserveRequest.setPeopleQty(Integer.parseInt(input));
            }catch (Exception e){
                throw new ValidationException("输入人数有误");
            }

            BaseRequestParam<ReserveRequest> param = new BaseRequestParam<>();
            param.setParams(reserveRequest);
            return param;

    }
    /**
     * Repeats the checks of buildReserveRequest but reports failures through emitter.onError and
     * adds the token id. A token string that is not a number makes Long.parseLong throw, and that
     * throwable also reaches onError.
     */
    private Observable<BaseRequestParam<ReserveRequest>> buildReserveRequestWithToken(ReserveBill bill, String token){

        return Observable.create(emitter->{

            String input=peopleCount.get();
            if(TextUtils.isEmpty(input)) {
                emitter.onError(new ValidationException("请输入人数"));
            }else{
                ReserveRequest reserveRequest = new ReserveRequest();
                reserveRequest.setReserveId(bill.getId());

                reserveRequest.setPointId(pointId);
                reserveRequest.setPeopleQty(bill.getPeopleQty());
                // The token is parsed before the waiter and salesman lookups, so a bad token fails
                // ahead of those checks.
                reserveRequest.setTokenId(Long.parseLong(token));
                if(!TextUtils.isEmpty(waiterCode.get())){
                    DbEmployee waiter= getDatabase().employeeDao().queryByCode(waiterCode.get());
                    if (waiter==null){
                        emitter.onError(new ValidationException("请输入正确的服务员编号"));

                        return;
                    }
                    reserveRequest.setWaiterId(waiter.getId());

                }
                if(!TextUtils.isEmpty(salesmanCodeInput)){
                    DbEmployee salesman= getDatabase().employeeDao().queryByCode(salesmanCodeInput);
                    if (salesman==null){
                        emitter.onError(new ValidationException("请输入正确的营销员编号"));

                        return;
                    }
                    reserveRequest.setSalesmanId(salesman.getId());
                }

                try {
                    reserveRequest.setPeopleQty(Integer.parseInt(input));
                }catch (Exception e){
                    emitter.onError(new ValidationException("输入人数有误"));

                    return;
                }

                BaseRequestParam<ReserveRequest> param = new BaseRequestParam<>();
                param.setParams(reserveRequest);
                emitter.onNext(param);
            }


        });

    }
    /**
     * Unknown codes give an empty string, never null.
     */
    public String queryEmployeeName(String empCode) {
        String empName = getDatabase().employeeDao().queryNameByCode(empCode);
        return empName == null?"":empName;
    }

    /**
     * The flag becomes the inverse of the view's current selection and is written back to it, so
     * the view and the field stay in step.
     */
    public void toggleMemberPrice(View v){
        memberPriceFlg=!v.isSelected();
        v.setSelected(memberPriceFlg);
    }
    public Integer memberPriceVisibility(){
        return (AppPrefs.isMemberPrice())? View.VISIBLE: View.GONE;
    }
    /**
     * Shown only when the member-price setting is off, the member query permission equals 1 and
     * the server version is at least 1.2.0.
     */
    public Integer autoAddItemVisibility(){
        return (!AppPrefs.isMemberPrice()&&AppPrefs.getHaveMemberQueryAuth()==1&& StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0)? View.VISIBLE: View.GONE;
    }
    public void toggleContinuedBill(View v){
        continuedBill=!v.isSelected();
        v.setSelected(continuedBill);
    }
    public void toggleAutoAddItem(View v){
        autoAddItemFlg=!v.isSelected();
        v.setSelected(autoAddItemFlg);
    }
    public Integer dinnerTypeVisibility(){
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.6") >= 0 ? View.VISIBLE: View.GONE;
    }
    public Integer remarkVisibility(){
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0 ? View.VISIBLE: View.GONE;
    }
    public Integer waiterVisibility(){
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0 ? View.VISIBLE: View.GONE;
    }

    public long getPointId() {
        return pointId;
    }
    /**
     * Integer.parseInt throws NumberFormatException if the field is empty or not a number, so
     * callers must check it first.
     */
    public int getPeopleCount(){
        return Integer.parseInt(peopleCount.get());
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Carries a message meant for the user; showError shows it without any prefix.
     */
    public static class ValidationException extends Exception {
        public ValidationException(String message) {
            super(message);
        }
    }

    public String getWaiterCode(long id){
        return getDatabase().employeeDao().queryCodeById(id);
    }

    /**
     * Changes an open bill bsId with the current form values; authorNum and continuedBill are
     * passed through unchanged.
     */
    public void modifyOpen(String authorNum,Long bsId,Boolean continuedBill){

        loadingState.setValue(true);
        buildChangePeoRequest(authorNum,bsId,continuedBill)
                .flatMap(param->ApiClient.getInstance().getPosApi().updateBill(param))
                .flatMap(response-> ResponseChecker.checkMessageResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        loadingState.setValue(false);
                        messageLiveData.setValue("修改开台成功");
                        // Success is reported on both messageLiveData and toastMessage, so
                        // observers of either one react.
                        toastMessage.setValue("修改开台成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors",e.toString());
                        loadingState.setValue(false);
                        if (e instanceof ApiException){
                            vipVerifyFailed.postValue(false);

                            messageLiveData.setValue(e.getMessage());
                        }else{
                            messageLiveData.setValue(e.getMessage());

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // an empty waiter or salesman code clears it on the bill
    private Observable<BaseRequestParam<ChangePeoRequest>> buildChangePeoRequest(String authorNum,Long bsId,Boolean continuedBill){
        // Unlike the open builders, an empty waiter or salesman code sets a clear flag instead of
        // being left out, and the salesman comes from the bound salesmanCode field.
        return Observable.create(emitter->{
            if(TextUtils.isEmpty(peopleCount.get())||"0".equals(peopleCount.get())){
                emitter.onError(new ValidationException("请输入人数"));
                return;
            }
            ChangePeoRequest changePeoRequest=new ChangePeoRequest();
            if(!TextUtils.isEmpty(waiterCode.get())){
                DbEmployee waiter= getDatabase().employeeDao().queryByCode(waiterCode.get());
                if (waiter==null){
                    emitter.onError(new ValidationException("请输入正确的服务员编号"));
                    return;

                }
                changePeoRequest.setWaiterId(waiter.getId());
            }else{
                changePeoRequest.setClearWaiterFlag(1);
            }
            if(!TextUtils.isEmpty(salesmanCode.get())){
                DbEmployee salesman= getDatabase().employeeDao().queryByCode(salesmanCode.get());
                if (salesman==null){
                    emitter.onError(new ValidationException("请输入正确的营销员编号"));
                    return;

                }
                changePeoRequest.setSalesmanId(salesman.getId());
            }else{
                changePeoRequest.setClearSalesmanFlag(1);
            }

            changePeoRequest.setPointId(pointId);

            try {
                changePeoRequest.setPeopleQty(Integer.parseInt(peopleCount.get()));
            }catch (Exception e){
                emitter.onError(new ValidationException("输入人数有误"));
                return;
            }
            changePeoRequest.setBsId(bsId);
            changePeoRequest.setAuthorNum(authorNum);
            changePeoRequest.setContinuedBill(continuedBill);
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0){
                changePeoRequest.setDinnerTypeId(dinnerTypeId);
            }
            // The remark is sent only from server version 1.2.3 on, while buildOpenRequest always
            // sets it.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0){
                changePeoRequest.setRemark(remark.get());
            }

            BaseRequestParam<ChangePeoRequest> param = new BaseRequestParam<>();
            param.setParams(changePeoRequest);
            emitter.onNext(param);
        });

    }

    /**
     * Deletes the local solid rows for the current pointId; called right after an open succeeds,
     * before verification.
     */
    private void clearSolidBill(){
        getDatabase().solidDao().delete(pointId);
    }
}
