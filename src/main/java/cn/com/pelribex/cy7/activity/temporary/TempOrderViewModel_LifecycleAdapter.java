/*
 * Lifecycle adapter that calls searchWithLoading on the wrapped TempOrderViewModel on every
 * ON_RESUME event, so the owner reloads its data each time it resumes.
 */
package cn.com.pelribex.cy7.activity.temporary;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class TempOrderViewModel_LifecycleAdapter implements GeneratedAdapter {

  final TempOrderViewModel viewModel;

  TempOrderViewModel_LifecycleAdapter(TempOrderViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No method is bound to ON_ANY, so the any-event pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // When a logger is given, it must approve the call first, so one event cannot invoke the
      // method twice.
      if (!hasLogger || logger.approveCall("searchWithLoading", 1)) {
        viewModel.searchWithLoading();
      }
      return;
    }
  }
}
