/*
 * Gives fragments a data-bound view and a view model, and passes the model's loading flag and
 * messages to the loading and toast helpers. onCreateView runs createBinding, then initViewModel,
 * then the observers, then initView with the binding root. So initViewModel may read mBinding, and
 * initView may use both fields. On view destruction, the model's disposables are cleared before
 * the base teardown.
 */
package cn.com.pelribex.cy7.base

import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingFragmentKt<T : ViewDataBinding, VM : BaseViewModelKt> : BaseFragmentKt() {

    protected abstract fun createBinding(inflater: LayoutInflater): T

    lateinit var mModel : VM

    lateinit var mBinding : T

    fun createViewModel(vm: Class<VM>): VM {
        return ViewModelProviders.of(this).get(vm)
    }

    /**
     * Scoped to the host activity, so fragments of one activity share the instance;
     * requireActivity throws if the fragment is not attached.
     */
    fun <AVM : AndroidViewModel> createActivityViewModel(vm: Class<AVM>): AVM {
        return ViewModelProviders.of(requireActivity()).get(vm)

    }

    fun hasViewModel() = ::mModel.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createBinding(inflater)
        mModel = initViewModel()
        // Observed with the view lifecycle as owner, so updates stop after the view is destroyed;
        // a null loading value throws on it!!.
        mModel.loadingState.observe(viewLifecycleOwner,  Observer{
            if (it!!){
                showLoading()
            }else {
                hideLoading()
            }
        })

        mModel.messageLiveData.observe(viewLifecycleOwner,Observer{
            showToast(it)
        })

        initView(mBinding.root)
        return mBinding.root
    }

    override fun onDestroyView() {
        mModel.clearDisposables()
        super.onDestroyView()
        clearCache()
    }


    protected abstract fun initViewModel() : VM

    abstract fun initView(view: View)


}
