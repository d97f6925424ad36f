/*
 * Tests DownViewModel's download against a MockWebServer, once with a full body and once with a
 * 404. The download reports back asynchronously, so each test polls for at most 100 rounds of 20
 * ms. Each round idles the main looper, which lets values posted to the main thread reach
 * downloaded or failed. Both tests are bounded at about two seconds before asserting.
 */
package cn.com.pelribex.cy7.activity.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DownViewModelTest {

    @Test
    public void downloadSavesTheApkAndReportsFullProgress() throws Exception {
        // Bytes i cast to byte wrap every 256, so 300 becomes 44; the content is not uniform, and
        // a misplaced or missing chunk changes the comparison.
        byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
            server.start();
            // The target sits in an apk subdirectory of the cache dir.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk/cy7.apk");
            DownViewModel model = new DownViewModel(RuntimeEnvironment.getApplication());

            model.download(server.url("/pro.apk").toString(), file);
            for (int i = 0; i < 100 && model.downloaded.getValue() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(file, model.downloaded.getValue());
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            // After the whole 20000-byte body, progress reads exactly "100%".
            assertEquals("100%", model.progress.get());
        }
    }

    @Test
    public void failedDownloadReportsTheMessage() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // A 404 with no body must end in failed, not in downloaded.
            server.enqueue(new MockResponse().setResponseCode(404));
            server.start();
            DownViewModel model = new DownViewModel(RuntimeEnvironment.getApplication());

            model.download(server.url("/pro.apk").toString(), new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.apk"));
            for (int i = 0; i < 100 && model.failed.getValue() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The message is fixed and does not carry the HTTP status.
            assertEquals("下载失败", model.failed.getValue());
        }
    }
}
