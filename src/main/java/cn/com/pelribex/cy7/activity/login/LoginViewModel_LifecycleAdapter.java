/*
 * Dispatches lifecycle events to LoginViewModel: ON_CREATE calls updateSn, ON_RESUME calls
 * PosModel, and other events do nothing.
 */
package cn.com.pelribex.cy7.activity.login;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class LoginViewModel_LifecycleAdapter implements GeneratedAdapter {
    final LoginViewModel viewModel;

    LoginViewModel_LifecycleAdapter(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // With a logger, approveCall lets each method run once per event even if several
                // adapters report it. Without a logger the call always happens.
                if (!hasLogger || logger.approveCall("updateSn", 1)) {
                    viewModel.updateSn();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("PosModel", 1)) {
                    viewModel.PosModel();
                }
            }
        }
    }
}
