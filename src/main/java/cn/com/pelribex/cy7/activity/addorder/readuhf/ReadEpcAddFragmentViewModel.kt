/*
 * Keeps an in-memory cart for scan-based ordering. Scanned codes are looked up in the database and
 * added to or incremented in cartItems, and the cart list is posted to cardsLiveData after each
 * change. Mutators return a message string: empty means success, and a non-empty one goes to
 * messageLiveData instead of a cart refresh. The "At" methods index the list last posted, which is
 * the cartItems instance itself, so indexes follow cart order with the newest entry first.
 */
package cn.com.pelribex.cy7.activity.addorder.readuhf

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

class ReadEpcAddFragmentViewModel(application: Application) :BaseViewModel(application){
    private var shopId = 0

    val cardsLiveData = MutableLiveData<List<ShopCardBean>>()
    private val cartItems = ArrayList<ShopCardBean>()
    /**
     *该扫码如果匹配到对应的商品信息，则返回该商品信息，否则返回null
     */
    fun findItemByScan(result:String):RightItemBean?{
        var item:RightItemBean? =  null
        // Only codes with this prefix are looked up, using their first 12 characters within
        // shopId, so any other code leaves item null.
        if (result.isNotEmpty()&&result.startsWith("2024FB")) {//扫描商品条码
            item = database.itemDao().getItemByBarCode(result.substring(0,12),shopId)
            //扫条码添加加时，数量固定为1
            if (item != null) {
                item.qty = 1.0
            }
        }
        if (item == null) {
            //标签内容未能匹配商品条码
            if(result.isNotEmpty()&&result.startsWith("2024FB")) {
                messageLiveData.postValue("未查找到芯片码" +result+ "对应品项")
            }
            return null
        } else if (item.isPackage == 1) {
            //扫到套餐
            codeLiveData.postValue(R.string.tip_cannot_add_meal)
            return null
        }
        return item
    }

    /**
     *添加商品到购物车中
     */
    fun addItemToCart(bean: RightItemBean, makeMethods: ArrayList<MakeMethod>?): String {
        with(addOrIncrementItem(bean, makeMethods)) {
            if (TextUtils.isEmpty(this)) {
                //触发购物车更新
                cardsLiveData.postValue(cartItems)
            } else {
                messageLiveData.postValue(this)
            }
            return this
        }
    }
    fun addOrIncrementItem(bean: RightItemBean, methods: ArrayList<MakeMethod>?): String {
        val itemId = bean.id
        val qty = getTotalQtyById(itemId)
        // A non-zero total, which includes split entries, means the item is present, and only the
        // first top-level entry with this id gains 1.
        if (qty != 0.0) {
            val itemInCart = cartItems.firstOrNull{ it.id == itemId }
            itemInCart?.qty = itemInCart?.qty!!.plus(1.0)

        } else {
            // A new entry starts at quantity 1. bean.id and stdPrice must be non-null or !!
            // throws.
            val cardBean = ShopCardBean(
                bean.id!!,
                -1L,
                bean.name,
                1.0,
                bean.stdPrice!!,
                bean.unitName,
                0.0,
                0.0,
                bean.costPrice
            )
            cardBean.setConfirmWeigh(bean.isConfirmWeigh)
            cardBean.setMethods(methods)
            cardBean.auxiliaryUnitId = bean.auxiliaryUnitId
            cardBean.auxiliaryUnitQty = bean.auxiliaryUnitQty
            cardBean.auxiliaryUnitName = bean.auxiliaryUnitName
            // Inserting at 0 keeps the newest entry first for index-based calls.
            cartItems.add(0, cardBean)
        }
        return ""
    }

    /**
     * 获取购物车中该品项（含拆分项）的总数量
     */
    fun getTotalQtyById(itemId: Long): Double {
        // Uses the top-level qty of a matching entry, or else the qty of the first matching split
        // entry inside it. For example, a top-level 2 plus a split 0.5 gives 2.5.
        val items = cartItems.filter { it.id == itemId || it.splelleds?.any { inner -> inner.id == itemId } == true }
            .map { shopCardBean ->
                if (shopCardBean.id == itemId) shopCardBean.qty else shopCardBean.splelleds.first { it.id == itemId }.qty
            }

        // 返回筛选出的项的数量之和
        return items.sum()
    }

    /**
     * 减少数量
     */
    fun decreaseQtyAt(index: Int) {
        // Before any post, value is null and !! throws.
        val itemsChecked = cardsLiveData.value?.get(index)
        decreaseQty(itemsChecked!!)
        cardsLiveData.postValue(cartItems)
    }

    fun decreaseQty(bean: ShopCardBean) {
        val old = bean.qty
        val minQty = bean.minAddQty
        if (old <= minQty) {
            removeItem(bean)
        } else {
            // Steps down by 1 but not past minAddQty. For example, old 2.5 with min 1 gives 1.5,
            // and old 1.3 with min 1 gives 1.0.
            val new = old - Math.min(1.0, old - minQty)
            val qtyDao = database.itemDao()
            val enableHalf = qtyDao.getEnableHalfById(bean.id) == 1
            // With min 0.5 and old 1.2, new is 0.5, which is stored as 1.0 without half support.
            // With min 0 and old 0.5, new is 0, so the entry is removed.
            when {
                new <= 0 -> removeItem(bean)
                new < 1 && !enableHalf -> bean.qty = 1.0
                else -> bean.qty = new
            }
        }
    }
    fun removeItem(bean: ShopCardBean) {
        // Nothing is posted here, so callers refresh cardsLiveData.
        cartItems.remove(bean)
    }

    /**
     * 增加数量
     */
    fun increaseQtyAt(index: Int) {
        val itemsChecked = cardsLiveData.value?.get(index)
        val message = increaseQty(itemsChecked!!)
        if (!TextUtils.isEmpty(message)) {
            messageLiveData.postValue(message)
        } else {
            cardsLiveData.postValue(cartItems)
        }
    }
    fun increaseQty(bean: ShopCardBean): String {
        val old = bean.qty
        // Adds 1 with no upper bound, so the message is always empty.
        bean.setQty(old+1)
        return ""
    }
    fun setQtyAt(index: Int, qty: Double) {
        val itemsChecked = cardsLiveData.value?.get(index)
        val msg = setQty(itemsChecked!!, qty)
        if (TextUtils.isEmpty(msg)) {
            cardsLiveData.postValue(cartItems)
        } else {
            messageLiveData.postValue(msg)
        }
    }
    fun setQty(bean: ShopCardBean, qty: Double): String {
        // An equal value does nothing, and zero or below removes the entry. Other values are
        // stored without minAddQty or half-quantity checks.
        if (bean.qty != qty) {
            if(qty<=0){
                removeItem(bean)
            }else{
                bean.setQty(qty)
            }
        }
        return ""
    }

    /**
     * 清空购物车
     */
    fun clearCart() {
        cartItems.clear()
        cardsLiveData.postValue(cartItems)
    }
}
