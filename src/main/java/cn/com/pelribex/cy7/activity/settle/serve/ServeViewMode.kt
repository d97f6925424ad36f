/*
 * Backs a service-fee screen: it loads fee details for a point, turns them into observable text
 * bound to the UI, and sends waive, restore or modify requests to `ordererReceiveApi`. `loadFee`
 * stores the response and fills the plan fields and a starting `money`. `updateFeeDisplay` derives
 * the fee label and amount from a response's `pointMng` and `servicefee`. In the proportional case
 * it also enables scale editing and sets `itemTotal`, which `updateMoneyByScale` and
 * `updateScaleByMoney` then use to convert between an amount and a percentage. Each request posts
 * an empty `message` on success, or an operation code to `resultCode` when it fails with an
 * `ApiException`.
 */
package cn.com.pelribex.cy7.activity.settle.serve

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest
import cn.com.pelribex.cy7.http.bean.ModifyServiceFeeRequest
import cn.com.pelribex.cy7.http.bean.ServiceResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.formatTrimmedDecimal
import cn.com.pelribex.cy7.utils.toRequestParam

class ServeViewMode(application: Application) : BaseViewModelKt(application) {

    companion object {
        // Result codes posted when an operation fails with an ApiException
        val codeWaive = 0
        val codeRestore = 1
        val codeModify = 2
    }

    /**
     * Set by `loadFee` on every successful query, and null when the query returns no body.
     */
    var serviceResponse: ServiceResponse? = null
    val resultCode = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    val money = ObservableField<String>()
    val feeTypeText = ObservableField("无")
    val feeAmount = ObservableField("0")
    val planName = ObservableField<String>()
    val showTime = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()
    val firstChargeTotal = ObservableField<String>()
    val addChargeTotal = ObservableField<String>()
    val chargeTotal = ObservableField<String>()
    val serviceFeeTotal = ObservableField<String>()
    /**
     * Percentage as the user typed it, for example 15 for 15 %. It is only assigned in `modifyFee`
     * while `scaleEnabled` is true, and it keeps its value even if the request then fails.
     */
    var scaleRatio = 0.0
        private set
    val scale = ObservableField("0")
    /**
     * Only the proportional branch of `updateFeeDisplay` sets this to true, and nothing shown sets
     * it back to false.
     */
    val scaleEnabled = ObservableBoolean(false)
    val itemTotalEnabled = ObservableBoolean(true)
    /**
     * Base amount for scale conversions, copied from `itemLastTotal` only in the proportional
     * branch. While it stays 0.0, `updateMoneyByScale` yields 0 and `updateScaleByMoney` yields
     * "0".
     */
    private var itemTotal = 0.0


    /**
     * 免除服务费
     */
    fun waiveFee(pointId: Long?, bsId: Long?, authCode: String? = null) {
        launchOnlyNullResult({
            ordererReceiveApi.offServiceFee(toRequestParam {
                ModifyServiceFeeRequest().apply {
                    this.pointId = pointId
                    this.bsId = bsId
                    this.authCode = authCode
                }
            })
        }, {
            showMessage("免除服务费成功")
            message.postValue("")
        }, {
            // API errors are not shown as text here but reported as `codeWaive`, so the observer
            // of `resultCode` can tell which operation failed. Other errors are mapped to a
            // message.
            if (it is ApiException) {
                resultCode.postValue(codeWaive)
            } else
                showMessage(ErrorMessageMapper.handleException(it))
        })
    }

    /**
     * 恢复服务费
     */
    fun restoreFee(pointId: Long?, bsId: Long?, authCode: String? = null) {
        launchOnlyNullResult({
            ordererReceiveApi.onServiceFee(toRequestParam {
                ModifyServiceFeeRequest().apply {
                    this.pointId = pointId
                    this.bsId = bsId
                    this.authCode = authCode
                }
            })
        }, {
            showMessage("恢复服务费成功")
            message.postValue("")
        },{
            // Same split as in `waiveFee`, but the code posted is `codeRestore`.
            if (it is ApiException) {
                resultCode.postValue(codeRestore)
            } else
                showMessage(ErrorMessageMapper.handleException(it))
        })
    }

    /**
     * 修改服务费
     */
    fun modifyFee(pointId: Long?, bsId: Long?, authCode: String? = null) {
        val modifyMoney = money.get()
        if (modifyMoney.isNullOrBlank())
            showMessage("请输入正确的金额")
        else {
            val m = modifyMoney.toDouble()
            // Accepted range is above 0 up to and including 999999.99. For example, 0 is rejected
            // and 999999.99 is accepted.
            if (m <= 0 || m > 999999.99)
                showMessage("请输入大于0小于999999.99的数字")
            else {
                // The scale is validated and sent only when scale editing is enabled. The early
                // returns skip the request entirely, and the accepted range is 0 to 9999.99.
                if (scaleEnabled.get()) {
                    val modifyScale = scale.get()
                    if (modifyScale.isNullOrBlank()) {
                        showMessage("请输入正确的比例")
                        return
                    }
                    scaleRatio = modifyScale.toDouble()
                    if (scaleRatio < 0 || scaleRatio > 9999.99) {
                        showMessage("请输入大于等于0小于9999.99的比例")
                        return
                    }
                }
                launchOnlyNullResult({

                    ordererReceiveApi.modifyServiceFee(toRequestParam {
                        ModifyServiceFeeRequest().apply {
                            this.pointId = pointId
                            this.bsId = bsId
                            this.authCode = authCode
                            this.money = modifyMoney.toDouble()
                            if (scaleEnabled.get())
                                // Converts the percentage to a fraction, for example 12.5 becomes
                                // 0.125.
                                this.scale = scaleRatio * 0.01
                        }
                    })
                }, {
                    showMessage("服务费修改成功")
                    message.postValue("")
                },{
                    if (it is ApiException) {
                        resultCode.postValue(codeModify)
                    } else
                        showMessage(ErrorMessageMapper.handleException(it))
                })
            }
        }
    }

    // 更新显示
    fun updateFeeDisplay(response: ServiceResponse?) {
        // Chooses one of four cases by which of `pointMng` and `servicefee` are present. Every
        // case ends by copying `feeAmount` into `money`.
        val pointMng = response?.pointMng
        val servicefee = response?.servicefee
        // 不需要服务费
        if (pointMng == null && servicefee == null) {
            feeTypeText.set("无")
            feeAmount.set("0")
        } else if (pointMng != null && servicefee == null) {
            feeTypeText.set("不收取")
            feeAmount.set("0")
        } else if (pointMng == null && servicefee != null) {
            if (servicefee.is_modify) {
                feeTypeText.set("按固定金额收取${formatNumberTwoDecimals(servicefee.last_fee)}")
                feeAmount.set(formatNumberTwoDecimals(servicefee.last_fee))
            } else {
                feeTypeText.set("无")
                feeAmount.set("0")
            }
        } else if (pointMng != null && servicefee != null) {
            // Any exception thrown inside the `when` is swallowed, and the `is_modify` override
            // below still runs. A charge type other than 0 to 3 leaves the fields as they were.
            runCatching {
                when (pointMng.service_charge_type) {
                    0 -> {
                        feeTypeText.set("无")
                        feeAmount.set("0")
                    }
                    1 -> {
                        val fee = formatNumberTwoDecimals(servicefee.last_fee)
                        feeTypeText.set("按固定金额收取${fee}")
                        feeAmount.set(fee)
                    }
                    2 -> {
                        // `service_charge` is a fraction, so 0.1 is shown as a percentage of 10
                        // with two decimals.
                        feeTypeText.set("按消费比例${formatNumberTwoDecimals(pointMng.service_charge * 100)}%收取${formatNumberTwoDecimals(servicefee.last_fee)}")
                        feeAmount.set(formatNumberTwoDecimals(servicefee.last_fee))
                        if (AppPrefs.getServerVersion().run {
                                this == "1.2.8.99" || StringUtils2.compareVersion(this, "1.2.9") >= 0
                            }) {
                            scale.set(formatNumberTwoDecimals(pointMng.service_charge * 100))
                            scaleEnabled.set(true)
                            itemTotal = response!!.itemLastTotal
                            // With no item total, a percentage cannot be turned into an amount, so
                            // item-total editing is switched off.
                            if (itemTotal == 0.0) itemTotalEnabled.set(false)
                            else itemTotalEnabled.set(true)
                        }
                    }
                    3 -> {
                        feeTypeText.set("按每人收取${formatNumberTwoDecimals(pointMng.service_charge)}")
                        feeAmount.set(formatNumberTwoDecimals(servicefee.last_fee))
                    }
                }
            }
            // A modified fee overrides the label chosen by charge type. The proportional type uses
            // the record's own `service_scale` instead of the point's rate and also resets
            // `scale`.
            if (servicefee.is_modify) {
                if (pointMng.service_charge_type == 2) {
                    feeTypeText.set(
                        getFormattedString(
                            R.string.service_scale,
                            formatNumberTwoDecimals(servicefee.service_scale * 100),
                            formatNumberTwoDecimals(servicefee.last_fee)
                        )
                    )
                    feeAmount.set(formatNumberTwoDecimals(servicefee.last_fee))
                    scale.set(formatNumberTwoDecimals(servicefee.service_scale * 100))
                } else {
                    val fee = formatNumberTwoDecimals(servicefee.last_fee)
                    feeTypeText.set("按固定金额收取${fee}")
                    feeAmount.set(fee)
                }
            }
        }
        // Overwrites any `money` value set earlier, including the `orig_fee` prefill from
        // `loadFee`.
        money.set(feeAmount.get())
    }

    fun loadFee(pointId: Long?) {
        launchOnlyResult({
            ordererReceiveApi.queryServiceFee(toRequestParam {
                BsidAndPointRequest(pointId = pointId!!)
            })
        }, {
            // This only stores the response; `updateFeeDisplay` is not called from here.
            serviceResponse = it
            it?.serviceFeeInfo?.apply {
                planName.set(this.name)
                this@ServeViewMode.showTime.set(this.showTime)
                this@ServeViewMode.startTime.set(this.startTime)
                this@ServeViewMode.endTime.set(this.endingTime)
                this@ServeViewMode.firstChargeTotal.set(formatNumberTwoDecimals(this.firstChargeTotal))
                this@ServeViewMode.chargeTotal.set(formatNumberTwoDecimals(this.chargeTotal))
                this@ServeViewMode.addChargeTotal.set(formatNumberTwoDecimals(this.addChargeTotal))
                this@ServeViewMode.serviceFeeTotal.set(formatNumberTwoDecimals(this.serviceFeeTotal))
            }
            it?.servicefee?.apply {
                // Prefills the editable amount with the original fee.
                money.set(formatNumberTwoDecimals(this.orig_fee))
            }
        })
    }

    fun updateMoneyByScale(scale: String) {
        // Amount is `itemTotal` × scale / 100. For example, `itemTotal` 200 and scale "15" give
        // 30.00.
        val formatScale=formatNumberTwoDecimals(BigDecimalUtils.multiply(itemTotal, scale.toDouble()) * 0.01)
        if (!money.get().isNullOrEmpty()) {
            if (money.get().isNullOrEmpty()) return
            // Leaves `money` untouched when its trimmed text already equals the computed amount,
            // so an equal value is not written again.
            if (money.get()!!.formatTrimmedDecimal() == formatScale) return
        }
        money.set(formatScale)
    }

    fun updateScaleByMoney(money: String) {
        // Percentage is money × 100 / `itemTotal`, rounded to two places. For example, money 30
        // with `itemTotal` 200 gives 15. A zero total yields "0" instead of dividing.
        val formatMoney =if (itemTotal==0.0)"0"
        else BigDecimalUtils.divideScaleTwo(money.toDouble() * 100, itemTotal).toString()
        if (!scale.get().isNullOrEmpty()) {
            if (scale.get().isNullOrEmpty()) return
            // Like `updateMoneyByScale`, this skips writing when the trimmed current scale already
            // matches.
            if (scale.get()!!.formatTrimmedDecimal() == formatMoney) return
        }
        scale.set(formatMoney)
    }
}
