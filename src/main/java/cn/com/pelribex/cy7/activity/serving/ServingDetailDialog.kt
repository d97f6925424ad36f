/*
 * Shows the details of one Sc entry in a dialog. The dialog must be created through newInstance,
 * which stores the Sc and an id in the arguments; obtainViewModel reads them back to build a
 * ServingDetailViewModel through its factory. initView binds that view model and swaps child
 * fragments into fl_content as the radio group changes: one child takes input for serving, the
 * other lists served records. Both children fetch the same view model through parentFragment, so
 * they share state with this dialog.
 */
package cn.com.pelribex.cy7.activity.serving

import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.DialogServingDetailBinding
import cn.com.pelribex.cy7.http.bean.Sc

class ServingDetailDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {

    companion object {
        private var ARG_BEAN = "bean"
        private var ARG_ID = "id"

        /**
         * obtainViewModel depends on these arguments; a dialog built with the plain constructor
         * has none, so the !! there throws.
         */
        fun newInstance(sc: Sc, id: Long): ServingDetailDialog {
            val args = Bundle()
            args.putParcelable(ARG_BEAN, sc)
            args.putLong(ARG_ID, id)
            val fragment = ServingDetailDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return obtainViewModel()
    }

    override fun initView() {
        // These casts work because createBinding returns a DialogServingDetailBinding and
        // createViewModel returns a ServingDetailViewModel.
        val binding = binding as DialogServingDetailBinding
        binding.viewModel = viewModel as ServingDetailViewModel
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            run {
                when (id) {
                    // Each check creates a new child fragment, so the previous page's own view
                    // state is dropped; shared state lives in the view model.
                    R.id.rb_not -> childFragmentManager.beginTransaction().replace(R.id.fl_content, ServingDetailNotUpFragment()).commit()
                    else -> childFragmentManager.beginTransaction().replace(R.id.fl_content, ServingDetailHasFragment()).commit()
                }
            }
        }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.executePendingBindings()
        // This sets the first page directly, because no radio check fires when the view is set up.
        childFragmentManager.beginTransaction().replace(R.id.fl_content, ServingDetailNotUpFragment()).commit()
    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogServingDetailBinding {
        return DialogServingDetailBinding.inflate(inflater)
    }

    protected fun obtainViewModel(): ServingDetailViewModel {
        val entry = arguments!!.getParcelable<Sc>(ARG_BEAN)
        // If no id was stored, this falls back to 0.
        val id = arguments!!.getLong(ARG_ID, 0)
        return ViewModelProviders.of(this, ServingDetailViewModelFactory(entry!!, id)).get(ServingDetailViewModel::class.java)
    }
}
