package cn.com.pelribex.cy7.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.RuntimeEnvironment;

/**
 * The POS server for the screen tests of bills, kitchen and members: each path (last segment)
 * answers a fixed JSON body; the app is pointed at it through its own settings, and RxJava's io
 * work runs at once so a screen shows the answer after one idle of the main looper.
 */
public class FakePosServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    public final List<RecordedRequest> requests = new ArrayList<>();

    public FakePosServer answer(String lastSegment, String json) {
        answers.put(lastSegment, json);
        return this;
    }

    public FakePosServer start() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.setDispatcher(this);
        server.start();
        pointAt(server.url("/").toString());
        return this;
    }

    /** Points the app at the server of this address by its realm name (a domain), as the network setting does. */
    public static void pointAt(String url) {
        AppPrefs.setUseRealmName(true);
        AppPrefs.setRealmName(url);
        ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());
    }

    public void stop() throws IOException {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getPath();
        String body = answers.get(path.substring(path.lastIndexOf('/') + 1));
        return new MockResponse().setBody(body != null ? body : "{\"result\":0,\"msg\":\"unknown " + path + "\"}");
    }

    public String sentPath(int i) {
        return requests.get(i).getPath();
    }

    /** Posts one call to the stand-in POS server as a device does (user 1) and returns its answer. */
    public static String post(posserver.PosServer server, String call, String params) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevices/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":1,\"params\":" + params + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The stand-in on a free port with its data file, the entries named set as a shop's own data file sets them: "shopModes.xiabuFlg"
     *  to 1 (as the README says to turn a mode on), "version.cyVersion=7.6.2" to the value given. */
    public static posserver.PosServer standIn(String... entries) throws IOException {
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/posserver/posserver-data.json")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        for (String entry : entries) {
            com.google.gson.JsonObject o = data;
            String[] set = entry.split("="), keys = set[0].split("\\.");
            for (int i = 0; i < keys.length - 1; i++) o = o.getAsJsonObject(keys[i]);
            if (set.length == 1) o.addProperty(keys[keys.length - 1], 1); else o.addProperty(keys[keys.length - 1], set[1]);
        }
        java.nio.file.Path file = java.nio.file.Files.createTempFile("posserver-data", ".json");
        file.toFile().deleteOnExit();
        java.nio.file.Files.write(file, data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new posserver.PosServer(0, file).start();
    }

    /** 1001 (the manager) logged in at the stand-in: its login answer and its rights (querysystemauth) stored as the login
     *  stores them (LoginViewModel.applyLoginResponse, loadSysConfigData). */
    public static void login(posserver.PosServer server) throws IOException {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        cn.com.pelribex.cy7.http.bean.response.LoginResponseKt login = gson.fromJson(com.google.gson.JsonParser.parseString(
                post(server, "login", "{\"username\":\"1001\",\"password\":\"1234\"}")).getAsJsonObject().get("data"), cn.com.pelribex.cy7.http.bean.response.LoginResponseKt.class);
        AppPrefs.setHaveMemberQueryAuth(login.isHaveMemberQueryAuth());
        AppPrefs.setMingChen(login.getMingchenFlg() == 1);
        cn.com.pelribex.cy7.utils.ConfigStore.INSTANCE.saveLoginResponse(login);
        AppPrefs.setSysConfigResponse(gson.fromJson(com.google.gson.JsonParser.parseString(post(server, "querysystemauth", "{}"))
                .getAsJsonObject().get("data"), cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt.class));
    }

    /** What login stored taken back (the preferences outlive a test). */
    public static void logout() {
        AppPrefs.setHaveMemberQueryAuth(0);
        AppPrefs.setMingChen(false);
        cn.com.pelribex.cy7.utils.ConfigStore.INSTANCE.saveLoginResponse(new cn.com.pelribex.cy7.http.bean.response.LoginResponseKt());
        AppPrefs.setSysConfigResponse(new cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt());
    }

    /** The stand-in's cancel (退菜) and gift (赠菜) reasons stored as the archive download stores them (reasonlist). */
    public static void storeReasons(posserver.PosServer server) throws IOException {
        cn.com.pelribex.cy7.http.bean.response.db.DbReasonResponse reasons = new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(
                post(server, "reasonlist", "{}")).getAsJsonObject().get("data"), cn.com.pelribex.cy7.http.bean.response.db.DbReasonResponse.class);
        db().cancelReasonDao().deleteAll();
        db().cancelReasonDao().insertAll(reasons.getCancelReasonList());
        db().freeReasonDao().deleteAll();
        db().freeReasonDao().insertAll(reasons.getFreeReasonList());
    }

    /** The archive of the stand-in the app is pointed at, downloaded as the settings' 下载档案 page's 同步 does; the caller clears the database after. */
    public static void downloadArchive() throws InterruptedException {
        AppPrefs.setArchCode("");
        Activity settings = org.robolectric.Robolectric.buildActivity(cn.com.pelribex.cy7.activity.setting.SettingActivity.class).setup().get();
        tap(settings.getWindow().getDecorView(), "下载档案");
        tap(settings.getWindow().getDecorView(), "同步");
        await(() -> "ARCH-0001".equals(AppPrefs.getArchCode()));
        AppPrefs.setArchCode("");   // new to the app again for the tests after
    }

    /** Table 101 opened for two on the stand-in server; its bill's id. */
    public static long openTable101(posserver.PosServer server) throws IOException {
        return com.google.gson.JsonParser.parseString(post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
    }

    /** The ordering screen of table 101's bill bsId just opened, as the open-table screen starts it (OpenPointActivity.openAddOrder). */
    public static cn.com.pelribex.cy7.activity.addorder.AddOrderActivity orderingScreen(long bsId) {
        return org.robolectric.Robolectric.buildActivity(cn.com.pelribex.cy7.activity.addorder.AddOrderActivity.class, orderingIntent(bsId)).setup().get();
    }

    /** What starts table 101's ordering screen for the bill bsId just opened. */
    public static android.content.Intent orderingIntent(long bsId) {
        cn.com.pelribex.cy7.bean.AddOrderParameter parameter = new cn.com.pelribex.cy7.bean.AddOrderParameter();
        parameter.setPointId(101L);
        parameter.setPerson(2);
        parameter.setBsid(bsId);
        parameter.setFromOpen(true);
        return new android.content.Intent(RuntimeEnvironment.getApplication(), cn.com.pelribex.cy7.activity.addorder.AddOrderActivity.class)
                .putExtra("addOrderParameter", parameter);
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (the app's io work may run on other threads), for up to 30 s (a loaded machine is slow). */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** Whether a TextView under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** The first TextView under root that shows exactly this text (a button by its word), or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the word as a person does on the laid-out screen: a drawn text reading it (not hidden or zero-sized), through
     * the control it is laid over when it takes no tap itself (the touch falls through the word to it), else
     * it or the nearest parent that takes the tap (a radio button or check box takes its own; a list's row goes to the list's
     * item click), which must lie inside the window (not pushed off the screen).
     */
    public static void tap(View root, String word) {
        settle();
        View v = drawn(root, word);
        org.junit.Assert.assertNotNull(word + " is not drawn", v);
        View under = under(v);
        if (under != null) v = under;
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && !(v.getParent() instanceof android.widget.AbsListView) && v.getParent() instanceof View) v = (View) v.getParent();
        org.junit.Assert.assertTrue(word + " is not drawn on the screen", v.getGlobalVisibleRect(new android.graphics.Rect()));
        android.widget.AbsListView list = v.getParent() instanceof android.widget.AbsListView ? (android.widget.AbsListView) v.getParent() : null;
        if (list != null) list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v))); else v.performClick();
        settle();
    }

    /** The control a word with no tap of its own is laid over (a sibling drawn under its centre), which a touch on the word reaches. */
    private static View under(View word) {
        if (word.hasOnClickListeners() || !(word.getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) word.getParent();
        int x = word.getLeft() + word.getWidth() / 2, y = word.getTop() + word.getHeight() / 2;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View c = parent.getChildAt(i);
            if (c != word && c.isShown() && c.hasOnClickListeners() && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) return c;
        }
        return null;
    }

    private static View drawn(View v, String word) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return null;
        if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = drawn(((ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        return null;
    }

    /** The app's database. */
    public static AppDataBase db() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
    }

    /** A temporary dish class 临时菜 (its tempItemID 9001 the dish temporary dishes are ordered as) and the units 份 and 例, as the archive download stores them. */
    public static void storeTempDishClass() {
        DbItemClassBean tempClass = dishClass(90, "临时菜");
        tempClass.setClassId(90L);
        tempClass.setTempItemID(9001L);
        db().itemClazzDao().insertAll(java.util.Arrays.asList(tempClass));
        cn.com.pelribex.cy7.model.db.tables.DbUnit portion = new cn.com.pelribex.cy7.model.db.tables.DbUnit(), serving = new cn.com.pelribex.cy7.model.db.tables.DbUnit();
        portion.setId(1L);
        portion.setCode("01");
        portion.setName("份");
        serving.setId(3L);
        serving.setCode("03");
        serving.setName("例");
        db().unitDao().insertAll(java.util.Arrays.asList(portion, serving));
    }

    /** A dish class of the archive (its code is its id), as the archive download stores it. */
    public static DbItemClassBean dishClass(long id, String name) {
        DbItemClassBean c = new DbItemClassBean();
        c.setId(id);
        c.setCode(String.valueOf(id));
        c.setName(name);
        return c;
    }

    /** A dish of the archive (its code is its id, sold by 份, shown, no limit), as the archive download stores it. */
    public static DbItemBean dish(long id, String name, double price, long classId) {
        DbItemBean d = new DbItemBean();
        d.setId(id);
        d.setCode(String.valueOf(id));
        d.setName(name);
        d.setUnitId(1L);
        d.setUnitName("份");
        d.setStdPrice(price);
        d.setSmallClassId(classId);
        d.setIsShow(1);
        d.setLimitQuantity(-1d);
        return d;
    }

    /** The root view of the screen's layout. */
    public static View content(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Every text under v, each followed by a space. */
    public static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The first button under v. */
    public static Button button(View v) {
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        return null;
    }

    /** Idles the main looper until s gives a value (for up to 10 s) and returns it. */
    public static <T> T await(String what, Supplier<T> s) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = s.get();
            if (v != null) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The row of the list whose tv_name reads text (the list laid out on a 600 x 2000 screen), or null. */
    public static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && text.contentEquals(name.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /** Table 101's bill screen (its table A01 and the function list stored as the archive download stores them, for the server version set): 更多,
     *  then the function of this word tapped, as a person opens it; the screen it starts. The caller clears tcb_seat and tcb_function after. */
    public static android.content.Intent billFunction(String word) throws InterruptedException {
        new cn.com.pelribex.cy7.model.DatabaseSyncHelper().sync();
        cn.com.pelribex.cy7.model.db.tables.DbSeat seat = new cn.com.pelribex.cy7.model.db.tables.DbSeat();
        seat.setId(101L);
        seat.setCode("A01");
        seat.setName("A01");
        seat.setDisplayName("A01");
        seat.setAreaId(1);
        seat.setMaxCapacity(4);
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat WHERE id = 101");
        db().seatDao().insert(seat);
        // as login stores it for an employee without member-query rights, unless one with them logged in (login)
        if (AppPrefs.getHaveMemberQueryAuth() != 1) AppPrefs.setHaveMemberQueryAuth(0);
        cn.com.pelribex.cy7.activity.point.BillDetailActivity bill = org.robolectric.Robolectric.buildActivity(cn.com.pelribex.cy7.activity.point.BillDetailActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), cn.com.pelribex.cy7.activity.point.BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        View functions = bill.findViewById(R.id.rv_func);
        await(() -> text(functions).contains("更多"));
        tap(bill.getWindow().getDecorView(), "更多");
        await(() -> text(functions).contains(word));
        tap(bill.getWindow().getDecorView(), word);
        android.content.Intent[] started = new android.content.Intent[1];
        await(() -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The button under v that reads text. */
    public static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }
}
