package cn.com.pelribex.cy7.activity.verifyvip;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import java.util.List;

/**
 * The member's coupons merged by kind (getTicketMergeList), one name per row, in the
 * verify-member detail. Written from its caller, VerifyVipInfoFragment.
 */
public class TicketMergeAdapter extends BaseRecyclerAdapter<MemberInfoResponse.CrmTicketMerge> {
    public TicketMergeAdapter(Context context, List<MemberInfoResponse.CrmTicketMerge> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, MemberInfoResponse.CrmTicketMerge item) {
        holder.setText(R.id.tv_name, item.getName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_verify_ticket_info;
    }
}
