/*
 * Dispatches lifecycle events for MainFragmentViewModel. Create invokes initSocket, and resume
 * invokes refreshState followed by checkOrder. An onAny call returns at once. With a non-null
 * MethodCallsLogger, each invocation needs approveCall to pass for that method name and type 1, so
 * one event cannot trigger a method twice.
 */
package cn.com.pelribex.cy7.activity.main;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class MainFragmentViewModel_LifecycleAdapter implements GeneratedAdapter {

    final MainFragmentViewModel viewModel;

    MainFragmentViewModel_LifecycleAdapter(MainFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
            boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("refreshState", 1)) {

                viewModel.refreshState();
                
            }
            if (!hasLogger || logger.approveCall("checkOrder", 1)) {

                viewModel.checkOrder();
                
            }
        } else if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("initSocket", 1)) {

                viewModel.initSocket();
                
            }
        }
    }
}
