/*
 * Shows a bottom sheet of SingleItem choices and reports the one tapped. newInstance puts the
 * title and the list into the fragment arguments under "Title" and "infos", and initView reads the
 * same keys back to fill the title view and a flexbox list. A tap passes the item to listener, if
 * one is set, and then closes the dialog. Callers therefore set listener after newInstance and
 * before showing the dialog.
 */
package cn.com.pelribex.cy7.activity.addorder.temp

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.base.BaseBottomDialogFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SingleItem
import cn.com.pelribex.cy7.databinding.DialogClazzBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SingleChoseBottomDialog<T : SingleItem> : BaseBottomDialogFragment<DialogClazzBinding>() {

    /**
     * Receives the chosen item. While it is null, a tap only closes the dialog.
     */
    var listener: ItemSelectListener<T>? = null

    override fun createBinding(inflater: LayoutInflater): DialogClazzBinding {
        return inflateBinding(inflater)
    }

    override fun initView() {
        val title = arguments?.getString("Title")
        mBinding.tvTitle.text = title

        // Read under the same key that newInstance used. The ts!! below needs the arguments to
        // hold this list.
        val ts = arguments!!.getParcelableArrayList<SingleItem>("infos")

        // Items run left to right, wrap onto new rows and are packed toward the start of each row.
        val layoutManager = FlexboxLayoutManager(mActivity)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)

        val adp = SingleItemAdapter<SingleItem>(ts!!)
        adp.setOnItemClickListener(object : ItemClickListener<SingleItem> {
            override fun onItemClick(holder: BaseViewHolder2, item: SingleItem, position: Int) {
                listener?.onItemSelected(item as T)
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                dismissAllowingStateLoss()
            }

        })

        mBinding.run {
            rvSingle.layoutManager = layoutManager
            rvSingle.adapter = adp
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }



    protected fun inflateBinding(inflater: LayoutInflater): DialogClazzBinding {
        return DialogClazzBinding.inflate(inflater)
    }

    companion object {

        fun <T:SingleItem> newInstance(title: String, info: ArrayList<T>): SingleChoseBottomDialog<T> {
            val bundle = Bundle()
            val dialog = SingleChoseBottomDialog<T>()
            bundle.putString("Title", title)
           // putParcelableArrayList accepts this list only because SingleItem makes each element
           // Parcelable, so the items can travel in the Bundle.
           bundle.putParcelableArrayList("infos", info)
            dialog.arguments = bundle
            return dialog
        }
    }
}
