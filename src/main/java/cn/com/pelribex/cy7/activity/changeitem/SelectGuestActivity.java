/*
 * Hosts the guest-point picker. onCreate reads the origin point, the bs id and a mode flag from
 * the launching intent, builds a SelectGuestFragmentKt for that mode and places it in R.id.fl.
 * Mode 1 also passes serialized merge items and sets RESULT_OK when the fragment reports it is
 * done; mode 3 passes on the fragment's result intent. As the PointSelectListener, the activity
 * returns a chosen point to its caller and finishes. Touch dispatch hides the keyboard and the
 * cursor when a press lands outside the focused EditText.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.MainViewModel;
import cn.com.pelribex.cy7.activity.temporary.SavaAddTempDialog;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem;
import cn.com.pelribex.cy7.utils.EditTextTouchHelper;

import java.util.List;

public class SelectGuestActivity extends BaseBindingActivity implements PointSelectListener {
    private SelectGuestFragmentKt fragment;

    @Override
    protected BaseViewModel createViewModel() {
        return createMainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to -1 for the ids and 0 for the flag, so a launch without extras
        // takes mode 0.
        long fromPointId = getIntent().getLongExtra("fromPointId", -1);
        String fromPointName = getIntent().getStringExtra("fromPointName");
        long bsId = getIntent().getLongExtra("bsId", -1);
        int flag = getIntent().getIntExtra("flag", 0);


        if (flag == 0) {
            fragment = SelectGuestFragmentKt.Companion.newInstance(fromPointId, fromPointName, bsId, flag, null);
        } else if (flag == 1) {
            // Unchecked cast: the caller must put a serializable List of MergeBillItem under
            // "items".
            List<MergeBillItem> mergeItems = (List<MergeBillItem>) getIntent().getSerializableExtra("items");

            fragment = SelectGuestFragmentKt.Companion.newInstance(
                    fromPointId,
                    fromPointName,
                    bsId,
                    flag,
                    mergeItems);
            fragment.setListener(new VoidCallback() {
                @Override
                public void onDone() {
                    // Sets the result without finishing, so the activity stays open after the
                    // merge completes.
                    setResult(Activity.RESULT_OK);
                }
            });
        } else if (flag == 2) {
            fragment = SelectGuestFragmentKt.Companion.newInstance(fromPointId, fromPointName, bsId, flag, null);
        } else if (flag == 3) {
            fragment = SelectGuestFragmentKt.Companion.newInstance(fromPointId, fromPointName, bsId, flag, null);
            fragment.setResultListener(new IntentCallback() {
                @Override
                public void onIntentResult(Intent intent) {
                    // The fragment's intent becomes the result as is, again without finishing.
                    setResult(Activity.RESULT_OK, intent);
                }
            });
        }

        // Replacing in R.id.fl removes any fragment already in that container before this one is
        // added.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl, fragment);
        transaction.commit();

    }

    @Override
    public void onPointSelected(PointBean point) {
        Intent data = new Intent();
        // The key comes from SavaAddTempDialog, so whoever reads this result must use that same
        // key.
        data.putExtra(SavaAddTempDialog.Factory.getKey(), point);
        setResult(Activity.RESULT_OK, data);
        finish();
    }


    /**
     * Scoped to this activity, so any component asking ViewModelProviders.of for this activity
     * gets the same MainViewModel instance.
     */
    protected MainViewModel createMainViewModel() {
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_guest;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Both variables hold the current focus; view is used for the hit test and the
            // keyboard, editText for the cursor.
            View view = getCurrentFocus();
            View editText = getCurrentFocus();

            // A press outside the focused EditText hides the keyboard and its cursor; a press
            // inside shows the cursor again.
            if (EditTextTouchHelper.isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view);
                if (editText != null && editText instanceof EditText) {
                    ((EditText) editText).setCursorVisible(false);
                }
            } else {
                if (editText != null && editText instanceof EditText) {
                    ((EditText) editText).setCursorVisible(true);
                }
            }
        }
        // The event is always passed on, so child views still receive the touch after the keyboard
        // handling.
        return super.dispatchTouchEvent(ev);
    }


}
