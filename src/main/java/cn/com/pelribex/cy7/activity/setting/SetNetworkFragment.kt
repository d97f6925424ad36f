/*
 * A settings screen that binds SetNetworkViewModelKt to its layout and pairs it with a
 * fragment-scoped ArchiveViewModelKt. A needUpgrade signal asks the user to confirm before an
 * archive sync. A successful sync ends the first run and then asks the network model to check the
 * store's valid date. remainDays results show an expiry notice in a reusable ConfirmDialog, which
 * callers can also set or read. A fetched POS list opens a wheel picker whose choice goes back to
 * selectPos.
 */
package cn.com.pelribex.cy7.activity.setting

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.login.LoginActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentSetNetworkBinding
import cn.com.pelribex.cy7.http.bean.response.PosInfo
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.views.ConfirmDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class SetNetworkFragment : BaseBindingFragment<FragmentSetNetworkBinding, SetNetworkViewModelKt>() {

    private var confirmDialog: ConfirmDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(backToLogin: Boolean): SetNetworkFragment {
            return SetNetworkFragment().also {
                it.arguments = Bundle().also {
                    it.putBoolean("exit_on_back", backToLogin)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSetNetworkBinding {
        return FragmentSetNetworkBinding.inflate(inflater)
    }

    override fun createViewModel(): SetNetworkViewModelKt {
        return ViewModelProviders.of(this, null).get(SetNetworkViewModelKt::class.java)
    }

    fun setConfirmDialog(confirmDialog: ConfirmDialog?) {
        this.confirmDialog = confirmDialog
    }

    fun getConfirmDialog() = confirmDialog

    override fun initView() {
        // Comes from this fragment's own provider, so this screen keeps its own archive model,
        // separate from any the activity holds.
        val archiveViewModel = ViewModelProviders.of(this).get(ArchiveViewModelKt::class.java)
        binding.also {
            it.viewModel = viewModel
            it.back.setOnClickListener {
                // The flag set in newInstance decides what back does: true opens login and
                // finishes the activity, and false performs ordinary back navigation.
                if (arguments!!.getBoolean("exit_on_back")) {
                    startPage(LoginActivity::class.java)
                    activity!!.finish()
                } else {
                    activity!!.onBackPressed()
                }
            }
            it.bindPos.setOnClickListener { _ ->
                viewModel!!.fetchPosList()
            }
        }
        // Applies the binding now, so the viewModel is in the layout before the observers below
        // start.
        binding.executePendingBindings()


        viewModel.needUpgrade.observe(this, Observer {
            if (it!!) {
                // On true, the archive sync starts only after the user confirms the dialog.
                showConfirmDialog("测试连接成功，请下载档案") {
                    archiveViewModel.syncSetting(false)
                }
            }
        })

        viewModel.remainDays.observe(this, Observer {
            // One ConfirmDialog is created lazily and then reused, including a dialog handed in
            // through setConfirmDialog. The observed value only picks the text. A value of 0 or
            // more gives the remaining-days notice, with the day count read from AppPrefs, and
            // null or a negative value gives the expired notice.
            if (confirmDialog == null) {
                confirmDialog = ConfirmDialog.newInstance()
            }
            if (it != null && it >= 0) {
                confirmDialog!!.setMessage("域名服务还剩${AppPrefs.getRemainDay()}天到期，请到【后台管理-系统对接-域名穿透设置】进行自助续费，避免到期后无法使用本产品")
            } else {
                confirmDialog!!.setMessage("域名服务已到期，请到【后台管理-系统对接-域名穿透设置】进行自助续费后继续使用本产品")
            }
            confirmDialog?.show(fragmentManager, "dialog")
            confirmDialog?.setConfirmText("我知道了")
        })

        archiveViewModel.updateSuccess.observe(this, Observer {
            // The address is tested and the archive downloaded: the first run is over, the next start opens login.
            AppPrefs.setFirst(false)
            viewModel.checkStoreValidDate()
        })

        archiveViewModel.loadingState.observe(this, Observer {
            if (it!!) showLoading() else hideLoading()
        })

        viewModel.posList.observe(this, Observer {
            showPosPicker(it!!)

        })

        archiveViewModel.messageLiveData.observe(this, Observer {
            showToast(it)
        })
    }

    /**
     * 底部弹出框选择pos号
     */
    fun showPosPicker(posList: List<PosInfo>) {

        // Preselects the entry whose paramvalue equals the local POS. With no match it starts at
        // the middle: 5 entries give index 2, and an empty list gives 0.
        val choiceIndex = posList.indexOfFirst {
            it.paramvalue == viewModel.localPos
        }.let {
            if (it == -1) {
                posList.size / 2
            } else {
                it
            }
        }


        // options1 is the index selected on the wheel. It picks the entry in posList that is
        // passed to selectPos on confirm.
        val pvOptions = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, option2, options3, v ->
                viewModel.selectPos(posList[options1])
            })
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText("绑定POS")//标题
            .setSubCalSize(18)//确定和取消文字大小
            .setTitleSize(18)//标题文字大小
            .setTextColorCenter(resources.getColor(R.color.black_666))//标题文字颜色
            .setSubmitColor(resources.getColor(R.color.blue_5074d8))//确定按钮文字颜色
            .setCancelColor(resources.getColor(R.color.black_999))//取消按钮文字颜色
            .setBgColor(resources.getColor(R.color.white))//滚轮背景颜色
            .setLineSpacingMultiplier(2.0F)
            .setTitleBgColor(-1)
            .setContentTextSize(18)//滚轮文字大小
            .setItemVisibleCount(5)
            .setLinkage(false)//设置是否联动
            .setCyclic(false, false, false)//循环与否
            .setSelectOptions(choiceIndex)//设置默认选中项
            .isCenterLabel(true)
            .build<Any>()

        // posList becomes the single wheel, matching the unlinked, non-cyclic setup and the single
        // default index above.
        pvOptions.setPicker(posList)
        pvOptions.show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
