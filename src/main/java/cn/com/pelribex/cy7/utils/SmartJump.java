package cn.com.pelribex.cy7.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

/**
 * 优雅的 startActivityForResult
 */

public class SmartJump {
    /**
     * One fixed tag per FragmentManager, so each SmartJump built on the same manager reuses the
     * same bridge fragment and its pending callbacks.
     */
    private static final String fragmentTag = "cn.com.pelribex.cy7" + SmartJump.class.getSimpleName();
    public static SmartJump of(@NonNull FragmentActivity activity) {
        return new SmartJump(activity.getSupportFragmentManager());
    }

    public static SmartJump of(@NonNull Fragment fragment) {
        // Uses the child manager, so the bridge lives under this fragment and results come back
        // through it.
        return new SmartJump(fragment.getChildFragmentManager());
    }

    // The callers' other names for of(...).
    public static SmartJump from(@NonNull FragmentActivity activity) {
        return of(activity);
    }

    public static SmartJump from(@NonNull Fragment fragment) {
        return of(fragment);
    }

    public static SmartJump with(@NonNull FragmentActivity activity) {
        return of(activity);
    }

    public static SmartJump with(@NonNull Fragment fragment) {
        return of(fragment);
    }

    public static SmartJump jump(@NonNull FragmentActivity activity) {
        return of(activity);
    }

    public static SmartJump jump(@NonNull Fragment fragment) {
        return of(fragment);
    }

    /** Same as startForResult: the callback runs on RESULT_OK only. */
    public void start(Intent intent, ResultCallback callback) {
        startForResult(intent, callback);
    }

    /** The callback runs on RESULT_OK only. */
    public void startForData(Intent intent, final DataCallback callback) {
        startForResult(intent, new ResultCallback() {
            @Override
            public void onResult(Intent data) {
                callback.onData(data);
            }
        });
    }

    /** The callback runs on RESULT_OK only. */
    public void startForIntent(Intent intent, final IntentCallback callback) {
        startForResult(intent, new ResultCallback() {
            @Override
            public void onResult(Intent data) {
                callback.onIntent(data);
            }
        });
    }

    /** The listener gets every result code. */
    public void jumpForResult(Intent intent, final ResultListener listener) {
        startForResult(intent, new ResultCodeCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                listener.onActivityResult(resultCode, data);
            }
        });
    }

    public void startForResult(Intent intent, ResultCodeCallback callback) {
        bridgeFragment.startForResult(intent, callback);
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        bridgeFragment.startForResult(intent, callback);
    }

    private SmartJump(FragmentManager fragmentManager) {
        bridgeFragment = findOrAddBridge(fragmentManager);
    }

    private ResultBridgeFragment bridgeFragment;

    private ResultBridgeFragment findOrAddBridge(@NonNull FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new ResultBridgeFragment();
            // commitNow attaches the fragment before the constructor returns, so startForResult
            // can call startActivityForResult at once.
            fragmentManager.beginTransaction().add(fragment, fragmentTag).commitNow();
        }
        // The cast assumes nothing else in this manager uses the tag.
        return (ResultBridgeFragment) fragment;
    }

    public interface ResultCodeCallback {
        /**
         * ResultCodeCallback
         *
         * @param resultCode 结果码
         * @param data       返回的实体
         */
        void onResult(int resultCode, Intent data);
    }

    public interface ResultCallback {
        void onResult(Intent data);
    }

    /** ResultCallback under the name some callers use (RESULT_OK only). */
    public interface Callback extends ResultCallback {
    }

    public interface DataCallback {
        void onData(Intent intent);
    }

    public interface IntentCallback {
        void onIntent(Intent data);
    }

    public interface ResultListener {
        void onActivityResult(int resultCode, Intent resultIntent);
    }

    /**
     * Headless fragment that maps each request code to the callback waiting on it.
     */
    public static class ResultBridgeFragment extends Fragment {

        private SparseArray<ResultCodeCallback> codeCallbacks = new SparseArray<>();
        private SparseArray<ResultCallback> intentCallbacks = new SparseArray<>();
        /**
         * Incremented before use, so the first request code is 10001. Both maps share this
         * counter, so a code is in at most one map.
         */
        private int requestCodeCounter = 10000;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this instance, and with it the callback maps, across configuration changes.
            setRetainInstance(true);
        }

        /**
         * Synchronized so the increment and the put can't interleave with another call.
         */
        public synchronized void startForResult(Intent intent, ResultCodeCallback codeCallback) {
            ++requestCodeCounter;
            codeCallbacks.put(requestCodeCounter, codeCallback);
            startActivityForResult(intent, requestCodeCounter);
        }

        public synchronized void startForResult(Intent intent, ResultCallback callback) {
            ++requestCodeCounter;
            intentCallbacks.put(requestCodeCounter, callback);
            startActivityForResult(intent, requestCodeCounter);
        }

        /**
         * Receive the result from a previous call to
         * {@link #startActivityForResult(Intent, int)}.  This follows the
         * related Activity API as described there in
         * {@link android.app.Activity#onActivityResult(int, int, Intent)}.
         *
         * @param requestCode The integer request code originally supplied to
         *                    startActivityForResult(), allowing you to identify who this
         *                    result came from.
         * @param resultCode  The integer result code returned by the child activity
         *                    through its setResult().
         * @param data        An Intent, which can return result data to the caller
         *                    (various data can be attached to Intent "extras").
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultCodeCallback codeCallback = codeCallbacks.get(requestCode);
            if (codeCallback != null) {
                codeCallback.onResult(resultCode, data);
            }
            ResultCallback callback = intentCallbacks.get(requestCode);
            // A ResultCallback runs only on RESULT_OK. For any other result code it is dropped
            // silently.
            if (callback != null && resultCode == Activity.RESULT_OK) {
                callback.onResult(data);
            }
            // Both entries go after dispatch even when no callback ran, so each code fires at most
            // once.
            codeCallbacks.remove(requestCode);
            intentCallbacks.remove(requestCode);
        }
    }
}
