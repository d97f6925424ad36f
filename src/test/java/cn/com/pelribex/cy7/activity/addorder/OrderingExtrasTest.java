package cn.com.pelribex.cy7.activity.addorder;

import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.addorder.item.method.AddTempMethodActivity;
import cn.com.pelribex.cy7.activity.addorder.itempkgage.ItemPkgageActivity;
import cn.com.pelribex.cy7.activity.addorder.itempkgage.ItemPkgageFragment;
import cn.com.pelribex.cy7.activity.addorder.itempkgage.SearchItemPkgageFragment;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity;
import cn.com.pelribex.cy7.activity.addorder.readcard.ReadAddFragment;
import cn.com.pelribex.cy7.activity.addorder.readuhf.ReadEpcAddActivity;
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddA3Fragment;
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddFragment;
import cn.com.pelribex.cy7.activity.addorder.scanadd.ScanAddShangmiFragment;
import cn.com.pelribex.cy7.activity.scan.AddStickActivity;
import cn.com.pelribex.cy7.activity.scan.AddStickViewModel;
import cn.com.pelribex.cy7.activity.scan.CameraThirdActivity;
import cn.com.pelribex.cy7.activity.scan.UploadService;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.ActivityAddStickBinding;
import cn.com.pelribex.cy7.databinding.ActivityAddTempMethodBinding;
import cn.com.pelribex.cy7.databinding.DialogMultiBinding;
import cn.com.pelribex.cy7.databinding.DialogTipBinding;
import cn.com.pelribex.cy7.databinding.FragmentAddOrderClazzBinding;
import cn.com.pelribex.cy7.databinding.FragmentItemPkgageBinding;
import cn.com.pelribex.cy7.databinding.FragmentScanAddBinding;
import cn.com.pelribex.cy7.databinding.FragmentScanAddForShangmiBinding;
import cn.com.pelribex.cy7.databinding.FragmentSearchPkgageBinding;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPackage;
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup;
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageLabel;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.com.example.rfid.driver.RfidDriver;
import cn.com.pelribex.devices.Constants;
import cn.com.pelribex.devices.readcard.TcslReader;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tencent.mmkv.MMKV;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCanvas;

import posserver.PosServer;

/** Ordering extras: temporary cooking method, package library, barcode scan / M1 card,
 *  UHF tags and AI photo recognition, each from where the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderingExtrasTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;
    private String serverVersion;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        serverVersion = AppPrefs.getServerVersion();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // 宫保鸡丁 with a barcode, 拍黄瓜 with a UHF chip code, as the archive download stores them
        DbItemBean kungPao = dish(1001, "宫保鸡丁", 38.0, 10);
        kungPao.setBarcode("6901234567892");
        DbItemBean cucumber = dish(2001, "拍黄瓜", 12.0, 10);
        cucumber.setBarcode("2024FB000001");
        db().itemDao().insertAll(Arrays.asList(kungPao, cucumber));
    }

    @After
    public void stop() {
        server.stop();
        for (String t : new String[] {"tcb_item", "tcb_item_class", "tcb_solid", "tcb_package_group", "tcb_package_label", "tcb_item_package"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + t);
        }
        AppPrefs.setServerVersion(serverVersion);
        AppPrefs.setDeviceType(0);
        AppPrefs.setMergeAddBill(0);
        ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        RfidDriver.tagsInField();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }




    private long bsId;

    /** Table 101 opened on the stand-in server. */
    private void openBill() throws Exception {
        bsId = FakePosServer.openTable101(server);
    }

    /** The ordering screen of table 101 just opened (as OpenPointActivity.openAddOrder starts it). */
    private AddOrderActivity openTable() throws Exception {
        openBill();
        return FakePosServer.orderingScreen(bsId);
    }

    /** The dish ids on the table's bill on the stand-in server, once it has any. */
    private JsonArray billItems() throws Exception {
        return await("the order on the bill", () -> {
            try {
                JsonArray a = JsonParser.parseString(post(server, "querybillbytotal", "{\"bsId\":" + bsId + "}"))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemList");
                return a.size() > 0 ? a : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }


    /** Sends the ordering screen's cart, answering 确定 to ordering directly. */
    private static void orderDirectly(AddOrderActivity order) throws Exception {
        order.findViewById(R.id.btn_commit).performClick();
        await("the order-directly prompt", () -> {
            for (Fragment f : order.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && f.getView() != null) return ((DialogTipBinding) DataBindingUtil.getBinding(f.getView())).btnConfirm;
            return null;
        }).performClick();
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void aTemporaryMethodIsKeptByTheServerAndHandedBack() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        // as MethodFragment.launchAddTempMethod starts it, seeded with the search keyword
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTempMethodActivity.class)
                .putExtra(AddTempMethodActivity.Companion.getNameKey(), "少盐");
        AddTempMethodActivity activity = Robolectric.buildActivity(AddTempMethodActivity.class, intent).setup().get();
        ActivityAddTempMethodBinding b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        FakePosServer.tap(b.getRoot(), "加价");
        b.etPrice.setText("5");
        FakePosServer.tap(b.getRoot(), "按数量加价");
        FakePosServer.tap(b.getRoot(), "确定");
        await(activity::isFinishing);

        // the stand-in keeps 少盐 at 5 a dish (by the count); the screen hands it back
        JsonObject kept = JsonParser.parseString(post(server, "updatetempmethod", "{\"type\":1}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("methodList").get(0).getAsJsonObject();
        assertEquals("少盐", kept.get("name").getAsString());
        assertEquals(5.0, kept.get("fee").getAsDouble(), 0.001);
        assertEquals(1, kept.get("isRelaCount").getAsInt());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("少盐", shadow.getResultIntent().getStringExtra(AddTempMethodActivity.Companion.getNameKey()));
        assertEquals("5", shadow.getResultIntent().getStringExtra(AddTempMethodActivity.Companion.getPriceKey()));
    }

    @Test
    public void aTemporaryMethodIsNotChargedByTheCountAfterTheFeeIsTurnedOffAndOnAgain() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTempMethodActivity.class)
                .putExtra(AddTempMethodActivity.Companion.getNameKey(), "少盐");
        AddTempMethodActivity activity = Robolectric.buildActivity(AddTempMethodActivity.class, intent).setup().get();
        ActivityAddTempMethodBinding b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // by the count is turned on, the fee off and on again (which shows by the count off), then 5 is charged
        FakePosServer.tap(b.getRoot(), "加价");
        FakePosServer.tap(b.getRoot(), "按数量加价");
        FakePosServer.tap(b.getRoot(), "加价");
        FakePosServer.tap(b.getRoot(), "加价");
        b.etPrice.setText("5");
        FakePosServer.tap(b.getRoot(), "确定");
        await(activity::isFinishing);

        JsonObject kept = JsonParser.parseString(post(server, "updatetempmethod", "{\"type\":1}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("methodList").get(0).getAsJsonObject();
        assertEquals(5.0, kept.get("fee").getAsDouble(), 0.001);
        assertEquals(0, kept.get("isRelaCount").getAsInt());
    }

    @Test
    public void aFeeThatIsNotANumberIsAskedForAgain() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTempMethodActivity.class)
                .putExtra(AddTempMethodActivity.Companion.getNameKey(), "少盐");
        AddTempMethodActivity activity = Robolectric.buildActivity(AddTempMethodActivity.class, intent).setup().get();
        ActivityAddTempMethodBinding b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        FakePosServer.tap(b.getRoot(), "加价");
        b.etPrice.setText(".");
        FakePosServer.tap(b.getRoot(), "确定");
        FakePosServer.settle();

        // the screen asks for an amount and hands nothing back
        DialogFragment hint = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        assertTrue(FakePosServer.shows(hint.getView(), "请输入金额"));
        assertTrue(shadowOf(activity).getResultIntent() == null);
    }

    @Test
    public void aPackageChosenByLabelIsOrdered() throws Exception {
        db().packageGroupDao().insertAll(Collections.singletonList(new DbPackageGroup(1L, "01", "人数", null)));
        db().packageLabelDao().insertAll(Collections.singletonList(new DbPackageLabel(11L, "01", "4人", null, 1L)));
        // 自选套餐, a package of the archive whose parts are picked (posserver-data.json), under the label 4人
        DbItemBean pkg = dish(5001, "自选套餐", 48.0, 10);
        pkg.setIsPackage(1);
        pkg.setPkgType(1);
        db().itemDao().insertAll(Collections.singletonList(pkg));
        db().itemPackageDao().insertAll(Collections.singletonList(new DbItemPackage(0L, 5001L, 11L)));
        AddOrderActivity order = openTable();
        // the ordering screen's 套餐库 opens the package library
        FragmentAddOrderClazzBinding screen = DataBindingUtil.getBinding(fragment(order, ClassFragmentKt.class).getView());
        screen.tvItemPkgage.performClick();
        ShadowActivity.IntentForResult library = shadowOf(order).getNextStartedActivityForResult();
        ItemPkgageActivity activity = Robolectric.buildActivity(ItemPkgageActivity.class, library.intent).setup().get();
        FakePosServer.settle();

        // the group 人数 is listed; its label 4人, tapped, shows as chosen; 提交 searches the packages under it
        FragmentItemPkgageBinding labels = DataBindingUtil.getBinding(fragment(activity, ItemPkgageFragment.class).getView());
        await("the group 人数", () -> row(labels.rvClazz, "人数"));
        await("the label 4人", () -> row(labels.rvDetail, "4人")).performClick();
        await("4人 chosen", () -> row(labels.rvSelected, "4人"));
        labels.btnSubmit.performClick();
        FakePosServer.settle();
        FragmentSearchPkgageBinding search = DataBindingUtil.getBinding(fragment(activity, SearchItemPkgageFragment.class).getView());
        View found = await("the package 自选套餐", () -> row(search.rvSearch, "自选套餐"));
        found.findViewById(R.id.btn_add).performClick();

        // its parts are picked on the part meal screen, which hands the package back
        ShadowActivity.IntentForResult part = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PartMealActivity.class.getName(), part.intent.getComponent().getClassName());
        ShopCardBean bean = part.intent.getParcelableExtra("Item");
        assertEquals(5001L, bean.getId());
        shadowOf(activity).receiveResult(part.intent, Activity.RESULT_OK, new Intent().putExtra("Item", bean));

        // the library closes with it; the ordering screen's cart gets it and sends it onto the bill
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(order).receiveResult(library.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        await("自选套餐 in the cart", () -> order.getShopCards().isEmpty() ? null : true);
        orderDirectly(order);
        assertEquals(5001L, billItems().get(0).getAsJsonObject().get("itemId").getAsLong());
    }

    @Test
    public void aScannedBarcodeAndAReadCardPutTheirDishesIntoTheCart() throws Exception {
        // a store ordering by scan (scanAddOrder) on a terminal that reads cards (device 7): the ordering screen shows 扫码 and 读卡
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AppPrefs.setDeviceType(7);
        AddOrderActivity activity = openTable();
        View screen = fragment(activity, ClassFragmentKt.class).getView();

        // the scan screen (the ordering screen's 扫码) gets the barcode from its camera scanner
        FakePosServer.tap(screen, "扫码");
        ScanAddFragment scan = fragment(activity, ScanAddFragment.class);
        scan.onScanQRCodeSuccess("6901234567892");
        FragmentScanAddBinding scanned = DataBindingUtil.getBinding(scan.getView());
        await("宫保鸡丁 listed as scanned", () -> row(scanned.rvItems, "宫保鸡丁"));
        // back closes the scan screen, which hands its scanned dishes to the ordering screen's cart
        activity.onBackPressed();
        await("宫保鸡丁 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        assertEquals(1001L, activity.getShopCards().get(0).getId());

        // the card screen (the ordering screen's 读卡) gets the M1 card's code from the reader
        FakePosServer.tap(screen, "读卡");
        ((ReadAddFragment) activity.getSupportFragmentManager().findFragmentByTag("readcard")).cardReader.getmListener().reaOk("2001");
        await("拍黄瓜 in the cart", () -> activity.getShopCards().size() == 2 ? true : null);
        assertEquals(2001L, activity.getShopCards().get(1).getId());
    }

    /** A card read on the card screen (device 7), which is left within the reader's two-second rest: the reader is not started again. */
    @Test
    public void theCardScreenLeftRightAfterAReadStartsNoReaderAgain() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AppPrefs.setDeviceType(7);
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "读卡");
        ReadAddFragment card = (ReadAddFragment) activity.getSupportFragmentManager().findFragmentByTag("readcard");
        // the device's reader, standing in, counting how often it is told to read
        int[] reads = {0};
        TcslReader reader = new TcslReader(activity) {
            @Override public void readM1() { reads[0]++; }
            @Override public void readMSG() { }
            @Override public void cancel() { }
        };
        reader.setmListener(card.cardReader.getmListener());
        card.cardReader = reader;
        reader.getmListener().reaOk("2001");
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, reads[0]);
    }

    @Test
    public void aDishScannedTwiceIsOneLineOfTwo() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        ScanAddFragment scan = fragment(activity, ScanAddFragment.class);
        // the store does not ask for a line per addition (isMergeAddBill not 1): the second 宫保鸡丁 joins the first
        scan.onScanQRCodeSuccess("6901234567892");
        scan.onScanQRCodeSuccess("6901234567892");
        activity.onBackPressed();
        await("宫保鸡丁 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        assertEquals(1, activity.getShopCards().size());
        assertEquals(2.0, activity.getShopCards().get(0).getQty(), 0.001);
    }

    /** 酸辣汤, at most 5, with its number asked when scanned: 3 entered in the dish dialog, then 4 on its line of the scan list, takes 4 to the cart. */
    @Test
    public void aScannedDishWhoseNumberIsChangedIsCountedOnceTowardsItsLimit() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        DbItemBean soup = dish(1005, "酸辣汤", 18.0, 10);
        soup.setBarcode("6901234567823");
        soup.setMaxAddQty(5d);
        soup.setEnableEasyDiskModifyQty(true);
        db().itemDao().insertAll(Collections.singletonList(soup));
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        ScanAddFragment scan = fragment(activity, ScanAddFragment.class);
        scanWithNumber(scan, "6901234567823", "3");
        numberOnScanRow(scan, "酸辣汤", "4");
        activity.onBackPressed();
        await("酸辣汤 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        assertEquals(1, activity.getShopCards().size());
        assertEquals(4.0, activity.getShopCards().get(0).getQty(), 0.001);
    }

    /** 酸辣汤, at most 3, scanned for 2 on a line of its own, then scanned again and set to 0 in the dish dialog: 4 on the first line
     *  of the scan list is still over its limit, and the cart keeps 2. */
    @Test
    public void aDishScannedAgainAndSetToZeroStillCountsItsFirstLineTowardsItsLimit() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        // each addition its own line (isMergeAddBill 1)
        AppPrefs.setMergeAddBill(1);
        DbItemBean soup = dish(1005, "酸辣汤", 18.0, 10);
        soup.setBarcode("6901234567823");
        soup.setMaxAddQty(3d);
        soup.setEnableEasyDiskModifyQty(true);
        db().itemDao().insertAll(Collections.singletonList(soup));
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        ScanAddFragment scan = fragment(activity, ScanAddFragment.class);
        scanWithNumber(scan, "6901234567823", "2");
        scanWithNumber(scan, "6901234567823", "0");
        numberOnScanRow(scan, "酸辣汤", "4");
        activity.onBackPressed();
        await("酸辣汤 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        assertEquals(1, activity.getShopCards().size());
        assertEquals(2.0, activity.getShopCards().get(0).getQty(), 0.001);
    }

    /** The code scanned on the scan screen, and number entered in the dish dialog that opens for it. */
    private static void scanWithNumber(ScanAddFragment scan, String code, String number) throws Exception {
        scan.onScanQRCodeSuccess(code);
        DialogFragment dialog = await("the dish dialog", () -> (DialogFragment) scan.getFragmentManager().findFragmentByTag("MultiSizeMethodDialog"));
        DialogMultiBinding dish = DataBindingUtil.getBinding(dialog.getView());
        dish.etRemark.setText(number);
        dish.btnConfirm.performClick();
        FakePosServer.settle();
    }

    /** 宫保鸡丁, not served by the half, set to 0 on its line of the scan list: the line goes, and nothing reaches the cart. */
    @Test
    public void aScannedDishSetToZeroLeavesTheScanList() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        ScanAddFragment scan = fragment(activity, ScanAddFragment.class);
        scan.onScanQRCodeSuccess("6901234567892");
        numberOnScanRow(scan, "宫保鸡丁", "0");
        assertNull(row(((FragmentScanAddBinding) DataBindingUtil.getBinding(scan.getView())).rvItems, "宫保鸡丁"));
        activity.onBackPressed();
        FakePosServer.settle();
        assertTrue(activity.getShopCards().isEmpty());
    }

    /** 宫保鸡丁 scanned, then its line's + tapped on the scan list: the line counts 2. */
    @Test
    public void aScannedDishsPlusAddsOneToItsLine() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        ScanAddFragment scan = fragment(activity, ScanAddFragment.class);
        scan.onScanQRCodeSuccess("6901234567892");
        FragmentScanAddBinding scanned = DataBindingUtil.getBinding(scan.getView());
        await("宫保鸡丁 listed as scanned", () -> row(scanned.rvItems, "宫保鸡丁")).findViewById(R.id.btn_add).performClick();
        FakePosServer.settle();
        assertEquals("2", ((TextView) row(scanned.rvItems, "宫保鸡丁").findViewById(R.id.tv_num)).getText().toString());
    }

    /** The number typed for the scan list's line of name, as its number's dialog takes it. */
    private static void numberOnScanRow(ScanAddFragment scan, String name, String number) throws Exception {
        FragmentScanAddBinding scanned = DataBindingUtil.getBinding(scan.getView());
        await(name + " listed as scanned", () -> row(scanned.rvItems, name)).findViewById(R.id.tv_num).performClick();
        View input = await("the number dialog", () -> scan.getChildFragmentManager().findFragmentByTag("InputDialog")).getView();
        ((EditText) input.findViewById(R.id.et_input)).setText(number);
        input.findViewById(R.id.btn_confirm).performClick();
        FakePosServer.settle();
    }

    /** The scan screens' scanner (a stand-in that reads no codes), counting how often it is told to spot again, and on which thread it last was. */
    @Implements(QRCodeView.class)
    public static class SpotCountingScanner extends ShadowViewGroup {
        static volatile int spots;
        static volatile Thread thread;

        @Implementation
        protected void startSpot() {
            spots++;
            thread = Thread.currentThread();
        }
    }

    /** 凉面, limited to 0 today, scanned on the scan screen this device opens: the toast says so, and the scanner spots again. */
    private <T extends Fragment & QRCodeView.Delegate> void aDishLimitedToZeroIsScanned(int deviceType, Class<T> type) throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AppPrefs.setDeviceType(deviceType);
        AddOrderActivity activity = openTableWithADishLimitedToZero();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        SpotCountingScanner.spots = 0;
        fragment(activity, type).onScanQRCodeSuccess("6901234567809");
        await(() -> SpotCountingScanner.spots > 0);
    }

    /** 宫保鸡丁 scanned on the scan screen this device opens: the camera view is told to spot again on the main thread,
     *  not on the two-second timer's. */
    private <T extends Fragment & QRCodeView.Delegate> void aDishScannedSpotsAgainOnTheMainThread(int deviceType, Class<T> type) throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AppPrefs.setDeviceType(deviceType);
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        SpotCountingScanner.spots = 0;
        fragment(activity, type).onScanQRCodeSuccess("6901234567892");
        await(() -> SpotCountingScanner.spots > 0);
        assertEquals(Looper.getMainLooper().getThread(), SpotCountingScanner.thread);
    }

    /** The ordering screen, opened, takes the server's limit of 凉面: 0. */
    private AddOrderActivity openTableWithADishLimitedToZero() throws Exception {
        DbItemBean noodles = dish(1003, "凉面", 16.0, 10);
        noodles.setBarcode("6901234567809");
        db().itemDao().insertAll(Collections.singletonList(noodles));
        post(server, "itemlimitsubmit", "{\"newItemLimits\":[{\"itemId\":\"1003\",\"sizeId\":\"0\",\"type\":1,\"limitQuantity\":0,\"restQuantity\":0}]}");
        AddOrderActivity activity = openTable();
        await(() -> db().itemDao().getItemById(1003L).getLimitQuantity() == 0);
        return activity;
    }

    @Test
    @Config(shadows = SpotCountingScanner.class, instrumentedPackages = "cn.bingoogolapple.qrcode")
    public void theScanScreenSpotsAgainAfterADishLimitedToZero() throws Exception {
        aDishLimitedToZeroIsScanned(0, ScanAddFragment.class);
    }

    @Test
    @Config(shadows = SpotCountingScanner.class, instrumentedPackages = "cn.bingoogolapple.qrcode")
    public void theA3ScanScreenSpotsAgainAfterADishLimitedToZero() throws Exception {
        aDishLimitedToZeroIsScanned(Constants.A3, ScanAddA3Fragment.class);
    }

    @Test
    @Config(shadows = SpotCountingScanner.class, instrumentedPackages = "cn.bingoogolapple.qrcode")
    public void theScanScreenSpotsAgainOnTheMainThreadAfterADishIsScanned() throws Exception {
        aDishScannedSpotsAgainOnTheMainThread(0, ScanAddFragment.class);
    }

    @Test
    @Config(shadows = SpotCountingScanner.class, instrumentedPackages = "cn.bingoogolapple.qrcode")
    public void theA3ScanScreenSpotsAgainOnTheMainThreadAfterADishIsScanned() throws Exception {
        aDishScannedSpotsAgainOnTheMainThread(Constants.A3, ScanAddA3Fragment.class);
    }

    @Test
    @Config(shadows = SpotCountingScanner.class, instrumentedPackages = "cn.bingoogolapple.qrcode")
    public void theA3ScanScreenSpotsAgainAfterTheDishDialogIsClosed() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"scanAddOrder\":\"1\"}", QueryConfigResponseKt.class));
        AppPrefs.setDeviceType(Constants.A3);
        // 酱牛肉 is also counted by the 斤, so its code opens the quantity dialog
        DbItemBean beef = dish(1004, "酱牛肉", 58.0, 10);
        beef.setBarcode("6901234567816");
        beef.setAuxiliaryUnitId(2);
        beef.setAuxiliaryUnitName("斤");
        db().itemDao().insertAll(Collections.singletonList(beef));
        AddOrderActivity activity = openTable();
        FakePosServer.tap(fragment(activity, ClassFragmentKt.class).getView(), "扫码");
        SpotCountingScanner.spots = 0;
        fragment(activity, ScanAddA3Fragment.class).onScanQRCodeSuccess("6901234567816");
        DialogFragment dialog = await("the dish dialog", () -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MultiSizeMethodDialog"));
        // back closes it with nothing chosen
        dialog.getDialog().onBackPressed();
        await(() -> SpotCountingScanner.spots > 0);
    }

    /** A grey camera frame, 400 x 100, of the code as a Code 128 bar code. */
    private static byte[] frame(String code) throws Exception {
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 100);
        byte[] y = new byte[400 * 100];
        for (int i = 0; i < y.length; i++) y[i] = bars.get(i % 400, i / 400) ? 0 : (byte) 255;
        return y;
    }

    @Test
    public void theSunmiScanScreenReadsTheNextCodeAfterADishLimitedToZero() throws Exception {
        AddOrderActivity activity = openTableWithADishLimitedToZero();
        // the Sunmi scan screen, added where the ordering screen's 扫码 adds it; its camera's frames reach its preview callback
        ScanAddShangmiFragment scan = new ScanAddShangmiFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, scan).commitNow();
        Camera camera = Camera.open();
        Camera.Parameters size = camera.getParameters();
        size.setPreviewSize(400, 100);
        camera.setParameters(size);
        Field field = ScanAddShangmiFragment.class.getDeclaredField("previewCallback");
        field.setAccessible(true);
        Camera.PreviewCallback frames = (Camera.PreviewCallback) field.get(scan);
        // 凉面's code is read and refused; the frames of 宫保鸡丁's code that follow are read again
        frames.onPreviewFrame(frame("6901234567809"), camera);
        byte[] kungPao = frame("6901234567892");
        RecyclerView list = ((FragmentScanAddForShangmiBinding) DataBindingUtil.getBinding(scan.getView())).recyclerView;
        await("宫保鸡丁 listed as scanned", () -> {
            frames.onPreviewFrame(kungPao, camera);
            return row(list, "宫保鸡丁");
        });
    }

    @Test
    public void theSunmiScanScreenLightsTheTorchAtTheFirstTapOfItsFlash() throws Exception {
        AddOrderActivity activity = openTable();
        ScanAddShangmiFragment scan = new ScanAddShangmiFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, scan).commitNow();
        FragmentScanAddForShangmiBinding screen = DataBindingUtil.getBinding(scan.getView());
        // its preview surface comes up, which opens the camera
        scan.surfaceCreated(screen.surfaceView.getHolder());
        screen.ivFlash.performClick();
        Field field = ScanAddShangmiFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, ((Camera) field.get(scan)).getParameters().getFlashMode());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aUhfTagReadOnTheOrderingScreenIsOrdered() throws Exception {
        // an iData M107 handheld (its UHF module has a power manager) as device 29, its UM module; local mode shows the UHF icon
        tagReadOnTheUhfScreenIsOrdered(29);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aUhfTagReadByTheSlrModuleIsOrdered() throws Exception {
        // device 28, the same handheld with the SLR module
        tagReadOnTheUhfScreenIsOrdered(28);
    }

    private void tagReadOnTheUhfScreenIsOrdered(int deviceType) throws Exception {
        ShadowSystemProperties.override("ro.idata.product.hardware", "M107");
        AppPrefs.setDeviceType(deviceType);
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"isLocalMode\":\"1\"}", QueryConfigResponseKt.class));
        AddOrderActivity order = openTable();
        FragmentAddOrderClazzBinding screen = DataBindingUtil.getBinding(fragment(order, ClassFragmentKt.class).getView());
        FakePosServer.tap(screen.getRoot(), "UHF");
        ShadowActivity.IntentForResult next = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(ReadEpcAddActivity.class.getName(), next.intent.getComponent().getClassName());
        ActivityController<ReadEpcAddActivity> controller = Robolectric.buildActivity(ReadEpcAddActivity.class, next.intent).setup();
        ReadEpcAddActivity activity = controller.get();

        // 拍黄瓜's chip comes in front of the antenna; the screen's polling reads it from the module's buffer
        RfidDriver.tagsInField("2024FB000001C0FFEE000001");
        View cucumber = await("拍黄瓜 listed", () -> row(activity.findViewById(R.id.rv_items), "拍黄瓜"));
        // the row draws - count + and the price: 做法 and 删除 of the ordering screen's cart row, which this screen never handles, are not drawn
        assertTrue(!cucumber.findViewById(R.id.btn_request).isShown() && !cucumber.findViewById(R.id.tv_del).isShown());
        cucumber.findViewById(R.id.btn_add).performClick();
        await("2 拍黄瓜", () -> FakePosServer.shows(row(activity.findViewById(R.id.rv_items), "拍黄瓜"), "2") ? true : null);
        FakePosServer.tap(FakePosServer.content(activity), "下单");

        JsonObject line = billItems().get(0).getAsJsonObject();
        assertEquals(2001L, line.get("itemId").getAsLong());
        assertEquals(2.0, line.get("quantity").getAsDouble(), 0.001);
        controller.pause().stop().destroy();
    }

    /** The run's camera (Robolectric's): its shot is a photo of two sticks on a white table. */
    @Implements(Camera.class)
    public static class TwoSticksCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            BufferedImage photo = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            Graphics g = photo.getGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 300, 400);
            g.setColor(Color.BLACK);
            g.fillRect(60, 50, 12, 300);
            g.fillRect(200, 50, 12, 300);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(photo, "jpg", out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Test
    @Config(shadows = TwoSticksCamera.class, qualifiers = "w1280dp-h800dp-land-mdpi")
    public void sticksPhotographedFromTheItemPageAreCountedOrderedAndTheCorrectedPhotoUploaded() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // the recognition server's address setting (qz_ip) points at the stand-in
        MMKV.defaultMMKV().encode("qz_ip", server.baseUrl());
        // 鱼香肉丝 of 热菜, whose quantity is set on the item page
        db().itemClazzDao().insertAll(Collections.singletonList(dishClass(10, "热菜")));
        DbItemBean pork = dish(1002, "鱼香肉丝", 32.0, 10);
        pork.setEnableEasyDiskModifyQty(true);
        db().itemDao().insertAll(Collections.singletonList(pork));
        AddOrderActivity order = openTable();
        await("the dish 鱼香肉丝", () -> row(order.findViewById(R.id.rv_detail), "鱼香肉丝")).findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult page = shadowOf(order).getNextStartedActivityForResult();
        ActivityController<ItemPageActivity> itemPage = Robolectric.buildActivity(ItemPageActivity.class, page.intent).setup();

        // the item page's scan icon opens the camera, its permissions granted; 拍照 opens the photo on the recognition screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        FakePosServer.tap(itemPage.get().getWindow().getDecorView(), "识别");
        Intent shoot = shadowOf(itemPage.get()).getNextStartedActivity();
        itemPage.pause();
        CameraThirdActivity camera = Robolectric.buildActivity(CameraThirdActivity.class, shoot).setup().get();
        FakePosServer.tap(camera.getWindow().getDecorView(), "拍照");
        AddStickActivity activity = Robolectric.buildActivity(AddStickActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        ActivityAddStickBinding b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // the stand-in finds the two sticks; the count and the marks arrive in two posts
        AddStickViewModel model = ViewModelProviders.of(activity).get(AddStickViewModel.class);
        await("two sticks counted", () -> "2".contentEquals(b.tvNum.getText()) && model.getResults().getValue() != null ? true : null);
        // each stick found is marked where the photo shows it: the first at (66, 200) of the photo
        Canvas marks = new Canvas(Bitmap.createBitmap(b.resultView.getWidth(), b.resultView.getHeight(), Bitmap.Config.ARGB_8888));
        b.resultView.draw(marks);
        float[] stick = {66, 200};
        b.preview.getImageMatrix().mapPoints(stick);
        ShadowCanvas.CirclePaintHistoryEvent mark = shadowOf(marks).getDrawnCircle(0);
        assertTrue(mark.radius > 0 && Math.abs(mark.centerX - stick[0]) < 3 && Math.abs(mark.centerY - stick[1]) < 3);

        // one stick the recognition missed is marked by hand, then the count is confirmed
        FakePosServer.tap(b.getRoot(), "修改");
        float[] spot = {136, 100};
        b.preview.getImageMatrix().mapPoints(spot);
        b.resultView.doClick(spot[0], spot[1]);
        FakePosServer.tap(b.getRoot(), "保存");
        assertEquals("3", b.tvNum.getText().toString());
        // back from 修改 (its info bar gone), the first mark and the last (by hand) are still on their spots of the photo
        float[] spots = {66, 200, 136, 100};
        b.preview.getImageMatrix().mapPoints(spots);
        marks = new Canvas(Bitmap.createBitmap(b.resultView.getWidth(), b.resultView.getHeight(), Bitmap.Config.ARGB_8888));
        b.resultView.draw(marks);
        for (int i = 0; i < 2; i++) {
            mark = shadowOf(marks).getDrawnCircle(2 * i);
            assertTrue("mark at " + mark.centerX + "," + mark.centerY + ", its spot at " + spots[2 * i] + "," + spots[2 * i + 1],
                    Math.abs(mark.centerX - spots[2 * i]) < 3 && Math.abs(mark.centerY - spots[2 * i + 1]) < 3);
        }
        FakePosServer.tap(b.getRoot(), "确定");
        Intent upload;
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UploadService.class.getName().equals(upload.getComponent().getClassName()));
        Robolectric.buildIntentService(UploadService.class, upload).create().handleIntent();
        // the photo reaches the recognition server named with the recognised (cloud) and the confirmed (local) counts
        String sent = await("the photo uploaded", () -> server.uploadedPhotos().isEmpty() ? null : server.uploadedPhotos().get(0));
        assertTrue(sent, sent.matches("\\d+_\\[c]2_\\[l]3\\.jpg"));

        // back on the item page the count is the dish's quantity, and the dish is ordered so many times
        itemPage.resume();
        itemPage.get().findViewById(R.id.tv_commit).performClick();
        await("the item page closing", () -> itemPage.get().isFinishing() ? true : null);
        shadowOf(order).receiveResult(page.intent, shadowOf(itemPage.get()).getResultCode(), shadowOf(itemPage.get()).getResultIntent());
        await("鱼香肉丝 in the cart", () -> order.getShopCards().isEmpty() ? null : true);
        orderDirectly(order);
        assertEquals(3.0, billItems().get(0).getAsJsonObject().get("quantity").getAsDouble(), 0.001);
    }
}
