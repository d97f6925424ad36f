/*
 * Lets the user choose gifts for an order from two lists, both fed by FullGiftViewModel LiveData:
 * gifts that can still be picked, and picked gifts with editable quantities. createViewModel reads
 * the lists and fullGiftId from the launching Intent and passes them to the view model through a
 * factory. onCreate then wires the buttons, and bindObservers connects both adapters. Moving a
 * gift between the lists goes through the view model, but quantity edits change the picked bean in
 * place. Confirm returns the picked gifts and fullGiftId as the activity result.
 */
package cn.com.pelribex.cy7.activity.addorder.fullgift

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.factory.FullGiftViewModelFactory
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.ActivityFullGiftBinding
import cn.com.pelribex.cy7.http.bean.FullGiftBean
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog
import java.io.Serializable
import java.util.ArrayList

class FullGiftActivity : BaseBindingActivity<ActivityFullGiftBinding, FullGiftViewModel>() {

    private var isFromAdd = false
    private var displanBeans: List<FullGiftDisplanBean> = ArrayList()
    private val adapter: FullGiftAdapter by lazy { FullGiftAdapter(ArrayList<FullGiftBean>()) }
    private val otherAdapter: FullGiftOtherAdapter by lazy { FullGiftOtherAdapter(ArrayList<FullGiftBean>()) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding!!.apply {
            // the binding has its own viewModel property, so the activity's one is qualified here
            setViewModel(this@FullGiftActivity.viewModel)
            ivBack.setOnClickListener { finish() }
            // Cancel still reports RESULT_OK, but it sends only fullGiftId and no
            // selectDisplanBeans extra, so the caller can tell it apart from a confirm by the
            // missing list.
            tvCancel.setOnClickListener {
                val intent = Intent()
                intent.putExtra("fullGiftId", this@FullGiftActivity.viewModel.getFullGift().fullGiftId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            rvDetail.adapter = adapter
            rvOtherDetail.adapter = otherAdapter
            flContainer.setOnClickListener {
                // The dialog gets the current selection index, and the index the user picks goes
                // back to selectFullGift in the view model.
                val dialog = SelectFullGiftDialog.newInstance(this@FullGiftActivity.viewModel.getSelectedPosition())
                dialog.setListener(object : SelectFullGiftDialog.OnGiftSelectedListener {
                    override fun onGiftSelected(index: Int) {
                        this@FullGiftActivity.viewModel.selectFullGift(index)
                    }
                })
                dialog.show(supportFragmentManager, "SelectFullGiftDialog")
            }
            ivCancel.setOnClickListener {
                this@FullGiftActivity.viewModel.resetGifts()
            }

            ivSelect.setOnClickListener {
                this@FullGiftActivity.viewModel.selectAllItems()
            }
            btnConfirm.setOnClickListener {
                // When the view model has no selection (null), the button does nothing and the
                // screen stays open.
                if (this@FullGiftActivity.viewModel.getSelectedGifts() != null) {
                    val intent = Intent()
                    intent.putExtra("selectDisplanBeans", this@FullGiftActivity.viewModel.getSelectedGifts() as Serializable)
                    intent.putExtra("fullGiftId", this@FullGiftActivity.viewModel.getFullGift().fullGiftId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            executePendingBindings()
        }
        bindObservers()
    }

    private fun bindObservers() {
        // Each emission replaces the whole list of the available-gifts adapter.
        viewModel.getAvailableLiveData().observe(this, Observer {
            adapter.setNewData(it)
        })

        viewModel.getSelectedLiveData().observe(this, Observer{
            otherAdapter.setNewData(it)
        })

        // Only iv_changeItem is registered as a child click in FullGiftAdapter, so this branch
        // moves a gift into the picked list through the view model.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as FullGiftBean
            when (view.id) {
                R.id.iv_changeItem -> {
                    viewModel.selectGift(bean)
                }
            }
        }

        otherAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as FullGiftBean

            when (view.id) {
                R.id.btn_add -> {
                    // This changes the bean held in the adapter's data directly, with no view
                    // model call, and notifyItemChanged redraws just that row.
                    bean.qty++
                    otherAdapter.notifyItemChanged(position)
                }
                R.id.btn_sub -> {
                    // The minus button works only while qty is above 1, for example 3 → 2 → 1,
                    // after which further presses are ignored.
                    if (bean.qty > 1) {
                        bean.qty--
                        otherAdapter.notifyItemChanged(position)
                    }
                }
                R.id.iv_changeItem -> {
                    viewModel.unselectGift(bean)
                }

                R.id.tv_num -> {
                    val dialog = InputDialog().apply {
                        setAllowExtraDecimal(true)
                        setTitle("请输入品项数量")
                        setDefaultValue("${bean.qty}")
                        setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        // Text that BigDecimalUtils.isFloat rejects is dropped with no message.
                        // Zero shows a toast and keeps the old value. Any other number, for
                        // example 2.5, becomes the new qty.
                        setCallback { text ->
                            if (BigDecimalUtils.isFloat(text)) {
                                if (text.toDouble() == 0.0) {
                                    showShortToast("请输入正确的赠送数量")
                                } else {
                                    bean.qty = text.toDouble()
                                    otherAdapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "InputDialog")

                }
            }
        }
    }


    override fun createViewModel(): FullGiftViewModel {
        // Both list extras must be present, because a missing one gives null and the non-null cast
        // throws. A missing fullGiftId falls back to 0.
        val list = intent.getSerializableExtra("DisplanBeans") as ArrayList<FullGiftDisplanBean>
        val selectList = intent.getSerializableExtra("selectDisplanBeans") as ArrayList<FullGiftBean>
        val fullGiftId = intent.getLongExtra("fullGiftId", 0L)
        isFromAdd = intent.getBooleanExtra("isFromAdd", false)
        // mBinding is dereferenced here, so the base class must create the binding before it calls
        // createViewModel. From the add flow, the plain back arrow is swapped for the cancel text,
        // which returns a result.
        if (intent.getBooleanExtra("isFromAdd", false)) {
            mBinding!!.apply {
                ivBack.visibility = View.GONE
                tvCancel.visibility = View.VISIBLE
            }
        } else {
            mBinding!!.apply {
                ivBack.visibility = View.VISIBLE
                tvCancel.visibility = View.GONE
            }
        }
        // ViewModelProviders keeps one instance per activity across configuration changes, so the
        // factory and its Intent data are used only when no instance exists yet.
        return ViewModelProviders.of(this, FullGiftViewModelFactory(list,selectList,fullGiftId)).get(FullGiftViewModel::class.java)
    }


    protected override fun getLayoutId(): Int {
        return R.layout.activity_full_gift
    }

    companion object
}
