package cn.com.pelribex.cy7.activity.addorder.quick;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;

import cn.com.pelribex.cy7.databinding.FragmentFastSelectGuestBinding;
import cn.com.pelribex.cy7.http.bean.request.FastPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import posserver.PosServer;

/** Quick mode, pick a point: areas and points come from the stand-in server, the keyword narrows the
 *  points, and the tapped point goes back to the host when confirmed. */
@RunWith(RobolectricTestRunner.class)
public class FastSelectGuestFragmentTest {

    /** A host of the picker, as FastSelectGuestActivity is. */
    public static class Host extends FragmentActivity implements FastSelectGuestInterface {
        /**
         * Set only by returnResult, so it stays null until the picker confirms; the final getCode
         * call then throws instead of comparing.
         */
        FastPoint result;

        @Override
        public void returnResult(FastPoint pointBean) {
            result = pointBean;
        }
    }

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        // Saved here and restored in stop, so that a default handler installed while the test runs
        // does not carry over into later tests.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    private interface Check { boolean ok() throws Exception; }

    /**
     * Polls up to 300 times, running pending main-looper tasks and then sleeping 20 ms each round,
     * which is about 6 s of sleep in all, so work posted to the main thread gets a chance to run
     * between checks.
     */
    private static void await(Check done) throws Exception {
        for (int i = 0; i < 300 && !done.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Evaluated once more after the loop, so a check that never passes fails here as an
        // assertion and not as a silent timeout.
        assertTrue(done.ok());
    }

    @Test
    public void keywordNarrowsThePointsAndTheTappedOneIsReturned() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FastSelectGuestFragmentKt picker = FastSelectGuestFragmentKt.Companion.newInstance(101L);
        // commitNow attaches the fragment synchronously, so getView on the next line already
        // returns its inflated, bound layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        FragmentFastSelectGuestBinding binding = DataBindingUtil.getBinding(picker.getView());
        FastSelectGuestViewModel viewModel = binding.getViewModel();
        // Both live data values stay null until the server's answers arrive, so the test waits on
        // both before reading their sizes.
        await(() -> viewModel.getPoints().getValue() != null && viewModel.getAreas().getValue() != null);
        assertEquals(2, viewModel.getAreas().getValue().size());
        assertTrue(viewModel.getPoints().getValue().size() > 1);

        binding.searchInput.setText("A02");
        // The search action is fired by hand, as the keyboard's search key would fire it, after
        // the text has been set.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> viewModel.getPoints().getValue().size() == 1);

        // Rows exist only once the list has been laid out and bound, so the test waits for a
        // holder at position 0 before clicking it.
        await(() -> binding.rvMain.findViewHolderForAdapterPosition(0) != null);
        binding.rvMain.findViewHolderForAdapterPosition(0).itemView.performClick();
        binding.actionText.performClick();
        // Runs anything the confirm posted to the main thread before the host's result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A02", host.result.getCode());
    }
}
