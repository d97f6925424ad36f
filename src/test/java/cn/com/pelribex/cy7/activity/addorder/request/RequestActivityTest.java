/*
 * Robolectric tests that start RequestActivity with one dish card in its intent, drive the screen
 * either through RequestViewModel or through its views, and then read the result intent the
 * activity sets. Rows written to the app database and AppPrefs values changed by a test are undone
 * in finally blocks, so each test starts from the same stored state. The class-level hooks save
 * the process-wide default uncaught-exception handler before any test runs and put it back after
 * the last one.
 */
package cn.com.pelribex.cy7.activity.addorder.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.model.db.tables.DbItemMethod;
import cn.com.pelribex.cy7.utils.AppPrefs;
import android.support.v7.widget.RecyclerView;
import org.robolectric.annotation.Config;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentPriMethodBinding;
import cn.com.pelribex.cy7.databinding.FragmentRequestServerBinding;
import cn.com.pelribex.cy7.databinding.RequestBinding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;

/** A dish's cooking method chosen on the request screen goes back with the result. */
@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        // Saved once per class; restoreHandler writes this same value back, so whatever handler
        // the started application installs does not outlive these tests.
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void chosenMethodGoesBackWithTheResult() {
        // Dish 11 priced 20.0, quantity 1, unit 份; id 11 is also the itemId of the dish method
        // stored in the charged-method test, which ties that method to this dish.
        ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 1, 20.0, "份");
        // The cast selects putExtra's Parcelable overload for the card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                .putExtra(RequestActivity.Companion.getItemIdKey(), (Parcelable) card);
        // setup() drives the activity through create, start and resume, so its fragments and view
        // model exist before the test touches them.
        RequestActivity activity = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
        // Runs the tasks queued on the main looper, so work the activity posted while starting is
        // done before methods are added.
        shadowOf(Looper.getMainLooper()).idle();

        // ViewModelProviders returns the instance scoped to this activity, so calls made here
        // change what the screen itself holds.
        RequestViewModel model = ViewModelProviders.of(activity).get(RequestViewModel.class);
        // A free method (fee 0.0, id 5) with quantity 1.
        MakeMethod lessSpicy = new MakeMethod(5L, "少辣", 0.0);
        lessSpicy.setQty(1.0);
        // Idling after each call delivers the posted updates before the next step reads them.
        model.addMethod(lessSpicy);
        shadowOf(Looper.getMainLooper()).idle();
        // checkTempMethod is the call that ends in the result; the test expects RESULT_OK and the
        // chosen list afterwards.
        model.checkTempMethod();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The list comes back as a Serializable extra, so the cast to ArrayList<MakeMethod> is
        // unchecked.
        @SuppressWarnings("unchecked")
        ArrayList<MakeMethod> chosen = (ArrayList<MakeMethod>) shadow.getResultIntent()
                .getSerializableExtra(RequestActivity.Companion.getSelectRequestKey());
        // Exactly one entry: the added method appears once.
        assertEquals(1, chosen.size());
        assertEquals("少辣", chosen.get(0).getName());
    }

    /** 上菜方式: the archive's 先上 picked with the box for every dish ticked goes back as the serve way for all. */
    @Test
    public void serveWayChosenForEveryDishGoesBackWithTheResult() {
        // A serve way row (id 3, code 03) stored directly in the database; the finally block
        // deletes all serve ways again.
        DbServeWay first = new DbServeWay();
        first.setId(3);
        first.setCode("03");
        first.setName("先上");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().serveWayDao().insertAll(Collections.singletonList(first));
        try {
            ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 1, 20.0, "份");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                    .putExtra(RequestActivity.Companion.getItemIdKey(), (Parcelable) card);
            RequestActivity activity = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
            // The content view's first child is the root inflated through data binding, so
            // getBinding returns the screen's RequestBinding.
            RequestBinding screen = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            // Switches the fragment shown in fl_content to the serve-way list; the idle lets that
            // fragment transaction run before it is looked up.
            screen.serveRadio.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            FragmentRequestServerBinding ways = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
            // A RecyclerView creates no row views until it is measured and laid out; exact 600 by
            // 1000 gives it room for the single stored row.
            ways.rvServe.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            ways.rvServe.layout(0, 0, 600, 1000);
            // Row 0 is the only serve way stored, 先上.
            ways.rvServe.getChildAt(0).performClick();
            // The for-all box is taken as the root's second child; the text check on the next line
            // fails the test if that index ever points elsewhere.
            CheckBox forAll = (CheckBox) ((ViewGroup) ways.getRoot()).getChildAt(1);
            assertEquals("全部菜品使用此上菜方式", forAll.getText().toString());
            forAll.performClick();
            screen.submitText.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent result = shadowOf(activity).getResultIntent();
            // The -1 and false defaults make a missing extra fail the asserts instead of passing
            // silently.
            assertEquals(3L, result.getLongExtra(RequestActivity.Companion.getServerWayKey(), -1));
            assertEquals("先上", result.getStringExtra(RequestActivity.Companion.getServerWayNameKey()));
            assertTrue(result.getBooleanExtra(RequestActivity.Companion.getAllKey(), false));
        } finally {
            app.getDatabase().serveWayDao().deleteAll();
        }
    }

    /** A charged method (加辣, 3 more) of the dish's own: picked, its + makes it twice, and twice it goes back. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aChargedMethodStepsUpByItsPlus() {
        // Kept so the finally block can put the server version back after this test sets 1.4.6.
        String version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.4.6");
        // A dish method for item 11 with a fee of 3.0, stored as the download would store it.
        DbItemMethod hot = new DbItemMethod();
        hot.setId(602L);
        hot.setItemId(11L);
        hot.setCode("602");
        hot.setName("加辣");
        hot.setFee(3.0);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().itemMethodDao().insertAll(Collections.singletonList(hot));
        try {
            ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 1, 20.0, "份");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                    .putExtra(RequestActivity.Companion.getItemIdKey(), (Parcelable) card);
            RequestActivity activity = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
            FakePosServer.settle();
            // the dish's own methods (专用), shown first
            RecyclerView methods = ((FragmentPriMethodBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.fl_method)).getChildAt(0))).rvMethod;
            // Measured and laid out for the same reason as the serve-way list, here 1000 by 600 to
            // match the landscape qualifier.
            methods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            methods.layout(0, 0, 1000, 600);
            // Picking the first row selects 加辣 at quantity 1; the plus on that same row then
            // raises it to 2, which is what the result must carry.
            methods.getChildAt(0).performClick();
            FakePosServer.settle();
            methods.getChildAt(0).findViewById(R.id.iv_add).performClick();
            FakePosServer.tap(activity.getWindow().getDecorView(), "确定");

            @SuppressWarnings("unchecked")
            ArrayList<MakeMethod> chosen = (ArrayList<MakeMethod>) shadowOf(activity).getResultIntent()
                    .getSerializableExtra(RequestActivity.Companion.getSelectRequestKey());
            assertEquals("加辣", chosen.get(0).getName());
            assertEquals(2.0, chosen.get(0).getQty(), 0.001);
        } finally {
            // Clears tcb_pri_method with raw SQL, undoing the dish method inserted above.
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_pri_method");
            AppPrefs.setServerVersion(version);
        }
    }

    /** 临时 method: a price of only "." (the decimal keypad lets it through) is refused with a message, and the screen stays. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aTempMethodPriceThatIsNoNumberIsRefused() {
        String version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.4.6");
        try {
            ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 1, 20.0, "份");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                    .putExtra(RequestActivity.Companion.getItemIdKey(), (Parcelable) card);
            RequestActivity activity = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            // Switches to the temporary method entry, then picks the surcharge option so a price
            // field is shown.
            FakePosServer.tap(root, "临时");
            FakePosServer.tap(root, "加价");
            withHint(root, "请输入做法名称").setText("少盐");
            // A lone "." passes the keypad but is no number, so submitting must be refused.
            withHint(root, "请输入金额").setText(".");
            FakePosServer.tap(root, "提交");

            RequestViewModel model = ViewModelProviders.of(activity).get(RequestViewModel.class);
            // The refusal arrives as the view model's message; the name field still holding 少盐
            // shows the entered form was kept.
            assertEquals("临时做法价格无效", model.messageLiveData.getValue());
            assertEquals("少盐", model.getTempName().get());
        } finally {
            AppPrefs.setServerVersion(version);
        }
    }

    /**
     * Depth-first search from v for the first shown EditText whose hint equals the given text;
     * isShown skips fields in hidden rows, and null is returned when nothing matches, so a missing
     * field fails the test at setText.
     */
    private static EditText withHint(View v, String hint) {
        if (v instanceof EditText && v.isShown() && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = withHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        return null;
    }
}
