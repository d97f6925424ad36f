/*
 * Screen for adding a temporary item. The user picks a sub class, which loads that class's
 * temporary items into a list. The user then picks one of those items, picks a unit and types an
 * amount, which is limited to two decimal places. Every choice is passed to the shared
 * TempViewModelKt, which the layout binding also reads. When saveSuccessLive fires, the activity
 * returns the view model's shopCard under itemExtraKey with RESULT_OK and finishes.
 */
package cn.com.pelribex.cy7.activity.addorder.temp

import android.databinding.ViewDataBinding
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.TempItemActivityBinding
import cn.com.pelribex.cy7.http.bean.response.TempItem
import cn.com.pelribex.cy7.utils.SimpleTextWatcher
import cn.com.pelribex.cy7.views.RadioListDialog

/**
 * 零时菜界面
 */
class TempAddActivityKt : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {

    /**
     * Returns the ViewModelProviders instance, so the casts to TempViewModelKt in the rest of the
     * class hold.
     */
    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_add_temp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class is typed to ViewDataBinding, so the binding is cast here to reach its
        // views and its viewModel variable.
        val binding = this.binding as TempItemActivityBinding
        binding.viewModel = viewModel as TempViewModelKt
        // Applies the view model to the views at once instead of on the next frame.
        binding.executePendingBindings()
        (viewModel as TempViewModelKt).saveSuccessLive.observe(this, Observer {
            val intent = Intent()
            // The caller reads shopCard back from the result under the same itemExtraKey.
            intent.putExtra(itemExtraKey, (viewModel as TempViewModelKt).shopCard)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
        binding.backButton.setOnClickListener { finish() }
        binding.firstInput.setOnClickListener { onSubClassClick() }
        binding.thirdInput.setOnClickListener { onUnitClick() }
        binding.secondInput.addTextChangedListener(DecimalTextWatcher())
        // The list starts empty and is filled through tempItemsLive once a sub class is chosen.
        val adp = TempItemAdapter(ArrayList<TempItem>())
        adp.setOnItemClickListener(TempItemClickListener(adp, this))
        binding.tempItemList.adapter = adp
        (viewModel as TempViewModelKt).tempItemsLive.observe(this, TempListObserver(adp))
    }

    /**
     * 选择单位
     */
    private fun onUnitClick() {
        // unitList is supplied by the view model, and the chosen UnitInfo goes back to it through
        // selectUnit.
        val dialog = SingleChoseBottomDialog.newInstance("请选择单位", (viewModel as TempViewModelKt).unitList)
        dialog.listener = object : ItemSelectListener<UnitInfo> {
            override fun onItemSelected(item: UnitInfo) {
                (this@TempAddActivityKt.viewModel as TempViewModelKt).selectUnit(item)
            }

        }
        dialog.show(supportFragmentManager, "SingleChoseBottomDialog")
    }


    /**
     * 选择小类
     */
    private fun onSubClassClick() {
        val dialog =
            RadioListDialog<ClazzInfo>().setTitle("请选择小类").setSingleChoice(true)
                .setData((viewModel as TempViewModelKt).clazzList)
                .setItemSelectListener(object : RadioListDialog.ItemSelectListener<ClazzInfo> {
                    // Stores the sub class first and then loads its items. The items arrive
                    // through tempItemsLive in TempListObserver, which clears the old selection.
                    override fun onItemSelected(i: Int, clazzInfo: ClazzInfo) {
                        (this@TempAddActivityKt.viewModel as TempViewModelKt).selectClazz(clazzInfo)
                        (this@TempAddActivityKt.viewModel as TempViewModelKt).fetchTempItems(clazzInfo)
                    }

                })
        dialog.show(supportFragmentManager, "RadioListDialog")
    }


    protected fun obtainViewModel(): TempViewModelKt {
        return ViewModelProviders.of(this).get(TempViewModelKt::class.java)
    }

    /**
     * Holds the adapter and the activity explicitly. A tap stores the item in the view model and
     * highlights its row.
     */
    private class TempItemClickListener(
            private val adapter: TempItemAdapter,
            private val activity: TempAddActivityKt
    ) : ItemClickListener<TempItem> {
        override fun onItemClick(holder: BaseViewHolder2, item: TempItem, position: Int) {
            (activity.viewModel as TempViewModelKt).selectTempItem(item)
            adapter.setSelectedPosition(position)
        }

    }

    private class TempListObserver(private val adapter: TempItemAdapter) : Observer<ArrayList<TempItem>> {

        override fun onChanged(items: ArrayList<TempItem>?) {
            updateList(items)
        }

        private fun updateList(items: ArrayList<TempItem>?) {
            // Clears the highlight first, because the old position would point at a different item
            // in the new list.
            adapter.setSelectedPosition(-1)
            adapter.setData(items)
        }

    }

    /**
     * Keeps at most two digits after the first dot. For example, "1.234" gives p = 1 and n = 3, so
     * index 4 is deleted, leaving "1.23". The deletion runs afterTextChanged again, so a longer
     * paste is trimmed by one digit on each pass. A dot at index 0 is not checked.
     */
    private class DecimalTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            val txt = s.toString()
            val p = txt.indexOf(".")
            if (p > 0) {
                val n = txt.length - 1 - p
                if (n > 2)
                    s.delete(p + 3, p + 4)
            }
        }
    }

    companion object {
        /**
         * Extra key for the result Intent. Only this class can reassign it.
         */
        var itemExtraKey = "Item"
            private set

        init {
            itemExtraKey = "Item"
        }
    }
}
