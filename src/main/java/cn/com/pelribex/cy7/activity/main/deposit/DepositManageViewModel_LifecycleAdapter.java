/*
 * Routes lifecycle events from an owner to a DepositManageViewModel. Only ON_RESUME does anything:
 * it calls refreshPage, so the page reloads every time the owner resumes.
 */
package cn.com.pelribex.cy7.activity.main.deposit;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class DepositManageViewModel_LifecycleAdapter implements GeneratedAdapter {

    final DepositManageViewModel mReceiver;

    DepositManageViewModel_LifecycleAdapter(DepositManageViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // With no logger there is no duplicate check and refreshPage always runs; with a logger,
        // approveCall decides whether this call may go ahead.
        boolean hasLogger = logger != null;
        // Calls made for any-event observers return here, because the receiver reacts to one
        // specific event only.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("refreshPage", 1)) {
                mReceiver.refreshPage();
            }
            return;
        }
    }
}
