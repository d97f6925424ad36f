/*
 * Builds the standard main screen on top of BaseMainActivity. It places a MainFragmentKt in the
 * content area, shows an unread-count badge in the drawer and manages the keyboard and cursor when
 * the user touches the screen. In chain store mode it listens for screen on and off broadcasts and
 * logs out automatically when the screen turns off. A true value on the "loginout" bus channel
 * asks the user to confirm, then logs out so that changed store data can be fetched again.
 */
package cn.com.pelribex.cy7.activity.main;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.DrawerBinding;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.EditTextTouchHelper;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import com.garlemex.LiveDataBus;

/**
 * 普通版 主页面
 */

public class MainActivity extends BaseMainActivity<DrawerBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // replace removes whatever occupies R.id.fl, so the container holds only this new fragment
        // after the commit.
        fragment = new MainFragmentKt();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl,fragment);
        transaction.commit();

        if (ConfigStore.Companion.isChainStoreMode()) {
            //注册广播用来监听锁屏解屏事件
            IntentFilter screenIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            // One receiver is registered twice, once per action, so it receives both the screen-on
            // and the screen-off events.
            registerReceiver(screenReceiver, screenIntentFilter);

            IntentFilter screenEventFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            registerReceiver(screenReceiver, screenEventFilter);
        }


        LiveDataBus.Companion.getInstance().getChannel("loginout", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean loginOut) {
                        // Only a true value prompts; confirming calls the same autoLogout that the
                        // screen-off event uses.
                        if (loginOut) {
                            showConfirm("当前门店的门店菜谱/销售方案/促销方案等已变更，请退回登录界面，重新获取数据", view -> {
                                ((MainViewModel) viewModel).autoLogout();
                            });
                        }
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCountChanged(Integer integer) {
        super.onCountChanged(integer);

        TextView tv = findViewById(R.id.drawer_wuunum);
        // The badge is hidden at zero and shown for any other count; for example, 3 shows "3". The
        // text is set in either case.
        if (integer != 0) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        tv.setText("" + integer);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch down, a touch outside the focused EditText hides the keyboard and the
        // cursor, and a touch inside shows the cursor. The event is always passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            View target = getCurrentFocus();
            boolean isOutsideClick = EditTextTouchHelper.isTouchOutsideEditText(view, event);
            if (isOutsideClick) {
                hideKeyboard(view);
                if (target != null && target instanceof EditText) {
                    ((EditText) target).setCursorVisible(false);
                }
            } else {
                if (target != null && target instanceof EditText) {
                    ((EditText) target).setCursorVisible(true);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Logs both screen events; the screen-off event also logs the user out through the view model.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_ON)) {
                LoggerUtils.logAndReport("SCREEN_ON");
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                LoggerUtils.logAndReport("SCREEN_OFF");
                ((MainViewModel) viewModel).autoLogout();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered, as happens outside chain store mode,
        // throws; the exception is only logged, so super.onDestroy still runs.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            Log.e("errors", e.toString());
        }
        super.onDestroy();
    }


}
