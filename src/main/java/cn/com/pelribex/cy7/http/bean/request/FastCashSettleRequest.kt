package cn.com.pelribex.cy7.http.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 包名: cn.com.pelribex.cy7.http.bean.request
 * 描述: 快餐收银
 */
@Parcelize
data class FastCashSettleRequest(
    var bsId: Long, //桌台Id,(单吃时,可固定传1)
    var addOrderWaiterId: Long? = null,//快餐点餐员id
    var controlMode: String? = null,//桌台烧卖控台类型
    var fastFoodMemberPriceFlg: Boolean = false, //true=>桌台已点菜点了会员价, false或null=>桌台已点菜 没有点会员价
    var giveChange: Double? = null,//客户付款,还未点菜时(其他情况客户付款 不需要传值)
    var items: MutableList<Item> = ArrayList(),//已点菜
    var lastTotal: Double,//收款金额(优惠活动/零头尾数/抹零 = 收款金额 + 优惠金额 + 赠送金额 - 总价)
    var orderCode: String? = null,//订单编码
    var paywayList: List<Payway>? = null,//结算方式
    var peopleQty: Int? = null,
    var pointId: Long? = null,//点菜位,已点菜不用传.还未点菜单吃时可传1
    var posId: Long? = null,
    var remarks: List<XRemark>? = null,//订单备注
    var saleTypeId: Int? = null,//订单类别
    var shopId: Long? = null,
    var takeMoney: Double? = null,//退款金额
    var tokenId: Long? = null,
    var bsCode: String? = null, //桌台号
    var devicePrint: Boolean? = null //true或者null=>后台出单，false=>后台不出单
) : Parcelable
