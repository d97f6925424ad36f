/*
 * Hosts one SelectCopyGuestFragmentKt built from the intent extras and passes the fragment's
 * result intent back to the caller with RESULT_OK. It also hides the keyboard and the cursor when
 * a touch starts outside the focused text field.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.changeitem.IntentCallback;
import cn.com.pelribex.cy7.activity.main.MainViewModel;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.EditTextTouchHelper;

/**
 * 选择来客页面
 */
public class SelectCopyGuestActivity extends BaseBindingActivity {
    private SelectCopyGuestFragmentKt fragment;

    @Override
    protected BaseViewModel createViewModel() {
        // The screen's view model is MainViewModel, scoped to this activity through
        // ViewModelProviders.
        return obtainViewModel();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to -1 for the two ids and 0 for flag. The last factory argument
        // is passed as null.
        long fromPointId = getIntent().getLongExtra("fromPointId", -1L);
        String fromPointName = getIntent().getStringExtra("fromPointName");
        long bsId = getIntent().getLongExtra("bsId", -1L);
        int flag = getIntent().getIntExtra("flag",0);
        fragment = SelectCopyGuestFragmentKt.Companion.newInstance(fromPointId,fromPointName, bsId, flag, null);
        fragment.setResultCallback(new IntentCallback() {
            @Override
            public void onIntentResult(Intent intent) {
                // Only records the result; this callback does not finish the activity.
                setResult(RESULT_OK, intent);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever is in the container, so when onCreate runs again a fresh
        // fragment takes the old one's place.
        transaction.replace(R.id.fl, fragment);
        transaction.commit();

    }

    protected MainViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_guest;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the start of a gesture is checked, and the event always continues to the normal
        // dispatch at the end.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextTouchHelper.isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v);
                if (v != null && v instanceof EditText) {
                    ((EditText) v).setCursorVisible(false);//失去光标
                }
            } else {
                //得到当前界面的焦点视图,如果有获取到焦点的view
                if (v != null && v instanceof EditText) {
                    ((EditText) v).setCursorVisible(true);//显示光标
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


}
