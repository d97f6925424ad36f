/*
 * Checks that CPosEmvInterfaceImpl.clearRevokedCert makes exactly one call on the EMV kernel, to
 * its clearRevokedCert. It does this by handing over a DeviceManagerImpl whose kernel binder wraps
 * a recording proxy.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;

import com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CPosEmvInterfaceImplTest {

    @Test
    public void clearingRevokedCertsClearsThemInTheKernel() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the kernel and records every method name it is called
        // with, so any extra or different call shows up in the list.
        IEmvKernel kernel = (IEmvKernel) Proxy.newProxyInstance(IEmvKernel.class.getClassLoader(),
                new Class<?>[]{IEmvKernel.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return 0;
                });
        Binder binder = new Binder();
        // Attaching the proxy under the AIDL descriptor lets asInterface find it through
        // queryLocalInterface and call it directly, without a transaction.
        binder.attachInterface(kernel, "com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernel");
        // Only getEmvKernelInterface is overridden, so the device manager hands out the binder
        // prepared above.
        DeviceManagerImpl device = new DeviceManagerImpl(RuntimeEnvironment.getApplication()) {
            @Override
            public IBinder getEmvKernelInterface() {
                return binder;
            }
        };

        new CPosEmvInterfaceImpl(device).clearRevokedCert();

        assertEquals(Collections.singletonList("clearRevokedCert"), calls);
    }
}
