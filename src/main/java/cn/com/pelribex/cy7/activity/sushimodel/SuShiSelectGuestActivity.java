/*
 * Hosts the guest-selection screen. It reads fromPointId, fromPointName, bsId and flag from the
 * launching intent and builds a SuShiSelectGuestFragmentKt from them. For flag 1 it also passes
 * the items list, and it wires the callback that turns the fragment's completion into this
 * activity's result. The fragment replaces whatever R.id.fl holds. The activity-scoped
 * MainViewModel is supplied through createViewModel, and a press outside a focused EditText closes
 * the keyboard.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.changeitem.IntentCallback;
import cn.com.pelribex.cy7.activity.changeitem.VoidCallback;
import cn.com.pelribex.cy7.activity.main.MainViewModel;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.EditTextTouchHelper;

import java.util.List;

public class SuShiSelectGuestActivity extends BaseBindingActivity implements SuShiSelectGuestInterface {
    private SuShiSelectGuestFragmentKt guestFragment;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to -1 for both ids and 0 for flag, so a bare launch builds the
        // flag 0 fragment.
        long fromPointId = getIntent().getLongExtra("fromPointId", -1);
        String fromPointName = getIntent().getStringExtra("fromPointName");
        long bsId = getIntent().getLongExtra("bsId", -1);
        final int flag = getIntent().getIntExtra("flag", 0);

        // flags 1 and 3 report their result back to the caller
        if (flag == 0) {
            guestFragment = SuShiSelectGuestFragmentKt.Factory.newInstance(fromPointId, fromPointName, bsId, flag, null);
        } else if (flag == 1) {
            // The cast assumes the caller put a List under "items"; the raw list is handed to the
            // fragment as it is.
            List list = (List) getIntent().getSerializableExtra("items");
            guestFragment = SuShiSelectGuestFragmentKt.Factory.newInstance(fromPointId, fromPointName, bsId, flag, list);
            guestFragment.setItemListener(new VoidCallback() {
                @Override
                public void onDone() {
                    // Only RESULT_OK is set here, with no data intent, so the caller learns that
                    // something was done but receives no values.
                    setResult(Activity.RESULT_OK);
                }
            });
        } else if (flag == 2) {
            guestFragment = SuShiSelectGuestFragmentKt.Factory.newInstance(fromPointId, fromPointName, bsId, flag, null);
        } else if (flag == 3) {
            guestFragment = SuShiSelectGuestFragmentKt.Factory.newInstance(fromPointId, fromPointName, bsId, flag, null);
            guestFragment.setChangeCallback(new IntentCallback() {
                @Override
                public void onIntentResult(Intent intent) {
                    // Whatever intent the fragment produces becomes the result data returned to
                    // the caller.
                    setResult(Activity.RESULT_OK, intent);
                }
            });
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replacing rather than adding leaves only this fragment in the container, even if an
        // earlier one was already there.
        ft.replace(R.id.fl, guestFragment);
        ft.commit();
    }

    protected MainViewModel obtainViewModel() {
        // Scoped to this activity, so the same MainViewModel instance is returned while the
        // activity is recreated, for example on rotation.
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_guest;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined; moves and releases pass straight through to the
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            View view = getCurrentFocus();
            // A press outside the focused view hides the keyboard and, when that view is an
            // EditText, hides its cursor; a press inside shows the cursor again.
            if (EditTextTouchHelper.isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v);
                if (view != null && view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setCursorVisible(false);
                }
            } else {
                if (view != null && view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setCursorVisible(true);
                }
            }
        }
        // The event is always handed on, so the touched views still receive it whatever happened
        // above.
        return super.dispatchTouchEvent(ev);
    }
}
