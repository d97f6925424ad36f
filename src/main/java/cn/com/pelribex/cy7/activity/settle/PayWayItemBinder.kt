/*
 * Fills one pay-way row from a PayWayWrap. A group gets its name and a fixed group icon. A single
 * pay way gets its name and an icon that payWayIcon chooses from its type and id.
 */
package cn.com.pelribex.cy7.activity.settle

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.databinding.ItemPayWayBinding

class PayWayItemBinder : BaseBindingAdapter<ItemPayWayBinding, PayWayWrap>() {

	/**
	 * attachToParent is false because the list attaches the row itself; parent still supplies the
	 * row's layout params.
	 */
	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPayWayBinding {
		return ItemPayWayBinding.inflate(inflater, parent, false)
	}

	override fun bindItem(binding: ItemPayWayBinding, position: Int, bean: PayWayWrap?) {
		// A null bean throws here. A null group or item leaves the row's text and icon as they
		// were.
		if (bean!!.isGroup) {
			with(bean.group) {
				if (this != null) {
					binding.tvName.text = name
					binding.ivIcon.setImageResource(R.drawable.ic_settle_group)
				}
			}
		} else {
			with(bean.item) {
				if (this != null) {
					binding.tvName.text = name
					binding.ivIcon.setImageResource(payWayIcon(typeId, id))
				}
			}
		}
	}

	/**
	 * 根据 typeId 和支付方式id 取得图标
	 */
	private fun payWayIcon(payWayType: Int, payWayId: Long): Int {
		// Types 507 and 509 also check the id, so the icon depends on both values. For example,
		// type 507 with id 17 gives ic_wechat, while type 507 with id 749 gives ic_others, because
		// 749 is matched only under 509.
		return when (payWayType) {
			501 -> R.drawable.ic_rmb
			502 -> R.drawable.ic_bank
			503 -> R.drawable.ic_cheque
			504 -> R.drawable.ic_fete
			505 -> R.drawable.ic_skip
			506 -> R.drawable.ic_card
			507 -> {
				when (payWayId) {
					4L, 17L -> R.drawable.ic_wechat           // 微信
					5L, 10L -> R.drawable.ic_zhifubao         // 支付宝
					25L, 26L -> R.drawable.ic_yunshanfu       // 云闪付
					170L -> R.drawable.ic_meituan             // 美团
					9L -> R.drawable.ic_tuangou               // 团购
					37L -> R.drawable.ic_fukuanma             // 付款码
					else -> R.drawable.ic_others
				}
			}
			509 -> {
				when (payWayId) {
					9L -> R.drawable.ic_tuangou               // 团购
					749L -> R.drawable.ic_tiktok              // 抖音
					839L -> R.drawable.ic_pay_uni             // UNI支付
					else -> R.drawable.ic_others              // 其他
				}
			}
			508 -> R.drawable.ic_vip           // 会员卡
			510 -> R.drawable.ic_guazhang      // 挂账
			else -> R.drawable.ic_others
		}
	}
}
