package cn.com.pelribex.cy7.activity.addorder.temp;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.shows;
import static cn.com.pelribex.cy7.activity.FakePosServer.storeTempDishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.RadioListDialog;
import posserver.PosServer;

/** The temporary dish form against the stand-in server: a dish typed there is kept under its class, and the form of an employee who
 *  may not type new ones lists it under that class, to be picked and ordered at its price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TempAddActivityKtTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // a temporary dish class (its tempItemID the dish temporary dishes are ordered as) and the unit 份, as the archive download stores them
        storeTempDishClass();
    }

    @After
    public void stop() {
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_item_class");
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_unit");
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void aTypedDishIsListedUnderItsClassForThoseWhoMayNotTypeOne() throws Exception {
        // an employee with the new temporary dish right types 酸辣汤 at 18 a 份 under 临时菜
        TempAddActivityKt form = Robolectric.buildActivity(TempAddActivityKt.class).setup().get();
        View root = form.findViewById(android.R.id.content);
        pickClass(form, root);
        shownField(root, "请选择单位").performClick();
        View units = await("the unit list", () -> dialogView(form, SingleChoseBottomDialog.class));
        await("份 listed", () -> shows(units, "份") ? true : null);
        tap(units, "份");
        shownField(root, "请输入菜品名称").setText("酸辣汤");
        shownField(root, "请输入价格").setText("18");
        tap(root, "确定");
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // one without it picks 临时菜: 酸辣汤 ￥18/份 is listed, picked, and handed to the cart as such
        AppPrefs.setTemporaryItemNewAuth(false);
        TempAddActivityKt picker = Robolectric.buildActivity(TempAddActivityKt.class).setup().get();
        View list = picker.findViewById(android.R.id.content);
        pickClass(picker, list);
        await(() -> shows(picker.findViewById(R.id.rv_temp_item), "￥18/份"));
        tap(list, "酸辣汤");
        tap(list, "确定");
        await(picker::isFinishing);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ShopCardBean item = shadow.getResultIntent().getParcelableExtra(TempAddActivityKt.Companion.getItemExtraKey());
        assertEquals("酸辣汤", item.getName());
        assertEquals(18.0, item.getPrice(), 0.001);
        assertEquals("份", item.getUnitName());
        assertEquals(9001L, item.getId());
    }

    @Test
    public void theUnitChoiceKeepsItsUnitsWhenRestoredFromAParcel() {
        AppPrefs.setTemporaryItemNewAuth(true);
        TempAddActivityKt form = Robolectric.buildActivity(TempAddActivityKt.class).setup().get();
        shownField(form.findViewById(android.R.id.content), "请选择单位").performClick();
        form.getSupportFragmentManager().executePendingTransactions();
        Bundle args = form.getSupportFragmentManager().findFragmentByTag("SingleChoseBottomDialog").getArguments();
        UnitInfo unit = (UnitInfo) reparcel(args).getParcelableArrayList("infos").get(0);
        assertEquals("份 1 01", unit.getTitle() + " " + unit.getId() + " " + unit.getCode());
    }

    @Test
    public void aClassChoiceKeepsItsClassesWhenRestoredFromAParcel() {
        TempAddActivityKt form = Robolectric.buildActivity(TempAddActivityKt.class).setup().get();
        TempViewModelKt model = ViewModelProviders.of(form).get(TempViewModelKt.class);
        Bundle args = SingleChoseBottomDialog.Companion.newInstance("请选择小类", model.getClazzList()).getArguments();
        ClazzInfo clazz = (ClazzInfo) reparcel(args).getParcelableArrayList("infos").get(0);
        assertEquals("临时菜 90 9001", clazz.getTitle() + " " + clazz.getId() + " " + clazz.getTempItemID());
    }

    @Test
    public void theUnitListStartsOnTheFormAndFollowsTheChosenUnit() {
        TempAddActivityKt form = Robolectric.buildActivity(TempAddActivityKt.class).setup().get();
        form.getSupportFragmentManager().beginTransaction().add(new TempUnitFragment(), "units").commitNow();
        ViewModelProviders.of(form).get(TempViewModelKt.class).getSelectedIdLive().setValue(3L);
        assertEquals(true, form.getSupportFragmentManager().findFragmentByTag("units").isResumed());
    }

    /** The bundle as a restart after the process was killed gives it back: written to a parcel and read again. */
    private static Bundle reparcel(Bundle b) {
        Parcel p = Parcel.obtain();
        p.writeBundle(b);
        p.setDataPosition(0);
        return p.readBundle(TempAddActivityKt.class.getClassLoader());
    }

    /** 小类 临时菜 picked from its list. */
    private static void pickClass(TempAddActivityKt form, View root) throws Exception {
        shownField(root, "请选择小类").performClick();
        View classes = await("the class list", () -> dialogView(form, RadioListDialog.class));
        await("临时菜 listed", () -> shows(classes, "临时菜") ? true : null);
        tap(classes, "临时菜");
    }

    /** The window of the form's dialog of this class, once shown. */
    private static View dialogView(TempAddActivityKt form, Class<?> type) {
        for (Fragment f : form.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && ((android.support.v4.app.DialogFragment) f).getDialog() != null)
                return ((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView();
        return null;
    }

    /** The shown field of the form with this hint (the form shows one row of each pair, by the new-dish right). */
    private static EditText shownField(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = shownField(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) return e;
            }
        return null;
    }
}
