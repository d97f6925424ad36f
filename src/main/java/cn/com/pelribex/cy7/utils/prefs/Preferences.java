package cn.com.pelribex.cy7.utils.prefs;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers a view model runs its work on: io for requests and database work, ui for the
 * results.
 */
public interface Preferences {
    Scheduler io();

    Scheduler ui();

    // The callers' other names for the same schedulers.
    default Scheduler getIoScheduler() {
        return io();
    }

    default Scheduler getUiScheduler() {
        return ui();
    }

    default Scheduler background() {
        return io();
    }

    /** Five shared worker threads. */
    default Scheduler fixedThreadDispatcher() {
        return FixedThreads.SCHEDULER;
    }

    final class FixedThreads {
        static final Scheduler SCHEDULER = Schedulers.from(Executors.newFixedThreadPool(5));
    }
}
