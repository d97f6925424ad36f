/*
 * Holds one payment entry chosen for a bill: amounts, coupon counts, member data, deposit records
 * and identifiers. It travels between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must list fields in the same order, because the parcel carries no
 * field names and the reader just takes the next values in sequence. Nullable values are prefixed
 * by a 1/0 presence int, and the three body properties (isPay, authorMessage, refundTokenId) are
 * written last and read back in the constructor body. Assigning ticketNum or crms after
 * construction also rewrites the string mirrors ticketCount and crmrs.
 */
package cn.com.pelribex.cy7.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 用户选择的支付方式
 */
class SelectPayWayBeanKt(
        var name: String? = null, //支付名称
        var paywayId: Long? = null, //支付id
        var paywayTypeId: Long? = null, //支付类型id
        private var showMoney: Double? = null, //显示的金额（如果更改过）
        var takeMoney: Double = 0.0, //支付的金额
        var payMoney:Double = 0.0,//实际支付的金额
        var isDeposit: Int = 0, //是否是预约金
        var ticketCount: String? = null, //券数量
        var ticket_count: String? = null, //券数量
        ticketNum: Int? = null, //优惠券数量
        var ticketValue: String? = null, //优惠券值
        var ticket_value: String? = null, //优惠券值
        var noGiveChan: Double = 0.0,  // 不找零金额
        var documentNo: String? = null, // 支付流水号
        crms: CrmInfo? = null, //CRM会员信息
        var crmrs: String? = null, // crms的JSON
        var isEnableTicketClass:Boolean = false, //是否启用券类
        var isUseAlone: Boolean = false, //是否单独使用
        var fromServer: Boolean = false, //是否来自服务端
        var wuuorderid:String? = null,//微生活订单id
        var wuupaytypeid:Int? = null,//微生活支付类型
        var depositList: MutableList<DepositInfo>? = ArrayList(),//预约金信息
        var sort_order: Int? = null,//序号
        var accountId: String? = null,//会员账号
        var remark: String? = null,//备注
        var reason_id: Long? = null,//原因id
        var dis_name: String? = null,//折扣原因
    // 预结算支付id
    var tsPaywayId:Long? = null,
    var pageSerialNo:String? = null,
    /**
     * 雅座券id
     */
    var yazuoCouponId:String? = null,
    /**
     * 雅座会员密码
     */
    var yazuoPassword: String? = null,
    /** 会员验证 */
    var memberVerification:Boolean? = true,
    /** 是否为接待结算 */
    var isReceptionSettleFlag :Boolean? = false,
        /**
         * 会员卡号
         */
        var cardNo:String ?= null,
        /**
         * 支付明细id
         */
        var pwdetailid:String ?= null,
        /**
         * 兑换码
         */
        var exchangeCodes:String ?= null,
        var sxqId:String ?= null,
    var type_id:String?=null,
        /**
         * 卡号
         */
        var card_no:String ?=null,
        /**
         * 支付方式名称
         */
        var payway_name:String ?=null,
            var give_change: Double? = 0.0,
                var id: Long? = null,
            ) : Parcelable {

    // Reads values in exactly the order writeToParcel writes them, and a nonzero flag means a
    // value follows. For example, paywayId 5 arrives as ints 1 then long 5, while null arrives as
    // a single 0 with no long after it. Reordering or dropping one read shifts every later field.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readLong() else null,
            if (parcel.readInt()!=0) parcel.readLong() else null,
            if (parcel.readInt()!=0) parcel.readDouble() else null,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt()!=0) CrmInfo.CREATOR.createFromParcel(parcel) as CrmInfo else null,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null,
            // 标记位之后是数量，再逐个读取预约金信息
            if (parcel.readInt()!=0) {
                // count is the list size the writer stored, and the loop consumes that many
                // DepositInfo records. A count of 0 yields an empty list, which stays distinct
                // from null because null is sent as flag 0 alone.
                var count = parcel.readInt()
                val list = ArrayList<DepositInfo>(count)
                while (count != 0) {
                    list.add(DepositInfo.CREATOR.createFromParcel(parcel) as DepositInfo)
                    count--
                }
                list
            } else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readLong() else null,
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
            if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readDouble() else null,
            if (parcel.readInt()!=0) parcel.readLong() else null
    ) {
        // Runs after the primary constructor has consumed every argument field, matching the last
        // three writes in writeToParcel. A null authorMessage string becomes "".
        isPay = parcel.readInt() != 0
        authorMessage = parcel.readString() ?: ""
        refundTokenId = parcel.readString()
    }

    // Android calls createFromParcel to rebuild an instance. It forwards to the private
    // constructor so that read order lives in one place.
    companion object CREATOR : Parcelable.Creator<SelectPayWayBeanKt> {
        override fun createFromParcel(parcel: Parcel): SelectPayWayBeanKt {
            return SelectPayWayBeanKt(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SelectPayWayBeanKt?> {
            return arrayOfNulls(size)
        }
    }

    //优惠券数量，设置时同步更新ticketCount
    var ticketNum: Int? = ticketNum
        set(value) {
            // Only a non-null value updates ticketCount, so 3 sets it to "3" and null leaves it as
            // it was; ticket_count is never touched. The constructor's initial ticketNum does not
            // pass through this setter.
            field = value
            if (value != null) {
                ticketCount = value.toString()
            }
        }

    //CRM会员信息，设置时同步更新crmrs
    var crms: CrmInfo? = crms
        set(value) {
            field = value
            // Every assignment re-serializes with Gson, so null stores the text "null" in crmrs.
            // As with ticketNum, the value passed to the constructor skips this setter, so crmrs
            // keeps whatever was passed.
            crmrs = Gson().toJson(value)
        }

    // Write order is the parcel format, and any change here needs the same change in the private
    // constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Presence flag first: 1 followed by the long, or a lone 0 when null.
        if (paywayId != null) {
            parcel.writeInt(1)
            parcel.writeLong(paywayId!!)
        } else {
            parcel.writeInt(0)
        }
        if (paywayTypeId != null) {
            parcel.writeInt(1)
            parcel.writeLong(paywayTypeId!!)
        } else {
            parcel.writeInt(0)
        }
        if (showMoney != null) {
            parcel.writeInt(1)
            parcel.writeDouble(showMoney!!)
        } else {
            parcel.writeInt(0)
        }
        // Non-nullable doubles and ints are written bare, with no presence flag.
        parcel.writeDouble(takeMoney)
        parcel.writeDouble(payMoney)
        parcel.writeInt(isDeposit)
        parcel.writeString(ticketCount)
        parcel.writeString(ticket_count)
        if (ticketNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(ticketNum!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ticketValue)
        parcel.writeString(ticket_value)
        parcel.writeDouble(noGiveChan)
        parcel.writeString(documentNo)
        // The nested CrmInfo writes itself inline after flag 1, and the reader rebuilds it with
        // CrmInfo.CREATOR at the same position.
        if (crms != null) {
            parcel.writeInt(1)
            crms!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // crmrs is sent separately even though the setter derives it, so a JSON string that
        // differs from crms survives the round trip unchanged.
        parcel.writeString(crmrs)
        // Non-null booleans travel as one int, 1 for true and 0 for false.
        parcel.writeInt(if (isEnableTicketClass) 1 else 0)
        parcel.writeInt(if (isUseAlone) 1 else 0)
        parcel.writeInt(if (fromServer) 1 else 0)
        parcel.writeString(wuuorderid)
        if (wuupaytypeid != null) {
            parcel.writeInt(1)
            parcel.writeInt(wuupaytypeid!!)
        } else {
            parcel.writeInt(0)
        }
        // Layout is flag 1, then the size, then each DepositInfo in list order. A null list writes
        // only 0.
        if (depositList != null) {
            parcel.writeInt(1)
            parcel.writeInt(depositList!!.size)
            depositList!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (sort_order != null) {
            parcel.writeInt(1)
            parcel.writeInt(sort_order!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(accountId)
        parcel.writeString(remark)
        if (reason_id != null) {
            parcel.writeInt(1)
            parcel.writeLong(reason_id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dis_name)
        if (tsPaywayId != null) {
            parcel.writeInt(1)
            parcel.writeLong(tsPaywayId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pageSerialNo)
        parcel.writeString(yazuoCouponId)
        parcel.writeString(yazuoPassword)
        // A nullable Boolean takes two ints: true is 1,1, false is 1,0 and null is a single 0.
        if (memberVerification != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (memberVerification!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isReceptionSettleFlag != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isReceptionSettleFlag!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardNo)
        parcel.writeString(pwdetailid)
        parcel.writeString(exchangeCodes)
        parcel.writeString(sxqId)
        parcel.writeString(type_id)
        parcel.writeString(card_no)
        parcel.writeString(payway_name)
        if (give_change != null) {
            parcel.writeInt(1)
            parcel.writeDouble(give_change!!)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        // These three body properties come last, after id, because the constructor body reads them
        // only after all constructor arguments.
        parcel.writeInt(if (isPay) 1 else 0)
        parcel.writeString(authorMessage)
        parcel.writeString(refundTokenId)
    }

    // 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    //应该显示的金额，未设置时取takeMoney
    fun getShowMoney() = if (showMoney != null) {
        // Falls back to takeMoney when no override is set, so showMoney null with takeMoney 20.0
        // gives 20.0, and showMoney 12.5 gives 12.5.
        showMoney!!
    }else{
        takeMoney
    }

    // Passing null clears the override, so getShowMoney reverts to takeMoney.
    fun setShowMoney(showMoney: Double?) {
        this.showMoney = showMoney
    }

    //是否支付
    var isPay = true

    // Starts empty, and a parcel that carried null also restores it as "".
    var authorMessage = ""

    // Restored from the parcel as-is, null included.
    var refundTokenId:String? = null
}
