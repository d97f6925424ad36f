/*
 * Forwards the ON_CREATE lifecycle event to the receiver's init method, doing nothing for other
 * events.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SetNetworkViewModelKt_LifecycleAdapter implements GeneratedAdapter {
  final SetNetworkViewModelKt mReceiver;

  SetNetworkViewModelKt_LifecycleAdapter(SetNetworkViewModelKt mReceiver) {
    this.mReceiver = mReceiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasNewCalls, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When hasNewCalls is true nothing runs; with no logger init runs directly, otherwise only
    // when approveCall("init", 1) returns true.
    if (hasNewCalls) return;
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("init", 1)) {
        mReceiver.init();
      }
    }
  }
}
