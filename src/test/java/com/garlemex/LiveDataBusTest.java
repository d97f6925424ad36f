/*
 * Checks that LiveDataBus channels are shared by name and that an observer gets only values set
 * after it subscribed. Plain LiveData would instead replay its last value once the owner became
 * active.
 */
package com.garlemex;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveDataBusTest {

    @Test
    public void observerGetsOnlyValuesSentAfterItSubscribed() {
        LiveDataBus bus = LiveDataBus.Companion.getInstance();
        LiveDataBus.BusMutableLiveData<String> channel = bus.getChannel("querybillbyorder", String.class);
        // Asking again with the same name and type returns the same instance, so senders and
        // observers meet on one object.
        assertSame(channel, bus.getChannel("querybillbyorder", String.class));
        // Set before any observer exists, so it must not reach the observer added later.
        channel.setValue("old");

        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        // The owner reaches its registry through a one-element array, because the registry needs
        // the owner in its constructor.
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        // Screens observe while being created, before they become active.
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        List<String> received = new ArrayList<>();
        channel.observe(owner, received::add);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Resuming the owner would make plain LiveData dispatch its stored value; here nothing
        // must be received.
        assertEquals(0, received.size());

        channel.setValue("调用账单查询（按顺序）");
        assertEquals(1, received.size());
        assertEquals("调用账单查询（按顺序）", received.get(0));
    }
}
