/*
 * Lets the user pick one package template from a list and returns it to the calling screen.
 * onCreate attaches SelectPkgAdapter to the bound RecyclerView and starts loading through
 * SelectPkgViewModel. Each LiveData update replaces the adapter's data, and tapping a row toggles
 * its selection. Confirm sends the selected TempBean back as a Serializable extra under key "item"
 * with RESULT_OK, or shows a toast while nothing is selected.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.SelectPkgBinding
import cn.com.pelribex.cy7.http.bean.response.TempBean
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.Serializable

class SelectPkgActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {
    private val adapter: SelectPkgAdapter by lazy { SelectPkgAdapter(ArrayList()) }
    /**
     * Each access asks ViewModelProviders again, which returns the same activity-scoped instance,
     * so the binding, createViewModel and the observer all share one view model.
     */
    protected val viewModel: SelectPkgViewModel
        protected get() = ViewModelProviders.of(this).get(SelectPkgViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_select_pkg

    protected override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pkgBinding = binding as SelectPkgBinding
        pkgBinding.rvDetail.adapter = adapter
        pkgBinding.setViewModel(viewModel)
        pkgBinding.ivBack.setOnClickListener { finish() }
        pkgBinding.tvConfirm.setOnClickListener {
            // -1 is the adapter's marker for no selection, so the screen stays open until a row is
            // chosen.
            if (adapter.selectPosition == -1) {
                showShortToast("请选择套餐")
            } else {
                val intent = Intent()
                val item = adapter.getItem(adapter.selectPosition) as TempBean
                intent.putExtra("item", item as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        pkgBinding.executePendingBindings()
        // Loading starts before the observer is registered. LiveData keeps its latest value and
        // delivers it when observe is called, so a result that arrives early is not lost.
        viewModel.loadTempItems()
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            public override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adapter.toggleSelection(position)
            }
        })
        viewModel.items.observe(this, object : Observer<List<TempBean>?> {
            public override fun onChanged(tempBeans: List<TempBean>?) {
                adapter.setNewData(tempBeans)
            }
        })
    }
}
