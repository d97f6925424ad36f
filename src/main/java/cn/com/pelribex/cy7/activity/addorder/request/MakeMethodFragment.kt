/*
 * Hosts the make-method screen: radio buttons choose which child fragment fills fl_method, and an
 * overlay can be opened on top. initView reads the arguments that newInstance packs, shows or
 * hides each tab by server version, the shop-menu flag and the method-group setting, and wires up
 * the tab switching. Live data from the fragment-scoped CommonViewModel then clicks a starting
 * tab. The activity-scoped RequestViewModel supplies the selected-method total for tvNum.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.factory.RequestViewModelFactory
import cn.com.pelribex.cy7.activity.addorder.request.group.GroupMethodFragment
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.FragmentMakeMethodBinding
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class MakeMethodFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Read from the "TYPE" argument; the values 1 and 2 hide the common tab on servers below
     * 1.2.0.
     */
    private var type: Int = 0
    /**
     * Decides whether the temp tab or the group tab is clicked when method groups arrive.
     */
    private var isTemp: Boolean = false
    /**
     * The SelectMethodFragment overlay while it is shown; null when it is hidden, so the fab can
     * toggle it.
     */
    private var currentFragment: Fragment? = null
    lateinit var requestViewModel: RequestViewModel

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateBinding(inflater)

    override fun createViewModel(): BaseViewModel = createCommonViewModel()

    override fun initView() {
        // The `!!` throws if the fragment was built without arguments; newInstance always attaches
        // a bundle.
        type = arguments!!.getInt("TYPE")
        isTemp = arguments!!.getBoolean("ISTEMP")
        val price = arguments!!.getDouble("PRICE", 0.0)
        val binding = binding as FragmentMakeMethodBinding
        val viewModel = viewModel as CommonViewModel
        // The private list is shown first whichever tabs stay visible; the observers below may
        // switch it.
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_method, PrivateMethodFragment())
                .commit()
        // Types 1 and 2 only offer common methods from version 1.2.0 on
        if (type == 1 || type == 2) {
            // Versions are compared part by part as numbers, so "1.10.0" sorts above "1.2.0".
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0) {
                binding.rbCommon.visibility = View.GONE
            } else {
                binding.rbCommon.visibility = View.VISIBLE
            }
        } else {
            binding.rbCommon.visibility = View.VISIBLE
        }
        when {
            // Example: server "1.4.4" with the shop-menu flag set, groups enabled and group data
            // present. rbPri and rbCommon are hidden, and rbGroupMethod is set visible only when
            // isTemp is true. Otherwise it keeps its layout visibility.
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && AppPrefs.isShopMenuFlg() -> {
                binding.rbPri.visibility = View.GONE
                if (!ConfigStore.methodGroupEnabled() || !viewModel.hasMenuItemMethodGroups()) {
                    binding.rbGroupMethod.visibility = View.GONE
                } else {
                    binding.rbCommon.visibility = View.GONE
                    if (isTemp) {
                        binding.rbGroupMethod.visibility = View.VISIBLE
                    }
                }
            }
            // Reached only when the first branch fails, for example on a server below 1.4.4 with
            // groups enabled.
            ConfigStore.methodGroupEnabled() -> {
                binding.rbCommon.visibility = View.GONE
                binding.rbPri.visibility = View.GONE
                if (isTemp) {
                    binding.rbGroupMethod.visibility = View.GONE
                }
            }
            else -> binding.rbGroupMethod.visibility = View.GONE
        }
        // Each check replaces the child in fl_method, so only one method list exists at a time.
        binding.rgMethod.setOnCheckedChangeListener { _, checkedId ->
                    childFragmentManager.beginTransaction()
                            .run {
                                // Any other id falls into else, which shows the temp fragment.
                                // Servers at 1.2.0 or above get the version that receives the
                                // price argument.
                                when (checkedId) {
                                    R.id.rb_common ->
                                        replace(R.id.fl_method, CommonMethodFragment())
                                    R.id.rb_pri ->
                                        replace(R.id.fl_method, PrivateMethodFragment())
                                    R.id.rb_group_method -> replace(R.id.fl_method, GroupMethodFragment())
                                    else ->
                                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
                                            replace(R.id.fl_method, TempMethodFragment().also { it.price = price })
                                        } else {
                                            replace(R.id.fl_method, TempMethodOldFragment())
                                        }
                                }
                            }
                            .commit()
                }
        // Example: type 1 on server "1.1.9" with an empty list gives no click, because the common
        // tab is hidden there.
        viewModel.itemMethodLiveData.observe(this, Observer {
            if (arguments?.getBoolean(initFocusKey) == true) {
                binding.rbCommon.performClick()
            } else {
                if (it.isNullOrEmpty() &&
                        (type != 1 && type != 2 || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0)
                ) {
                    binding.rbCommon.performClick()
                }
            }
        })
        // Any emission, even an empty one, clicks a tab: temp when isTemp or init focus is set,
        // otherwise group.
        viewModel.methodGroupLiveData.observe(this, Observer {
            if (isTemp || arguments?.getBoolean(initFocusKey) == true) {
                binding.rbTemp.performClick()
            } else {
                binding.rbGroupMethod.performClick()
            }
        })
        // Each press either removes the overlay or adds it into fl_method_content with the custom
        // slide animations.
        binding.fab.setOnClickListener {
            fragmentManager!!.beginTransaction().setCustomAnimations(R.anim.bottom_in, R.anim.bottom_out, R.anim.bottom_in, R.anim.bottom_out).apply {
                if (currentFragment?.isAdded == true) {
                    remove(currentFragment!!)
                    currentFragment = null
                } else {
                    currentFragment = SelectMethodFragment()
                    // The add is put on the back stack twice, here and again after this block,
                    // so undoing it takes two back presses.
                    add(R.id.fl_method_content, currentFragment!!, "ShopCardFragment").addToBackStack(null)
                }
            }.addToBackStack(null).commit()
        }
        // The tab shows the sum of qty over the selected methods, formatted to two decimals. A
        // null list leaves the text null.
        requestViewModel.selectedMethods.observe(this, Observer {
            binding.tvNum.text = it?.map { it.qty }?.sum()?.let { formatNumberTwoDecimals(it) }
        })
        binding.fab.visibility = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) View.VISIBLE
        else View.GONE
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentMakeMethodBinding {
        return FragmentMakeMethodBinding.inflate(inflater)
    }

    protected fun createCommonViewModel(): CommonViewModel {
        // Scoped to the activity, so every fragment of that activity gets the same
        // RequestViewModel and its shop card.
        requestViewModel = ViewModelProviders.of(requireActivity(), null).get(RequestViewModel::class.java)
        val orderCard = requestViewModel.shopCard
        // The common view model is scoped to this fragment and built from the activity's shop
        // card. requestViewModel has to be set first, because initView reads it.
        return ViewModelProviders.of(this, RequestViewModelFactory(orderCard)).get(CommonViewModel::class.java)
    }

    companion object {
        /**
         * Used both as the bundle key in newInstance and when the observers read it back.
         */
        private var initFocusKey = "init_focus_next_tab"

        fun getInitFocusKey() = initFocusKey

        /**
         * Packs the four values under the keys that initView and the observers read.
         */
        fun newInstance(type: Int, isTemp: Boolean, price: Double, initFocusNextTab: Boolean): MakeMethodFragment {
            val bundle = Bundle().apply {
                putInt("TYPE", type)
                putBoolean("ISTEMP", isTemp)
                putDouble("PRICE", price)
                putBoolean(getInitFocusKey(), initFocusNextTab)
            }
            return MakeMethodFragment().apply { arguments = bundle }
        }
    }
}
