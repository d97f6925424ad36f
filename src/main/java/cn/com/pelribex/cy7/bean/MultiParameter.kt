/*
 * Carries the inputs and current selections for an item detail screen: the item or cart entry,
 * size, quantity, cooking methods, serve way, auxiliary unit and package flags. Most display flags
 * are not stored values. Their getters compute them from other fields plus AppPrefs and
 * ConfigStore, so reading one reflects current state and ignores anything assigned to it. The
 * flags depend on each other in a chain: isShowNum and isShowAuxiliary read
 * isSupportAuxiliaryUnit, which reads isShowAdvanceNum. That in turn reads
 * enableEasyDiskModifyQtyWithXjd and isShowMultiSize, and isShowModifyNum combines all of them.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatShowCount
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import java.io.Serializable

/**
 * Serializable lets the whole object be passed along, which only succeeds if every object-typed
 * field it holds is serializable too.
 */
class MultiParameter:SupportAuxiliaryUnit,Serializable{
    var item: RightItemBean? = null

    var shopCardItem: ShopCardBean? = null

    var id: Long = 0

    var qty: Double = 0.0

    var type: Int = 0

    var title = "品项详情"

    var selectedSizeId: Long? = null //选择的规格ID

    var selectedNum: Double? = null//选择的数量

    var selectedAssistNum: Double? = null//选择的辅助数量

    var selectedMethods: ArrayList<MakeMethod>? = null //选择的做法做法

    var isModify = false


    var smallClassId: Long? = null

    var pointId: Long = -1

    var priceFlg: Int = 0

    var buffetPlanId: Long? = null

    var isShowServeWay: Boolean = true //是否显示上菜方式

    var selectedServeWayId: Long?=null //选择的上菜方式

    var isChangeItem: Boolean = false //是否是换菜

    var eaterQty: Int = 0


    var isShowNewEat: Boolean = false

    var selectedMaterialList: List<MaterialBean>? = null //其他推荐

    var itemSizeId: Long = -1

    var  isPackage:Int = 0//1点击了  是否打包

    //是否多次点餐
    var isShowRawData: Boolean = false

    var isPartItem: Boolean = false //是否属于套餐

    var pointGroupId: Long? = null //最低消费的分组ID.

    var isWuuorderOrTemp: Boolean = false

    //菜品辅助单位
    var auxiliaryUnitId = 0L

    //辅助单位数量
    var auxiliaryUnitQty: Double = 0.0

    /**
     * True only when an auxiliary unit id is set and preset quantity is hidden, so auxiliaryUnitId
     * 5 with preset weighing shown gives false. isShowAdvanceNum never reads this method, so the
     * two do not recurse.
     */
    override fun isSupportAuxiliaryUnit(): Boolean {
        return auxiliaryUnitId != 0L && !isShowAdvanceNum
    }

    var minQty: Double = 0.0 //最小起售量


    /**
     * The default-quantity getters read this only when minQty is 0.
     */
    var minAddQty: Double = 0.0 //最小加量 如果没有最小起售量的参考 ，如果有  参考起售量

    //选择的辅助单位
    var auxiliaryUnitName:String? = ""

    var isForceOnlySize: Boolean = false

    var isForceDisableEatMore: Boolean = false

    var isForceHideNum: Boolean = false

    /**
     * 是不是加购
     */
    var isNomalAdd:Boolean = false

    //是否是按小类算  true表示按小类  false表示按品项
    var multiplyFlg = false

    var enableHalf: Int = 1

    /**
     * 是否支持设置待加工，可以修改数量
     */
    var enableEasyDiskModifyQty: Boolean = false

    /**
     * 菜品预置称重
     * 输单如果需要，则需要隐藏其他的模块
     */
    var isAdvanceWeighing = false

    var unitName:String? = null

    /**
     * 是否显示数量领域
     */
    var isShowNum: Boolean = false
        get() = isShowAuxiliary



    /**
     * 是否需要辅助单位
     */
    var isShowAuxiliary: Boolean = false
        get() = if (AppPrefs.isQuickModel()){
            // Quick mode hides the auxiliary unit input whatever the item supports.
            false
        }else{
            isSupportAuxiliaryUnit()
        }


    /**
     * 是否显示预置辅助数量
     */
    var isShowAdvanceAuxiliary: Boolean = false
        get() = isShowAdvanceNum && auxiliaryUnitId != 0L

    /**
     * 是否显示预置数量
     */
    var isShowAdvanceNum: Boolean = false
        get() = if (AppPrefs.isQuickModel()){
            false
        }else{
            // Every condition must hold: the global preset-weighing switch, the item flag,
            // quantity editing allowed outside Xjd mode, a type other than 1 or 2, and
            // isWuuorderOrTemp false.
            ConfigStore.supportPresetWeighingEnabled() &&
                    isAdvanceWeighing && enableEasyDiskModifyQtyWithXjd && !isShowMultiSize && !isWuuorderOrTemp
        }


    /**
     * 默认数量
     */
    var defaultQty: String = "1"
        get() = if (minQty != 0.0) {
            //如果设置了最小起售量，默认数量为最小起售量
            minQty.formatNumberTwoDecimals()
        } else {
            // With no minimum sale quantity, minAddQty applies only while qty is still 0. For
            // example, minQty 0, qty 0 and minAddQty 0.5 gives the formatted 0.5, but qty 2 falls
            // back to "1".
            if (qty == 0.0 && minAddQty != 0.0) {
                minAddQty.formatShowCount()
            } else {
                "1"
            }
        }


    /**
     * 修改数量的默认值
     */
    var defaultMOdifyQty: String = "1"
        get() = if (minQty != 0.0) {
            //如果设置了最小起售量，默认数量为最小起售量
            minQty.formatNumberTwoDecimals()
        } else {
            // Follows the same rule as defaultQty, so a change to one usually belongs in both.
            if (qty == 0.0 && minAddQty != 0.0) {
                minAddQty.formatShowCount()
            } else {
                "1"
            }
        }

    /**
     * 辅助单位默认数量
     */
    var defaultAuxiliaryUnitQty: String = "0"
        get() = if (qty != 0.0 && auxiliaryUnitQty != 0.0 && isSupportAuxiliaryUnit() && !AppPrefs.isQuickModel()) {
            // An existing auxiliary quantity is reused only when qty and auxiliaryUnitQty are both
            // nonzero, the unit is supported and quick mode is off.
            auxiliaryUnitQty.formatShowCount()
        } else {
            // This reduces to "1" when the unit is supported and the auxiliary-default-zero config
            // is off, and "0" in every other case.
            if (isSupportAuxiliaryUnit() && !(isSupportAuxiliaryUnit() && ConfigStore.auxiliaryDefaultZeroEnabled())) "1" else "0"
        }


    //多规格
    var isShowMultiSize: Boolean = false
        get() {
            // Types 1 and 2 count as multi-size, and type 3 only affects isShowPriMethod.
            return  type==1||type==2
        }

    var enableEasyDiskModifyQtyWithXjd: Boolean = false
        get() {
            // Xjd mode always turns quantity editing off, which also hides the preset quantity and
            // the modify-quantity field.
            if (AppPrefs.isXjdModel()){
                return false
            }
            return enableEasyDiskModifyQty
        }

    /**
     * 是否显示主做法
     */
    var isShowPriMethod: Boolean = false
        get() = (type == 1 || type == 3) && !ConfigStore.methodGroupEnabled()


    /**
     * 是否显示做法组
     */
    var isShowMethodGroup = false



    /**
     * 规格、主做法、做法组、辅助单位或预置数量其中有一个显示时，不显示修改数量
     */
    var isShowModifyNum: Boolean = false
        get() = enableEasyDiskModifyQtyWithXjd && !isShowMultiSize && !isShowPriMethod &&
                !isShowMethodGroup && !isShowAuxiliary && !isShowAdvanceNum
}
