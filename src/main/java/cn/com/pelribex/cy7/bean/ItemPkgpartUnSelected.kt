package cn.com.pelribex.cy7.bean

//后台数据包体里的细件
data class ItemPkgpartUnSelected (
        val apportionFlg: Boolean,
        val auxiliaryUnitId: Long?,
        val auxiliaryUnitName: String,
        val bigClassId: String,
        val code: String,
        val costPrice: Double,
        val enableEasyDiskModifyQty: Boolean,
        val enableMutiSize: Boolean,
        val isConfirmWeigh: Boolean,
        val itemId: String,
        var intro: String,
        val realItemId: Long,
        val itemSizeId: Long? = null,  //指定口味规格
        val name: String,
        val pinyin: String?,
        var price: Double,
        val smallClassId: Long? = null,
        val unitId: String,
        val unitName: String,
        val serveWayId: Long,
        val servewayName: String,
        val  isAdvanceWeighing: Boolean,
        val isPincai:Boolean=false,
        val salePrice: Double,
        val promotePrice: Double,
        val priceType:Int
)
