/*
 * Shows areas and seats so the user can pick one seat, narrowing the list by area, by typed search
 * text or by a scanned code. Area and seat lists come from the view model's LiveData into two
 * adapters: tapping an area header selects that area, and text changes, the search key and scan
 * results all end in reloadSeats. A picked seat is either returned to the caller with setResult or
 * passed on to OpenPointActivity, depending on the jumpChoseTableFlag extra. The refreshDone
 * LiveData carries the "no result" state back from the seat observer to the warning shown to the
 * user. The debounced search subscription is held from onCreate until onDestroy disposes it.
 */
package cn.com.pelribex.cy7.activity.tableselect

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.databinding.ActivityChoseTableBinding
import cn.com.pelribex.cy7.activity.main.MainPointAdapterKt
import cn.com.pelribex.cy7.activity.main.AreaHeaderAdapter
import cn.com.pelribex.cy7.activity.point.OpenPointActivity
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.model.db.tables.DbArea
import cn.com.pelribex.cy7.utils.EditTextTouchHelper
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.applySchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ChoseTableActivityKt : BaseBindingActivity<ActivityChoseTableBinding, ChoseTableViewModel>() {
    private var tableAdapter: AreaHeaderAdapter? = null
    private var pointAdapter: MainPointAdapterKt? = null
    /**
     * -1 is the default when the extra is missing, and it turns off the state check in the seat
     * click handler; any other value is the point state a tapped seat must have.
     */
    private var choseType = 0
    private var errorTypeMsg: String? = null
    /**
     * 0 or 1 makes a tap return the seat id to the caller; any other value opens OpenPointActivity
     * instead.
     */
    private var jumpChoseTableFlag = 0
    private var cardNo: String? = null
    /**
     * Held so that onDestroy can dispose the debounced search subscription.
     */
    private var searchDisposable: Disposable? = null
    override fun createViewModel(): ChoseTableViewModel? {
        return obtainViewModel()
    }

    fun getJumpChoseTableFlag(): Int {
        return jumpChoseTableFlag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        choseType = intent.getIntExtra("extra_chose_type", -1)
        errorTypeMsg = intent.getStringExtra("extra_error_type_msg")
        jumpChoseTableFlag = intent.getIntExtra("jumpChoseTableFlag", 0)
        cardNo = intent.getStringExtra("cardNo")
        binding!!.viewModel = viewModel
        binding!!.executePendingBindings()
        tableAdapter = AreaHeaderAdapter(this@ChoseTableActivityKt, ArrayList())
        binding!!.rvHead.adapter = tableAdapter
        tableAdapter!!.setOnItemClickListener(object : ItemClickListener<DbArea?> {
            override fun onItemClick(holder: BaseViewHolder2?, area: DbArea?, position: Int) {
                // The highlight is set and the list redrawn before the view model filters by the
                // area id; a null area item would throw at area!!.
                tableAdapter!!.setSelectedPosition(position)
                tableAdapter!!.notifyDataSetChanged()
                viewModel!!.selectArea(area!!.getId())
            }
        })
        viewModel!!.areas!!.observe(this@ChoseTableActivityKt, object : Observer<List<DbArea>> {
            override fun onChanged(o: List<DbArea>?) {
                updateAreas(o)
            }

            fun updateAreas(list: List<DbArea?>?) {
                tableAdapter!!.setData(list)
            }
        })
        binding!!.rvMain.layoutManager = GridLayoutManager(this@ChoseTableActivityKt, 3)
        pointAdapter = MainPointAdapterKt(ArrayList())
        binding!!.rvMain.adapter = pointAdapter
        pointAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (position == -1) return@setOnItemClickListener
            val viewData: PointBean? = adapter.getItem(position) as PointBean?
            if (choseType != -1) {
                // For example, with choseType 2, tapping a seat whose state is 1 shows
                // errorTypeMsg and returns nothing to the caller.
                if (viewData!!.getPointState() != choseType) {
                    showWarning(errorTypeMsg, null)
                    return@setOnItemClickListener
                }
            }
            if (getJumpChoseTableFlag() == 0 || getJumpChoseTableFlag() == 1) {
                val intent = Intent()
                intent.putExtra("table_id", viewData!!.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent(this@ChoseTableActivityKt, OpenPointActivity::class.java)
                intent.putExtra("cardNo", cardNo)
                intent.putExtra("key_point_id", viewData!!.id)
                intent.putExtra("key_point_name", viewData.getDisplayName())
                intent.putExtra("key_point_areaid", viewData.getAreaId())
                startActivity(intent)
                // Finishing after starting OpenPointActivity keeps this screen out of the back
                // stack.
                finish()
            }
        }
        viewModel!!.seats!!
            .observe(
                this@ChoseTableActivityKt,
                object : Observer<List<PointBean>> {
                    override fun onChanged(o: List<PointBean>?) {
                        updatePoints(o)
                    }

                    fun updatePoints(list: List<PointBean?>?) {
                        pointAdapter!!.setNewData(list)
                        // The empty-result warning applies only while accurateText holds a scanned
                        // code. For example, scanning "A12" with no matching seat sets refreshDone
                        // to true, and its observer then warns that nothing was found.
                        if (viewModel!!.accurateText.length > 0) {
                            viewModel!!.refreshDone.value = list == null || list.isEmpty()
                        }
                    }
                })
        viewModel!!.refreshDone!!.observe(
            this@ChoseTableActivityKt,
            object : Observer<Boolean?> {
                override fun onChanged(o: Boolean?) {
                    updateRefreshDone(o)
                }

                fun updateRefreshDone(b: Boolean?) {
                    if (b == true) {
                        showWarning(getString(R.string.search_seat_no_result), null)
                    }
                }
            })
        binding!!.scanButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val pairs = arrayOf<Pair<String, Any?>>()
                val scanIntent = Intent(this@ChoseTableActivityKt, ScanActivity::class.java)
                IntentExtras.putExtras(pairs, scanIntent)
                SmartJump.from(this@ChoseTableActivityKt)
                    .startForResult(scanIntent, object : SmartJump.ResultCallback {
                        override fun onResult(intent: Intent) {
                            val code = intent.getStringExtra("scan_code")
                            if (code != null) {
                                // Detaches the current seat source from seats before the area and
                                // search are reset for the scanned code.
                                viewModel!!.seats!!.removeSource(viewModel!!.getSeatSource()!!)
                                viewModel!!.accurateText = code
                                resetSearch()
                                // If the code equals the current input, setting it again would
                                // change nothing, so the seats are reloaded directly. Otherwise
                                // only the input is set, and the reload is left to the search-text
                                // pipeline.
                                if (code == viewModel!!.searchInput!!.get()) {
                                    viewModel!!.reloadSeats()
                                } else {
                                    viewModel!!.searchInput!!.set(code)
                                }
                            }
                        }
                    })
            }
        })
        // RxTextView.textChanges emits the current text as soon as it is subscribed. This flag
        // makes that first emission skip reloadSeats.
        var firstTextChangeEvent = true
        // The 400 ms debounce turns a quick burst of keystrokes such as "a", "ab", "abc" into a
        // single emission of "abc".
        searchDisposable = (RxTextView.textChanges(
                binding!!.searchEdit
            )
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { text: CharSequence -> text.toString() }
        ).applySchedulers()
            .subscribe(object : Consumer<String> {
                override fun accept(searchInput: String) {
                    // Any text that differs from the scanned code clears accurateText, so typed
                    // searches no longer trigger the no-result warning.
                    if (viewModel!!.accurateText != searchInput) {
                        viewModel!!.accurateText = ""
                    }
                    if (searchInput.toString().length > 0) {
                        viewModel!!.searchActive!!.set(true)
                    } else {
                        viewModel!!.searchActive!!.set(false)
                    }
                    if (!firstTextChangeEvent) {
                        viewModel!!.reloadSeats()
                    }
                    firstTextChangeEvent = false
                }
            })
        binding!!.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel!!.reloadSeats()
                }
                // Returning false leaves the keyboard's default handling of the action in place.
                return false
            }
        })
        binding!!.flBottom.setVisibility(View.GONE)
        // Sets point state 1 on the view model before any user interaction.
        viewModel!!.setPointState(1)
        binding!!.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Moves the area selection back to the first header and sets the area id to 0 both directly
     * and through selectedAreaId; postValue delivers that second change asynchronously.
     */
    fun resetSearch() { // 还原选区
        tableAdapter!!.setSelectedPosition(0)
        tableAdapter!!.notifyDataSetChanged()
        binding!!.rvHead.smoothScrollToPosition(0)
        viewModel!!.setAreaId(0L)
        viewModel!!.selectedAreaId!!.postValue(0L)
    }

    /**
     * The factory is given false for its all flag; ViewModelProviders returns the same instance
     * across configuration changes.
     */
    protected fun obtainViewModel(): ChoseTableViewModel {
        return ViewModelProviders
            .of(this@ChoseTableActivityKt, ChoseTableViewModelFactory(false)).get(
                ChoseTableViewModel::class.java
            )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chose_table
    }

    override fun onDestroy() {
        // Disposing here stops debounced emissions from reaching the view model after the activity
        // is gone.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * On each ACTION_DOWN, a touch outside the focused view hides the keyboard and the EditText
     * cursor, while a touch inside shows the cursor. The event is always passed on to super, so
     * normal touch handling continues. v and currentFocus both hold the same focused view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = getCurrentFocus()
            val currentFocus = getCurrentFocus()
            if (EditTextTouchHelper.isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v)
                if (currentFocus != null && currentFocus is EditText) {
                    currentFocus.isCursorVisible = false
                }
            } else {
                if (currentFocus != null && currentFocus is EditText) {
                    currentFocus.isCursorVisible = true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object
}
