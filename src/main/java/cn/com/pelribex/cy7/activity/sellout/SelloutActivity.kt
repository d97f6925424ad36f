/*
 * Hosts the sellout screen: it places SelloutFragment in fl_content and, as SelloutListener,
 * forwards that screen's actions to the shared SelloutViewModel. It observes the view model's
 * printLiveData and sends each emitted list to the printer, and it observes loadingLiveData to ask
 * for an authorization code before submitting. Selecting a limit item opens a confirmation dialog
 * for items already sold out, or one of two selection dialogs otherwise, whose resulting
 * ItemSellout goes to addSellout.
 */
package cn.com.pelribex.cy7.activity.sellout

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
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.http.bean.ItemSellout
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SelloutActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>(), SelloutListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_sellout
    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    lateinit var mPrinter: TcslPrinter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The printer must exist before the observers below are registered, because printItems
        // uses it.
        mPrinter = PrinterFactory.create(this)

        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, SelloutFragment.newInstance())
                .commit()

        // Every emission of loadingLiveData opens the authorization dialog, whatever value it
        // carries.
        getSelloutViewModel(this).printLiveData.observe(this, Observer {
            printItems(it)
        })
        getSelloutViewModel(this).loadingLiveData.observe(this, Observer {
            showAuthorNumDialog()
        })
    }

    private fun showAuthorNumDialog() {
        val authorNumDialog = AuthorNumDialog.newInstance("请输入授权码")
        authorNumDialog.setCallback(object : StringCallback {
            override fun onResult(authorNum: String) {
                // The entered code is passed unchanged to submitSellouts.
                getSelloutViewModel(this@SelloutActivity).submitSellouts(authorNum)
            }
        })
        authorNumDialog.show(supportFragmentManager, "AuthorNumDialog")
    }

    /**
     * Prints on the io scheduler and handles results on the main thread. The loading indicator
     * appears on subscribe and is hidden by onNext or onError. A NotSupportException only shows
     * its message, while any other error offers a retry that calls printItems again with the same
     * list.
     */
    fun printItems(items: List<BasePrintItem>?) {
        mPrinter.print(items, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    // Nothing happens on completion; the success message comes from onNext.
                    override fun onComplete() {
                    }

                    override fun onNext(s: String) {
                        hideLoading()
                        showConfirm("打印成功", null)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        if (e is NotSupportException) {
                            showConfirm(e.message, null)
                        } else {
                            showConfirmCancel("${e.message}是否重试？", View.OnClickListener {
                                printItems(items)
                            }, View.OnClickListener { })
                        }
                    }

                })
    }

    companion object {
        /**
         * Relies on createViewModel returning a SelloutViewModel, otherwise this cast throws.
         */
        private fun getSelloutViewModel(activity: SelloutActivity) = activity.viewModel as SelloutViewModel
    }

    protected fun obtainViewModel(): SelloutViewModel {
        // ViewModelProviders scopes the instance to this activity, so it survives configuration
        // changes.
        return ViewModelProviders.of(this).get(SelloutViewModel::class.java)
    }

    override fun onRefresh() {
        // The search fragment is added on top of the current content and put on the back stack, so
        // the fragment underneath is kept.
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, SearchSelloutFragment())
                .addToBackStack(null)
                .commit()
    }

    override fun onPrint() {
        getSelloutViewModel(this).print()
    }

    override fun onReset() {
        // Submits with an empty string where showAuthorNumDialog would pass the entered
        // authorization code.
        getSelloutViewModel(this).submitSellouts("")
    }

    override fun onLimitSelected(item: SelloutLimitBean) {
        // selloutFlg 1 leads to the cancel path; any other value leads to choosing a new sellout.
        if (item.selloutFlg == 1) {//取消沽清操作,点击商品时弹出确认框
            val dialog = ConfirmCancelDialog.newInstance()
            dialog.setMessage("此操作将对选中的品项进行取消沽清操作，是否继续？")
            dialog.setConfirmListener(View.OnClickListener {
                getSelloutViewModel(this).removeSellout(item.id,item.sizeId)
            })
            dialog.show(supportFragmentManager, "ConfirmCancelDialog")
        } else {//选择沽清的原因 弹出 dialog
            // A non-empty reason list selects SelectNewSelloutDialog; a null or empty list falls
            // back to SelectSelloutDialog.
            if (!getSelloutViewModel(this).selloutReasons.isNullOrEmpty()) {//沽清商品带有沽清原因（没有为false不进入）
                val dialog = SelectNewSelloutDialog.newInstance(item)
                dialog.setOnSelloutSelectedListener(object : SelectNewSelloutDialog.OnSelloutSelectedListener {
                    override fun onSelected(itemSellout: ItemSellout) {
                        getSelloutViewModel(this@SelloutActivity).addSellout(itemSellout)
                    }

                })
                dialog.show(supportFragmentManager, "selectSelloutDialog")
            } else {
                val dialog = SelectSelloutDialog.newInstance(item)
                dialog.setListener(object : SelectSelloutDialog.OnItemSelectListener {

                    override fun onItemSelected(itemSellout: ItemSellout) {
                        getSelloutViewModel(this@SelloutActivity).addSellout(itemSellout)
                    }

                })

                dialog.show(supportFragmentManager, "selectSelloutDialog")
            }
        }
    }

    override fun onBackPressed() {
        // When ActivityUtils reports the press as handled, nothing else happens; otherwise the
        // activity finishes directly, without calling super.onBackPressed.
        if (ActivityUtils.handleBackPressed(this)) {
            return
        }
        finish()
    }
}
