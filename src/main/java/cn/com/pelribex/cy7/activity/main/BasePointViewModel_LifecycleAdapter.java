/*
 * Dispatches lifecycle events to a BasePointViewModel. Only ON_RESUME has an effect: it calls
 * refreshState once, and when a logger is present, the logger must approve the call. The onAny
 * pass returns straight away.
 */
package cn.com.pelribex.cy7.activity.main;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BasePointViewModel_LifecycleAdapter implements GeneratedAdapter {
  final BasePointViewModel mReceiver;

  BasePointViewModel_LifecycleAdapter(BasePointViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("refreshState", 1)) {
        mReceiver.refreshState();
      }
      return;
    }
  }
}
