package cn.com.pelribex.cy7.http.bean.response.db

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * * 自助类型数量限制
 */
@Entity(tableName = "tcb_promote_item")
data class DbBmPromoteDetail(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0L,   //主键
        val itemId: Long,   //商品id
        val itemSizeId: Long = -1,   //规格id
        val price: Double,   //商品价格
        val promoteId: Long   //自助id
) {
    /**
     * Declared in the body, so these four are left out of equals, hashCode, toString and copy,
     * unlike the constructor fields.
     */
    var limitType: Int? = null
    var limitQty: Int? = null  //限制限量数量  -1时为无限制
    var isSingleHide: Boolean = false  //true 隐藏，  false 不隐藏    单点隐藏
    var isBuffetHide: Boolean = false    //true 隐藏，  false 不隐藏    自助隐藏

    @JvmName("getLimitQtyNum")
    fun getLimitQtyNum(eaterQty: Int): Int {
        // A null or -1 limit means unlimited and returns Int.MAX_VALUE. Otherwise the per-eater
        // limit is scaled, e.g. limitQty 2 with 3 eaters gives 6.
        if(limitQty ==null || limitQty == -1){
            return  Int.MAX_VALUE
        }else{
            return limitQty!!.times(eaterQty)
        }
    }
}
