/*
 * Reads EPC tags from the UHF reader's buffer on a fast timer and publishes them, and submits an
 * add-order request built from the current shopCards. Submission is one Rx chain: it fetches a
 * token, unwraps it with DataExtractor, calls addOrder with parameters from buildAddOrderParam and
 * buildAddOrderItems, then unwraps the response. The token field is shared across calls: it is
 * cached on the first submit and cleared only after a success. Callers should set pointId and
 * shopCards before calling submitAddOrder, because both are read when the request is built.
 */
package cn.com.pelribex.cy7.activity.addorder.readuhf

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import android.util.Log
import cn.com.pelribex.cy7.activity.addorder.cache.carryChangedPrice
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem
import cn.com.pelribex.cy7.http.bean.request.AddOrderRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

class ReadEpcAddViewModel(application: Application) : BaseViewModel(application) {
    /**
     * This is exposed as a plain field for Java callers. Each non-null buffer read is posted here,
     * but only while ReaderConfig.mode is not 0.
     */
    @JvmField
    var epcTags = MutableLiveData<Array<String>>()
    /**
     * Holds the polling subscription that the observer hands over in onSubscribe.
     */
    private var disposable: Disposable? = null

    var shopCards: List<ShopCardBean> = ArrayList()
    /**
     * The token from the last fetch. It is kept after a failed submit, so a retry sends the
     * earlier token instead of the fresh one.
     */
    private var token: String? = null
    /**
     * Copied into every add-order request. It stays 0 until a caller assigns it.
     */
    var pointId: Long = 0 //门店营业点id
    val addOrderResult: MutableLiveData<AddOrderResponse> = MutableLiveData()
    /**
     * Set to 1 only when the submit fails with an ApiException. Other failures leave it unchanged.
     */
    val resultCode: MutableLiveData<Int> = MutableLiveData()
    val errorMessage = MutableLiveData<String>()

    fun startPollingTags() {
        // Starts with no delay and ticks every microsecond, so the buffer is polled as fast as the
        // scheduler allows. RxJava's interval emits on the computation scheduler, which is why
        // postValue is used instead of setValue.
        Observable.interval(0, 1, TimeUnit.MICROSECONDS)
                .subscribe(object : LogLoadingObserver<Long>(disposables, null) {

                    override fun onNext(t: Long) {
                        super.onNext(t)
                        // A null read means the buffer had nothing. That tick is skipped without
                        // logging or posting.
                        val epcFottest = MyApplication.getInstance().uhfManager.readTagFromBuffer() ?: return
                        Log.e("TAG", "epcFottest = " + Arrays.toString(epcFottest))
                        // In mode 0 the tag is still taken from the buffer and logged, but never
                        // published.
                        if (ReaderConfig.mode != 0) {
                            epcTags.postValue(epcFottest)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    fun submitAddOrder(authCode: String?, extra: String?, printReceipt: Boolean, authId: Long?) {
        val baseRequest = BaseRequest()
        // getToken returns a wrapped response. DataExtractor unwraps it into the token string
        // before that string is used for addOrder.
        apiService.getToken(baseRequest)
                .flatMap(DataExtractor())
                .flatMap(object : Function<String, Observable<BaseResponse<AddOrderResponse>>> {
                    override fun apply(t: String): Observable<BaseResponse<AddOrderResponse>> {
                        return addOrderWithToken(t)
                    }

                    //添加订单并获取订单id
                    private fun addOrderWithToken(t: String): Observable<BaseResponse<AddOrderResponse>> {
                        // A token that is already cached takes precedence over the one just
                        // fetched.
                        if (TextUtils.isEmpty(token)) {
                            token = t
                        }
                        return apiService.addOrder(buildAddOrderParam(token!!, authCode, extra, printReceipt, authId))
                    }

                })
                .flatMap(DataExtractor())

                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<AddOrderResponse>(disposables, loadingState) {
                    override fun onNext(t: AddOrderResponse) {
                        // Clearing the token makes the next submit use a freshly fetched one.
                        token = null
                        onResponse(t)
                    }

                    private fun onResponse(resultBean: AddOrderResponse) {
                        addOrderResult.postValue(resultBean)
                    }
                    override fun onError(e: Throwable) {
                        // This override does not call super, so the loading indicator is turned
                        // off here.
                        loadingState.postValue(false)
                        if (e is ApiException) {
                            messageLiveData.postValue(e.message)
                            // errorMessage is set directly, while the other LiveData fields are
                            // posted.
                            errorMessage.value = e.message
                            resultCode.postValue(1)
                        } else {
                            // Non-API failures, such as network errors, go only to
                            // contentLiveData.
                            contentLiveData.postValue(e.message)
                        }
                    }

                })
    }


    private fun buildAddOrderParam(t: String, authCode: String?, extra: String?, printReceipt: Boolean, authId: Long?): BaseRequestParam<AddOrderRequest> {
        val addOrderRequest = AddOrderRequest()
        // The token must be numeric. A NumberFormatException thrown inside the flatMap mapper
        // reaches onError like any other failure.
        addOrderRequest.tokenId = t.toLong()
        addOrderRequest.pointId = pointId//营业点id
        addOrderRequest.addOrderWaiterId = AppPrefs.getUserId()//创建人id
        addOrderRequest.authCode = authCode
        addOrderRequest.authId = authId

        addOrderRequest.unLimitFlg = true
        addOrderRequest.unSellOutFlg = true
        // The items are read from shopCards at the moment the request is built.
        addOrderRequest.items = buildAddOrderItems(1)
        val param = BaseRequestParam<AddOrderRequest>()
        param.params = addOrderRequest
        return param
    }



    /**
     * 构建添加订单的item
     */
    fun buildAddOrderItems(queryItemIds: Int): ArrayList<AddOrderItem> {
        val addOrderItems = ArrayList<AddOrderItem>()
        val quicksaleIds = HashMap<Long, Int>()
        // One AddOrderItem is produced per shopCard, in list order. The index is reused later as
        // itemIndex.
        shopCards.forEachIndexed { index, shopCard ->
            val addOrderItem = AddOrderItem(
                shopCard.id,
                shopCard.qty,
                shopCard.sizeId,
                if (shopCard.details == null) shopCard.serveWayId else null
            )
            // Methods that share an id are collapsed, keeping the first one. A null methods list
            // stays null.
            addOrderItem.methodList = shopCard.methods?.distinctBy { method -> method.id }?.toMutableList()
            addOrderItem.reasonId = shopCard.reasonId
            addOrderItem.reasonInfo = shopCard.reasonDesc
            addOrderItem.isPresentItem = shopCard.isPresentItem
            addOrderItem.isConfirmWeigh = shopCard.isConfirmWeigh
            // Auxiliary-unit data is sent only outside quick mode. In quick mode these fields stay
            // unset.
            if (shopCard.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) {
                addOrderItem.auxiliaryUnitId = shopCard.auxiliaryUnitId
                addOrderItem.auxiliaryUnitName = shopCard.auxiliaryUnitName
                addOrderItem.auxiliaryUnitQty = shopCard.auxiliaryUnitQty
            }


            addOrderItem.isNotFollowAmount = shopCard.isNotFollowAmount

            //预称重
            if (shopCard.isAdvanceWeighing && shopCard.isEnableEasyDiskModifyQty && ConfigStore.supportPresetWeighingEnabled()) {
                // Pre-weighing fields are copied only when the card is pre-weighed, allows
                // easy-disk quantity edits and the store config enables preset weighing.
                addOrderItem.isAdvanceWeighing = shopCard.isAdvanceWeighing
                addOrderItem.billNo = shopCard.billNo
            }

            /*全赠商品对应的fullGiftId*/
            if (shopCard.isFullGift) {
                addOrderItem.fullGiftId = shopCard.fullGiftId
            }

            // An orderId of 0 means the item has no original order, so it is sent as null.
            if (shopCard.orderId == 0L) {//原订单id
                addOrderItem.orderId = null
            } else {
                addOrderItem.orderId = shopCard.orderId
            }
            addOrderItem.isOnlineItem = shopCard.onlineItem
            //含做法定价商品
            addOrderItem.includeMethodPrice = shopCard.isIncludeMethodPrice

            //设置套餐子项
            shopCard.details?.let {
                // A card with details was built with a null serveWayId. Each package child built
                // below carries its own serveWayId, methods and auxiliary units instead.
                addOrderItem.pkgList = ArrayList()

                it.forEachIndexed { _, pkgItem ->
                    val item = AddOrderItem(pkgItem.id, pkgItem.qty,
                            pkgItem.sizeId, pkgItem.serveWayId)
                    item.methodList = pkgItem.methods?.distinctBy { method -> method.id }?.toMutableList()
                    item.apportionFlg = pkgItem.isApportionFlg//分摊
                    if (pkgItem.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) {
                        item.auxiliaryUnitId = pkgItem.auxiliaryUnitId
                        item.auxiliaryUnitName = pkgItem.auxiliaryUnitName
                        item.auxiliaryUnitQty = pkgItem.auxiliaryUnitQty
                    }

                    //预称重
                    if (pkgItem.isAdvanceWeighing() && pkgItem.isEnableEasyDiskModifyQty() && ConfigStore.supportPresetWeighingEnabled()) {
                        item.isAdvanceWeighing = pkgItem.isAdvanceWeighing()
                        item.billNo = pkgItem.getBillNo()
                    }

                    // The package class id is copied onto each child.
                    item.pkgClassId = pkgItem.pkgClassId

                    addOrderItem.pkgList!!.add(item)
                }
            }

            addOrderItem.carryChangedPrice(shopCard)
            // The item is added before busiType is set. Because the list holds the same object,
            // the busiType assignments below still appear in the result.
            addOrderItems.add(addOrderItem)
            /*服务端接口版本不低于1.1.2时设置busiType*/

            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.2") >= 0) {
                // This check runs only when the server version is at least 1.1.2; otherwise
                // busiType is never set. The first matching type wins. For example, a card at
                // index 3 with splellType 2 and sideType 1 gets busiType 1 and itemIndex "3".
                // Plain items get busiType 0 and no itemIndex.
                if (shopCard.splellType == 1 || shopCard.splellType == 2) {
                    //特色套餐
                    addOrderItem.busiType = 1
                    addOrderItem.itemIndex = index.toString()
                } else if (shopCard.sideType == 1 || shopCard.sideType == 2) {
                    //选配
                    addOrderItem.busiType = 3
                    addOrderItem.itemIndex = index.toString()
                } else if (shopCard.moreEatType == 1 || shopCard.moreEatType == 2) {
                    //优惠套餐
                    addOrderItem.busiType = 4
                    addOrderItem.itemIndex = index.toString()
                } else {
                    //普通商品
                    addOrderItem.busiType = 0
                }
            }
        }
        // For an empty shopCards list, an empty item list is returned and the request is still
        // sent.
        return addOrderItems
    }
}
