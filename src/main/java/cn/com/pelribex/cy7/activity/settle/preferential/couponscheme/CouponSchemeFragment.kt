/*
 * Shows one coupon discount plan and lets the user choose how many coupons to apply before
 * submitting the discount. initView reads the DiscplanItem passed through newInstance and asks
 * CouponSchemeViewModel to load the coupon details. It fills the screen when couponDisc emits. The
 * ticket count lives in tvNum: the plus and minus buttons and the input dialog all route through
 * updateTicketCount, which also sets the discount amount and the button states. Confirming sends
 * the count to the parent fragment's MorePreferentialViewModelKt, with an authorization step when
 * the item has hasAuth 0, and that model's finishEvent closes the screen.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.couponscheme

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.activity.settle.preferential.MorePreferentialViewModelKt
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentCouponSchemeBinding
import cn.com.pelribex.cy7.http.bean.CouponDiscBean
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.showAuthCodeDialog
import cn.com.pelribex.cy7.views.InputDialog

class CouponSchemeFragment: BaseBindingFragment<FragmentCouponSchemeBinding, CouponSchemeViewModel>() {

    /**
     * Activity-scoped settlement model, assigned in initView; it supplies bsId and pointId for the
     * load and for every discount call.
     */
    private lateinit var baseModel: SettleViewMode
    /**
     * Last value delivered by viewModel.couponDisc. Every click handler and updateTicketCount
     * dereference it with !!, so they expect the load to have delivered a value first.
     */
    private var couponDisc: CouponDiscBean? = null

    /**
     * Typed view of the base class's mBinding.
     */
    private val viewBinding: FragmentCouponSchemeBinding
        get() = mBinding as FragmentCouponSchemeBinding

    companion object {
        val itemKey = "item"
        /**
         * Stores the plan item as a Serializable under itemKey; initView casts it back to
         * DiscplanItem, so the fragment must be created through this method.
         */
        fun newInstance(discplanItem: DiscplanItem) = CouponSchemeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(itemKey, discplanItem)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)
    override fun createViewModel() = obtainViewModel()

    override fun initView() {
        // Both shared models come from wider scopes: baseModel from the host activity,
        // preferentialModel from the parent fragment. So this fragment must sit inside a parent
        // fragment, and it sees the same instances as the other screens in those scopes.
        baseModel = ViewModelProviders.of(requireActivity(), null).get(SettleViewMode::class.java)
        val preferentialModel = ViewModelProviders.of(parentFragment!!, null).get(MorePreferentialViewModelKt::class.java)
        val item = arguments?.getSerializable(CouponSchemeFragment.itemKey) as DiscplanItem
        viewBinding.btnBack.setOnClickListener { hostActivity.onBackPressed() }
        val viewModel = viewModel as CouponSchemeViewModel
        viewModel.loadCouponScheme(baseModel.bsId, baseModel.pointId, item)
        // Whenever the parent model's finishEvent fires, this screen is popped with a back press.
        preferentialModel.finishEvent.observe(this, Observer {
            hostActivity.onBackPressed()
        })
        viewModel.couponDisc.observe(this, Observer {
            couponDisc=it
            viewBinding.tvDisPriceLimit.text = formatNumberTwoDecimals(it!!.disPriceLimit)//享受上限
            viewBinding.tvTicketValue.text = formatNumberTwoDecimals(it.ticketValue)//每张可抵
            viewBinding.tvDescribe.text = it.describe
            // Starting count is the already-used count if it is nonzero, truncated to Int.
            // Otherwise it is 1 when at least one ticket is available, else 0. For example,
            // useticketNum 0.0 with ticketNum 4 gives 1.
            if(it.useticketNum!=0.0){
                updateTicketCount(it.useticketNum.toInt(),couponDisc!!.ticketValue)//每张可抵
            }else{
                if(it.ticketNum>=1){
                    updateTicketCount(1,couponDisc!!.ticketValue)//每张可抵
                }
                else{
                    updateTicketCount(0,couponDisc!!.ticketValue)//每张可抵
                }
            }
        })
        viewBinding.btnAdd.setOnClickListener {
            // There is no upper check here; updateTicketCount disables btnAdd once the count
            // equals ticketNum.
            var n = Integer.parseInt(viewBinding.tvNum.text.toString().trim()) + 1
            updateTicketCount(n,couponDisc!!.ticketValue)//每张可抵
        }
        viewBinding.btnSub.setOnClickListener {
            var n = Integer.parseInt(viewBinding.tvNum.text.toString().trim())
            // The minus button never goes below 1: 0 stays 0, 1 stays 1, and 3 becomes 2.
            if(n==0){
                updateTicketCount(0,couponDisc!!.ticketValue)//每张可抵
            }else if (n==1){
                updateTicketCount(1,couponDisc!!.ticketValue)//每张可抵
            } else{
                updateTicketCount(--n,couponDisc!!.ticketValue)//每张可抵
            }
        }
        viewBinding.tvNum.setOnClickListener {
            //弹窗输入张数
            InputDialog().apply {
                setTitle("请输入券张数")
                setDefaultValue(viewBinding.tvNum.text.toString())
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setCallback(object : InputDialog.InputCallback {
                    override fun onConfirm(text: String?) {
                        // A count of 0 (or empty or unreadable text) is rejected, and so is a
                        // count above ticketNum. Only a count in between replaces the current one.
                        if ((text?.toIntOrNull() ?: 0) == 0) {
                            this@CouponSchemeFragment.showToast("请输入正确券张数")
                        } else {
                            if (Integer.parseInt(text!!).toDouble() > couponDisc!!.ticketNum.toDouble()) {
                                this@CouponSchemeFragment.showToast("券使用张数超出可用张数")
                            } else {
                                updateTicketCount(Integer.parseInt(text!!),couponDisc!!.ticketValue)//每张可抵
                            }
                        }


                    }
                })
                show(this@CouponSchemeFragment.childFragmentManager,"InputDialog")
            }
        }
        viewBinding.btnConfirm.setOnClickListener {
            // A count below 1 is refused. From here on n is fixed and captured by every callback
            // below.
            val n = Integer.parseInt(viewBinding.tvNum.text.toString().trim())//张数
                if (n < 1) {
                    showToast("券使用张数超出可用张数")
                } else {
                    // With hasAuth 0 the discount goes through an authorization dialog; any other
                    // value submits it at once.
                    if (item.hasAuth == 0) {
                        val cs = AppPrefs.getServerVersion()
                        // The mobile authorization dialog is used only when the server version
                        // is 1.3.2 or later and mobile auth is enabled.
                        // Otherwise the plain auth code dialog is used.
                        if (StringUtils2.compareVersion(cs, "1.3.2") >= 0 && ConfigStore.instance.mobileAuthEnabled()) {
                            // This plan = true call runs before the dialog is built. The dialog
                            // takes preferentialModel.errorMessage and requestJson as they stand
                            // right after it, and requestJson must be non-null at that point.
                            preferentialModel.discount(baseModel.pointId, baseModel.bsId, item.id, type = 2, nums = n, money = couponDisc!!.ticketValue * n, plan = true)
                            val dialog = AuthorNumMobileDialog.newInstance(
                                getString(R.string.auth_code),
                                preferentialModel.errorMessage.value, false,
                                7, preferentialModel.requestJson.get()!!
                            )
                            // Either dialog result resubmits the same discount: a typed code goes
                            // in as authCode, a chosen authorizer as authId. money is ticketValue
                            // times n, so 3 tickets at 20.0 give 60.0.
                            dialog.setListener(object : IdAndStringCallback {
                                override fun onTextResult(authorNum: String) {
                                    preferentialModel.discount(
                                        baseModel.pointId,
                                        baseModel.bsId,
                                        item.id,
                                        type = 2,
                                        authCode = authorNum,nums = n, money = couponDisc!!.ticketValue * n
                                    )
                                }

                                override fun onIdResult(id: Long) {
                                    preferentialModel.discount(
                                        baseModel.pointId,
                                        baseModel.bsId,
                                        item.id,
                                        type = 2,nums = n, money = couponDisc!!.ticketValue * n,authId = id
                                    )
                                }

                            })
                            dialog.show(childFragmentManager, "AuthorNumMobileDialog")
                        } else {
                            // On this path the plain dialog's code is passed as authCode.
                            showAuthCodeDialog(childFragmentManager) {
                                preferentialModel.discount(
                                    baseModel.pointId,
                                    baseModel.bsId,
                                    item.id,
                                    type = 2,
                                    authCode = it,nums = n, money = couponDisc!!.ticketValue * n
                                )
                            }
                        }
                    } else {
                        preferentialModel.discount(baseModel.pointId, baseModel.bsId, item.id, type = 2,nums = n, money = couponDisc!!.ticketValue * n)
                    }
                }


        }
    }

    /**
     * Sets tvNum plus two derived states. The parameter receives ticketValue at every call site
     * despite its name. The shown discount is n times that value, capped at
     * couponDisc.disPriceLimit: 3 tickets at 20.0 with a limit of 50.0 show 50.0.
     */
    private fun updateTicketCount(n:Int, disPriceLimit: Double) {
        viewBinding.tvNum.setText(formatNumberTwoDecimals(n))
        if(n*disPriceLimit>couponDisc!!.disPriceLimit){
            viewBinding.tvDiscAmount.setText(formatNumberTwoDecimals(couponDisc!!.disPriceLimit))
        }else{
            viewBinding.tvDiscAmount.setText(formatNumberTwoDecimals(n*disPriceLimit))
        }

        // Minus is off at a count of 1 or below, and plus is off when n equals ticketNum truncated
        // to Int. With ticketNum 3.0, n 1 enables only plus, n 2 enables both, and n 3 enables
        // only minus.
        if(n<=1&&n==couponDisc!!.ticketNum.toInt()){
            viewBinding.btnSub.isEnabled=false
            viewBinding.btnAdd.isEnabled=false
        } else if(n<=1&&n!=couponDisc!!.ticketNum.toInt()){
            viewBinding.btnSub.isEnabled=false
            viewBinding.btnAdd.isEnabled=true
        }else if(n>1&&n==couponDisc!!.ticketNum.toInt()){
            viewBinding.btnAdd.isEnabled=false
            viewBinding.btnSub.isEnabled=true
        }else{
            viewBinding.btnAdd.isEnabled=true
            viewBinding.btnSub.isEnabled=true
        }



    }
    /**
     * Hooks used by createBinding and createViewModel; this view model is scoped to this fragment,
     * unlike the two shared ones.
     */
    protected fun inflateBinding(inflater: LayoutInflater) = FragmentCouponSchemeBinding.inflate(inflater)

    protected fun obtainViewModel() = ViewModelProviders.of(this, null).get(CouponSchemeViewModel::class.java)
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
