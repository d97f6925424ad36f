/*
 * Hosts the guest-seat selection fragment and returns its confirmed FastPoint to the caller as an
 * activity result. The fromPointId extra is forwarded to the fragment. The fragment calls
 * returnResult through FastSelectGuestInterface once a point is confirmed. Touch dispatch hides
 * the keyboard and cursor when a press lands outside the focused EditText.
 */
package cn.com.pelribex.cy7.activity.addorder.quick

import android.app.Activity
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.temporary.SavaAddTempDialog
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.bean.request.FastPoint
import cn.com.pelribex.cy7.utils.EditTextTouchHelper

class FastSelectGuestActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), FastSelectGuestInterface {

    private var fragment: FastSelectGuestFragmentKt? = null

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.activity_fast_select_guest
    }

    /**
     * The activity has no view model of its own; createEmptyViewModel always returns null, and
     * the fragment owns the selection state.
     */
    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the caller sends no fromPointId; the fragment receives that value
        // unchanged.
        val fromPointId = intent.getLongExtra("fromPointId", -1)
        fragment = FastSelectGuestFragmentKt.newInstance(fromPointId)
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is placed into the fl container, replacing any fragment already there.
        transaction.replace(R.id.fl, fragment!!)
        transaction.commit()
    }

    /**
     * Called by the fragment once a point is confirmed; the chosen FastPoint goes back to the
     * caller under SavaAddTempDialog.getKey() with RESULT_OK.
     */
    override fun returnResult(pointBean: FastPoint) {
        val intent = Intent()
        intent.putExtra(SavaAddTempDialog.getKey(), pointBean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    /**
     * Acts only on ACTION_DOWN, so a single tap decides keyboard and cursor state before the event
     * reaches any view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            val currentEditText = currentFocus
            // For a press outside the focused EditText, the keyboard is hidden and the cursor
            // turned off; a press inside turns the cursor back on.
            if (EditTextTouchHelper.isTouchOutsideEditText(currentFocus, ev)) {
                hideKeyboard(currentFocus)
                if (currentEditText is EditText) {
                    currentEditText.setCursorVisible(false)
                }
            } else {
                if (currentEditText is EditText) {
                    currentEditText.setCursorVisible(true)
                }
            }
        }
        // The event is always passed on, so child views still get every touch.
        return super.dispatchTouchEvent(ev)
    }
}
