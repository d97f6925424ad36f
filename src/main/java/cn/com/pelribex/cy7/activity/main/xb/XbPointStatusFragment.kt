/*
 * Hosts the horizontal status strip and connects it to two view models. Its own
 * XbPointStatusViewModel produces the filtered counts, which are pushed into the adapter and
 * redrawn in full. It also listens to a shared MainFragmentViewModel. Each points update there
 * triggers a recount, and each area change stores the area id used by the next recount. A tap
 * records the selection in the adapter and reports the status type back through selectPointState.
 */
package cn.com.pelribex.cy7.activity.main.xb

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.main.MainFragmentViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.databinding.FragmentMainBottomXbBinding

class XbPointStatusFragment :BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    companion object

    private val adapter= XbPointStatusAdapter()

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return obtainViewModel()
    }

    @JvmName("statusAdapter")
    fun getAdapter():XbPointStatusAdapter{
        return adapter
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentMainBottomXbBinding{
        return FragmentMainBottomXbBinding.inflate(inflater)
    }

    protected  fun obtainViewModel():XbPointStatusViewModel {
        // Passing null for the factory makes ViewModelProviders fall back to its default factory.
        return  ViewModelProviders.of(this, null).get(XbPointStatusViewModel::class.java)
    }

    override fun initView() {
        (mViewModel as XbPointStatusViewModel).getCountsLiveData().observe(this, Observer { list->
            adapter.setItems(list)
            adapter.notifyDataSetChanged()
        })
        (binding as FragmentMainBottomXbBinding).rvList.layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        (binding as FragmentMainBottomXbBinding).rvList.adapter=adapter
        // parentFragment!! throws when there is no parent fragment. The catch then takes the
        // instance scoped to the activity, so the strip shares state with whichever host holds
        // MainFragmentViewModel.
        val fragmentViewModel=try {
            ViewModelProviders.of(
                    parentFragment!!
            ).get(MainFragmentViewModel::class.java)
        }catch (e : Exception){
            ViewModelProviders.of(
                    activity
            ).get(MainFragmentViewModel::class.java)
        }
        // Each new points value triggers a recount. refreshCounts posts its result to the counts
        // observer registered above.
        fragmentViewModel.points.observe(this, Observer {
            (mViewModel as XbPointStatusViewModel).refreshCounts()
        })
        fragmentViewModel.loadingState.observe(this, Observer<Boolean> { })
        // This only stores the area id. The counts change on the next points update, and a null id
        // throws at it!!.
        fragmentViewModel.areaIdChanged.observe(this, Observer {
            (mViewModel as XbPointStatusViewModel).setSelectedId(it!!)
        })
        adapter.setOnItemClickListener(object :BaseBindingAdapter.OnItemClickListener<XbPointStatus>{
            override fun onItemClick(view: View, position: Int, data: XbPointStatus?) {
                // The highlight is stored by type here and shows once the rows are rebound.
                adapter.setSelectedPosition(position)
                fragmentViewModel.selectPointState(data!!.type)
            }
        })
    }
}
