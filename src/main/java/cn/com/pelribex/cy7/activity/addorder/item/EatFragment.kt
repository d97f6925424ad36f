/*
 * Detail page listing selectable extra items for the current item in a wrapping row layout.
 * initViews first observes the view model's items, then starts a load using the id from the page
 * parameter. saveData copies the selected entries into the shared page result.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.arch.lifecycle.Observer
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.MoreEatAdapter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.databinding.FragmentItemPageEatBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class EatFragment : AbsDetailFragment<FragmentItemPageEatBinding, EatViewModel>() {

    override fun createBinding(inflater: LayoutInflater): FragmentItemPageEatBinding {
        return FragmentItemPageEatBinding.inflate(inflater)
    }

    override fun initViewModel(): EatViewModel {
        return createViewModel(EatViewModel::class.java)
    }

    override fun initViews() {
        mBinding.rvList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            setFlexDirection(FlexDirection.ROW)
            setJustifyContent(JustifyContent.FLEX_START)
        }

        mModel.items.observe(this, Observer<List<RightItemBean>> { data ->
            val adapter = MoreEatAdapter(data ?: listOf())
            mBinding.rvList.adapter = adapter
        })

        // Nothing is loaded when pageViewModel or its parameter is null, which leaves the list
        // empty.
        pageViewModel?.let { pageViewModel ->
            pageViewModel.parameter?.apply {
                mModel.loadItems(id)
            }
        }
    }

    override suspend fun saveData() {
        // Does nothing if pageViewModel or its resultParam is null.
        pageViewModel?.resultParam?.moreEatBeans = mModel.getSelectedItems()
    }
}
