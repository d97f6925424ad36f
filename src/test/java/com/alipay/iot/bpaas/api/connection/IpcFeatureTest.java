/*
 * Checks that an IpcFeature whose execute never completes does not hang its waiters. After
 * handleTimeout, awaitResult returns at once with null, and a timed get with no result throws
 * TimeoutException; the 10 second JUnit timeouts turn a hang into a failure.
 */
package com.alipay.iot.bpaas.api.connection;

import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IpcFeatureTest {

    @Test(timeout = 10000)
    public void callThatTimedOutReturnsWithoutWaiting() throws Exception {
        IpcFeature<Void> feature = new IpcFeature<Void>("init", null, null) {
            @Override
            public void execute(IInterface remoteService, IpcCompletion completion) {
            }
        };
        // Marks the call as timed out before anyone waits, so awaitResult must return instead of
        // blocking.
        feature.handleTimeout();
        assertNull(feature.awaitResult());
    }

    @Test(timeout = 10000, expected = TimeoutException.class)
    public void timedGetWithNoResultThrowsTimeout() throws Exception {
        IpcFeature<Void> feature = new IpcFeature<Void>("init", null, null) {
            @Override
            public void execute(IInterface remoteService, IpcCompletion completion) {
            }
        };
        // Nothing ever completes this feature, so get has to throw after 50 ms rather than return
        // null.
        feature.get(50, TimeUnit.MILLISECONDS);
    }
}
