/*
 * Binds each CrmTicket to an item_crm_ticket row through the base adapter, which calls convert for
 * every row it binds and inflates the layout named by getItemLayoutId.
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
 * A member's CRM tickets: name, value, and a check mark on the selected ones.
 */
public class TicketAdapter extends BaseRecyclerAdapter<MemberInfoResponse.CrmTicket> {
    public TicketAdapter(Context context, List<MemberInfoResponse.CrmTicket> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, MemberInfoResponse.CrmTicket item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_money, String.valueOf(item.getMoney()));
        // INVISIBLE rather than GONE keeps the check mark's space, so a row's layout does not
        // shift when a ticket is selected or cleared; the flag is read again on each bind.
        holder.setVisibility(R.id.iv_check, item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_crm_ticket;
    }
}
