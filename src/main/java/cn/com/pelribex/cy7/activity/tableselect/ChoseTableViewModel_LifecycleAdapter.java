/*
 * Forwards lifecycle events to ChoseTableViewModel: ON_CREATE runs initSocket, and ON_RESUME runs
 * refreshState and then checkOrder, in that order. When a logger is given, each call first goes
 * through approveCall with type 1, which lets the logger block a repeated call for the same event.
 */
package cn.com.pelribex.cy7.activity.tableselect;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ChoseTableViewModel_LifecycleAdapter implements GeneratedAdapter {
    final ChoseTableViewModel mReceiver;

    ChoseTableViewModel_LifecycleAdapter(ChoseTableViewModel mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method here reacts to the onAny pass, so it does nothing.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasLogger || logger.approveCall("initSocket", 1)) {
                    mReceiver.initSocket();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("refreshState", 1)) {
                    mReceiver.refreshState();
                }

                if (!hasLogger || logger.approveCall("checkOrder", 1)) {
                    mReceiver.checkOrder();
                }
            }
        }
    }
}
