/*
 * Shows a package's dishes as a selected list and an unselected list, and tapping a row moves it
 * to the other list through MakeUpPkgViewModel. A search fragment in an overlay container can also
 * add dishes through the MakeUpSearchListener callbacks. onCreate wires the buttons, reads the
 * launch extras, asks the view model to load, then observes its LiveData to fill names, prices,
 * totals and the arrow. Commit either submits through the view model and finishes on
 * submitSuccess, or returns a built ShopCardBean. A replacement package picked in
 * SelectPkgActivity comes back through onActivityResult.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Paint
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.partmeal.ChangePriceDialog
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.MakeUpPkgBinding
import cn.com.pelribex.cy7.http.bean.request.MakeUpContent
import cn.com.pelribex.cy7.http.bean.response.TempBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

/**
 * 凑单套餐(包括选择组合菜 明细，选择替换菜品)通用页面
 */
class MakeUpPkgActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), MakeUpSearchListener {
    /**
     * Extra keys read in onCreate, so a caller must put its values under these same names.
     */
    companion object {
        // 套餐
        private const val BS_ID = "bsId"
        // 类型
        private const val TYPE = "type"
        // 点餐点Id
        private const val POINT_ID = "point_id"
    }

    /**
     * Set from the intent in onCreate, which falls back to -1 when the extra is absent.
     */
    private var bsId: Long = 0
    /**
     * Chooses the commit path: 1 submits through the view model, and any other value returns a
     * shop card to the caller.
     */
    private var type: Int = 0
    private var pointId: Long = 0

    /**
     * Both lists start empty and are replaced as a whole by the LiveData observers through
     * setNewData.
     */
    private val adapter by lazy { MakeUpPkgAdapter(mutableListOf()) }
    private val otherAdapter by lazy { MakeUpPkgOtherAdapter(mutableListOf()) }

    /**
     * Stays empty unless the intent carries a non-empty "shopcard_items" list, and is passed to
     * loadPackageView either way.
     */
    private var shopCardItems = arrayListOf<ShopCardBean>()

    /**
     * Always yields a MakeUpPkgViewModel, which every later cast of viewModel depends on.
     */
    override fun createViewModel(): BaseViewModel = obtainViewModel()

    override fun getLayoutId(): Int = R.layout.activity_makeup_pkg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = binding as MakeUpPkgBinding
        val viewModel = viewModel as MakeUpPkgViewModel
        viewBinding.makeUpPkgViewModel = viewModel
        viewBinding.rvDetail.adapter = adapter
        viewBinding.rvOtherDetail.adapter = otherAdapter
        viewBinding.ivBack.setOnClickListener { finish() }
        // true restores every original dish and false clears them, both handled by the same view
        // model method.
        viewBinding.tvChooseAll.setOnClickListener {
            // 恢复所有原始菜品
            viewModel.restoreContents(true)
        }
        viewBinding.tvCloseAll.setOnClickListener {
            // 清空全部原始菜品
            viewModel.restoreContents(false)
        }

        viewBinding.rlContent.setOnClickListener {
            //选择替换套餐
            val intent = Intent(this, SelectPkgActivity::class.java)
            // onActivityResult does not check this request code, so any OK result is read as a
            // chosen TempBean.
            startActivityForResult(intent, 1)
        }

        viewBinding.btnCommit.setOnClickListener {
            //提交凑单、返回购物车
            if (viewModel.selectedContents.value.isNullOrEmpty()) {
                showShortToast("请选择组成宴会套餐的菜品")
            } else if (type == 1) {
                // 组合套餐添加到购物车
                viewModel.submitPackage(pointId.toString())
            } else {
                val intent = Intent()
                // The built card is sent under "Item" and the activity closes with RESULT_OK.
                intent.putExtra("Item", viewModel.buildShopCard() as Parcelable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        viewBinding.ivChange.setOnClickListener {
            //点击图标进行修改套餐价格
            val item = viewModel.tempBean.value
            // Without canModifyPrice a permission notice is shown instead, and price must be
            // non-null here or the !! throws.
            if (item != null && item.canModifyPrice) {
                val shopCardBean = ShopCardBean()
                shopCardBean.name = item.name
                shopCardBean.price = item.price!!.toDouble()
                val dialog = ChangePriceDialog.newInstance(shopCardBean)
                dialog.setMakeUpListener(object : ChangePriceDialog.MakeUpListener {
                    override fun onConfirm(newPrice: String?) {
                        // The new price goes into origPrice while price is unchanged, so for
                        // priceType 4 the struck-through label still shows the earlier price.
                        item.origPrice = newPrice!!.toDouble()
                        viewBinding.tvPkgPrice.text = "套餐价格：$newPrice"
                        if (item.priceType == 4) {
                            viewBinding.tvOriginPrice.text = formatNumberTwoDecimals(item.price!!)
                            viewBinding.tvOriginPrice.visibility = View.VISIBLE
                        } else {
                            viewBinding.tvOriginPrice.visibility = View.GONE
                        }
                        // 刷新相关金额显示
                        viewModel.refreshTotals()
                    }
                })
                dialog.show(supportFragmentManager, "ChangePriceDialog")
            } else {
                showConfirm("品项变价 无使用权限", null)
            }
            // Runs on every tap after the dialog or notice is shown, whether or not the price
            // could be changed.
            viewBinding.tvOriginPrice.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG) //中划线
        }
        viewBinding.ivSearch.setOnClickListener {
            // 加载搜索界面
            val transaction = supportFragmentManager.beginTransaction()
            // The overlay is made visible before the fragment is added, and onSearchDone or
            // onBackPressed hide it again.
            viewBinding.flContent.visibility = View.VISIBLE
            transaction.add(R.id.fl_content, MakeUpSearchFragment())
                .addToBackStack(null)
                .commit()
        }
        viewBinding.executePendingBindings()
        bsId = intent.getLongExtra(BS_ID, -1)
        type = intent.getIntExtra(TYPE, 0)
        pointId = intent.getLongExtra(POINT_ID, -1)
        // The extra is read twice, once to test it and once to keep it, so shopCardItems is only
        // replaced by a non-empty list.
        if (!intent.getParcelableArrayListExtra<ShopCardBean>("shopcard_items").isNullOrEmpty()) {
            shopCardItems = intent.getParcelableArrayListExtra<ShopCardBean>("shopcard_items")!!
        }
        // Loading starts before the observers are registered, and LiveData hands each observer its
        // latest value once it becomes active, so no result is lost.
        viewModel.loadPackageView(bsId, type, shopCardItems)

        viewModel.tempBean.observe(this, Observer { bean ->
            if (bean != null) {
                viewBinding.tvPkgName.text = bean.name
                viewBinding.tvPkgPrice.text = "套餐价格：${formatNumberTwoDecimals(bean.price!!)}"
            }
        })
        adapter.setListener(object : PositionClickListener {
            override fun onPositionClick(position: Int) {
                val item = adapter.getItem(position)!!
                viewModel.moveToUnselected(item)
            }
        })
        otherAdapter.setListener(object : PositionClickListener {
            override fun onPositionClick(position: Int) {
                val item = otherAdapter.getItem(position)!!
                viewModel.moveToSelected(item)
            }
        })
        viewModel.selectedContents.observe(this, Observer {
            adapter.setNewData(it)
        })
        viewModel.unselectedContents.observe(this, Observer {
            otherAdapter.setNewData(it)
        })
        // Any emission finishes with RESULT_OK and no result data.
        viewModel.submitSuccess.observe(this, Observer {
            setResult(RESULT_OK)
            finish()
        })
        viewModel.totalAmount.observe(this, Observer {
            viewBinding.tvTotal.text = it
        })
        viewModel.makeFee.observe(this, Observer {
            viewBinding.tvAddPrice.text = "做法加价:$it"
        })
        viewModel.summaryText.observe(this, Observer {
            viewBinding.tvTotalPriceInfo.text = it
        })
        viewModel.percentText.observe(this, Observer {
            viewBinding.tvRaisePercent.text = it
        })
        viewModel.iconRes.observe(this, Observer {
            // iconRes must hold a non-null resource id.
            viewBinding.ivArrow.setImageResource(it!!)
        })
        // Arrow and percent are shown only while the view model reports a price difference.
        viewModel.priceDiffers.observe(this, Observer {
            if (it!!) {
                viewBinding.ivArrow.visibility = View.VISIBLE
                viewBinding.tvRaisePercent.visibility = View.VISIBLE
            } else {
                viewBinding.ivArrow.visibility = View.GONE
                viewBinding.tvRaisePercent.visibility = View.GONE
            }
        })
    }

    protected fun obtainViewModel(): MakeUpPkgViewModel = ViewModelProviders.of(this).get(MakeUpPkgViewModel::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // An OK result must carry data, and if "item" is missing tempBean is kept but totals
            // are still refreshed.
            val bean = data!!.getSerializableExtra("item") as TempBean?
            if (bean != null) {
                (viewModel as MakeUpPkgViewModel).tempBean.value = bean
            }
            (viewModel as MakeUpPkgViewModel).refreshTotals()
        }
    }

    /**
     * Called by the search fragment for a single dish, using the same move as tapping an
     * unselected row.
     */
    override fun onContentSelected(item: MakeUpContent) {
        (viewModel as MakeUpPkgViewModel).moveToSelected(item)
    }

    override fun onContentsSelected(data: List<MakeUpContent>) {
        (viewModel as MakeUpPkgViewModel).moveAllToSelected(data)
    }

    override fun onSearchDone() {
        (binding as MakeUpPkgBinding).flContent.visibility = View.GONE
    }

    override fun onBackPressed() {
        // super pops the search fragment or closes the screen, and the overlay is hidden in both
        // cases.
        super.onBackPressed()
        (binding as MakeUpPkgBinding).flContent.visibility = View.GONE
    }

}
