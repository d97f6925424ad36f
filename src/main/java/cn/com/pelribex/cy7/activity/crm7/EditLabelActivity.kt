/*
 * Lets the user change a member's labels through three lists: a row of group tabs, a wrapping list
 * of the labels in the chosen group, and a wrapping list of the labels already chosen. The member
 * id from the intent builds EditLabelViewModel through its factory. Clicks are forwarded to the
 * view model's selectLabel, deselectLabel, saveNewLabel and bindLabels, and the lists are redrawn
 * from three LiveData streams. When enabledLiveData emits, the screen closes and sets RESULT_OK
 * only for true, which CrmDetailActivity turns into refreshLabel(true).
 */
package cn.com.pelribex.cy7.activity.crm7

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.base.MethodTitleAdapter
import cn.com.pelribex.cy7.base.MethodTitle
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.EditLabelBinding
import cn.com.pelribex.cy7.http.bean.Label
import cn.com.pelribex.cy7.utils.MainThreadRunner

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 修改会员标签的页面
 */
class EditLabelActivity : BaseBindingActivityKt<EditLabelBinding, EditLabelViewModel>(R.layout.activity_edit_label) {


    override fun createViewModel(): EditLabelViewModel {

        // Requires the memberId extra to hold a numeric string. A missing extra or a non-number
        // throws here, before the view model exists.
        val id = intent.getStringExtra(MEMBERID)!!.toLong()

        return ViewModelProviders.of(this, EditLabelViewModel.Companion.EditLabelViewModelFactory(id)).get(EditLabelViewModel::class.java)
    }

    /**
     * Becomes true when an editable selected label is removed. It is never reset to false on this
     * screen.
     */
    var isLabelEdited = false

    /**
     * Each adapter starts empty and is filled later by the LiveData observers in onCreate.
     */
    private val allAdapter: AllLabelAdapter by lazy {
        AllLabelAdapter(emptyList())
    }

    private val selectedAdapter: SelectedLabelAdapter by lazy {
        SelectedLabelAdapter(emptyList())
    }

    private val titleAdapter: MethodTitleAdapter<Label> by lazy {
        MethodTitleAdapter<Label>(this, emptyList())
    }


    /**
     * MEMBERID is the intent extra key. getMemberIdKey lets callers such as CrmDetailActivity put
     * the id under the same key.
     */
    companion object {
        private var MEMBERID = "memberId"

        fun getMemberIdKey(): String {
            return MEMBERID
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(mBinding) {

            mBinding.viewModel = this@EditLabelActivity.viewModel
            backImage.setOnClickListener { onBackPressed() }
            addButton.setOnClickListener {
                this@EditLabelActivity.viewModel.saveNewLabel()

            }
            commitButton.setOnClickListener {
                this@EditLabelActivity.viewModel.bindLabels()
            }

            // Flushes the binding so the viewModel variable is applied before the lists are wired
            // up.
            executePendingBindings()



            rvSelected.adapter = selectedAdapter

            rvTitle.adapter = titleAdapter
            rvNormal.adapter = allAdapter

            // In FlexboxLayoutManager, direction 0 is ROW and justify 0 is FLEX_START, so label
            // chips flow left to right and wrap onto new rows.
            rvSelected.layoutManager = FlexboxLayoutManager(this@EditLabelActivity).apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }


            rvNormal.layoutManager = FlexboxLayoutManager(this@EditLabelActivity).apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }

            // Tapping a tab marks it as selected and replaces the lower list with that group's
            // labels.
            titleAdapter.onItemClickListener = object : ItemClickListener<MethodTitle<Label>> {
                override fun onItemClick(viewHolder: BaseViewHolder2, itemData: MethodTitle<Label>, position: Int) {
                    titleAdapter.setSelectedPosition(position)
                    allAdapter.setNewData(itemData.items)


                }
            }
            allAdapter.setOnItemClickListener { adapter, view, position ->
                if (isLabelEdited) {

                } else {

                }
                // Every tap on a group label goes to selectLabel. The item at a tapped position is
                // asserted non-null.
                this@EditLabelActivity.viewModel.selectLabel(allAdapter.getItem(position)!!)
            }

            selectedAdapter.setOnItemClickListener { adapter, view, position ->
                val item = selectedAdapter.getItem(position)

                // Labels whose canEdit() returns false stay selected, and taps on them are
                // ignored.
                if (item == null || item.canEdit()) {
                    isLabelEdited = true
                    this@EditLabelActivity.viewModel.deselectLabel(selectedAdapter.getItem(position)!!)
                }
            }



            // The pair's second value is the selected list, and its first value says whether to
            // scroll. When first is true and the list is non-empty, the list scrolls to position 0
            // after a 20 ms delay.
            this@EditLabelActivity.viewModel.selectedLabelsLiveData.observe(this@EditLabelActivity, Observer { pair ->
                selectedAdapter.setNewData(pair?.second)
                if (pair!!.first) {
                    // 稍后滚动到已选标签的开头
                    MainThreadRunner.postDelayed(20, Runnable {
                        if (pair.second?.size ?: 0 > 0) {
                            mBinding.rvSelected.smoothScrollToPosition(0)
                        }
                    })
                }
            })

            // The current tab position is kept across updates. If it no longer exists, the label
            // list becomes empty: for example, position 3 with only 2 groups shows nothing.
            this@EditLabelActivity.viewModel.groupsLiveData.observe(this@EditLabelActivity, Observer {
                titleAdapter.setData(it)
                allAdapter.setNewData(it?.getOrNull(titleAdapter.getSelectedPosition())?.items
                        ?: emptyList())
            })

            // Any emission closes the screen. Only true sets RESULT_OK, so false or null leaves
            // the default RESULT_CANCELED.
            this@EditLabelActivity.viewModel.enabledLiveData.observe(this@EditLabelActivity, Observer {
                if (true == it) {
                    setResult(Activity.RESULT_OK)
                }

                finish()
            })

        }
    }

}
