/*
 * Hosts the urgent-item screen. It puts UrgentFragment into fl_content, creates a printer, and
 * turns the fragments' item check events into UrgentViewModel calls through a chain of dialogs.
 * Whenever the view model's submitFlag emits, an authorization-code dialog opens, and the string
 * the user enters goes to submitUrgentItems. selectedItem acts as a template: a checked selection
 * stores it, later checked items copy its settings, and leaving batch mode clears it.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.databinding.ViewDataBinding

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.http.bean.ItemUrgent
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import cn.com.pelribex.devices.print.TcslPrinter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UrgentActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), SelloutItemListener {

    lateinit var printer: TcslPrinter

    /**
     * Template for checked items. It is set only when a selection is made with checked true (see
     * onSelected below) and reset to null by onBatchModeExited.
     */
    private var selectedItem: ItemUrgent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printer = PrinterFactory.create(this)
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, UrgentFragment.createFragment()).commit()

        // The emitted value is ignored, so each emission opens a new authorization dialog.
        viewModelOf(this).submitFlag.observe(this, Observer {
            openAuthDialog(this)
        })
    }

    private fun showAuthDialog() {
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        dialog.setCallback(object : StringCallback {
            override fun onResult(s: String) {
                // The entered code is passed unchanged to submitUrgentItems.
                viewModelOf(this@UrgentActivity).submitUrgentItems(s)
            }
        })
        dialog.show(supportFragmentManager, "AuthorNumDialog")
    }

    override fun createViewModel(): BaseViewModel = obtainViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_sellout
    }

    override fun onSelectAll() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, SearchUrgentFragment()).addToBackStack(null)
                .commit()
    }

    override fun onClearAll() {
        // Submits with an empty string and does not open the authorization dialog.
        viewModelOf(this).submitUrgentItems("")
    }

    override fun onBatchModeExited() {
        selectedItem = null
    }

    fun setSelectedItem(item: ItemUrgent?) {
        selectedItem = item
    }

    /**
     * The branch depends on urgentFlg, checked and selectedItem. If the item is flagged 1 and
     * unchecked, the modify/cancel dialog opens. If it is checked and a template exists, a flagged
     * item gets a confirm-to-clear dialog and any other item copies the template. If it is flagged
     * without that case, it gets a confirm-to-clear dialog. Otherwise the type picker opens.
     * Example: urgentFlg 0, checked true and selectedItem null fall through to the final picker
     * branch.
     */
    override fun onItemUrgentChanged(item: SelloutLimitBean, checked: Boolean) {
        if (item.urgentFlg == 1 && !checked) {
            //打开修改取消dialog
            val dialog = UrgentCancelOrModifyDialog.FACTORY.newInstance(item)
            dialog.setListener(object : UrgentCancelOrModifyDialog.ActionListener {
                override fun onModify(itemSellout: ItemUrgent) {
                    // Clears using the bean's id and sizeId, not the fields of the ItemUrgent
                    // passed in.
                    viewModelOf(this@UrgentActivity).clearUrgentItem(item.id, item.sizeId)
                }

                override fun onCancel(realItemUrgent: ItemUrgent) {
                    val dialog = SelectUrgentDialog.newInstance(item, checked)
                    dialog.setOnUrgentSelectedListener(object : SelectUrgentDialog.OnUrgentSelectedListener {
                        override fun onSelected(itemUrgent: ItemUrgent) {
                            // The picked type is written both to the dialog's ItemUrgent and to
                            // the bean before replaceUrgentItem, so the row's bean matches what
                            // was sent.
                            realItemUrgent.urgentType = itemUrgent.urgentType
                            item.urgentType = itemUrgent.urgentType
                            viewModelOf(this@UrgentActivity).replaceUrgentItem(itemUrgent)
                        }

                    })
                    dialog.show(supportFragmentManager, "selectSelloutDialog")
                }

            })
            dialog.show(supportFragmentManager, "urgentCancelOrModifyDialog")
        } else if (checked && selectedItem != null) {

            if (item.urgentFlg == 1) {
                val dialog = ConfirmCancelDialog.newInstance()
                dialog.setMessage("此操作将对选中的品项进行取消推荐操作，是否继续")
                dialog.setOnConfirmListener(View.OnClickListener {
                    viewModelOf(this@UrgentActivity).clearUrgentItem(item.id, item.sizeId)
                })
                dialog.show(supportFragmentManager, "ConfirmCancelDialog")
            } else {
                //直接设置为这个
                val urgent: ItemUrgent? = Gson().fromJson(Gson().toJson(selectedItem), object : TypeToken<ItemUrgent>() {}.type)
                urgent?.id = item.id.toString()
                urgent?.size_id = item.sizeId.toString()
                urgent?.itemName = item.name
                urgent?.itemSizeName = item.sizeName
                if (item.urgentFlg == 1) {
                    viewModelOf(this).clearUrgentItem(item.id, item.sizeId)
                }
                viewModelOf(this).addUrgentItem(urgent!!)
            }
        } else if (item.urgentFlg == 1) {
            val dialog = ConfirmCancelDialog.newInstance()
            dialog.setMessage("此操作将对选中的品项进行取消推荐操作，是否继续")
            dialog.setOnConfirmListener(View.OnClickListener {
                viewModelOf(this@UrgentActivity).clearUrgentItem(item.id, item.sizeId)
            })
            dialog.show(supportFragmentManager, "ConfirmCancelDialog")
        } else {
            val dialog = SelectUrgentDialog.newInstance(item, checked)
            dialog.setOnUrgentSelectedListener(object : SelectUrgentDialog.OnUrgentSelectedListener {
                override fun onSelected(itemUrgent: ItemUrgent) {
                    viewModelOf(this@UrgentActivity).addUrgentItem(itemUrgent)
                    // Only checked selections become the template, which is what the copy branch
                    // above reads later.
                    if (checked) {
                        setSelectedItem(itemUrgent)
                    }
                }

            })
            dialog.show(supportFragmentManager, "selectSelloutDialog")
        }
    }

    override fun onBackPressed() {
        // finish runs only when ActivityUtils reports that it did not handle the back press.
        if (!ActivityUtils.handleBackPressed(this)) {
            finish()
        }
    }

    protected fun obtainViewModel(): UrgentViewModel {
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        return ViewModelProviders.of(this).get(UrgentViewModel::class.java)
    }

    companion object {
        /**
         * The cast holds because createViewModel returns obtainViewModel's UrgentViewModel.
         */
        private fun viewModelOf(activity: UrgentActivity): UrgentViewModel {
            return activity.viewModel as UrgentViewModel
        }

        private fun openAuthDialog(activity: UrgentActivity) {
            activity.showAuthDialog()
        }
    }

}
