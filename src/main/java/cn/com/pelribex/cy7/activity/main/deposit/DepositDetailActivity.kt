/*
 * Shows one deposit record from the intent as a set of tabs, one per registration, refund or usage
 * entry, and offers associate-guest, print and edit-remark actions from a popup. buildTabs relies
 * on createViewModel having already stored the deposit. setupTabs keeps selectedTabId and
 * selectedDetail pointing at the visible tab, and the popup actions work on that tab. Printing
 * goes either to the view model or to the local printer, depending on device type. The screen
 * closes after the view model reports a bind success or the remark screen returns OK.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.main.deposit.fragment.DepositCancelFragment
import cn.com.pelribex.cy7.activity.main.deposit.fragment.DepositRegisterFragment
import cn.com.pelribex.cy7.activity.main.deposit.fragment.DepositUsedFragment
import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestActivity
import cn.com.pelribex.cy7.activity.temporary.SavaAddTempDialog
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.DepositDetailBinding
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 押金 详情Activity
 */

class DepositDetailActivity : BaseBindingActivity<DepositDetailBinding, DepositDetailViewModel>() {
    override fun createViewModel(): DepositDetailViewModel = createDetailViewModel()

    /**
     * The deposit must be in the intent under getExtraKey(). The non-null cast throws if the extra
     * is missing or of another type. It is stored before the ViewModel is fetched so that
     * buildTabs can read it.
     */
    protected fun createDetailViewModel(): DepositDetailViewModel {
        val extra = intent.getSerializableExtra(getExtraKey())
        depositDetail = extra as DepositDetailItem
        return ViewModelProviders.of(this).get(DepositDetailViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_deposit_detail

    var depositDetail: DepositDetailItem? = null
        private set
    var selectedDetail: DepositDetailItem? = null
    private var pagerAdapter: DetailFragmentAdapter? = null
    private lateinit var mPrinter: TcslPrinter
    /**
     * Holds the detailType of the selected tab (1, 2 or 4). It is passed to the view model when
     * printing is delegated there.
     */
    var selectedTabId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        mPrinter = PrinterFactory.create(this)

        // Both steps use the binding set above, and buildTabs also needs depositDetail, which is
        // filled while the view model is created.
        bindClickListeners()
        buildTabs()

        // Finishes the screen whenever the view model's bind-success data emits, so a completed
        // guest association closes this view.
        viewModel.getBindSuccess().observe(this, Observer { finish() })
    }

    private fun bindClickListeners() {
        binding.tvTitle.setOnClickListener { finish() }
        binding.executePendingBindings()
        // The back icon opens the action popup; the title is what closes the screen.
        binding.ivBack.setOnClickListener { showActionPopup() }
    }

    /**
     * The top-level record gives the first tab by its state (1 register, 2 refund, 4 usage; any
     * other state adds none). Each child in detailList with state 2 or 4 then adds a tab. Example:
     * a state-1 deposit with children in states 2, 3 and 4 gives three tabs (register, refund,
     * usage), and the state-3 child is skipped. At least one tab must result, because setupTabs
     * reads tabs[0].
     */
    private fun buildTabs() {
        val tabs = ArrayList<TabPage>()
        depositDetail!!.let {

            when {
                it.state == 1 -> tabs.add(TabPage("登记订单", 1,
                        it, DepositRegisterFragment(it)))
                it.state == 2 -> tabs.add(TabPage("退款订单", 2,
                        it, DepositCancelFragment(it)))
                it.state == 4 -> tabs.add(TabPage("使用订单", 4,
                        it, DepositUsedFragment(it)))
            }

            val detailList = it.detailList
            if (detailList != null && detailList!!.isNotEmpty()) {
                for (depositDetailItem in detailList!!) {
                    if (depositDetailItem.state == 2) {
                        tabs.add(TabPage("退款订单", 2, depositDetailItem, DepositCancelFragment(depositDetailItem)))
                    }
                    if (depositDetailItem.state == 4) {
                        tabs.add(TabPage("使用订单", 4, depositDetailItem, DepositUsedFragment(depositDetailItem)))
                    }
                }
            }

            setupTabs(tabs)
        }
    }

    private fun setupTabs(tabs: List<TabPage>) {
        with(binding) {
            // Keeps up to five pages on each side alive, so tab fragments are not rebuilt when
            // switching.
            viewpager.offscreenPageLimit = 5
            // Until the user picks a tab, the first tab counts as selected.
            selectedTabId = tabs[0].detailType
            selectedDetail = tabs[0].bean
            tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title)) }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewpager.currentItem = tab.position
                    selectedTabId = tabs[tab.position].detailType
                    selectedDetail = tabs[tab.position].bean

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Swiping selects the matching tab, which runs onTabSelected above, so the selected
            // fields also follow swipes.
            viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    tabLayout.getTabAt(position)?.select()
                }
            })
            pagerAdapter = DetailFragmentAdapter(supportFragmentManager, tabs)
            viewpager.adapter = pagerAdapter
        }
    }

    private fun showActionPopup() {
        // Associate and print are enabled only for a selected registration entry (state 1) whose
        // depositStatus is not 1. Refund and usage tabs disable both.
        val enableAssociate = selectedDetail != null
                && selectedDetail!!.state == 1
                && selectedDetail!!.depositStatus != 1
        val enablePrint = enableAssociate

        val popup = DepositMoreDialog(this,
                depositDetail?.relationPointId, enableAssociate, enablePrint)
        popup.setListener(object : DepositMoreDialog.DepositMoreListener {
            override fun onAssociateClick() {
                if (depositDetail?.relationPointId == null) { //未关联客人时先选择客人，已关联过客人则直接取消关联
                    val selectGuestIntent = Intent(this@DepositDetailActivity, DepositSelectGuestActivity::class.java)
                    IntentExtras.putExtras(arrayOf(Pair("flag", 0), Pair(getExtraKey(), depositDetail)), selectGuestIntent)
                    SmartJump.from(this@DepositDetailActivity)
                            .startForResult(selectGuestIntent,
                                    object : SmartJump.ResultCallback {
                                        override fun onResult(data: Intent) {
                                            // The guest screen returns the chosen PointBean under
                                            // SavaAddTempDialog's key, and the cast throws if it
                                            // is absent. Its id is bound to this deposit.
                                            val pointBean = data.getSerializableExtra(SavaAddTempDialog.Factory.getKey()) as PointBean
                                            viewModel.bindGuest(depositDetail?.id,
                                                    depositDetail?.code, pointBean.id)
                                        }
                                    })

                } else {
                    // This branch runs only when relationPointId is non-null, per the check above,
                    // so the !! does not throw here.
                    viewModel.cancelBindGuest(depositDetail?.id, depositDetail?.code,
                            depositDetail?.relationPointId!!)
                }
            }

            override fun onPrintClick() {
                // On devices TcslPrinter cannot drive, printing goes to the view model with the
                // whole deposit and the selected tab type. Supported devices build the bill
                // locally from the selected tab's entry only.
                if (!TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                    viewModel.printBuffetDeposit(depositDetail, selectedTabId)
                } else {
                    val printItems = PrintBillBuilder.buildDepositDetail(selectedDetail!!)
                    printItems(printItems)
                }

            }

            override fun onModifyRemarkClick() {
                // Reuses this activity's own intent, so the remark screen also receives the
                // original deposit extra. An OK result finishes this screen in onActivityResult.
                intent.putExtra("id", depositDetail!!.id)
                intent.putExtra("remark", depositDetail!!.remark)
                intent.setClass(this@DepositDetailActivity, DepositRemarkActivity::class.java)
                startActivityForResult(intent, getRequestCode())
            }
        }
        )
        popup.showAsDropDown(binding.ivBack, 0, 0, 5)

    }

    /**
     * Prints on the IO scheduler and reports on the main thread. The loading indicator shown on
     * subscribe is hidden on the first result or on error.
     */
    private fun printItems(printItems: List<BasePrintItem>) {
        mPrinter.print(printItems, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onNext(t: String) {
                        hideLoading()
                        showToastResource(R.string.print_successe)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // NotSupportException only shows its message. Other errors offer a retry
                        // that resubmits the same items through this method, and each attempt is a
                        // new subscription.
                        if (e is NotSupportException) {
                            showConfirm(e.message, View.OnClickListener { })
                        } else {
                            showConfirmCancel("${e.message}! 是否重试？",
                                    View.OnClickListener { printItems(printItems) },
                                    View.OnClickListener { })
                        }
                    }

                    override fun onComplete() {}
                })
    }

    companion object {
        /**
         * Extra key and request code shared by callers that start this activity and by the remark
         * round trip.
         */
        private var beanExtraKey = "bean"
        private var resultRequestCode = 0x01

        fun getExtraKey() = beanExtraKey
        fun getRequestCode() = resultRequestCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == getRequestCode() && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
