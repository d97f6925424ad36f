/*
 * Shows the extra actions for one point, built from the PointBean that newInstance passes in, and
 * forwards the tapped action to a PointMoreListener. getFunctionList picks entries from the bean's
 * pointState, the server version stored in AppPrefs and some AppPrefs flags, then keeps only the
 * supported ones. initView loads that list into a PointMoreFunctionAdapter. The dialog must be
 * created through newInstance, and the host should set listener before the user taps.
 */
package cn.com.pelribex.cy7.activity.main

import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.changeitem.PointMoreFunctionAdapter
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.bean.PointMoreFunctionBean
import cn.com.pelribex.cy7.databinding.DialogPointMoreBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2

class PointMoreDialog : BaseDialogFragment<DialogPointMoreBinding>() {

    /**
     * Nullable, so when no listener is set an item tap only closes the dialog.
     */
    var listener: PointMoreListener? = null

    companion object {
        private const val IS_ENABLE_KEY = "isEnable"
        private const val POINT_STATE_KEY = "point_state"
        private var beanKey = "point_bean"

        /**
         * Stores the bean as a Serializable under getKey(), where getFunctionList reads it back.
         */
        fun newInstance(bean: PointBean): PointMoreDialog {
            val fragment = PointMoreDialog()
            val args = Bundle()
            args.putSerializable(getKey(), bean)
            fragment.arguments = args
            return fragment
        }


        fun getKey(): String {
            return beanKey
        }

    }


    override fun createBinding(inflater: LayoutInflater): DialogPointMoreBinding {
        return DialogPointMoreBinding.inflate(inflater)
    }


    override fun initView() {

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The adapter starts empty and gets the filtered list at the end of initView.
        val adapter = PointMoreFunctionAdapter(mutableListOf())
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as PointMoreFunctionBean
            // Ids 1 and 2 reach the listener as soon as they are tapped, while ids 3, 4 and 5
            // reach it only when the item's isEnable is true.
            when (bean.id) {
                // 搭台
            1 -> {
                listener?.onSetupTable()
            }
                // 清扫完毕
            2 ->{
                listener?.onCleanFinished()
            }
                // 解锁
            3 -> {
                if(bean.isEnable) {
                    listener?.onUnlock()
                }
            }
                // 加单
            4 -> {
                if(bean.isEnable) {
                    listener?.onAddOrder()
                }
            }
                // 扫描加单
            5 -> {
                if(bean.isEnable) {
                    listener?.onScanAddOrder()
                }
            }
            else -> {
                    //nothing
                }
            }
            // Runs for every tap, including disabled entries and unknown ids, so one item click
            // always closes the dialog.
            dismiss()
        }
        binding.rv.adapter = adapter
        // setNewData fills the adapter after it is attached to binding.rv.
        adapter.setNewData(getFunctionList())
    }


    /**
     * 获得大功能列表
     * @return List<PointMoreFunctionBean> 根据支持数据
     */
    private fun getFunctionList(): List<PointMoreFunctionBean> {

        // Throws if the arguments are missing or hold no PointBean under getKey().
        val bean: PointBean = arguments!!.getSerializable(getKey()) as PointBean
        val pointState: Int = bean.pointState
        val isProhibit: Boolean = bean.returnPointState === 0

        val list: MutableList<PointMoreFunctionBean> = arrayListOf<PointMoreFunctionBean>()
        val tempList: MutableList<PointMoreFunctionBean> = arrayListOf<PointMoreFunctionBean>()

        // 是否父台确认
        val isPidEquelId: Boolean = bean.pid == bean.id
        // 判断是否支持搭台
        val isSupportSetupTableVersion: Boolean = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0;
        // 判断是否支持显示搭台
        val isSupportSetupTable = isSupportSetupTableVersion && (pointState == 2 || pointState == 3) && (AppPrefs.isSharePointAuth() && isPidEquelId && !bean.isOpenSxqhxt )
        // Setup table needs compareVersion against 1.1.8 to return zero or more, state 2 or 3,
        // share-point auth, pid equal to id and isOpenSxqhxt false.
        val setupTableBean = PointMoreFunctionBean(1, "搭台", isSupportSetupTable, isProhibit)

        // 是否支持清扫完毕
        val isSupportCleanDoneVersion = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0
        // Clean done needs version 1.2.4 or later and state 8, which is also the only branch below
        // that adds this entry.
        val isSupportCleanDone = isSupportCleanDoneVersion && bean.pointState == 8
        val cleanDoneBean = PointMoreFunctionBean(2, "清扫完毕", isSupportCleanDone, true)

        // 是否支持解锁
        val isSupportUnlockVersion: Boolean = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.8") >= 0;
        // Unlock needs version 1.2.8 or later and state 5, the only state that adds unlockBean.
        val isSupportUnlock = isSupportUnlockVersion && bean.pointState == 5
        val unlockBean = PointMoreFunctionBean(3, "解锁", isSupportUnlock, true)

        // Both add-order entries share this flag, which is true for states 2, 6, -1 and -2, the
        // same states whose branches add them.
        val isEnable: Boolean = pointState == 2 || pointState == 6 || pointState == -1 || pointState == -2
        val addOrderBean = PointMoreFunctionBean(4, "加单", isEnable, true)
        val scanAddOrderBean = PointMoreFunctionBean(5, "扫描加单", isEnable, true)
        // State 2 adds setup table and add order, states -1, -2 and 6 add add order, state 3 adds
        // setup table, state 5 adds unlock and state 8 adds clean done. Scan add order joins only
        // in special mode. Any other state leaves the list empty, so the dialog shows no entries.
        if (pointState == 2) {
            list.add(setupTableBean)
            list.add(addOrderBean)
            //是否为救生圈模式
            if (AppPrefs.isSpecialMode()) {
                list.add(scanAddOrderBean)
            }
        } else if (pointState == -1 || pointState == -2) {
            list.add(addOrderBean)
            //是否为救生圈模式
            if (AppPrefs.isSpecialMode()) {
                list.add(scanAddOrderBean)
            }
        } else if (pointState == 3) {
            list.add(setupTableBean)
        } else if (pointState == 5) {
            list.add(unlockBean)
        } else if (pointState == 6) {
            list.add(addOrderBean)
            if (AppPrefs.isSpecialMode()) {
                list.add(scanAddOrderBean)
            }
        } else if (pointState == 8) {
            list.add(cleanDoneBean)
        }

        // 过滤不支持的功能
        tempList.addAll(list.filter { it.isSupport })

        // Holds only the entries whose isSupport is true, kept in the order the branch added them.
        return tempList
    }
}
