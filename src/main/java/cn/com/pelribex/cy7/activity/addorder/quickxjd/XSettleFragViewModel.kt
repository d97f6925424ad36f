/*
 * Backs a settle screen through data binding. The view model is itself an Observable: it notifies
 * BR.pageText when the people count changes and BR.inputText when the sign text changes. The
 * pay-way list is a LiveData from the pay-way DAO, chosen once at construction by a config flag.
 * The enable field decides whether appendSign accepts characters. It starts false when shop auto
 * numbering is on, and onPayWayChecked clears the sign and recomputes enable each time the radio
 * selection changes.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import android.app.Application
import android.arch.lifecycle.LiveData
import android.databinding.Bindable
import android.databinding.Observable
import android.databinding.ObservableField
import android.databinding.PropertyChangeRegistry
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import cn.com.pelribex.cy7.BR
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import com.orhanobut.logger.Logger

class XSettleFragViewModel constructor(application: Application) : BaseViewModel(application), Observable {


    val visibility = ObservableField<Int>()

    val enable = ObservableField<Boolean>()

    /**
     * This is always assigned in init, so it is initialized once construction finishes.
     */
    lateinit var mPayWays: LiveData<List<SettlePayWayBean>>

    init {

        if (AppPrefs.isShopAutoNo()) {
            enable.set(false)
        } else {
            enable.set(true)
        }

        visibility.set(View.GONE)

        // The source is picked only once. Changing the config afterwards does not switch this view
        // model's list.
        if (ConfigStore.instance.xjdJuHeEnabled()) {
            mPayWays = getmDatabase().payWayDao().getFastPayWaysWithJuHe()
        } else {
            mPayWays = getmDatabase().payWayDao().getFastPayWays()
        }
    }

    private var remark: String? = null

    fun setRemark(remark: String?) {
        this.remark = remark
    }


    /**
     * count starts at 1, and onDecrease stops at 1. A decrease at 1 changes nothing and sends no
     * notification.
     */
    private var count = 1

    fun onIncrease(view: View) {
        count++
        // binding id of count
        notifyPropertyChange(BR.pageText)
    }

    fun onDecrease(view: View) {
        if (count > 1) {
            count--
            // binding id of count
            notifyPropertyChange(BR.pageText)
        }
    }

    @Bindable
    fun getCount(): String {
        return count.toString() + ""
    }

    /**
     * The sign is cleared before enable is recomputed. Input is disabled only when the matching
     * auto-number flag is on and remark is not empty. Any other checkedId leaves enable as it was.
     */
    fun onPayWayChecked(group: RadioGroup, checkedId: Int) {
        Logger.d(checkedId.toString() + "")
        clearSign()
        when (checkedId) {
            R.id.rb_shop -> if (AppPrefs.isShopAutoNo() && !TextUtils.isEmpty(remark)) {
                enable.set(false)
            } else {
                enable.set(true)
            }
            R.id.rb_take -> if (AppPrefs.isAutoNo() && !TextUtils.isEmpty(remark)) {
                enable.set(false)
            } else {
                enable.set(true)
            }
        }
    }

    private var signBuilder = StringBuilder()

    /**
     * The notification is sent even when nothing was deleted.
     */
    fun deleteLastChar() {
        if (signBuilder.isNotEmpty()) {
            signBuilder.deleteCharAt(signBuilder.length - 1)
        }
        // binding id of sign
        notifyPropertyChange(BR.inputText)
    }

    fun clearSign() {
        signBuilder = StringBuilder()
        // binding id of sign
        notifyPropertyChange(BR.inputText)
    }

    /**
     * Characters are dropped while enable is false. enable is always set in init, so the !! has a
     * value to read.
     */
    fun appendSign(data: String) {
        if (enable.get()!!) {
            signBuilder.append(data)
            // binding id of sign
            notifyPropertyChange(BR.inputText)
        }
    }

    @Bindable
    fun getSign(): String {
        return signBuilder.toString()
    }

    // XSignPlateDialog starts the sign from its "SIGN" argument.
    fun setSign(sign: String?) {
        signBuilder = StringBuilder(sign ?: "")
        // binding id of sign
        notifyPropertyChange(BR.inputText)
    }

    @Transient
    private var callbacks: PropertyChangeRegistry? = PropertyChangeRegistry()

    /**
     * All three registry methods synchronize on this object, so callbacks are not added or removed
     * while a notification runs.
     */
    @Synchronized
    private fun notifyPropertyChange(fieldId: Int) {
        if (callbacks == null) {
            callbacks = PropertyChangeRegistry()
        }
        callbacks!!.notifyChange(this, fieldId)
    }

    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        if (callbacks == null) {
            callbacks = PropertyChangeRegistry()
        }
        callbacks!!.add(callback)
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        if (callbacks != null) callbacks!!.remove(callback)
    }

}
