/*
 * Keeps the discount plan catalogue and the plans already on the order, and sends the requests
 * that change them. loadPlans fetches the catalogue and adds the synthetic entries, and
 * setOrderResponse stores the order. Each of the two calls buildItemLists, so the merged lists
 * come out the same whichever arrives first. fixDiscount, applyPlan and the submit methods each
 * post true to saveSuccess on a response, which lets the fragment refresh the order. fixDiscount
 * reads bsId from the stored order, so it needs an order first.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.DiscountRequest;
import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryRequest;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;
import cn.com.pelribex.cy7.http.bean.response.DiscplanResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.AppPrefs;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds the plan lists for MorePreferentialFragmentKt and sends discount, full-off and plan requests
 * for the current order.
 */
@Deprecated
public class MorePreferentialViewModel extends BaseViewModel {

    /**
     * The flat list shown in the plan grid: catalogue plans first, then full-off items tagged -3.
     * searchPlans filters its current value.
     */
    MutableLiveData<List<DiscplanItem>> discountItems = new MutableLiveData<>();
    /**
     * Plans already on the order, with discount plans ahead of full-off plans. It is posted only
     * while an order is known.
     */
    MutableLiveData<List<PlanList>> planLists = new MutableLiveData<>();
    /**
     * Carries the code, id and value of a full-off request that failed with an ApiException, so
     * the fragment can prompt for a code and resend the request.
     */
    public MutableLiveData<DiscountParams> authPrompt = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();

    private QueryOrderAllResponse orderResponse;
    /**
     * The server catalogue including the synthetic entries. buildItemLists changes its items in
     * place.
     */
    private DiscplanResponse planResponse;

    public MorePreferentialViewModel(@NonNull Application application) {
        super(application);
    }

    void loadPlans(long pointId, long bsId) {
        QueryRequest param = new QueryRequest(pointId, bsId);
        BaseRequestParam<QueryRequest> baseParam = new BaseRequestParam<>();
        baseParam.setParams(param);
        getApiService().requestDiscPlans(baseParam)
            .compose(new RxTransformers().<DiscplanResponse>getDataTransformer())
            .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                @Override
                public void onNext(Object o) {
                    handleResponse((DiscplanResponse) o);
                }

                public void handleResponse(DiscplanResponse response) {
                    super.onNext(response);
                    planResponse = response;
                    // The ratio entry is inserted at index 0 first, and the ticket entry is then
                    // inserted at index 0 too. With the flag on, the list reads ticket, ratio,
                    // then the server plans.
                    DiscplanItem itemScale = new DiscplanItem();
                    itemScale.setId(PreferentialIds.ratioId);
                    itemScale.setName("比例优惠");
                    // A null list from the server is replaced with an empty one so that the
                    // insertions still work.
                    if (planResponse.getDiscountPlanList() == null) {
                        planResponse.setDiscountPlanList(new ArrayList<>());
                    }
                    planResponse.getDiscountPlanList().add(0, itemScale);
                    if (AppPrefs.isMingChen()) {
                        DiscplanItem mcTicket = new DiscplanItem();
                        mcTicket.setId(PreferentialIds.ticketCheckId);
                        mcTicket.setName("冥晨验券");
                        planResponse.getDiscountPlanList().add(0, mcTicket);
                    }
                    buildItemLists();
                }
            });
    }

    /**
     * Does nothing until the catalogue has loaded. With no order, every entry is marked unselected
     * and planLists keeps its old value.
     */
    private void buildItemLists() {
        if (planResponse != null) {
            List<DiscplanItem> items = new ArrayList<>();
            List<PlanList> selectedList = new ArrayList<>();
            List<Long> discIds = new ArrayList<>();
            List<Long> foIds = new ArrayList<>();
            if (orderResponse != null) {
                List<PlanList> discPlanList = orderResponse.getDiscPlanList();
                if (discPlanList != null) {
                    for (PlanList planList : discPlanList) {
                        if (planList.getType() == 1) { //比例优惠同一处理
                            // Every type 1 plan on the order is mapped to ratioId, so the
                            // synthetic ratio entry shows as selected. For example, a ratio plan
                            // with id 57 matches the ratio entry here. This rewrites the id on the
                            // order's own PlanList objects.
                            planList.setId(PreferentialIds.ratioId);
                        }
                        discIds.add(planList.getId());
                    }
                    selectedList.addAll(discPlanList);
                }
                List<PlanList> discFullOffList = orderResponse.getDiscFullOffList();
                if (discFullOffList != null) {
                    for (PlanList planList : discFullOffList) {
                        foIds.add(planList.getId());
                    }
                    selectedList.addAll(discFullOffList);
                }
                planLists.postValue(selectedList);
            }
            List<DiscplanItem> plans = planResponse.getDiscountPlanList();
            DiscplanItem item;
            // Discount entries are reset to type 2 on every rebuild, so the -3 tag below only
            // marks full-off entries. Discount ids and full-off ids are checked against separate
            // lists, so an equal number in both never selects across them.
            for (int i = 0; i < plans.size(); i++) {
                item = plans.get(i);
                if (discIds.contains(item.getId())) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
                item.setType(2);
            }
            items.addAll(plans);
            List<DiscplanItem> foItems = planResponse.getFullOffList();
            if (foItems != null) {
                for (int i = 0; i < foItems.size(); i++) {
                    item = foItems.get(i);
                    if (foIds.contains(item.getId())) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                    item.setType(-3); //满折
                }
                items.addAll(foItems);
            }
            // Posted from the network callback and from setOrderResponse alike. postValue delivers
            // it on the main thread.
            discountItems.postValue(items);
        }
    }

    ObservableSource<List<DiscplanItem>> searchPlans(final String name) {
        return Observable.create(new ObservableOnSubscribe<List<DiscplanItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DiscplanItem>> emitter) throws Exception {
                List<DiscplanItem> results = discountItems.getValue();
                if (results != null) {
                    List<DiscplanItem> searchItems = new ArrayList<>();
                    for (DiscplanItem item : results) {
                        // The match is a case-sensitive substring test, and an empty name matches
                        // every item. When no list has been posted yet, the observable emits
                        // nothing and never completes.
                        if (item.getName().contains(name)) {
                            searchItems.add(item);
                        }
                    }
                    emitter.onNext(searchItems);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Storing the order before rebuilding makes it safe to call before loadPlans. The lists appear
     * once the catalogue arrives.
     */
    public void setOrderResponse(QueryOrderAllResponse response) {
        this.orderResponse = response;
        buildItemLists();
    }

    public void fixDiscount(Long pointId, Double value, String authCode, Long foId) {
        // Reads bsId from the stored order, so setOrderResponse must have run with a non-null
        // order first.
        FixDiscRequest params = new FixDiscRequest(pointId, orderResponse.getBsId(), value);
        // An empty code is left off the request, which is how the first attempt from the plan grid
        // goes out.
        if (!TextUtils.isEmpty(authCode)) {
            params.setAuthCode(authCode);
        }
        params.setFoId(foId);
        BaseRequestParam<FixDiscRequest> baseParam = new BaseRequestParam<>();
        baseParam.setParams(params);
        getApiService().applyFixedDiscount(baseParam)
            .compose(new RxTransformers().getStringTransformer())
            .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                @Override
                public void onNext(Object o) {
                    handleResult((String) o);
                }

                public void handleResult(String s) {
                    super.onNext(s);
                    saveSuccess.postValue(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only API-level errors prompt for a code. The fragment reads back the value
                    // and id from the prompt to resend the same request with the typed code.
                    if (e instanceof ApiException) {
                        authPrompt.postValue(new DiscountParams(authCode, foId, false, value));
                    }
                }
            });
    }

    public void applyPlan(Long pointId, long bsId, PlanList planList) { //bsId在orderResponse里
        // Example: an id of -1 sends disctype 0 with the entry's scale and no plan id. A type of
        // -3 sends a fixed discount of 0.0 with no foId. Any other entry sends its own id as the
        // plan id with no scale.
        long id = planList.getId();
        if (id == -1) {
            submitDiscount(
                pointId, bsId,
                null,
                planList.getScale(),
                0,
                null,
                planList.getMcTicketId());
        } else if (planList.getType() == -3) { //满折类型
            submitFixDiscount(
                pointId,
                bsId,
                0.0,
                null,
                planList.getMcTicketId());
        } else { //优惠减免
            submitDiscount(
                pointId, bsId,
                id,
                null,
                0,
                null,
                planList.getMcTicketId());
        }
    }

    private void submitFixDiscount(Long pointId, long bsId, Double discount, Long foId, Long ticketId) {
        FixDiscRequest discParam = new FixDiscRequest(pointId, bsId, discount);
        discParam.setFoId(foId);
        discParam.setMcTicketId(ticketId);
        BaseRequestParam<FixDiscRequest> baseParam = new BaseRequestParam<>();
        baseParam.setParams(discParam);
        getApiService().applyFixedDiscount(baseParam)
            .compose(new RxTransformers().getStringTransformer())
            .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                @Override
                public void onNext(Object o) {
                    handleResult((String) o);
                }

                public void handleResult(String s) {
                    super.onNext(s);
                    saveSuccess.postValue(true);
                }
            });
    }

    /**
     * foId is written as the plan id, and param as the auth code. From applyPlan, disctype is
     * always 0 and the code is always null.
     */
    private void submitDiscount(Long pointId, long bsId, Long foId, Double scale, int type, String param, Long ticketId) {
        DiscountRequest params = new DiscountRequest();
        params.setPointId(pointId);
        params.setBsId(bsId);
        params.setPlanid(foId);
        params.setDiscscale(scale);
        params.setDisctype(type);
        params.setAuthCode(param);
        params.setMcTicketId(ticketId);
        BaseRequestParam<DiscountRequest> baseParam = new BaseRequestParam<>();
        baseParam.setParams(params);
        getApiService().applyDiscount(baseParam)
            .compose(new RxTransformers().getStringTransformer())
            .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                @Override
                public void onNext(Object o) {
                    handleResult((String) o);
                }

                public void handleResult(String result) {
                    super.onNext(result);
                    saveSuccess.postValue(true);
                }
            });
    }
}
