/*
 * Binds restaurant-table rows for a multi-type list. The item type of each PointBean picks one of
 * the layouts registered in init, and convertItem fills in the name, the VIP icon and the
 * status-specific text. Which values go into the three slots tv_peo, tv_money and tv_time depends
 * on the server version from AppPrefs and on field names set in ConfigStore, resolved through
 * formatField or resolveBookingField. After the text is set, applyPointColor tints the row from
 * the current PointColorBean, and booking rows may then get their own background. The two feature
 * flags and the 1.3.9 check are read once at construction, while pointColor can be replaced at any
 * time through setPointColor.
 */
package cn.com.pelribex.cy7.activity.main

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.bean.PointColorBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DoubleUtil
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.formatTrimmedDecimal
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 桌位适配器，按桌台状态区分布局，并支持桌台颜色配置
 */
class MainPointAdapterKt(data: List<PointBean?>?) :
    BaseMultiItemQuickAdapter<PointBean?, BaseViewHolder>(data) {

    /**
     * Both flags are read once when the adapter is built, so a later change in ConfigStore only
     * reaches a newly created adapter.
     */
    private var tableFeatureEnabled: Boolean = ConfigStore.isTableFeatureEnabled
    private var bookingEnabled: Boolean = ConfigStore.isBookingEnabled()
    /** 服务器版本号是否大于等于1.3.9 */
    private val versionAtLeast139: Boolean = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0

    /** 桌台颜色参数 */
    private var pointColor: PointColorBean? = null

    /**
     * Types -1 and -2 reuse the settled layout, so they share its view ids and the same text
     * binding as types 2, 3 and 6 in convertItem.
     */
    init {
        // 空闲
        addItemType(1, R.layout.item_point_free)
        // 有人（使用中）
        addItemType(2, R.layout.item_point_used)
        // 买单
        addItemType(3, R.layout.item_point_md)
        // 预定
        addItemType(4, R.layout.item_point_booked)
        // 锁台
        addItemType(5, R.layout.item_point_locked)
        // 已结
        addItemType(6, R.layout.item_point_payed)
        // 未清
        addItemType(8, R.layout.item_point_clean)
        // 部分支付（-1）和 全支付（-2）— 布局与已结相同（item_point_payed）
        addItemType(-1, R.layout.item_point_payed)
        addItemType(-2, R.layout.item_point_payed)
        addItemType(9, R.layout.item_point_order)
        addItemType(10, R.layout.item_point_settled)
        // On servers at 1.3.9 or above, a default PointColorBean is created so rows can be tinted
        // before setPointColor is first called; on older servers pointColor stays null.
        if (versionAtLeast139) {
            pointColor = PointColorBean()
        }
    }

    override fun convert(holder: BaseViewHolder, o: PointBean?) {
        // Items are expected to be non-null, and the !! throws for a null entry in the data list.
        convertItem(holder, (o)!!)

    }

    /**
     * 设置桌台颜色参数
     */
    fun setPointColor(c: PointColorBean?) {
        // Only stores the value; rows already bound keep their colors until they are rebound, and
        // passing null turns tinting off in applyPointColor.
        this.pointColor = c
    }

    /**
     * Steps run in a fixed order: the name and VIP icon, then the text for the row's type, then
     * the color tint, and last the booking background, which can replace the tinted drawable.
     */
    protected fun convertItem(holder: BaseViewHolder, bean: PointBean) {
        holder.setText(R.id.tv_name, bean.name)
        // Servers newer than 1.1.6 send an explicit isVIP flag, where 1 shows the icon; older
        // servers mark a VIP only by a non-empty cardNo.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.6") > 0) {
            holder.setVisible(R.id.iv_vip, bean.isVIP == 1)
        } else {
            holder.setVisible(R.id.iv_vip, !TextUtils.isEmpty(bean.cardNo))
        }

        // Types -2, -1, 2, 3 and 6 share the in-use field set, and type 4 has its own booking
        // branch. Every other type shows only the name and the VIP icon.
        when (holder.itemViewType) {
            -2, -1, 2, 3, 6 -> {
                holder.setText(
                    R.id.tv_money,
                    "￥" + cn.com.pelribex.cy7.utils.NumberFormatUtils.formatTwoDecimalsTrimmed(bean.lastTotal)
                )
                val serveCountLabel = (bean.upFoodCount.formatNumberTwoDecimals() + "/"
                        + bean.upFoodQty.formatNumberTwoDecimals())

                // This is the default content for the three slots, for example peopleQty 3 and
                // defCapacity 6 give "3/6". The time slot is hidden when addDuration is -1, and
                // the serving row appears only when upFoodQty is nonzero and the preference allows
                // it.
                holder.setText(R.id.tv_peo, bean.peopleQty.toInt().toString() + "/" + bean.defCapacity)
                    .setVisible(R.id.tv_peo, AppPrefs.isShowConsume())
                    .setVisible(R.id.tv_money, AppPrefs.isShowConsume())

                    .setText(R.id.tv_time, formatMinutes(bean.addDuration))
                    .setVisible(R.id.tv_time, bean.addDuration != -1)
                    .setVisible(
                        R.id.ll_serving,
                        bean.upFoodQty != 0.0 && AppPrefs.isGuestShowsProgressDishes()
                    )
                    .setText(R.id.tv_serving_count, serveCountLabel)
                    .setGone(R.id.tv_serving_count, bean.upFoodQty != bean.upFoodCount)
                    .setGone(R.id.iv_serving, bean.upFoodQty == bean.upFoodCount)
                // On servers at 1.2.7 or above, the three slots are overwritten with the fields
                // named in ConfigStore. The visibility set just above still applies.
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0) {
                    holder.setText(
                        R.id.tv_peo,
                        formatField(ConfigStore.getWuuPointLocationA(), bean)
                    )
                        .setText(
                            R.id.tv_money,
                            formatField(ConfigStore.getWuuPointLocationB(), bean)
                        )
                        .setText(
                            R.id.tv_time,
                            formatField(ConfigStore.getWuuPointLocationC(), bean)
                        )
                }
            }

            4 -> {
                // Booking rows get no slot text at all on servers older than 1.2.7.
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0) {
                    // With booking enabled, the booker and the reserved head count are shown
                    // directly. Otherwise the configured slots are resolved through
                    // resolveBookingField, which can only produce bookingName.
                    if (bookingEnabled) {
                        holder.setVisible(R.id.iv_reserve_person, true)
                        holder.setText(R.id.tv_time, bean.bookPerson)
                        holder.setText(R.id.tv_money, bean.reservePeopleQty)
                    } else {
                        holder.setText(
                            R.id.tv_peo,
                            resolveBookingField(ConfigStore.getWuuPointLocationA(), bean)
                        )
                            .setText(
                                R.id.tv_money,
                                resolveBookingField(ConfigStore.getWuuPointLocationB(), bean)
                            )
                            .setText(
                                R.id.tv_time,
                                resolveBookingField(ConfigStore.getWuuPointLocationC(), bean)
                            )
                    }
                }
            }
        }

        if (versionAtLeast139) {
            applyPointColor(holder)
        }

        // This runs after applyPointColor, so for booking rows the selector drawable set here
        // replaces the tinted background.
        if (bookingEnabled) {
            if (holder.itemViewType == 4) { // 预定
                // A row counts as a sub booking when its pid is set, nonzero and different from
                // its own id. For example, pid 12 on id 15 gets the sub background, while pid 0 or
                // pid equal to id gets the main one.
                val parentViewVisible =
                    bean.pid != null && bean.pid != 0L && bean.pid != bean.id
                holder.itemView.background =
                    if (parentViewVisible)
                        holder.itemView.resources.getDrawable(R.drawable.selector_point_order_bs_sub)
                    else
                        holder.itemView.resources.getDrawable(R.drawable.selector_point_order_bs_main)
            }

        }
    }

    /** 应用桌台颜色配置 */
    private fun applyPointColor(holder: BaseViewHolder) {
        // A null pointColor means either an old server or an explicit setPointColor(null), and the
        // row keeps its layout colors.
        if (pointColor == null) return

        // Each status prefixes its own color string with "#" before parsing. A value that is not a
        // valid color makes Color.parseColor throw IllegalArgumentException, and nothing here
        // catches it. Types 6, 9 and 10 are not tinted.
        when (holder.itemViewType) {
            1 -> {
                // 空闲
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.freePointColor))
                // When the flag is true the name gets the point_gray resource color, otherwise it
                // gets whitColor, which is already a color int.
                if (pointColor!!.freeIsWhite) {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    holder.setTextColor(R.id.tv_name, pointColor!!.whitColor)
                }
            }
            2 -> {
                // 占用
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.occupyPointColor))
                // Types 2, 3 and 4 all read maidanIsWhite, and these in-use types recolor all four
                // text views rather than just the name.
                if (pointColor!!.maidanIsWhite) {
                    setTextColorAll(holder, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    setTextColorAll(holder, pointColor!!.whitColor)
                }
            }
            3 -> {
                // 结账
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.closeAccountPointColor))
                if (pointColor!!.maidanIsWhite) {
                    setTextColorAll(holder, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    setTextColorAll(holder, pointColor!!.whitColor)
                }
            }
            4 -> {
                // 预定
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.bookPointColor))
                if (pointColor!!.maidanIsWhite) {
                    setTextColorAll(holder, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    setTextColorAll(holder, pointColor!!.whitColor)
                }
            }
            5 -> {
                // 锁定
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.lockingPointColor))
                if (pointColor!!.lockIsWhite) {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    holder.setTextColor(R.id.tv_name, pointColor!!.whitColor)
                }
            }
            8 -> {
                // 未清
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.cleanUpPointColor))
                if (pointColor!!.clearIsWhite) {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    holder.setTextColor(R.id.tv_name, pointColor!!.whitColor)
                }
            }
            // 部分支付 (-1)
            -1 -> {
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.partPayPointColor))
                if (pointColor!!.partPayIsWhite) {
                    setTextColorAll(holder, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    setTextColorAll(holder, pointColor!!.whitColor)
                }
            }
            // 全部支付 (-2)
            -2 -> {
                tintBackground(holder.itemView, Color.parseColor("#" + pointColor!!.allPayPointColor))
                if (pointColor!!.allpayIsWhite) {
                    setTextColorAll(holder, ContextCompat.getColor(mContext, R.color.point_gray))
                } else {
                    setTextColorAll(holder, pointColor!!.whitColor)
                }
            }

        }
    }

    /** 设置所有文字颜色 */
    private fun setTextColorAll(holder: BaseViewHolder, color: Int) {
        // Used only for types whose rows also get tv_peo, tv_money and tv_time text in
        // convertItem.
        holder.setTextColor(R.id.tv_name, color)
            .setTextColor(R.id.tv_peo, color)
            .setTextColor(R.id.tv_money, color)
            .setTextColor(R.id.tv_time, color)
    }

    /**
     * 根据字段名取预定桌台的显示值
     */
    private fun resolveBookingField(fieldName: String?, bean: PointBean): String {
        // 空指针/空字符串安全校验
        if (fieldName.isNullOrBlank()) {
            // A null or blank field name leaves the slot empty.
            return ""
        }
        // Only "bookingName" is known here, and any other configured name gives an empty slot on
        // booking rows.
        return when (fieldName) {
            "bookingName" -> bean.bookingName.orEmpty()
            else -> ""
        }
    }


    /**
     * 根据字段名，解析出桌台对应的显示值
     */
    fun formatField(fieldName: String?, item: PointBean): String {
        // A null or blank name leaves the slot empty, the same as an unknown name.
        if (fieldName.isNullOrBlank()) return ""
        // Any exception in a branch turns into an empty string. For example, a startTime that is
        // not numeric fails in toLong and the slot shows nothing.
        return try {
            when (fieldName) {
                "billAmount" -> "￥${item.lastTotal.formatNumberTwoDecimals()}"
                "deposit" -> if (item.deposit != 0.0) "押金${
                    item.deposit.formatNumberTwoDecimals()
                }" else ""
                "advanceBalance" -> item.advanceBalance.formatTrimmedDecimal().orEmpty()
                "diningTime" -> formatMinutes(item.addDuration)
                "percapita" -> {
                    val count = item.peopleQty
                    // A zero head count returns "0" before DoubleUtil.div is reached.
                    if (count == 0) {
                        0.toString()
                    } else {
                        val per = DoubleUtil.div(
                            item.lastTotal, item.peopleQty.toDouble()
                        )
                        per.formatNumberTwoDecimals()
                    }
                }
                "dinerInfo" -> {
                    // The "dinerInfo" and "defCapacity" keys give the same text, for example 2
                    // people at a table for 4 gives "2/4".
                    item.peopleQty.toInt().toString() + "/" + item.defCapacity
                }
                "defCapacity" -> {
                    item.peopleQty.toInt().toString() + "/" + item.defCapacity
                }

                "code" -> item.code.orEmpty()
                "isContinuedBill" -> if (item.continuedBill == 1) "续单" else ""
                "bookingName" -> item.bookingName.orEmpty()
                "teamName" -> item.teamName.orEmpty()
                "startTime" -> {
                    // startTime is parsed as epoch milliseconds and shown as hour and minute only.
                    if (item.startTime.isNullOrBlank()) "" else formatTime(item.startTime.toLong())
                }
                "callState" -> item.callState.orEmpty()
                "haveItems" -> if (item.haveItems == 1) "" else "未加单"
                else -> ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    private fun formatMinutes(totalMinutes: Int): String {
        // Zero and negative durations, including the -1 that hides the time slot, give "00:00".
        // For example 135 becomes "02:15", and 1500 becomes "25:00" because hours do not wrap at a
        // day.
        return if (totalMinutes <= 0) {
            "00:00"
        } else {
            val hours = totalMinutes / 60
            val mins = totalMinutes % 60
            "${padTwoDigits(hours)}:${padTwoDigits(mins)}"
        }
    }

    private fun formatTime(timestampMillis: Long): String {
        // A new formatter is built on each call and uses the device's default time zone and
        // locale.
        val dateFormat = SimpleDateFormat("HH:mm")
        return dateFormat.format(Date(timestampMillis))
    }

    /**
     * Values 0 to 9 get a leading zero, and larger values are left as they are. formatMinutes only
     * passes non-negative parts.
     */
    private fun padTwoDigits(value: Int): String = if (value in 0..9) "0$value" else "$value"

    /** 对 shape 背景染色 */
    private fun tintBackground(view: View, color: Int) {
        // A root background that is not a GradientDrawable is left as it is. The drawable is
        // mutated so setColor changes only this view's copy, and the tint stays until the
        // next bind.
        val drawable = (view.background as? GradientDrawable ?: return).mutate() as GradientDrawable
        drawable.setColor(color)
        view.setBackgroundDrawable(drawable)
    }
}
