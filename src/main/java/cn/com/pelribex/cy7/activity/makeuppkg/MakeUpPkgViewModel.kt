/*
 * Backs a screen that builds a package from single dishes. It loads the package header and the
 * candidate dishes, lets the user move dishes between an unselected and a selected list, and keeps
 * the price figures in step. loadPackageView must finish first, because it fills tempBean and
 * contents, which refreshTotals, submitPackage, buildShopCard and restoreContents read with
 * non-null assertions. Every move or reset replaces the two list values and then calls
 * refreshTotals, which recomputes the figures from the selected list only. The result leaves
 * either as a server submission of the selected scIds or as a local cart entry from buildShopCard.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.DetailContent
import cn.com.pelribex.cy7.http.bean.request.MakeUpContent
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgRequest
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewRequest
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewResponse
import cn.com.pelribex.cy7.http.bean.response.TempBean
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Description  组成套餐比较屏
 */
class MakeUpPkgViewModel(application: Application) : BaseViewModelKt(application) {


    /**
     * 全部菜品的组成内容，用于复位
     */
    val contents: MutableList<MakeUpContent> = ArrayList()

    /**
     * Dishes the user can still pick. searchUnselected filters this list, and it must be set
     * before search is used.
     */
    val unselectedContents = MutableLiveData<MutableList<MakeUpContent>>()
    /**
     * Only this list feeds the totals, the submission and the built cart entry.
     */
    val selectedContents = MutableLiveData<MutableList<MakeUpContent>>()
    /**
     * Package header from the server: id, name, prices and whether method fees are included. Many
     * methods dereference it with !!, so it must be loaded before they run.
     */
    val tempBean = MutableLiveData<TempBean>()
    var totalAmount = MutableLiveData<String>()
    var makeFee = MutableLiveData<String>()
    var summaryText = MutableLiveData<String>()
    private var percentObservable = ObservableField<String>("0")
    var iconRes = MutableLiveData<Int>()
    /**
     * True when the selected dishes' amount and the package figure differ once both are rounded to
     * two decimals.
     */
    var priceDiffers = MutableLiveData<Boolean>()

    //卡价与实际售价的差额百分比
    var percentText = MutableLiveData<String>()

    //提交是否成功
    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * Fetches the package view for packageId and type. On success it fills tempBean, the
     * unselected list and the restore snapshot, then computes the first totals.
     */
    fun loadPackageView(packageId: Long, type: Int, shopLists: ArrayList<ShopCardBean>) {
        val param = BaseRequestParam<MakeUpPkgViewRequest>()
        param.params = MakeUpPkgViewRequest(packageId, type)
        apiService.makeUpPkgView(param)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<MakeUpPkgViewResponse>(disposables, loadingState) {
                    override fun onNext(t: MakeUpPkgViewResponse) {
                        super.onNext(t)
                        // Set with setValue rather than postValue, so tempBean is already readable
                        // when refreshTotals runs a few lines later.
                        val bean = TempBean(t.defaultPkgId, t.defaultPkgName, t.isNotFollowAmount, t.canModifyPrice, t.defaultPkgPrice)
                        bean.includeMethodPrice = t.includeMethodPrice
                        tempBean.value = bean
                        // Type 0 builds entries from the local cart. buildContents is called
                        // twice, so the snapshot holds separate objects from the displayed ones.
                        // Any other type uses the server's entries, and both lists share the same
                        // objects. contents is appended to, not cleared, so each successful load
                        // adds to it.
                        if (type == 0) {
                            //未选菜品数据
                            unselectedContents.postValue(buildContents(shopLists))
                            //全选菜品数据
                            contents.addAll(buildContents(shopLists))
                        } else {
                            //未选菜品数据
                            unselectedContents.postValue(t.serviceContents as MutableList<MakeUpContent>)
                            //全部菜品数据，只有想要撤销数据的时候用
                            contents.addAll(t.serviceContents)
                        }
                        // Nothing is selected yet, so the amount is zero, but the summary still
                        // carries the package price.
                        refreshTotals()
                    }
                })
    }

    /**
     * 把购物车菜品（含子菜）转换为组成内容
     */
    private fun buildContents(shopCard: ArrayList<ShopCardBean>): MutableList<MakeUpContent> {
        // Flattens cart lines into content entries. Each parent is added first, followed directly
        // by its child lines.
        val result = mutableListOf<MakeUpContent>()
        shopCard.forEach {
            // Synchronous database lookup on the calling thread. If the item is missing, pinyin
            // stays unset and that entry cannot match a pinyin search.
            val item = database.itemDao().getItemById(it.id)
            val content = MakeUpContent()
            // The parent's scId is its realPosition as text. Children store the same realPosition
            // in mergeScId, and that link is what the group moves match on.
            content.scId = it.realPosition.toString()
            content.name = it.name
            content.itemId = it.id.toString()
            item?.let { i ->
                content.pinyin = i.pinyin
            }

            content.code = it.code
            // Building from toString keeps the decimal text of the double, so 0.1 becomes exactly
            // 0.1 rather than its binary expansion.
            content.lastQty = BigDecimal(it.qty.toString())
            content.price = BigDecimal(it.price.toString())
            // The subtotal includes the make price. refreshTotals later subtracts price times
            // quantity from it to get the method fee.
            content.lastSubtotal = BigDecimal((it.calTotalPrice + it.calMakePrice).toString())

            // Parents with splellType 1 are marked busiType 1, so moving them also moves their
            // children.
            if (it.splellType == 1) {
                content.busiType = 1
            } else {
                content.busiType = 0
            }
            content.serveWayId = it.serveWayId
            content.serveWayName = it.serveWayName
            content.methods = it.methods
            content.methodText = it.methodsInfos
            content.unitName = it.unitName
            content.auxiliaryUnitId = it.auxiliaryUnitId
            content.auxiliaryUnitName = it.auxiliaryUnitName
            content.auxiliaryUnitQty = BigDecimal(it.auxiliaryUnitQty.toString())
            content.position = it.realPosition
            content.tempItem = it.tempItem
            result.add(content)

            // Child lines inherit no fields from the parent except the mergeScId link.
            if (!it.splelleds.isNullOrEmpty()) {
                for (splelled in it.splelleds) {
                    val splelledItem = database.itemDao().getItemById(splelled.id)
                    val splelledContent = MakeUpContent()
                    splelledContent.scId = splelled.scId
                    splelledContent.name = splelled.name
                    splelledContent.itemId = splelled.id.toString()
                    splelledContent.pinyin = splelledItem?.pinyin
                    splelledContent.code = splelled.code
                    splelledContent.lastQty = BigDecimal(splelled.qty.toString())
                    splelledContent.price = BigDecimal(splelled.price.toString())
                    splelledContent.lastSubtotal = BigDecimal((splelled.calTotalPrice + splelled.calMakePrice).toString())

                    // Children use splellType 2, not 1, to be marked as group members.
                    if (splelled.splellType == 2) {
                        splelledContent.busiType = 1
                    } else {
                        splelledContent.busiType = 0
                    }
                    splelledContent.mergeScId = it.realPosition
                    splelledContent.serveWayId = splelled.serveWayId
                    splelledContent.serveWayName = splelled.serveWayName
                    splelledContent.methods = splelled.methods
                    splelledContent.methodText = splelled.methodsInfos
                    splelledContent.unitName = splelled.unitName
                    splelledContent.auxiliaryUnitId = splelled.auxiliaryUnitId
                    splelledContent.auxiliaryUnitName = splelled.auxiliaryUnitName
                    splelledContent.auxiliaryUnitQty = BigDecimal(splelled.auxiliaryUnitQty.toString())
                    splelledContent.position = splelled.realPosition
                    result.add(splelledContent)
                }
            }
        }
        return result
    }

    /**
     * 提交组成的套餐
     */
    fun submitPackage(pointId : String) {
        val sc = selectedContents.value
        // Without selected dishes, it posts a message and sends no request.
        if (sc.isNullOrEmpty()) {
            messageLiveData.postValue("不存在组成宴会套餐明细信息")
            return
        }
        val param = BaseRequestParam<MakeUpPkgRequest>()

        val reqContent = mutableListOf<DetailContent>()
        // Only each dish's scId goes to the server. Prices and quantities are not sent.
        selectedContents.value?.forEach {
            val entity = DetailContent()
            entity.scId = it.scId
            reqContent.add(entity)
        }

        // Needs tempBean loaded. The package price is sent as realPrice, not the computed dish
        // total.
        param.params = MakeUpPkgRequest(pointId, tempBean.value!!.id, tempBean.value!!.realPrice.toBigDecimal(), reqContent)
        apiService.makeUpPkg(param)
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // Posted only after the string response passes the transformer. Failures
                        // are left to ToastLoadingObserver.
                        submitSuccess.postValue(true)
                    }
                })
    }

    /**
     * 移动到未选菜品中
     */
    fun moveToUnselected(item: MakeUpContent) {
        // Works on fresh copies, so the previous LiveData lists are not mutated and observers
        // receive new list instances.
        val unSelected = mutableListOf<MakeUpContent>()
        val selected = mutableListOf<MakeUpContent>()
        if (!unselectedContents.value.isNullOrEmpty()) {
            unSelected.addAll(unselectedContents.value!!)
        }
        if (!selectedContents.value.isNullOrEmpty()) {
            selected.addAll(selectedContents.value!!)
        }
        //要发生移动的菜品
        val targetList = mutableListOf<MakeUpContent>()
        // For busiType 1 the whole group moves. For example, parent scId "3" takes every entry
        // whose mergeScId is 3. A child with mergeScId 3 takes the entry with scId "3" and all
        // entries sharing mergeScId 3, itself included.
        when (item.busiType) {
            1 -> {
                val it = selected.iterator()
                while (it.hasNext()) {
                    val orderEntity = it.next()
                    //传入的是主菜时：移动主菜本身及其子菜
                    if ((item.mergeScId == null && (item.scId == orderEntity.mergeScId.toString() || item.scId == orderEntity.scId))
                        //传入的是子菜时：移动其主菜及同一主菜下的子菜
                        || (item.mergeScId != null && (item.mergeScId.toString() == orderEntity.scId || item.mergeScId == orderEntity.mergeScId))) {
                        targetList.add(orderEntity)
                        it.remove()
                    }
                }

            }
            else -> {
                // Single dishes are removed by equality. If item is not in the selected list, it
                // is still appended to the unselected list.
                targetList.add(item)
                selected.remove(item)
            }
        }
        // Moved dishes go to the end of the target list, so their original order is not restored.
        unSelected.addAll(targetList)
        // setValue requires the main thread, so moves must be called from it.
        selectedContents.value = selected
        unselectedContents.value = unSelected
        refreshTotals()
    }

    /**
     * 移动到已选菜品中
     */
    fun moveToSelected(item: MakeUpContent) {
        // Mirror of moveToUnselected, using the same group-matching rule in the other direction.
        val unSelected = mutableListOf<MakeUpContent>()
        val selected = mutableListOf<MakeUpContent>()
        if (!unselectedContents.value.isNullOrEmpty()) {
            unSelected.addAll(unselectedContents.value!!)
        }
        if (!selectedContents.value.isNullOrEmpty()) {
            selected.addAll(selectedContents.value!!)
        }
        //要发生移动的菜品
        val targetList = mutableListOf<MakeUpContent>()
        when (item.busiType) {
            1 -> {
                val it = unSelected.iterator()
                while (it.hasNext()) {
                    val orderEntity = it.next()
                    //传入的是主菜时：移动主菜本身及其子菜
                    if ((item.mergeScId == null && (item.scId == orderEntity.mergeScId.toString() || item.scId == orderEntity.scId))
                        //传入的是子菜时：移动其主菜及同一主菜下的子菜
                        || (item.mergeScId != null && (item.mergeScId.toString() == orderEntity.scId || item.mergeScId == orderEntity.mergeScId))) {
                        targetList.add(orderEntity)
                        it.remove()
                    }
                }

            }
            else -> {
                targetList.add(item)
                unSelected.remove(item)
            }
        }
        selected.addAll(targetList)
        selectedContents.value = selected
        unselectedContents.value = unSelected
        refreshTotals()
    }

    /**
     * 移动所有到已选菜品中
     */
    fun moveAllToSelected(data: List<MakeUpContent>) {

        // Unlike the single moves, this mutates the current list instances in place and then sets
        // them again.
        val unSelected = unselectedContents.value ?: mutableListOf<MakeUpContent>()

        val selected = selectedContents.value ?: mutableListOf<MakeUpContent>()
        // No group expansion is done here. An item already in the selected list is added a second
        // time.
        data.forEach {
            selected.add(it)
            unSelected.remove(it)
        }

        selectedContents.value = selected
        unselectedContents.value = unSelected

        refreshTotals()
    }

    fun restoreContents(isKeep:Boolean) {
        //重置数据
      val copyAllData  = mutableListOf<MakeUpContent>()
        // A JSON round trip creates new objects, so the restored entries do not share state with
        // entries that were moved or edited earlier.
        val json = Gson().toJson(contents)
        copyAllData.addAll(Gson().fromJson<List<MakeUpContent>>(json, ContentListType().type))
        // isKeep selects every dish. Otherwise every dish goes back to the unselected list.
        if (isKeep){
            selectedContents.value = copyAllData
            unselectedContents.value = mutableListOf()
        }else{
            selectedContents.value = mutableListOf()
            unselectedContents.value = copyAllData
        }
        refreshTotals()
    }
    /**
     * Recomputes every price figure from the selected list and tempBean. Any null price, lastQty
     * or lastSubtotal throws.
     */
    fun refreshTotals() {
        var totalPrice = 0.0
        var origTotal = 0.0
        selectedContents.value?.forEach {
            // For example, price 20 with lastQty 2 adds 40 to totalPrice. If lastSubtotal is 45,
            // origTotal grows by 45.
            totalPrice += it.price!!.multiply(it.lastQty!!).toDouble()
            origTotal += it.lastSubtotal!!.toDouble()
        }
        //合计实际售价
        totalAmount.value = totalPrice.formatNumberTwoDecimals()

        // The compare figure starts as the package price and is raised by the method fee when fees
        // are not included.
        var tip = tempBean.value!!.realPrice
        //不含做法费时，加上做法费
        if (!tempBean.value!!.includeMethodPrice) {
            //做法费的价格
            makeFee.value = formatNumberTwoDecimals(origTotal - totalPrice)
            // The formatted fee is parsed back, so the rounded value is what gets added. A package
            // price of 100 becomes 105.
            tip += makeFee.value!!.toDouble()
        }
        // The count is the number of selected entries, so child lines count as dishes.
        summaryText.value = "（" + (selectedContents.value?.size ?: 0) + "道）,共" + tip.formatNumberTwoDecimals()
        //原价百分比
        //相差价格：（实际售价-卡价）
        if (tip != 0.0) {
            // Percentage is (amount − figure) × 100 / figure. With 40 against 105 that is −3800 /
            // 105, about −36.19.
            val div1 = BigDecimalUtils.subtract(totalPrice, tip) * 100
            val div2 = BigDecimalUtils.divide(div1, tip, 2)
            percentText.postValue("${div2.formatNumberTwoDecimals()}%")
        } else {
            percentText.postValue("0")
        }

        // Both sides are rounded to two decimals HALF_UP before comparing, so differences below a
        // cent count as equal.
        val cmp = BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP)
                .compareTo(BigDecimal.valueOf(tip).setScale(2, RoundingMode.HALF_UP))
        //向上/向下箭头
        iconRes.postValue(if (cmp > 0) R.drawable.icon_up else R.drawable.ic_down)
        //价格是否不一致
        priceDiffers.postValue(cmp != 0)
    }

    /**
     * 用已选菜品生成套餐菜品
     */
    fun buildShopCard(): ShopCardBean {

        // Turns the package header and the selected dishes into one cart entry with one type 2
        // detail per selected dish. tempBean, its id and selectedContents must all be non-null.
        val result = ShopCardBean()
        result.name = tempBean.value!!.name
        result.id = tempBean.value!!.id!!.toLong()
        result.price = tempBean.value!!.realPrice
        result.origPrice = tempBean.value!!.origPrice
        result.priceType = tempBean.value!!.priceType
        // 如果不计入消费额
        result.isNotFollowAmount = tempBean.value!!.isNotFollowAmount
        // 计边价格
        result.isIncludeMethodPrice = tempBean.value!!.includeMethodPrice
        // Clears any details the new bean starts with, or creates the list if it is null, so only
        // the selected dishes end up in it.
        result.details?.clear()
        if (result.details == null) {
            result.details = ArrayList()
        }
        //添加的菜品所需要的单位
        database.itemDao().getItemByItemId(result.id)?.let {
            // The unit comes from the local item record. If no record exists, unitName is left as
            // the bean's default.
            result.unitName = it.unitName
        }

        // Details follow the selected list's order. lastQty and itemId must be non-null for every
        // entry.
        selectedContents.value!!.forEach {
            val shopPackDetail = ShopCardBean()

            //宴会套餐里面的子项目数据
            shopPackDetail.type = 2
            shopPackDetail.scId = it.scId
            shopPackDetail.id = it.itemId!!.toLong()
            shopPackDetail.name = it.name
            shopPackDetail.code = it.code
            shopPackDetail.qty = it.lastQty!!.toDouble()
            // A missing price becomes 0 and a missing auxiliary unit id becomes 0L instead of
            // failing.
            shopPackDetail.price = (it.price ?: BigDecimal.valueOf(0)).toDouble()
            shopPackDetail.unitName = it.unitName
            shopPackDetail.auxiliaryUnitId = it.auxiliaryUnitId ?: 0L
            shopPackDetail.auxiliaryUnitName = it.auxiliaryUnitName
            shopPackDetail.serveWayId = it.serveWayId
            shopPackDetail.serveWayName = it.serveWayName
            shopPackDetail.realPosition = it.position
            // Methods are appended to the detail's existing list, not assigned to it.
            if (!it.methods.isNullOrEmpty()) {
                shopPackDetail.methods.addAll(it.methods!!)
            }
            shopPackDetail.tempItem = it.tempItem

            result.details.add(shopPackDetail)
        }


        return result
    }


    /**
     * 按拼音、编号、名字搜索未选菜品
     */
    fun searchUnselected(keyword: String?): ObservableSource<List<MakeUpContent>> {
        // Filters the unselected list at call time, not at subscription. The returned source
        // replays this fixed result.
        val result = mutableListOf<MakeUpContent>()
        val unSelectedData = unselectedContents.value!!
        for (i in 0 until unSelectedData.size) {
            val makeUpContent = unSelectedData[i]
            //搜索拼音
            if (makeUpContent.pinyin?.lowercase()?.contains(keyword!!.lowercase()) == true) {
                result.add(makeUpContent)
                continue
            }
            //搜索编号
            if (makeUpContent.code?.contains(keyword!!) == true) {
                result.add(makeUpContent)
                continue
            }
            //搜索名字
            if (makeUpContent.name?.contains(keyword!!) == true) {
                result.add(makeUpContent)
                continue
            }
        }
        // On the JVM, mutableListOf returns an ArrayList, which is why the cast succeeds.
        return Observable.create(ContentListOnSubscribe(result as ArrayList<MakeUpContent>))
    }

}
