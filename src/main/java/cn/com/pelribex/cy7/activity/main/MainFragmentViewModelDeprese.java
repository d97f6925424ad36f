/*
 * Watches for pending orders and alerts the user. On create it opens a websocket, unless quick
 * mode is on or the server is older than 1.2.0. A pushed "homewuuorder" message, or any resume,
 * runs checkOrder. checkOrder counts the matching pending bills, posts the count to
 * pendingOrderCount, and starts, keeps or stops a repeating sound-and-vibrate alert. The alert
 * timer handle is shared between checkOrder and startOrderAlert under this object's lock, and
 * onCleared closes the socket.
 */
package cn.com.pelribex.cy7.activity.main;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import cn.com.pelribex.cy7.bean.PushWuuOrder;
import cn.com.pelribex.cy7.http.LogLoadingObserver;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderRequest;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.NetworkUtils;
import cn.com.pelribex.cy7.utils.SoundPlayer;

import com.dhh.websocket.Config;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 废弃
 */
@Deprecated
public class MainFragmentViewModelDeprese extends BasePointViewModel {
    /**
     * Handle of the repeating alert timer; null or disposed means no alert is repeating. It is set
     * in startOrderAlert and cleared there or in checkOrder's zero-count branch.
     */
    private Disposable orderPollDisposable;

    private Vibrator vibrator;

    private SoundPlayer soundPlayer;

    /**
     * Count of matching pending bills from the latest successful query; it is set with postValue,
     * so it may be updated from any thread.
     */
    public MutableLiveData<Integer> pendingOrderCount = new MutableLiveData<>();
    private Gson gson = new Gson();

    /**
     * Subscription to the websocket stream, kept so onCleared can close it.
     */
    private Disposable socketDisposable;


    /**
     * Seat ids a bill must match to be counted: the reserved points when table management is on,
     * otherwise every seat id in the local database.
     */
    private List<Long> getSeatIds() {
        if (AppPrefs.isManageTable()){
            return AppPrefs.getReservePoints();
        }else{
            return getDatabase().seatDao().getAllSeatsId();
        }
    }

    protected MainFragmentViewModelDeprese(Application application) {
        super(application);
        vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        soundPlayer = new SoundPlayer(application);
    }

    /**
     * Skipped in quick mode and for server versions below "1.2.0" (compared part by part as
     * numbers), so no socket is opened there.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initSocket() {
        if (AppPrefs.isQuickModel() || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0){
            return;
        }
        // The config is applied before subscribeSocket requests the socket, so that connection is
        // built with it.
        RxWebSocket.setConfig(new Config.Builder()
                .setShowLog(false)
                .setReconnectInterval(1L, TimeUnit.HOURS)
                .build());
        subscribeSocket();
    }

    private void subscribeSocket() {
        // Connects with a 10-second timeout argument; the Disposable captured in doOnSubscribe is
        // the one onCleared later disposes.
        RxWebSocket.get(buildSocketUrl(), 10L, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        socketDisposable = d;
                    }
                })
                .subscribe(new WebSocketSubscriber() {
                    @Override
                    protected void onMessage(String msg) {
                        try {
                            // Only messages whose method equals "homewuuorder" can trigger a
                            // query; other valid JSON is ignored, and malformed JSON is logged and
                            // reported instead of reaching the subscriber's error path.
                            PushWuuOrder wuuOrder = gson.fromJson(msg, PushWuuOrder.class);
                            if ("homewuuorder".equals(wuuOrder.getMethod())) {
                                LoggerUtils.logAndReport("接收到了推送消息：" + msg);
                                if (!ClickUtils.isFastClick(2000L)) {
                                    checkOrder();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            LoggerUtils.logAndReport("接收到了崩溃推送消息："+msg);
                            Log.e("errors", e.toString());
                        }
                    }
                });
    }

    /**
     * Runs on every resume and after accepted pushes; the lock covers only building and
     * subscribing the request, while the map step runs later when the response arrives and takes
     * the lock again for the timer handle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public synchronized void checkOrder() {
        QueryWuuOrderRequest request = new QueryWuuOrderRequest();
        final BaseRequestParam<QueryWuuOrderRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        getApiService().queryWuuOrder(param)
                .map(new Function<BaseResponse<CheckWuuOrderListResponse>, Integer>() {

                    @Override
                    public Integer apply(BaseResponse<CheckWuuOrderListResponse> response) throws Exception {
                        // Any result other than 1 yields a count of 0 without touching the alert
                        // or the stored rvTime.
                        if (response.getResult() == 1) {
                            String newRvTime = response.getData().getNewRvTime();
                            int count = 0;
                            List<Long> ids  = getSeatIds();
                            for (CheckWuuOrderListResponse.WuuOrderItem wuuOrderItem : response.getData().getBills()) {

                                // 没有桌位的订单直接计数
                                if (wuuOrderItem.getPointId() == null) {
                                    count ++;
                                    continue;

                                }

                                // 有桌位的订单只统计桌位在列表中的
                                if ((AppPrefs.isManageTable() && ids.isEmpty()) || ids.contains(wuuOrderItem.getPointId())) {
                                    count ++;
                                }
                            }
                            // A new rvTime with bills stores the time and calls
                            // startOrderAlert(true); the same rvTime with bills calls
                            // startOrderAlert(false), which keeps a live timer; zero bills stops
                            // the timer. A changed rvTime with zero bills is not saved, so a later
                            // call still treats it as new.
                            if (!Objects.equals(newRvTime, AppPrefs.getRvTime()) && count > 0) {
                                AppPrefs.setRvTime(newRvTime);
                                startOrderAlert(true);
                            } else if (Objects.equals(newRvTime, AppPrefs.getRvTime()) && count > 0) {
                                startOrderAlert(false);
                            } else if (count == 0) {
                                // Locks the view model because the timer handle is also replaced
                                // inside the synchronized startOrderAlert.
                                synchronized (MainFragmentViewModelDeprese.this) {
                                    if (orderPollDisposable != null) {
                                        orderPollDisposable.dispose();
                                        orderPollDisposable = null;
                                    }
                                }
                            }
                            return count;
                        }
                        return 0;
                    }
                })
                .compose(new RxTransformers()
                        .getSchedulerTransformer())
                .subscribe(new LogLoadingObserver(disposables, null) {
                    @Override
                    public void onNext(Object o) {
                        showCount((Integer) o);
                    }

                            public void showCount(Integer count) {
                                pendingOrderCount.postValue(count);
                            }
                        });
    }

    /**
     * With an interval of 0 the alert plays once, and only for a new order. Otherwise a new order
     * disposes any running timer and starts a fresh one, while a call without a new order returns
     * if a live timer exists and starts one if not. The timer fires at once and then every
     * interval plus 7 seconds, e.g. an interval of 3 repeats every 10 s.
     */
    public synchronized void  startOrderAlert(boolean hasNewOrder) {
        if (AppPrefs.getOrderInterval() == 0) {
            if (hasNewOrder) {
                playAlert();
            }
        } else {
            if (orderPollDisposable != null  && hasNewOrder){
                    orderPollDisposable.dispose();
                    orderPollDisposable = null;
                    Log.i("CSHTAG", "onNext: 停止轮训");

            } else if (orderPollDisposable != null && !orderPollDisposable.isDisposed() && !hasNewOrder){
                return;
            }

            Observable.interval(0L, AppPrefs.getOrderInterval() + 7, TimeUnit.SECONDS)
                    .subscribe(new LogLoadingObserver(disposables, null) {
                        @Override
                        public void onNext(Object o) {
                            onTick((Long) o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // onSubscribe runs during the subscribe call, so the handle is stored
                            // before startOrderAlert releases its lock.
                            orderPollDisposable = d;
                        }

                                        public void onTick(Long tick) {
                                            super.onNext(tick);
                                            playAlert();
                                            Log.i("CSHTAG", "onNext: ");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // On error the alert is started again with the
                                            // hasNewOrder value this observer captured.
                                            startOrderAlert(hasNewOrder);
                                        }
                                    });
        }


    }


    private String buildSocketUrl() {
        String url;
        String ip = AppPrefs.getIp();
        if (ip.startsWith("https://")) {
            url = "ws://" + AppPrefs.getIp().split("https://")[1]
                    + "/cy7/websocket/onlinearchive";
        } else {
            if (NetworkUtils.isIpAddress(ip)) {
                url = "ws://" + AppPrefs.getIp() + ":7001" + "/cy7/websocket/onlinearchive";
            } else {
                url = "ws://" + AppPrefs.getIp().replaceFirst("^http://", "") +
                        "/cy7/websocket/onlinearchive";
            }
        }
        return url;
    }

    /**
     * Releases the socket subscription kept from subscribeSocket after the base cleanup.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (socketDisposable != null) {
            socketDisposable.dispose();
            socketDisposable = null;
        }
    }

    /**
     * Plays SoundPlayer.dididiSoundId once at full left and right volume with no loop and normal
     * rate, then vibrates for 300 ms.
     */
    private synchronized void playAlert() {
        Log.d("MainViewModel", "viber()");
        soundPlayer.soundPool.play(SoundPlayer.dididiSoundId, 1, 1, 1, 0, 1f);
        vibrator.vibrate(300L);
    }
}
