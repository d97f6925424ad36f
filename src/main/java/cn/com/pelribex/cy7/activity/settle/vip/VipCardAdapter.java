/*
 * Binds each CardInfo to an item_member_card row that shows only the card number; the base adapter
 * calls convert per row and inflates the layout given by getItemLayoutId.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import java.util.List;

/**
 * The cards found for a member number; a row is picked through the item click listener.
 */
public class VipCardAdapter extends BaseRecyclerAdapter<MemberInfoResponse.CardInfo> {
    public VipCardAdapter(Context context, List<MemberInfoResponse.CardInfo> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, MemberInfoResponse.CardInfo item) {
        holder.setText(R.id.tv_cardno, item.getCardNo());
        // The check icon is hidden with GONE on every bind, so it takes no room and this adapter
        // never draws a selection state.
        holder.setVisibility(R.id.iv_check, View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member_card;
    }
}
