/*
 * Holds one billing plan as an Android Parcelable and adds display strings for its validity window
 * and its first-billing duration. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. Each of the two nullable flags is preceded by an int marker. The
 * formatted getters are recomputed from the raw strings and times on every access.
 */
package cn.com.pelribex.cy7.http.bean

import android.os.Parcel
import android.os.Parcelable

import cn.com.pelribex.cy7.utils.reformatDateTime

/**
 * bizBsChargePlanDTO
 *
 * @param chargePlanId 计费方案ID	Long
 * @param code 计费规则代码	String
 * @param name 计费规则名称	String
 *
 * @param beginTime 计费方案生效开始时间	string
 * @param endTime 计费方案生效结束时间	string
 *
 * @param times 首计费时长(TIMES)	long
 * @param firstChargeTotal 首次收费金额	double
 * @param chargeTotal 后续时长计费金额	double
 */
data class BizBsChargePlanDTO(
        val chargePlanId: Long,
        val code: String,
        val name: String,
        val beginTime: String,
        val endTime: String,
        val times: Long,
        val firstChargeTotal: Double,
        val chargeTotal: Double,
        val addChargeTotal: Double,
        val serviceFeeTotal: Double,
        val addRulesFlg1: Int ? = null,
        val addRulesFlg2: Int ? = null
) : Parcelable {

    /**
     * 格式化开始时间
     */
    val startTime: String
        get() = beginTime.reformatDateTime("yyyy-MM-dd HH:mm")

    /**
     * 格式化结束时间
     */
    val endingTime: String
        get() = endTime.reformatDateTime("yyyy-MM-dd HH:mm")

    /**
     * 时长
     */
    val showTime: String
        get() = when {
            // times is treated as minutes and split into hours and remaining minutes: 90 gives
            // "1小时30分钟", 120 gives "2小时", and 45 or any negative value goes to the else branch, so
            // -5 gives "-5分钟".
            times >= 60 -> {
                val l = times % 60
                if (l != 0L) {
                    "${times / 60}小时$l" + "分钟"
                } else {
                    "${times / 60}小时"
                }
            }
            else -> {
                "$times" + "分钟"
            }
        }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel field for field; changing one side alone shifts
     * every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.chargePlanId)
        dest.writeString(this.code)
        dest.writeString(this.name)
        dest.writeString(this.beginTime)
        dest.writeString(this.endTime)
        dest.writeLong(this.times)
        dest.writeDouble(this.firstChargeTotal)
        dest.writeDouble(this.chargeTotal)
        dest.writeDouble(this.addChargeTotal)
        dest.writeDouble(this.serviceFeeTotal)
        // A marker of 1 tells the reader a value int follows; null writes only the 0 marker, so
        // exactly one or two ints are written per flag.
        if (this.addRulesFlg1 != null) {
            dest.writeInt(1)
            dest.writeInt(this.addRulesFlg1)
        } else {
            dest.writeInt(0)
        }
        if (this.addRulesFlg2 != null) {
            dest.writeInt(1)
            dest.writeInt(this.addRulesFlg2)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BizBsChargePlanDTO> = object : Parcelable.Creator<BizBsChargePlanDTO> {
            // The !! reads depend on the non-null string properties having been written as
            // non-null.
            override fun createFromParcel(source: Parcel): BizBsChargePlanDTO =
                BizBsChargePlanDTO(
                    chargePlanId = source.readLong(),
                    code = source.readString()!!,
                    name = source.readString()!!,
                    beginTime = source.readString()!!,
                    endTime = source.readString()!!,
                    times = source.readLong(),
                    firstChargeTotal = source.readDouble(),
                    chargeTotal = source.readDouble(),
                    addChargeTotal = source.readDouble(),
                    serviceFeeTotal = source.readDouble(),
                    addRulesFlg1 = if (source.readInt() != 0) source.readInt() else null,
                    addRulesFlg2 = if (source.readInt() != 0) source.readInt() else null
                )

            override fun newArray(size: Int): Array<BizBsChargePlanDTO?> = arrayOfNulls(size)
        }
    }
}
