/*
 * Routes lifecycle events to a ServingStateViewModel: each ON_RESUME calls its loadServeState. The
 * onAny pass and every other event do nothing.
 */
package cn.com.pelribex.cy7.activity.serving;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ServingStateViewModel_LifecycleAdapter implements GeneratedAdapter {
  final ServingStateViewModel mReceiver;

  ServingStateViewModel_LifecycleAdapter(ServingStateViewModel receiver) {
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
      // When a logger is passed, loadServeState runs only if approveCall allows it; without a
      // logger it always runs.
      if (!hasLogger || logger.approveCall("loadServeState", 1)) {
        mReceiver.loadServeState();
      }
      return;
    }
  }
}
