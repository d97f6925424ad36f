/*
 * Backs the deposit registration screen: on creation it requests an initial deposit record from
 * the POS API and exposes it as LiveData, while data-bound fields collect the diner count, remark
 * and amount. The screen passes in the relation point and the chosen pay way through the setters
 * before submitting. onSubmitClick validates the input, merges the loaded record with the form via
 * buildRegistRequest, adds one pay-way entry and posts the registration, signalling success
 * through submitSuccess. buildDetailItem assembles a local summary of the same entry from the form
 * state rather than from a server reply.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.request.InitDepositRecordRequest
import cn.com.pelribex.cy7.http.bean.request.InitDepositRecordResponse
import cn.com.pelribex.cy7.http.bean.request.PayWayDto
import cn.com.pelribex.cy7.http.bean.request.PayWayItem
import cn.com.pelribex.cy7.http.bean.request.RegistDepositRequest
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatTrimmedDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 押金登记 ViewModel
 */
class DepositRegisterViewModel(application: Application) : BaseViewModel(application) {

    // 押金登记记录数据
    private val depositRecord = MutableLiveData<InitDepositRecordResponse>()
    // 登记成功状态
    private val submitSuccess = MutableLiveData<Boolean>()

    // 就餐人数
    val peopleQty = ObservableField("")
    // 备注
    val remark = ObservableField("")
    // 付款金额
    val payMoney = ObservableField("")

    /**
     * Set from outside by the screen; relationPointId is sent as a string in the request, and
     * relationPointName is used only in the detail summary.
     */
    private var relationPointId: Long? = null
    /**
     * Holds the pay way chosen through setPayWayItem; onSubmitClick refuses to send while it is
     * null.
     */
    private var payWayItem: PayWayItem? = null
    private var relationPointName: String? = ""

    fun setRelationPointId(pointId: Long?) {
        relationPointId = pointId
    }

    fun setRelationPointName(pointName: String?) {
        relationPointName = pointName
    }

    fun getDepositRecord(): MutableLiveData<InitDepositRecordResponse> = depositRecord

    fun getSubmitSuccess(): MutableLiveData<Boolean> = submitSuccess

    /**
     * The initial record is fetched once per ViewModel instance, as soon as it is created.
     */
    init {
        loadDepositRecord()
    }

    /**
     * 从服务器加载初始化数据
     */
    fun loadDepositRecord() {
        val requestDto = InitDepositRecordRequest()
        // The init request always asks for deposit type "1", whatever type the registration later
        // sends.
        requestDto.depositType = "1"
        requestDto.creatorId = AppPrefs.getUserId()

        val requestParams = BaseRequestParam<InitDepositRecordRequest>()
        requestParams.setParams(requestDto)

        ApiClient.getInstance().getPosApi()
                .initDepositRecord(requestParams)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<InitDepositRecordResponse>(disposables, loadingState) {
                    override fun onNext(response: InitDepositRecordResponse) {
                        super.onNext(response)
                        // Both builders read id and code from this value, so those stay null if a
                        // submission happens before the response arrives.
                        depositRecord.value = response
                    }
                })
    }

    /**
     * 提交登记
     */
    fun onSubmitClick(view: View?) {
        // 校验输入
        val qtyStr = peopleQty.get()
        // Checks run in order and stop at the first failure, posting a single message: diner
        // count, amount, pay way, then the pay type check.
        if (qtyStr.isNullOrEmpty()) {
            messageLiveData.postValue("请输入就餐人数")
            return
        }

        val moneyStr = payMoney.get()
        if (moneyStr.isNullOrEmpty()) {
            messageLiveData.postValue("请输入金额")
            return
        }

        if (payWayItem == null) {
            messageLiveData.postValue("请选择结算方式")
            return
        }

        // 校验付款码支付
        if (payWayItem!!.paywayTypeId == 507L) {
            // A pay way whose type id is 507 is rejected here, so no request is sent for it.
            messageLiveData.postValue("请先进行付款码支付")
            return
        }

        // 构建请求数据
        val requestDto = buildRegistRequest()
        // 添加支付方式
        val payWayDto = PayWayDto()
        // One pay-way entry is added per submission, carrying the same form amount that
        // buildRegistRequest also put in the request's payMoney.
        payWayDto.payMoney = payMoney.get()?.toDouble()
        payWayDto.paywayId = payWayItem!!.id
        payWayDto.sortOrder = payWayItem!!.sortOrder
        (requestDto.paywayDTOList as MutableList<PayWayDto>).add(payWayDto)

        // 发送请求
        val requestParams = BaseRequestParam<RegistDepositRequest>()
        requestParams.setParams(requestDto)

        ApiClient.getInstance().getPosApi()
                .registDeposit(requestParams)
                .compose(RxTransformers().getStringTransformer())
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(response: String) {
                        super.onNext(response)
                        // On success it shows a message and posts true; nothing in this class
                        // resets submitSuccess afterwards.
                        messageLiveData.value = "登记成功"
                        submitSuccess.postValue(true)
                    }
                })
    }

    /**
     * 构建登记请求数据
     */
    fun buildRegistRequest(): RegistDepositRequest {
        val requestDto = RegistDepositRequest()
        
        // 从初始化数据填充
        requestDto.id = depositRecord.value?.buffetDeposit?.id
        requestDto.code = depositRecord.value?.buffetDeposit?.code
        requestDto.peopleQty = peopleQty.get()?.toInt()
        requestDto.remark = remark.get()
        
        // 付款金额
        requestDto.payMoney = payMoney.get()?.toDouble()
        
        // 关联点ID
        requestDto.relationPointId = relationPointId?.toString()
        
        // 设置押金类型
        // 如果服务器版本 >= 1.4.9，depositType 都为 1
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.9") >= 0) {
            requestDto.depositType = 1
        } else if (AppPrefs.getOpenBuffetDeposit() == 1) {
            // When compareVersion reports the server below 1.4.9, the type follows the
            // open-buffet-deposit setting: a setting of 1 sends type 0, and any other value, such
            // as 0, sends type 1.
            requestDto.depositType = 0
        } else {
            requestDto.depositType = 1
        }
        
        return requestDto
    }

    /**
     * 设置支付方式
     */
    fun setPayWayItem(item: PayWayItem?) {
        // Stores a new PayWayItem with the five fields copied from the argument, so the held
        // object is separate from the caller's instance.
        payWayItem = PayWayItem()
        payWayItem!!.code = item?.code
        payWayItem!!.id = item?.id
        payWayItem!!.name = item?.name
        payWayItem!!.paywayTypeId = item?.paywayTypeId
        payWayItem!!.sortOrder = item?.sortOrder
    }

    /**
     * 构建完成后的详情数据
     */
    fun buildDetailItem(): DepositDetailItem {
        // Assembled locally: state 1, the loaded record's code, the current time and the logged-in
        // user's name, plus one pay-way entry holding only the pay-way name and the amount.
        val detailItem = DepositDetailItem()
        detailItem.state = 1
        detailItem.code = depositRecord.value?.buffetDeposit?.code
        detailItem.peopleQty = peopleQty.get()
        // "HH" is the 24-hour clock, so 14:05 and 02:05 print distinctly.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        detailItem.operateTime = sdf.format(Date())
        detailItem.operatorName = AppPrefs.getUserName()
        detailItem.relationPointName = relationPointName
        detailItem.remark = remark.get()
        val payMoneyValue = payMoney.get()?.let { it.formatTrimmedDecimal() }?.toDouble()
        val payWayName = payWayItem?.name
        val payWayDTO = PayWayDto(paywayName = payWayName, payMoney = payMoneyValue)
        (detailItem.paywayDTOList!! as MutableList<PayWayDto>).add(payWayDTO)
        return detailItem
    }
}
