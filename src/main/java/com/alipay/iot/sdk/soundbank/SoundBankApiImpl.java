/*
 * Polls the IPC service for a sound bank's status and reports it to a listener. fetchTask runs on
 * the main looper's handler and starts a background thread. That thread calls
 * rpcFetchSoundBankStatus with deviceId as app ID and bankId as bank name, then posts handling of
 * the reply back to the main thread. Status 0 yields a result object; 1, unknown codes or a null
 * reply yield null; 2 reposts fetchTask after RETRY_DELAY_MS. bankId, deviceId, listener and
 * fetching are shared across these steps; initialize does nothing.
 */
package com.alipay.iot.sdk.soundbank;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.iot.service.proto.EventProto;
import com.alipay.iot.sdk.IotSdk;

import java.lang.reflect.InvocationTargetException;

public class SoundBankApiImpl implements SoundBankApi {

    String bankId;
    String deviceId;

    /**
     * May be null; every branch checks it before calling onResult.
     */
    SoundBankListener listener;

    /**
     * Bound to the main looper, so every listener callback and retry posting runs on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    Runnable fetchTask = new Runnable() {
        @Override
        public void run() {
            // Reset at the start of each run, before the RPC is sent.
            fetching = false;

            // The synchronous RPC runs on a new thread for each attempt, not on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventProto.AppInfo2 input =
                                EventProto.AppInfo2.newBuilder()
                                        .setAppId(deviceId)
                                        .setBankName(bankId)
                                        .build();

                        // callRpc returns null on any failure, which is handled below as a null
                        // reply. If one of the catch blocks runs instead, it only prints and no
                        // callback is posted.
                        final EventProto.NumMessage rsp = (EventProto.NumMessage) IotSdk.getInstance().getIpcClient().callRpc(
                                "rpcFetchSoundBankStatus", input, EventProto.NumMessage.class);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (rsp != null) {

                                    int status = rsp.getNum();
                                    Log.i("SoundAPIImpl", "The rpcFetchSoundBankStatus rsp is : " + status);

                                    // Example: with RETRY_DELAY_MS at 100, three replies of 2
                                    // followed by a 0 give three reposts, about 300 ms of added
                                    // delay, then one listener call with a result.
                                    switch (status){
                                        // status=0，有更新
                                        case 0:
                                            if (listener != null) {
                                                listener.onResult(new SoundBankResultImpl(deviceId, bankId));
                                            }
                                            break;

                                        // status=1，无更新
                                        case 1:
                                            if (listener != null) {
                                                listener.onResult(null);
                                            }
                                            break;

                                        // status=2，稍后重新查询
                                        case 2:
                                            // There is no retry limit: the task keeps reposting
                                            // while the service answers 2.
                                            handler.postDelayed(fetchTask, RETRY_DELAY_MS);
                                            break;

                                        // 其他
                                        default:
                                            if (listener != null) {
                                                listener.onResult(null);
                                            }
                                            break;
                                    }
                                } else {
                                    Log.e("SoundAPIImpl","rpcFetchSoundBankStatus output message is null");

                                    if (listener != null) {
                                        listener.onResult(null);
                                    }
                                }
                            }
                        });
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    };


    boolean fetching = false;


    /**
     * Static and not final, so one shared delay applies to every instance and can be changed at
     * runtime.
     */
    static long RETRY_DELAY_MS = 100;
    /**
     * 初始化模块接口
     *
     * @param context android运行时环境 in
     * @param config  配置文件 in
     */
    @Override
    public void initialize(Context context, String config) {

    }
}
