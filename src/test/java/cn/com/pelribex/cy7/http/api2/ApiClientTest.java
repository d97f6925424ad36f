/*
 * Checks one round trip of the point-of-sale API client against a local MockWebServer. The
 * AppPrefs values set here decide both the base URL and the device identity the client sends.
 * ApiClient is pointed at the server domain, and openBill is run synchronously with blockingFirst.
 * The single recorded request is then checked for its path, identity headers, derived accessKey
 * and JSON body, and the queued reply for correct parsing.
 */
package cn.com.pelribex.cy7.http.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.OpenRequest;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse;
import cn.com.pelribex.cy7.http.pay.Base64Util;
import cn.com.pelribex.cy7.utils.AesCrypto;
import cn.com.pelribex.cy7.utils.AppPrefs;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void openBillReachesTheConfiguredServerWithDeviceHeadersAndParsesTheReply() throws Exception {
        MockWebServer server = new MockWebServer();
        // This is the only queued reply, and it carries the bsId 77 the reply assertion expects.
        server.enqueue(new MockResponse().setBody("{\"result\":1,\"data\":{\"bsId\":77}}"));
        server.start();
        try {
            // All of these preferences must be stored before setBaseUrl below, which reads the
            // domain they produce.
            AppPrefs.setUseRealmName(true);
            AppPrefs.setRealmName(server.url("/").toString());
            AppPrefs.setDevId("PAD0123456789ABCDEF");
            AppPrefs.setAccessToken("token-1");
            AppPrefs.setServerVersion("1.2.0");
            AppPrefs.setDevRandom("312");
            // ApiClient is a singleton, so the base URL set here stays on the shared instance
            // after this test.
            ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());

            OpenRequest open = new OpenRequest();
            open.setPointId(5);
            open.setPeopleQty(4);
            BaseRequestParam<OpenRequest> param = new BaseRequestParam<>();
            param.setParams(open);
            BaseResponse<OpenBillResponse> reply =
                    ApiClient.getInstance().getPosApi().openBill(param).blockingFirst();

            assertEquals(77, reply.getData().getBsId());
            // takeRequest waits for a recorded request. The client has already received the reply,
            // so exactly one request is here.
            RecordedRequest sent = server.takeRequest();
            assertEquals("/cy7/canyin/ordererreceive/mobiledevices/openbill", sent.getPath());
            assertEquals("token-1", sent.getHeader("accessToken"));
            assertEquals("PAD0123456789ABCDEF", sent.getHeader("devid"));
            // These header values are fixed, because no preference set in this test feeds them.
            assertEquals("1", sent.getHeader("producttype"));
            assertEquals("0", sent.getHeader("requesttype"));
            // devRandom "312": 12 characters of the device id from index 3, AES then Base64.
            assertEquals(Base64Util.encode(AesCrypto.Companion.encrypt("0123456789AB", "AES_KEY_16_BYTES")),
                    sent.getHeader("accessKey"));
            // The device id is expected inside the body although OpenRequest was never given one,
            // so it must be filled in from the stored device id.
            String body = sent.getBody().readUtf8();
            assertTrue(body, body.contains("\"params\":{") && body.contains("\"pointId\":5")
                    && body.contains("\"devId\":\"PAD0123456789ABCDEF\""));
        } finally {
            // Shutting down in finally frees the server's port even when an assertion fails.
            server.shutdown();
        }
    }
}
