/*
 * Holds the state of a form for a temporary order item, made of a class, a unit, a name and a
 * price. Classes and units are copied from the local database at construction, and fetchTempItems
 * loads a class's temporary items from the server into tempItemsLive. selectTempItem then fills
 * the fields from one of those items. The observable fields, selectedUnitId and selectedClazz are
 * shared by shopCard and buildUpdateRequest, so both need a class, a unit and a numeric price
 * first. submit validates, sends the update on an IO thread and reports through saveSuccessLive or
 * messageLiveData.
 */
package cn.com.pelribex.cy7.activity.addorder.temp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.text.TextUtils

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.request.AddOrderTempItem
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.TempRequest
import cn.com.pelribex.cy7.http.bean.request.UpdateTempRequest
import cn.com.pelribex.cy7.http.bean.response.TempItem
import cn.com.pelribex.cy7.http.bean.response.TempResponse
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.MessageExtractor
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import java.util.ArrayList

class TempViewModelKt(application: Application) : BaseViewModel(application) {


    val itemName = ObservableField<String>()
    val unitName = ObservableField<String>()
    val clazzName = ObservableField<String>()
    val price = ObservableField<String>()
    val temporaryItemNewAuth = ObservableBoolean()

    /**
     * Set by both selectUnit and selectTempItem; shopCard and the update request read the unit id
     * from here, not from selectedUnit.
     */
    private var selectedUnitId: Long? = null
    private var selectedUnit: UnitInfo? = null
    /**
     * Readable from outside but changed only through selectClazz; shopCard needs it to be
     * non-null.
     */
    var selectedClazz: ClazzInfo? = null
        private set
    /**
     * Carries the unit id of a chosen temporary item for observers; selectUnit does not post here.
     */
    val selectedIdLive = MutableLiveData<Long>()
    val saveSuccessLive = MutableLiveData<Boolean>()
    val clazzList = ArrayList<ClazzInfo>()
    val unitList = ArrayList<UnitInfo>()

    val tempItemsLive = MutableLiveData<ArrayList<TempItem>>()

    val selectedTempItemLive = MutableLiveData<TempItem>()

    /**
     * Copies every class row and every unit row from the local database into clazzList and
     * unitList, in the DAO's order; this runs synchronously during construction.
     */
    init {
        val clazzDao = database.itemClazzDao()
        val dbItemClassBeans = clazzDao.alltmepClazz
        for (bean in dbItemClassBeans) {
            val clazzInfo = ClazzInfo()
            clazzInfo.id = bean.id
            clazzInfo.tempItemID = bean.tempItemID
            clazzInfo.classId = bean.classId
            clazzInfo.name = bean.name
            clazzInfo.serveWayId = bean.serveWayId
            clazzList.add(clazzInfo)
        }

        val unitDao = database.unitDao()
        val dbUnits = unitDao.getAll()
        for (unit in dbUnits) {
            val unitInfo = UnitInfo()
            unitInfo.name = unit.name
            unitInfo.id = unit.id
            unitInfo.code = unit.code
            unitList.add(unitInfo)
        }

        temporaryItemNewAuth.set(AppPrefs.isTemporaryItemNewAuth())
    }


    fun selectUnit(unitInfo: UnitInfo?) {
        selectedUnit = unitInfo
        unitName.set(unitInfo?.name)
        selectedUnitId = unitInfo?.id
    }

    /**
     * Name, unit and price are cleared only when a temporary item was selected, since they came
     * from that item; with no selection, values the user typed are kept.
     */
    fun selectClazz(clazzInfo: ClazzInfo?) {
        selectedClazz = clazzInfo
        //切换类别时清空已选的临时品项及其信息
        if (selectedTempItemLive.value != null) {
            unitName.set("")
            itemName.set("")
            price.set("")
            // postValue delivers later on the main thread, so selectedTempItemLive.value can still
            // hold the old item right after this call.
            selectedTempItemLive.postValue(null)
        }
        clazzName.set(clazzInfo?.name)
    }

    /**
     * Builds a cart entry with quantity 1 from the current fields; it throws if the price is null
     * or not numeric, or if no unit id or class is set.
     */
    val shopCard: ShopCardBean
        get() {
            val bean = ShopCardBean()
            val tempItem = AddOrderTempItem()
            tempItem.name = itemName.get()
            // For example a price of "12.50" parses to 12.5, and the same value is stored on both
            // the temp item and the bean.
            tempItem.price = price.get()!!.toDouble()
            tempItem.unitId = selectedUnitId!!
            bean.tempItem = tempItem
            // The cart id is the class's tempItemID, while smallClassId takes the class's own id.
            bean.id = selectedClazz!!.tempItemID
            bean.unitName = unitName.get()
            bean.unitId = selectedUnitId!!
            bean.price = price.get()!!.toDouble()
            bean.qty = 1.0
            bean.name = itemName.get()
            bean.smallClassId = selectedClazz!!.id
            bean.smallClassName = selectedClazz!!.name
            // The serve way is copied from the class only outside quick mode, when the server
            // version is at least "1.3.0" and the config enables it. The version strings are
            // compared number by number.
            if (!AppPrefs.isQuickModel()) {
                // For example a server version of "1.2.9" compares below "1.3.0", so serveWayId
                // and serveWayName stay unset.
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0) {
                    if (ConfigStore.addServiceWhenAddorderEnabled()) {
                        bean.serveWayId = selectedClazz!!.serveWayId
                        selectedClazz!!.serveWayId
                        val serveWayDao = database.serveWayDao()
                        bean.serveWayName =
                            serveWayDao.getServeWayNameById(selectedClazz!!.serveWayId)
                    }
                }
            }
            return bean
        }

    /**
     * Fills the form from a server item; selectedUnitId follows the item, but selectedUnit keeps
     * its previous value.
     */
    fun selectTempItem(data: TempItem) {
        selectedTempItemLive.postValue(data)
        unitName.set(data.tempUnitName)
        itemName.set(data.tempName)
        price.set(NumberFormatUtils.formatTwoDecimalsTrimmed(data.tempPrice))
        selectedIdLive.postValue(data.tempUnitId)
        selectedUnitId = data.tempUnitId
    }

    /**
     * Validation and the update call run on an IO thread, and results arrive on the main thread;
     * loading is shown on subscribe and hidden on error or completion.
     */
    fun submit() {
        buildUpdateRequest()
            .flatMap(object : Function<BaseRequestParam<UpdateTempRequest>, Observable<BaseResponse<*>>> {
                override fun apply(baseRequestParam: BaseRequestParam<UpdateTempRequest>): Observable<BaseResponse<*>> {
                    return apiService.updateItemTemp(baseRequestParam)
                }
            })
            .flatMap(MessageExtractor())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                fun onSaved(message: String) {
                    saveSuccessLive.postValue(true)
                }

                override fun onSubscribe(d: Disposable) {
                    // Kept in disposables together with this model's other subscriptions.
                    disposables.add(d)
                    showLoading()
                }

                override fun onNext(s: Any) {
                    onSaved(s as String)
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    messageLiveData.postValue(ErrorMessageMapper.handleException(e))
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    //构造请求
    private fun buildUpdateRequest(): Observable<BaseRequestParam<UpdateTempRequest>> {
        // Validation runs inside Observable.create, so each thrown IllegalArgumentException
        // reaches submit's onError instead of escaping. Checks run in the order name, price, unit,
        // class, and the first one that fails decides the message.
        return Observable.create(object : ObservableOnSubscribe<BaseRequestParam<UpdateTempRequest>> {
            override fun subscribe(emitter: ObservableEmitter<BaseRequestParam<UpdateTempRequest>>) {
                val requestParam = BaseRequestParam<UpdateTempRequest>()
                val updateParam = UpdateTempRequest()
                val itemName = itemName.get()
                if (itemName == null || TextUtils.isEmpty(itemName)) {
                    // The prompt depends on temporaryItemNewAuth, which decides whether a new name
                    // may be typed.
                    throw IllegalArgumentException(if (temporaryItemNewAuth.get()) "请输入名称" else "请选择临时品项")
                }
                updateParam.setTempName(itemName)
                val price = price.get()
                // The price is checked by BigDecimalUtils.isFloat before it is parsed below.
                if (!BigDecimalUtils.isFloat(price)) {
                    throw IllegalArgumentException("请输入价格")
                }
                updateParam.setTempPrice(price!!.toDouble())
                val unit = unitName.get()
                // This check looks at the displayed unitName, while the request takes
                // selectedUnitId.
                if (unit == null || TextUtils.isEmpty(unit)) {
                    throw IllegalArgumentException("请选择单位信息")
                }
                updateParam.setTempUnitId(selectedUnitId)
                if (selectedClazz == null) {
                    throw IllegalArgumentException("请选择类别")
                }

                // The request targets the class's tempItemID, the same id that shopCard uses for
                // the cart entry.
                updateParam.setTempId(selectedClazz!!.tempItemID)
                requestParam.params = updateParam
                // Exactly one request is emitted before completion, so the flatMap in submit makes
                // one update call.
                emitter.onNext(requestParam)
                emitter.onComplete()
            }
        })
    }

    /**
     * Queries the server for the temporary items under the class's tempItemID; DataExtractor
     * unpacks the response, and the list is posted to tempItemsLive.
     */
    fun fetchTempItems(data: ClazzInfo) {
        val param = BaseRequestParam<TempRequest>()
        val tempRequest = TempRequest(data.tempItemID)
        param.params = tempRequest
        apiService.queryTempItems(param)
            .flatMap(DataExtractor())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                fun onTempItems(tempResponse: TempResponse) {
                    tempItemsLive.postValue(tempResponse.tempItems)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    showLoading()
                }

                override fun onNext(o: Any) {
                    onTempItems(o as TempResponse)
                }

                // Errors are mapped and posted to messageLiveData, and tempItemsLive keeps its
                // previous value.
                override fun onError(e: Throwable) {
                    messageLiveData.postValue(ErrorMessageMapper.handleException(e))
                    hideLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }


}
