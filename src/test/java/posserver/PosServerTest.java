package posserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.com.pelribex.cy7.http.api3.StoreApi;
import cn.com.pelribex.cy7.http.bean.request.rsa.StoreValidDateRequest;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.pay.StoreValidTransformer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Drives the stand-in POS server over HTTP: login by employee code and password, and the refused validity check. */
public class PosServerTest {
    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private BaseResponse<LoginResponseKt> login(String code, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevices/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":0,\"devId\":\"dev1\",\"devCode\":\"D1\",\"username\":\"" + code + "\",\"password\":\"" + password + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<BaseResponse<LoginResponseKt>>() { }.getType());
        }
    }

    @Test
    public void loginAcceptsTheEmployeeOfTheDataFileAndRefusesAWrongPassword() throws Exception {
        BaseResponse<LoginResponseKt> ok = login("1001", "1234");
        assertEquals(1, ok.getResult());
        assertEquals(1L, ok.getData().getId());
        assertEquals("王经理", ok.getData().getName());
        assertNull(ok.getData().getSecondPointId());

        BaseResponse<LoginResponseKt> refused = login("1001", "0000");
        assertEquals(0, refused.getResult());
        assertEquals(Integer.valueOf(405), refused.getErrorCode());
        assertNull(refused.getData());
    }

    @Test
    public void validityCheckIsAlwaysRefused() {
        StoreApi api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(StoreApi.class);
        Throwable error = api.getStoreValidDate(new StoreValidDateRequest())
                .flatMap(StoreValidTransformer::toObservable)
                .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertNoValues().errors().get(0);
        assertNotNull(error.getMessage());
    }
}
