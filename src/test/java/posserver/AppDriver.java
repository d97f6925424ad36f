package posserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.api3.RetrofitClient;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.SpUtils;
import com.tencent.mmkv.MMKV;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app under Robolectric the way a user does: follows started screens and confirms dialogs, waiting on the real network. */
public final class AppDriver {
    static final long TIMEOUT_MS = 30_000;

    private AppDriver() { }

    /**
     * Points every server setting of the app at the stand-in (POS server "Ip", NAT domain service, online pay, CRM6,
     * the dish recognition server "qz_ip"), so no run calls an address written in the code.
     */
    public static void pointAppAt(PosServer server) {
        AppPrefs.setUseRealmName(false);   // the server is reached by its address ("Ip"), not a realm name
        AppPrefs.setIp(server.baseUrl());
        ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());   // as the app's client starts in a new process
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putString("domain_url", server.baseUrl());
        AppPrefs.setOnlinePayUrl(server.baseUrl() + "/api/");
        AppPrefs.setCrm6BaseUrl(server.baseUrl() + "/api/crm/");
        MMKV.defaultMMKV().encode("qz_ip", server.baseUrl());
        try {   // the domain-service and CRM6 clients are built once per process from their addresses: built anew, as in a new process
            for (Class<?> client : new Class<?>[]{RetrofitClient.class, cn.com.pelribex.cy7.http.api.ApiClient.class}) {
                Field f = client.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the user grants the permissions the login screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs the main looper until the supplier gives a value, while the app's background threads talk to the server;
     * the looper's clock moves on with the wait, so delayed posts (the splash's one second) run.
     */
    static <T> T await(String what, Supplier<T> s) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T v = s.get();
            if (v != null) return v;
            try { Thread.sleep(25); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts an activity as the system would (create, start, resume, visible). */
    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("started activity not in the build: " + intent.getComponent(), e);
        }
    }

    /** Waits for the next activity the app starts and launches it. */
    static Activity follow() {
        Intent next = await("a started activity", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return launch(next);
    }

    /** Waits for the next activity the app starts, confirming every dialog shown meanwhile (as a user taps OK), and launches it. */
    public static Activity followConfirming(FragmentActivity a) {
        Intent next = await("a started activity", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i == null) {
                Button b = dialogButton(a.getSupportFragmentManager());
                if (b != null) b.performClick();
            }
            return i;
        });
        return launch(next);
    }

    /** Waits for a dialog on the screen and presses its first button (the confirm button). */
    static void confirmDialog(FragmentActivity a) {
        Button b = await("a dialog", () -> dialogButton(a.getSupportFragmentManager()));
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button dialogButton(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                Button b = firstButton(f.getView());
                if (b != null) return b;
            }
            if (f.isAdded()) {
                Button b = dialogButton(f.getChildFragmentManager());
                if (b != null) return b;
            }
        }
        return null;
    }

    private static Button firstButton(View v) {
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = firstButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The first fragment of the given class on the screen. */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> c) {
        return await(c.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
            return null;
        });
    }

    /** A protected member of the screen's base class (binding, viewModel). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException next) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(o.getClass() + " has no field " + name);
    }
}
