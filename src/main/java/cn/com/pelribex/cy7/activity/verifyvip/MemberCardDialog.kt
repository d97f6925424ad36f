/*
 * A dialog fragment that lists member cards and hands the tapped card to a listener. The caller
 * sets it up with the chained setters before showing it. checkCardNo only marks cards that are
 * already set, so setCards must come first. initView records the index of the first pre-checked
 * card. A tap clears that card's flag and marks the tapped card, then confirmSelection finds the
 * first checked card, passes it to the listener and dismisses. The checked flags are changed on
 * the MemberCard objects in the given list.
 */
package cn.com.pelribex.cy7.activity.verifyvip

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.DialogMemberCardBinding
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse.MemberCard

/**
 * 选择会员卡
 */
class MemberCardDialog : BaseDialogFragment<DialogMemberCardBinding>() {
    private var title: String? = null
    private var cards: List<MemberCard>? = null
    private var listener: OnCardSelectListener? = null
    /**
     * Index of the card that was checked when the view was built, or -1 if there is none.
     */
    private var checkedIndex = -1

    override fun createBinding(inflater: LayoutInflater): DialogMemberCardBinding {
        return inflateBinding(inflater)
    }

    override fun initView() {
        isCancelable = true
        binding.tvTitle.text = title

        // 创建 LinearLayoutManager
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // 绑定布局
        binding.rvItems.layoutManager = linearLayoutManager
        // This is -1 both when no card is checked and when cards is null.
        checkedIndex = cards?.indexOfFirst {
            it.checked
        } ?: -1

        // 创建适配器
        val adapter = MemberCardAdapter(requireContext(), cards)
        adapter.setOnItemClickListener(object : ItemClickListener<MemberCard> {
            override fun onItemClick(helper: BaseViewHolder2?, item: MemberCard, position: Int) {
                // Clearing the pre-checked card stops findCheckedCard from returning it instead of
                // the tapped card when it sits earlier in the list. runCatching absorbs an
                // out-of-range get.
                if (checkedIndex != -1) {
                    runCatching {
                        cards?.get(checkedIndex)?.checked = false
                    }
                }
                item.checked = true
                confirmSelection()
            }
        })
        // 绑定适配器
        binding.rvItems.adapter = adapter
    }

    private fun confirmSelection() {
        //选中卡片数据
        val card: MemberCard? = findCheckedCard()
        // The toast shows only when no card in the list is flagged checked.
        if (card == null) {
            showToast("请选择会员卡")
            return
        }

        listener?.onCardSelected(card)

        // The state-loss variant avoids an exception when the host has already saved its state.
        dismissAllowingStateLoss()

    }

    private fun findCheckedCard(): MemberCard? {
        if (cards.isNullOrEmpty()) {
            return null
        }
        return cards?.firstOrNull {
            it.checked
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogMemberCardBinding {
        return DialogMemberCardBinding.inflate(inflater)
    }

    fun setTitle(title: String): MemberCardDialog {
        this.title = title
        return this
    }

    fun checkCardNo(card: String): MemberCardDialog {
        cards?.forEach {
            // This compares the string form of cardNo, so a null cardNo becomes "null". Every
            // matching card is marked, not just the first.
            if (card == "${it.cardNo}") {
                it.checked = true
            }
        }
        return this
    }

    fun setCards(cards: List<MemberCard>?): MemberCardDialog {
        this.cards = cards
        return this
    }

    fun setOnCardSelectListener(listener: OnCardSelectListener): MemberCardDialog {
        this.listener = listener
        return this
    }

    class MemberCardAdapter(context: Context, mDatas: List<MemberCard>?) :
        BaseRecyclerAdapter<MemberCard>(context, mDatas) {

        override fun convert(holder: BaseViewHolder2, data: MemberCard) {
            // Long card numbers wrap to at most two lines and end with an ellipsis.
            holder.findView<TextView>(R.id.tv_cardno).maxLines = 2

            holder.findView<TextView>(R.id.tv_cardno).ellipsize = TextUtils.TruncateAt.END

            holder.setText(R.id.tv_cardno, "${data.cardNo}")
            holder.setText(R.id.tv_cardtype_name, data.cardTypeName)
            holder.findView<View>(R.id.iv_check).isSelected = data.checked
            // The divider is hidden only on the first row, so lines appear between rows and not
            // above the list.
            holder.findView<View>(R.id.divider).visibility = if (holder.adapterPosition == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_member_card
        }
    }

    interface OnCardSelectListener {
        fun onCardSelected(card: MemberCard)
    }
}
