/*
 * Shows the materials loaded for the page parameter in a four-column grid and lets the user toggle
 * them. initViews registers MaterialObserver on the view model's materials and starts the load.
 * Each tap flips an item's isSelected flag, and updateSummary pushes the totals to the shared page
 * view model. saveData needs at least one selection, locks stock and writes the bill number and
 * selection into resultParam.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.MaterialAdapterKt
import cn.com.pelribex.cy7.databinding.FragmentItemPageWeightBinding
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter

class WeightFragment : AbsDetailFragment<FragmentItemPageWeightBinding, WeightViewModel>() {
    private var adapter: MaterialAdapterKt? = null
    override fun createBinding(inflater: LayoutInflater): FragmentItemPageWeightBinding {
        return FragmentItemPageWeightBinding.inflate(inflater)
    }

    override fun initViewModel(): WeightViewModel {
        return createViewModel(WeightViewModel::class.java)
    }

    override fun initViews() {
        val layoutManager = GridLayoutManager(requireContext(), 4);
        mBinding.rvItems.layoutManager = layoutManager
        mModel.materials.observe(this, MaterialObserver())
        // With no page parameter nothing is loaded and the grid stays empty.
        pageViewModel?.parameter?.let { mModel.loadMaterials(it) }

    }

    // Sums the weight and count of the selected materials into the page totals
    private fun updateSummary() {
        val materials = mModel.materials.value
        var number = 0.0
        var sum = 0
        materials?.forEach {
            if (it.isSelected) {
                number += it.weight
                sum += 1
            }
        }
        // Example: selected weights 1.5 and 2.25 give number 3.75 and sum 2, both formatted before
        // being set.
        pageViewModel?.mainNum?.set(number.formatNumberTwoDecimals())
        pageViewModel?.auxNum?.set(sum.formatNumberTwoDecimals())
    }

    override suspend fun saveData() {
        val materials = mModel.selectedMaterials
        if (materials.isEmpty()) {
            // Thrown before any lock request, so an empty selection never reaches the server.
            throw Exception("请选择称重信息")
        }
        pageViewModel?.parameter?.let {
            // lockStock suspends and throws on a failed result, which leaves resultParam
            // untouched.
            val lockStock = mModel.lockStock(it)
            pageViewModel?.resultParam?.billNo = lockStock
            pageViewModel?.resultParam?.materialList = materials
        }
    }

    inner class MaterialObserver : Observer<List<MaterialBean>> {
        override fun onChanged(t: List<MaterialBean>?) {
            bindMaterials(t)
        }

        fun bindMaterials(materials: List<MaterialBean>?) {
            // On an empty list the label is set to null.
            mBinding.tvName.text = materials!!.firstOrNull()?.materialName
            // The first emission creates and attaches the adapter; later ones only replace its
            // data.
            adapter.let {
                if (it == null) {
                    val newAdapter = MaterialAdapterKt(materials)
                    adapter = newAdapter
                    newAdapter.setOnItemClickListener(ItemClickListener(newAdapter))
                    mBinding.rvItems.adapter = newAdapter
                } else {
                    it.setNewData(materials)
                }
            }
        }

        inner class ItemClickListener(private val materialAdapter: MaterialAdapterKt) : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = (materialAdapter.getItem(position) as MaterialBean)
                // The bean's flag is toggled in place, and updateSummary then recounts from the
                // view model's current list.
                item.isSelected = !item.isSelected
                materialAdapter.notifyItemChanged(position)
                updateSummary()
            }
        }
    }
}
