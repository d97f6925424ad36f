package cn.com.pelribex.cy7.utils.prefs;

import io.reactivex.Scheduler;

/**
 * The schedulers a view model runs its work on: io for requests and database work, ui for the
 * results.
 */
public interface Preferences {
    Scheduler io();

    Scheduler ui();
}
