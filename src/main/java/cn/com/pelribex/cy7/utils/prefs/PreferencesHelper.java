/*
 * Holds one shared Preferences whose io scheduler is RxJava's io pool and whose ui scheduler is
 * the Android main thread; getPreferences returns that same instance on every call.
 */
package cn.com.pelribex.cy7.utils.prefs;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PreferencesHelper {
    private static final Preferences PREFERENCES = new Preferences() {
        @Override
        public Scheduler io() {
            return Schedulers.io();
        }

        @Override
        public Scheduler ui() {
            return AndroidSchedulers.mainThread();
        }
    };

    public static Preferences getPreferences() {
        return PREFERENCES;
    }
}
