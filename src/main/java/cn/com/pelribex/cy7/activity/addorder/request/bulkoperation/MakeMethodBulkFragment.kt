/*
 * Runs the bulk "make method" screen, showing a child panel in fl_method that a radio group swaps
 * between a common panel and a temporary panel. It also lets the floating button show or hide a
 * selection panel over fl_method_content. createCommonViewModel sets base, the activity-scoped
 * RequestBulkViewModel, and builds a fragment-scoped CommonBulkViewModel from its item. initView
 * then reads the TYPE and PRICE arguments, which only newInstance supplies. It also observes
 * base's selected methods and shows their summed quantity.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.factory.RequestViewModelFactory
import cn.com.pelribex.cy7.activity.addorder.request.TempMethodBulkOldFragment
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentMakeMethodBulkBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class MakeMethodBulkFragment : BaseBindingFragment<FragmentMakeMethodBulkBinding, CommonBulkViewModel>() {
    /**
     * Holds the TYPE argument, which only decides whether the common option can be shown.
     */
    private var type = 0
    /**
     * The selection panel while it is shown, or null once it is removed; the floating button uses
     * it to choose between adding and removing.
     */
    private var currentFragment: Fragment? = null
    lateinit var base: RequestBulkViewModel


    override fun createBinding(inflater: LayoutInflater): FragmentMakeMethodBulkBinding {
        return inflateBinding(inflater)

    }

    override fun createViewModel(): CommonBulkViewModel {
        return createCommonViewModel()
    }

    override fun initView() {
        // Without newInstance the arguments are null and this throws; a bundle without TYPE yields
        // 0, which takes the always-visible branch below.
        type = arguments!!.getInt("TYPE")
        val price = arguments!!.getDouble("PRICE", 0.0)
        // The common panel is placed first, whichever radio is later checked.
        childFragmentManager.beginTransaction().replace(R.id.fl_method, CommonMethodBulkFragment()).commit()
        if (type == 1 || type == 2) {
            // The server version is compared numerically, part by part.
            // Types 1 and 2 hide the common option below "1.2.0"; all other types always show it.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
                mBinding.rbCommon.visibility = View.VISIBLE
            } else {
                mBinding.rbCommon.visibility = View.GONE
            }
        } else {
            mBinding.rbCommon.visibility = View.VISIBLE

        }

        // Each check change replaces the panel with a new instance, so a panel's state does not
        // carry over; any id other than rb_common takes the temporary branch.
        mBinding.rgType.setOnCheckedChangeListener { _, checkedId ->
            childFragmentManager.beginTransaction().run {
                return@run when (checkedId) {
                    R.id.rb_common -> {
                        replace(R.id.fl_method, CommonMethodBulkFragment())
                    }

                    else -> {
                        // The server version is read again on every change rather than once, so
                        // the temporary panel follows the current stored value.
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
                            replace(R.id.fl_method, TempMethodBulkFragment().apply {
                                // amount is set on the new panel before the transaction commits,
                                // so it holds the PRICE argument (0.0 if absent).
                                amount = price
                            })
                        } else {

                            replace(R.id.fl_method, TempMethodBulkOldFragment())
                        }
                    }

                }


            }.commit()
        }
        // The panel is toggled on the parent's fragmentManager, not childFragmentManager, with
        // bottom slide animations for enter, exit and back-stack pops.
        mBinding.fab.setOnClickListener {
            // 选择做法的fragment
            val ft = fragmentManager!!.beginTransaction()
                    .setCustomAnimations(  R.anim.bottom_in, R.anim.bottom_out, R.anim.bottom_in, R.anim.bottom_out)
            // A null currentFragment gives null here, not true, so the first tap always takes the
            // add branch.
            if (currentFragment?.isAdded == true) {
                ft.remove(currentFragment!!)
                currentFragment = null
            } else {
                currentFragment = SelectMethodBulkFragment()
                ft
                        .add(
                                R.id.fl_method_content,
                                currentFragment!!, "ShopCardFragment"
                        )
                        .addToBackStack(null)
            }

            ft.addToBackStack(null).commit()
        }

        base.selectedMethodsLive.observe(this, Observer {
            // Quantities 1.5 and 2 sum to 3.5 and show through formatNumberTwoDecimals; a null
            // list leaves d null, so the text is set to null.
            val d = it?.let {
                return@let it.fold(0.0) { acc, makeMethod -> acc + makeMethod.qty }
            }
            mBinding.tvNum.text = d?.formatNumberTwoDecimals()
        })
        // The button that opens the selection panel only appears on servers at "1.2.0" or above,
        // by the same version comparison.
        mBinding.fab.visibility = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Packs type and price into the arguments bundle that initView reads back under the same
         * keys.
         */
        fun newInstance(type: Int, price: Double): MakeMethodBulkFragment {
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            bundle.putDouble("PRICE", price)

            val fragment = MakeMethodBulkFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    protected fun inflateBinding(inflater: LayoutInflater): FragmentMakeMethodBulkBinding {
        return FragmentMakeMethodBulkBinding.inflate(inflater)

    }

    protected fun createCommonViewModel(): CommonBulkViewModel {
        // This is scoped to the activity, so this fragment shares the RequestBulkViewModel
        // instance the activity gets. base must be set here before initView observes
        // it.
        base = ViewModelProviders.of(requireActivity(), null)
                .get(RequestBulkViewModel::class.java)
        val bean = base.item
        // The factory gets the shared card from base, so both view models work on the same item,
        // while this one is kept per fragment.
        val commonViewModel = ViewModelProviders.of(this, RequestViewModelFactory(bean))
                .get(CommonBulkViewModel::class.java)
        return commonViewModel
    }
}
