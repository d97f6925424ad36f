/*
 * Holds the package-selection state that the pickers and the search pane share. At construction it
 * reads the package groups and their labels from the local database into one flat list: each
 * group's title bean is followed by its packages, and groups with no labels are skipped.
 * selectItem and deselectItem keep the selected flags in that list in step with the ordered
 * selectedItems list and post both lists again. refreshRightItems then derives the items common to
 * every selected package and a comma-joined name string. getChargeRate counts selected packages
 * per class id.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField

import cn.com.pelribex.cy7.activity.addorder.ChargeRateProvider
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.bean.ItemPkgageBean
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup

import java.math.BigDecimal

class ItemPkgageViewModel(application: Application) : BaseViewModelKt(application),ChargeRateProvider {
    /**
     * Holds only the groups that have at least one label, in database order, so indexOfGroupById
     * positions line up with the title beans in items.
     */
    private val packageGroups = MutableLiveData<List<DbPackageGroup>>()
    fun getPackageGroupsData(): MutableLiveData<List<DbPackageGroup>> {
        return packageGroups
    }
    private val items = MutableLiveData<List<ItemPkgageBean>>()
    fun getItemsData(): MutableLiveData<List<ItemPkgageBean>> {
        return items
    }
    /**
     * Each selection change posts this same list instance to items again.
     */
    private val allItems = ArrayList<ItemPkgageBean>()
    /**
     * Kept in selection order. refreshRightItems and getChargeRate both read it.
     */
    private val selectedItems = ArrayList<ItemPkgageBean>()
    private val selectedItemsLiveData = MutableLiveData<List<ItemPkgageBean>>()
    val selectedItemsData get() = selectedItemsLiveData

    val selectedNames = ObservableField("")
    val hasSelection = ObservableField<Boolean>(false)

    private val rightItems = ArrayList<RightItemBean>()
    private val rightItemsLiveData = MutableLiveData<List<RightItemBean>>()
    val rightItemsData get() = rightItemsLiveData
    /**
     * This block runs where it is declared. allItems and the LiveData fields above must already be
     * initialised, or loadPackages would hit null fields.
     */
    init {
        loadPackages()
    }
    private var addOrderParameter:AddOrderParameter?=null

    private fun loadPackages() {
        val groups = ArrayList<DbPackageGroup>()
        val groupList = getmDatabase().packageGroupDao().allPackageGroup
        // A null or empty result leaves both posted lists empty.
        if (groupList != null && groupList.isNotEmpty()) {
            for (g in groupList) {
                val labels = getmDatabase().packageLabelDao().getRightItemBeans(g.id)
                if (labels.isNotEmpty()) {
                    groups.add(g)
                    val bean = ItemPkgageBean(g.id, g.name, 1)
                    // The title bean spans 3 grid cells and uses the group id as its id.
                    bean.spanSize = 3
                    allItems.add(bean)
                    allItems.addAll(labels)
                }
            }
        }
        packageGroups.postValue(groups)
        items.postValue(allItems)
    }

    /** 获得套餐标签的下标 */
    fun indexOfGroup(data: DbPackageGroup): Int {
        // Gives the position of the group's title bean in items. It returns 0 while items has no
        // value and -1 when the group is absent. For example, if group A has two packages, group
        // B's title is at index 3.
        var i = 0
        items.value?.let {
            for (b: ItemPkgageBean in it) {
                if (b.itemType == (1) && b.id.equals(data.id)) {
                    return i
                }
                i++
            }
        } ?: return 0
        return -1
    }

    /** 获得套餐标签的下标 */
    fun indexOfGroupById(l: Long?): Int {
        // Gives the position in packageGroups. It returns 0 before any value is posted and -1 for
        // a null or unknown id.
        var i = 0
        packageGroups.value?.let {
            for (g in it) {
                if(l != null && g.id == l){
                    return i
                }
                i ++
            }
        } ?: return  0
        return -1
    }

    fun selectItem(item: ItemPkgageBean) {
        // Flags every entry in allItems whose id matches the item's id.
        for(o in allItems){
            if(o.id == item.id!!){
                o.selected = true
            }
        }
        items.postValue(allItems)

        //选择了某个套餐
        selectedItems.add(item)
        selectedItemsLiveData.postValue(selectedItems)

        hasSelection.set(selectedItems.isNotEmpty())
    }

    fun deselectItem(l: Long?) {

        for(o in allItems){
            if(o.id == l){
                o.selected = false
            }
        }
        items.postValue(allItems)

        //找到相应的ItemPkgageBean
        val tarList = selectedItems.filter {
            l == it.id!!
        }
        // The id must belong to a selected item. Otherwise tarList is empty and tarList[0] throws.
        // Only the first match is removed.
        selectedItems.remove(tarList[0])
        selectedItemsLiveData.postValue(selectedItems)

        hasSelection.set(selectedItems.isNotEmpty())
    }

    /**
     * Keeps only items that appear as often as there are selected packages. For example, P1 has
     * {a,b} and P2 has {b,c}, so the counts are a=1, b=2, c=1; with two packages selected, only b
     * remains. With nothing selected, the right list and the name string are both empty.
     */
    fun refreshRightItems() {
        rightItems.clear()

        val names = StringBuilder()

        val itemTempList = ArrayList<RightItemBean>()
        for (s in selectedItems) {
            names.append(s.name).append(",")
            val pkgItems = getmDatabase().itemDao().getItemByItemPkgage(s.id, 0)
            if (pkgItems != null && pkgItems.size > 0) {
                itemTempList.addAll(pkgItems)
            }
        }

        // Insertion order is kept, so the results follow the first time each id appears.
        val map = LinkedHashMap<Long?,MutableList<RightItemBean>?>()
        for (itemBean in itemTempList) {
            var listTemp = map[itemBean.id]
            if(listTemp == null){
                listTemp = ArrayList()
                map[itemBean.id] = listTemp
            }
            listTemp.add(itemBean)
        }

        //找到相应个数 放在集合中
        for (kv in map) {
            if(kv.value?.size == selectedItems.size){
                // Keeps the first bean found for that id.
                rightItems.add(kv.value!![0])
            }
        }

        // Drops the trailing separator, so "P1,P2," becomes "P1,P2".
        if (names.endsWith(",")) {
            names.deleteCharAt(names.length - 1)
        }

        selectedNames.set(names.toString())
        rightItemsLiveData.postValue(rightItems)
    }

    fun getPriceType(itemId: Long): Int {
        return  getmDatabase().itemPlanDao().getPriceType(itemId, -1L)
    }

    fun setAddOrderParameter(addOrderParameter: AddOrderParameter?){
        this.addOrderParameter = addOrderParameter
    }

    val shopCards = ArrayList<ShopCardBean>()

    fun addShopCard(bean:ShopCardBean){
        shopCards.add(bean)
    }

    /**
     * Returns how many selected packages have this class id, as a Double. For example, two
     * matching packages give 2.0. Packages with a null classId never count.
     */
    override fun getChargeRate(classId: Long): Double {
        var rate = 0.0
        rate += selectedItems.fold(BigDecimal.ZERO) { acc, it ->
            if(it.classId != null && it.classId == classId){
                acc.add(BigDecimal(1.0))
            }else{
                acc
            }
        }.toDouble()
        return rate
    }
}
