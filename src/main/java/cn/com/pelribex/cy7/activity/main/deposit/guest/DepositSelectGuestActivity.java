/*
 * Hosts a seat-picking fragment built from Intent extras and hands the chosen seat back to the
 * caller. onCreate reads the extras and installs the fragment in R.id.fl. When onPointSelected
 * receives a PointBean, it puts that bean into a result Intent under the key from
 * SavaAddTempDialog.Factory.getKey(), sets RESULT_OK and finishes. Touch dispatch hides the
 * keyboard and the cursor when the user taps outside the focused EditText.
 */
package cn.com.pelribex.cy7.activity.main.deposit.guest;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.changeitem.PointSelectListener;
import cn.com.pelribex.cy7.activity.main.MainViewModel;
import cn.com.pelribex.cy7.activity.temporary.SavaAddTempDialog;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem;
import cn.com.pelribex.cy7.utils.EditTextTouchHelper;

public class DepositSelectGuestActivity extends BaseBindingActivity implements PointSelectListener {
    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    private DepositSelectGuestFragmentKt fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to -1 for both ids and 0 for flag. A missing name or bean arrives
        // as null and is passed to the fragment unchanged.
        long fromPointId = getIntent().getLongExtra("fromPointId", -1);
        String fromPointName = getIntent().getStringExtra("fromPointName");
        long bsId = getIntent().getLongExtra("bsId", -1);
        int flag = getIntent().getIntExtra("flag", 0);
        DepositDetailItem item= (DepositDetailItem) getIntent().getSerializableExtra("bean");
        fragment = DepositSelectGuestFragmentKt.factory.newInstance(fromPointId, fromPointName, bsId,flag,item);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in R.id.fl, such as one restored after
        // recreation, so only the newly built one stays.
        beginTransaction.replace(R.id.fl, fragment);
        beginTransaction.commit();
    }


    @Override
    public void onPointSelected(PointBean pointBean) {
        Intent intent = new Intent();
        intent.putExtra(SavaAddTempDialog.Factory.getKey(), pointBean);
        setResult(RESULT_OK, intent);
        finish();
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
        // Only the initial press is examined. v and view both hold the focused view, which may be
        // null. A press outside it hides the keyboard and the EditText cursor, and a press inside
        // shows the cursor again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();

            View view = getCurrentFocus();
            if (EditTextTouchHelper.isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v);
                // editText失去焦点
                if (view != null && view instanceof EditText) {
                    ((EditText) view).setCursorVisible(false);
                }
            } else {
                //editText得到焦点
                if (view != null && view instanceof EditText) {
                    ((EditText) view).setCursorVisible(true);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // handling.
        return super.dispatchTouchEvent(ev);
    }
}
