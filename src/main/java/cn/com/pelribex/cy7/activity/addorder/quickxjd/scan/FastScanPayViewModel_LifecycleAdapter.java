/*
 * Relays lifecycle events from an owner to FastScanPayViewModel. On ON_CREATE it calls
 * scanfastpresettle, and it ignores every other event as well as the on-any pass.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.scan;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class FastScanPayViewModel_LifecycleAdapter implements GeneratedAdapter {
    final FastScanPayViewModel viewModel;

    FastScanPayViewModel_LifecycleAdapter(FastScanPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // The on-any pass is skipped because nothing here listens to every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is present, approveCall permits the call only the first time for this
            // method name and call type, so one event cannot trigger it twice.
            if (!hasLogger || logger.approveCall("scanfastpresettle", 1)) {
                viewModel.scanfastpresettle();
            }
            return;
        }
    }
}
