package cn.com.pelribex.cy7.base;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Set by surefire (pom.xml) in each test JVM before its first test: an exception that a background thread doesn't
 * catch is printed, as the JVM itself does. MyApplication starts Bugly, whose crash handler hands such an exception
 * to the handler it found and, finding none, ends the JVM. A call still in flight when Robolectric ends a test
 * (its context gone) would otherwise end the whole test class's JVM.
 */
public class UncaughtExceptionsPrinted extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }
}
