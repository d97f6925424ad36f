/*
 * Shows a dialog for moving from the current seat to a target seat, either by calling the server
 * itself or by handing the chosen seat back to a listener. newInstance packs two ids into the
 * arguments, and obtainViewModel turns them into a ChangeTableViewModel through its factory.
 * Tapping the target group opens the table chooser. Its result is written to selectedTableId,
 * which makes the view model load the target seat. Any value on loadingLiveData opens the
 * authorization-code prompt, whose answer goes back into changeTable. Both listeners are read only
 * once, in initView, so setting them later does not change the view model's flags.
 */
package cn.com.pelribex.cy7.activity.point.changetable

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.tableselect.ChoseTableActivityKt
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.DialogChangeTableBinding

class ChangeTableDialog :BaseBindingDialogFragment<DialogChangeTableBinding, ChangeTableViewModel>() {

    /**
     * Must match the check in onActivityResult so that results from other requests are ignored.
     */
    private val chooseTableRequestCode = 1
    /**
     * When this is non-null, a successful change goes to this listener instead of posting
     * finishState.
     */
    var tableIdListener: TableSelectListener? = null
    /**
     * When this is non-null, confirmSelection hands back the chosen seat without calling the
     * server, and the dialog closes after delivering it.
     */
    var pointListener : PointSelectListener? = null

    companion object {
        val pointIdKey= "ponit_id"
        val bsIdKey= "bsid"


        /**
         * Always create the dialog through this method, because obtainViewModel reads the
         * arguments with !! and would throw if none were set.
         */
        fun newInstance(pointId: Long, bsId: Long): ChangeTableDialog {
            val args = Bundle()
            args.putLong(ChangeTableDialog.pointIdKey,bsId)
            args.putLong(ChangeTableDialog.bsIdKey,pointId)
            val fragment = ChangeTableDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogChangeTableBinding {
        return inflateBinding(inflater)
    }


    override fun createViewModel(): ChangeTableViewModel {
        return obtainViewModel()
    }


    protected fun obtainViewModel(): ChangeTableViewModel {
        // A missing key falls back to 0, and that 0 is passed on as an id.
        val pointId = arguments!!.getLong(pointIdKey,0)
        val bsId= arguments!!.getLong(bsIdKey,0)

       // The view model is scoped to this fragment, so the factory runs only when no instance
       // exists yet; the ids from the first creation are kept.
       return ViewModelProviders.of(this, ChangeTableViewModelFactory(pointId, bsId))
                .get(ChangeTableViewModel::class.java)
    }

    override fun initView() {
        val changeTableViewModel = viewModel as ChangeTableViewModel
        (binding as DialogChangeTableBinding).apply {
            viewModel = changeTableViewModel
            // Applies viewModel to the layout now instead of on the next frame.
            executePendingBindings()
            groupTarget.setOnClickListener {
                showChoseTableActivity()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            // The value itself is ignored, so each emission opens a new prompt.
            changeTableViewModel.loadingLiveData.observe(this@ChangeTableDialog, Observer {
                showAuthorNumDialog()
            })

            changeTableViewModel.also {
                it.hasCallback = tableIdListener != null
                it.shouldReturnPoint =  pointListener != null
                it.tableSwitchedLiveData.observe(
                    this@ChangeTableDialog, Observer { tableId ->
                        tableId?.let {
                            tableIdListener?.onTableSelected(it)
                        }
                    }
                )
                it.selectedSeatLiveData.observe(
                    this@ChangeTableDialog, Observer { point ->
                        point?.let {
                            pointListener?.onPointSelected(it)
                            // Allows dismissal even if the fragment state has already been saved,
                            // which avoids an IllegalStateException.
                            dismissAllowingStateLoss()
                        }
                    })
            }
        }
    }

    private fun showAuthorNumDialog() {
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        // The entered code is sent as authorizeNum, which repeats the change request with
        // authorization.
        dialog.setCallback(object : StringCallback {
            override fun onResult(data: String) {
                (viewModel as ChangeTableViewModel).changeTable(data)
            }
        })
        dialog.show(fragmentManager, "AuthorNumDialog")
    }

    /**
     * The result comes back to onActivityResult under chooseTableRequestCode.
     */
    private fun showChoseTableActivity() {
        val intent = Intent()
        intent.setClass(context!!, ChoseTableActivityKt::class.java)
        intent.putExtra(
            "extra_chose_type",
            1
        )
        intent.putExtra("extra_error_type_msg", "该座位不是空闲状态，请重新选择")
        intent.putExtra("jumpChoseTableFlag", 0)
        startActivityForResult(intent, chooseTableRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks leave the current selection as it is.
        if (requestCode == chooseTableRequestCode && resultCode == Activity.RESULT_OK) {
            // Assigning this runs the view model's setter, which reads the seat from the local
            // database right away.
            val newtabId = data!!.getLongExtra("table_id", -1)
                (viewModel as ChangeTableViewModel).selectedTableId = newtabId
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater?):  DialogChangeTableBinding {
        return DialogChangeTableBinding.inflate(inflater!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the target table id after the server confirms the change.
     */
    interface TableSelectListener {
        fun onTableSelected(tableId: Long)
    }

    /**
     * Receives the chosen seat when the caller asked for a point instead of a server change.
     */
    interface PointSelectListener {
        fun onPointSelected(point: PointBean)
    }

}
