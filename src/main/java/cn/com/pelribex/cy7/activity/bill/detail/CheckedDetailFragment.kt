/*
 * Shows the detail of a settled bill. initView takes a CheckedBillDetailViewModel scoped to the
 * host activity, binds it, and observes billDetail, so each emitted bill goes through renderBill.
 * renderBill fills the item and payment lists. When the server version is at least 1.2.4, it also
 * fills the settlement amounts from the first tsList entry. When ConfigStore reports Xiabu, it
 * fills the discount list and the member card parsed from a JSON string. showSettlement, called
 * only from renderBill, hides zero-value settlement rows and the remark block.
 */
package cn.com.pelribex.cy7.activity.bill.detail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel
import cn.com.pelribex.cy7.activity.bill.DetailItemAdapterKt
import cn.com.pelribex.cy7.activity.bill.DetailPayAdapter
import cn.com.pelribex.cy7.activity.bill.DiscountInfoAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.CheckedDetailBinding
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillDetailResponseKt
import cn.com.pelribex.cy7.http.bean.response.SettledDetailItem
import cn.com.pelribex.cy7.http.bean.response.SettledTs
import cn.com.pelribex.cy7.http.bean.response.XiabuMember
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.google.gson.Gson

class CheckedDetailFragment : BaseBindingFragment<CheckedDetailBinding, EmptyViewModel>() {

    override fun initView() {
        with(mBinding) {
            executePendingBindings()
            // Scoped to mActivity, so this fragment shares one CheckedBillDetailViewModel instance
            // with the activity and anything else obtaining it there.
            val vm = ViewModelProviders.of(mActivity).get(CheckedBillDetailViewModel::class.java)
            setViewModel(vm)

            // The !! throws if billDetail emits null; every new value re-renders the whole view.
            vm.billDetail.observe(this@CheckedDetailFragment, Observer { renderBill(it!!) })
        }
    }

    private fun CheckedDetailBinding.renderBill(it: QuerySettledBillDetailResponseKt) {

        // New adapters are created on each render, so earlier list contents are replaced rather
        // than merged.
        val itemAdapter = DetailItemAdapterKt(it.itemList as MutableList<SettledDetailItem>?)
        itemList.adapter = itemAdapter

        val payAdapter = DetailPayAdapter(it.paywayList)
        settleList.adapter = payAdapter

        // Version components are compared numerically, so "1.10.0" counts as newer than "1.2.4".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
            // tsList!! throws when the field is null; an empty list takes the else branch, which
            // hides every optional settlement row and the remark block.
            if (it.tsList!!.isNotEmpty()) {
                // Only the first settlement entry is shown; any later entries are ignored.
                val tsModel = it.tsList!![0]
                includeMore!!.apply {

                    // All amounts are written even when zero; showSettlement then hides the
                    // discount rows whose amount is exactly 0.0.
                    origMoneyText.text = tsModel.origMoney.formatNumberTwoDecimals()
                    serviceFeeText.text = tsModel.serviceFee.formatNumberTwoDecimals()
                    minFeeText.text = tsModel.minFee.formatNumberTwoDecimals()
                    origTotalText.text = tsModel.origTotal.formatNumberTwoDecimals()
                    discMoneyText.text = tsModel.discMoney.formatNumberTwoDecimals()
                    discFixMoneyText.text = tsModel.discFixMoney.formatNumberTwoDecimals()
                    promoteMoneyText.text = tsModel.promoteMoney.formatNumberTwoDecimals()
                    memberMoneyText.text = tsModel.memberMoney.formatNumberTwoDecimals()
                    presentMoneyText.text = tsModel.presentMoney.formatNumberTwoDecimals()
                    wipeMoneyText.text = tsModel.wipeMoney.formatNumberTwoDecimals()
                    discTotalText.text = tsModel.discTotal.formatNumberTwoDecimals()
                }

                showSettlement(tsModel)
            } else {

                showSettlement(null)
            }
        }

        // The discount list shows only for Xiabu with a non-null, non-empty discountInfo. Any
        // other case hides otherLayout, with a null discountInfo handled by the elvis branch.
        if (ConfigStore.instance.isXiabu())
            it.discountInfo?.run {
                if (this.isNotEmpty()) {
                    otherLayout.visibility = View.VISIBLE
                    discountList.adapter = DiscountInfoAdapter(this)
                } else {
                    otherLayout.visibility = View.GONE
                }
            }
                ?: run {
                    otherLayout.visibility = View.GONE
                }
        else
            otherLayout.visibility = View.GONE

        // The member block is only ever filled here, never hidden, so outside this case it keeps
        // its inflated or earlier visibility.
        if (ConfigStore.instance.isXiabu() && !it.xiabuMember.isNullOrEmpty()) {

            // A new Gson parses the member JSON on each render; malformed JSON makes fromJson
            // throw.
            val memberInfo = Gson().fromJson(it.xiabuMember!!, XiabuMember::class.java)

            memberInclude!!.apply {

                rootLayout.visibility = View.VISIBLE
                cardText.text = memberInfo.cardNo ?: ""
                nameText.text = memberInfo.name ?: ""
                storeBalanceText.text = (memberInfo.storeBalance ?: 0.0).formatNumberTwoDecimals()
                storePayText.text = (memberInfo.storePay ?: 0.0).formatNumberTwoDecimals()
                // Missing values count as 0: a balance of 100.0 and a pay of 35.5 give 64.50.
                balanceAfterText.text = ((memberInfo.storeBalance ?: 0.0) - (memberInfo.storePay ?: 0.0)).formatNumberTwoDecimals()
                scorePayText.text = (memberInfo.scorePay ?: 0.0).formatNumberTwoDecimals()
                // integralBalanceText is set only when integralBalance is present; otherwise it keeps
                // its previous text.
                memberInfo.integralBalance?.also { integralBalanceText.text = (it ?: 0.0).formatNumberTwoDecimals() }
                addScoreText.text = (memberInfo.addScore ?: 0.0).formatNumberTwoDecimals()
                // Score after is integralBalance plus addScore, with missing values as 0.
                val sumScore = (memberInfo.integralBalance ?: 0.0) + (memberInfo.addScore ?: 0.0)
                scoreAfterText.text = sumScore.formatNumberTwoDecimals()
            }
        }
    }

    /**
     * Each optional row follows its own amount: a null tsModel or exactly 0.0 hides it. For
     * example, wipeMoney 0.0 hides wipeMoneyLayout, while 0.01 shows it. contentLayout follows
     * discTotal.
     */
    private fun showSettlement(tsModel: SettledTs?) {
        mBinding.includeMore!!.apply {
            discMoneyLayout.visibility = if (tsModel != null && tsModel.discMoney != 0.0) View.VISIBLE else View.GONE
            discFixMoneyLayout.visibility = if (tsModel != null && tsModel.discFixMoney != 0.0) View.VISIBLE else View.GONE
            promoteMoneyLayout.visibility = if (tsModel != null && tsModel.promoteMoney != 0.0) View.VISIBLE else View.GONE
            memberMoneyLayout.visibility = if (tsModel != null && tsModel.memberMoney != 0.0) View.VISIBLE else View.GONE
            presentMoneyLayout.visibility = if (tsModel != null && tsModel.presentMoney != 0.0) View.VISIBLE else View.GONE
            wipeMoneyLayout.visibility = if (tsModel != null && tsModel.wipeMoney != 0.0) View.VISIBLE else View.GONE
            contentLayout.visibility = if (tsModel != null && tsModel.discTotal != 0.0) View.VISIBLE else View.GONE
        }
        with(mBinding) {
            tvSettleRemark.text = tsModel?.tsRemark ?: ""
            // rootLayout is hidden for a null, empty or blank remark and never set back to VISIBLE
            // here, so once hidden it stays hidden on later renders.
            if (tsModel?.tsRemark.isNullOrBlank()) rootLayout.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater): CheckedDetailBinding {
        return CheckedDetailBinding.inflate(inflater)
    }

    /**
     * No view model of its own; initView binds the activity-scoped CheckedBillDetailViewModel
     * instead.
     */
    override fun createViewModel(): EmptyViewModel? {
        return null
    }
}
