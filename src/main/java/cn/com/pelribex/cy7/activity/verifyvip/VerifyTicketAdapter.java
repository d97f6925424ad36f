/*
 * Binds each CrmTicket in the list to a row inflated from item_verify_ticket_info, showing only
 * the ticket's name in tv_name. convert fills one row from its item, and getItemLayoutId names the
 * row layout that the base adapter inflates.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import java.util.List;

public class VerifyTicketAdapter extends BaseRecyclerAdapter<MemberInfoResponse.CrmTicket> {
    public VerifyTicketAdapter(Context context, List<MemberInfoResponse.CrmTicket> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, MemberInfoResponse.CrmTicket item) {
        // Only the name is bound, so any other view in the row layout keeps its layout default.
        holder.setText(R.id.tv_name, item.getName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_verify_ticket_info;
    }
}
