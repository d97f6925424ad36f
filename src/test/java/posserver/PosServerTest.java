package posserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.com.pelribex.cy7.http.api3.StoreApi;
import cn.com.pelribex.cy7.http.bean.request.rsa.StoreValidDateRequest;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse;
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillResponse;
import cn.com.pelribex.cy7.http.bean.response.SettleResponse;
import cn.com.pelribex.cy7.http.pay.StoreValidTransformer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

/** Drives the stand-in POS server over HTTP: login by employee code and password, a table's bill, the refused validity check. */
public class PosServerTest {
    private PosServer server;

    @Before
    public void start() throws Exception {
        // Port 0 rather than 9002, the port the app-driving tests give the server; baseUrl
        // supplies the address actually used.
        server = new PosServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String post(String call, String json) throws Exception {
        // Every call shares this path prefix and differs only in its last segment.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevices/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here on an error status, so a failing HTTP reply ends the test
        // instead of being parsed.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private BaseResponse<LoginResponseKt> login(String code, String password) throws Exception {
        return new Gson().fromJson(post("login", "{\"userId\":0,\"devId\":\"dev1\",\"devCode\":\"D1\",\"username\":\"" + code
                + "\",\"password\":\"" + password + "\"}"), new TypeToken<BaseResponse<LoginResponseKt>>() { }.getType());
    }

    private <T> T data(String call, String params, Class<T> bean) throws Exception {
        // getParameterized builds BaseResponse<bean> at runtime, because a TypeToken subclass
        // cannot capture the type variable T.
        BaseResponse<T> r = new Gson().fromJson(post(call, "{\"userId\":1,\"params\":" + params + "}"),
                TypeToken.getParameterized(BaseResponse.class, bean).getType());
        // The server's msg is the assertion message, so a refusal reports the server's own reason.
        assertEquals(r.getMsg(), 1, r.getResult());
        return r.getData();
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
        // A wrong password still gets a reply, with result 0, error code 405 and no data.
        assertEquals(Integer.valueOf(405), refused.getErrorCode());
        assertNull(refused.getData());
    }

    @Test
    public void aTableBillHoldsWhatWasOrderedUntilSettledAndClosed() throws Exception {
        long bsId = data("openbill", "{\"pointId\":101,\"peopleQty\":3}", OpenBillResponse.class).getBsId();
        // A second open on table 101 while its bill is open is refused with result 0.
        assertEquals(0, new Gson().fromJson(post("openbill", "{\"params\":{\"pointId\":101}}"), BaseResponse.class).getResult());
        AddOrderResponse added = data("addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":3001,\"qty\":3}]}",
                AddOrderResponse.class);
        assertEquals(bsId, added.getBsId());
        // Two of item 1001 at 38.0 and three of item 3001 at 2.0 give 76 + 6 = 82.0, the total
        // checked again below.
        assertEquals(2 * 38.0 + 3 * 2.0, added.getLastTotal(), 0.001);
        JsonObject bill = data("querybillbytotal", "{\"pointId\":101}", JsonObject.class); // QueryOrderAllResponse
        assertEquals(2, bill.getAsJsonArray("itemList").size());
        assertEquals("宫保鸡丁", bill.getAsJsonArray("itemList").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals(82.0, bill.get("lastTotal").getAsDouble(), 0.001);

        // Settling moves the bill into the settled list, so querysettledbills returns it with the
        // same 82.0.
        data("settle", "{\"bsId\":" + bsId + ",\"pointId\":101}", SettleResponse.class);
        QuerySettledBillResponse settled = data("querysettledbills", "{}", QuerySettledBillResponse.class);
        assertEquals(82.0, settled.getBillList().get(0).getMoney(), 0.001);
        data("closebill", "{\"bsId\":" + bsId + ",\"pointId\":101}", Object.class);
        // Once the bill is closed, the table can be opened again and receives the next bill
        // number, bsId + 1.
        assertEquals(bsId + 1, data("openbill", "{\"pointId\":101}", OpenBillResponse.class).getBsId());
    }

    @Test
    public void validityCheckIsAlwaysRefused() {
        StoreApi api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(StoreApi.class);
        // StoreValidTransformer turns the server's refusal into an error. The test waits up to 10
        // seconds, then asserts that nothing was emitted and that an error arrived.
        Throwable error = api.getStoreValidDate(new StoreValidDateRequest())
                .flatMap(StoreValidTransformer::toObservable)
                .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertNoValues().errors().get(0);
        assertNotNull(error.getMessage());
    }
}
