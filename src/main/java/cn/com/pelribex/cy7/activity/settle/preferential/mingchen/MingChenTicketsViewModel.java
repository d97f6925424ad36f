/*
 * View model that loads a card's CRM tickets and consumes a chosen ticket. Each operation first
 * wraps its request in an Observable that emits it once and completes. That Observable is
 * flat-mapped to the API call and passed through an RxTransformers transformer. The result goes to
 * a ToastLoadingObserver, which is given the shared disposables and loadingState. Results come out
 * through two LiveData fields: crmTickets for the loaded list and ticketUsed for a finished
 * consume.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.mingchen;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.ConsumeTicketForMingChenRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryCrmForMingChenRequest;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.mingchen.CrmTicketListBean;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmTicketsResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MingChenTicketsViewModel extends BaseViewModel {

    /**
     * Latest ticket query response; the fragment observes it to fill its list.
     */
    public MutableLiveData<MingChenCrmTicketsResponse> crmTickets = new MutableLiveData<>();
    /**
     * Posted true after each successful consume; it is never posted false.
     */
    public MutableLiveData<Boolean> ticketUsed = new MutableLiveData<>();

    public MingChenTicketsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The data transformer passes on an Object, which onNext casts to MingChenCrmTicketsResponse
     * before posting it. ToastLoadingObserver receives loadingState and disposables, and it
     * handles loading and errors instead of this method.
     */
    public void loadCrmTickets(Long pointId, long bsId, String cardNo) {
        buildQueryRequest(pointId, bsId, cardNo).flatMap(new Function<BaseRequestParam<QueryCrmForMingChenRequest>, ObservableSource<BaseResponse<MingChenCrmTicketsResponse>>>() {
            @Override
            public ObservableSource<BaseResponse<MingChenCrmTicketsResponse>> apply(BaseRequestParam<QueryCrmForMingChenRequest> request) throws Exception {
                return getApiService().queryCrmTickets(request);
            }
        }).compose(new RxTransformers().getDataTransformer()).subscribe(new ToastLoadingObserver(disposables, loadingState) {
            @Override
            public void onNext(Object o) {
                handleResponse((MingChenCrmTicketsResponse) o);
            }

            void handleResponse(MingChenCrmTicketsResponse resp) {
                crmTickets.postValue(resp);
            }
        });
    }

    /**
     * Observable.create defers building the request until subscription. It emits exactly one
     * request, then completes, so the flatMap makes a single API call.
     */
    private Observable<BaseRequestParam<QueryCrmForMingChenRequest>>
    buildQueryRequest(Long pointId, long bsId, String cardNo) {
        return Observable.create(new ObservableOnSubscribe<BaseRequestParam<QueryCrmForMingChenRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequestParam<QueryCrmForMingChenRequest>>
                                          emitter) throws Exception {
                BaseRequestParam<QueryCrmForMingChenRequest> request = new BaseRequestParam<>();
                QueryCrmForMingChenRequest data = new QueryCrmForMingChenRequest(pointId, bsId, cardNo);
                request.setParams(data);
                emitter.onNext(request);
                emitter.onComplete();
            }
        });
    }
    /**
     * Uses the string transformer, so onNext receives a String. Its content is ignored; only the
     * fact of success is published through ticketUsed.
     */
    public void consumeTicket(Long pointId, long bsId, CrmTicketListBean ticket) {
        buildConsumeRequest(pointId, bsId, ticket).flatMap(new Function<BaseRequestParam<ConsumeTicketForMingChenRequest>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseRequestParam<ConsumeTicketForMingChenRequest> request) throws Exception {
                return getApiService().consumeCrmTicket(request);
            }
        }).compose(new RxTransformers().getStringTransformer()).subscribe(new ToastLoadingObserver(disposables, loadingState) {
            @Override
            public void onNext(Object o) {
                handleConsumed((String) o);
            }

            void handleConsumed(String info) {
                ticketUsed.postValue(true);
            }
        });
    }

    /**
     * Copies the point id and bs id, plus seven of the ticket's fields (card number, coupon code,
     * number and pass, goods id, type name and number), into the consume request. The values are
     * read when the Observable is subscribed.
     */
    private Observable<BaseRequestParam<ConsumeTicketForMingChenRequest>> buildConsumeRequest(Long pointId, long bsId, CrmTicketListBean ticket) {
        return Observable.create(new ObservableOnSubscribe<BaseRequestParam<ConsumeTicketForMingChenRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequestParam<ConsumeTicketForMingChenRequest>> emitter) throws Exception {
                BaseRequestParam<ConsumeTicketForMingChenRequest> request = new BaseRequestParam<>();
                ConsumeTicketForMingChenRequest data = new ConsumeTicketForMingChenRequest();
                data.setPointId(pointId);
                data.setBsId(bsId);
                data.setCardNo(ticket.getCardNo());
                data.setCouponCode(ticket.getCouponCode());
                data.setCouponNo(ticket.getCouponNo());
                data.setCouponPass(ticket.getCouponPass());
                data.setGoodsId(ticket.getGoodsId());
                data.setTypeName(ticket.getTypeName());
                data.setTypeNo(ticket.getTypeNo());
                request.setParams(data);
                emitter.onNext(request);
                emitter.onComplete();
            }
        });
    }
}
