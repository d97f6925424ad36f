/*
 * Lifecycle adapter that runs DepositPayViewModel.loadDeposit when the owner reaches ON_CREATE,
 * first asking the optional MethodCallsLogger to approve the call; the any-event pass and every
 * other event do nothing.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class DepositPayViewModel_LifecycleAdapter implements GeneratedAdapter {
    final DepositPayViewModel mReceiver;

    DepositPayViewModel_LifecycleAdapter(DepositPayViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing here listens to every event, so the any-event pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("loadDeposit", 1)) {
                mReceiver.loadDeposit();
            }
            return;
        }
    }
}
