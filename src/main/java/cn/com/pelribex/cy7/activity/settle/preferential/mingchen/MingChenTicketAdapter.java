/*
 * Adapter that shows CRM tickets as rows with the coupon value, the type name and the validity
 * period.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.mingchen;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.mingchen.CrmTicketListBean;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import java.util.List;

public class MingChenTicketAdapter extends BaseRecyclerAdapter<CrmTicketListBean> {

    public MingChenTicketAdapter(Context mContext, List<CrmTicketListBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_mingchen_ticket;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, CrmTicketListBean item) {
        // The coupon value goes through Double.valueOf and is then formatted by
        // NumberFormatUtils.formatTwoDecimalsTrimmed. The period line joins the start and end
        // values with "至" after the "有效期：" prefix, as given, with no date formatting.
        holder.setText(R.id.tv_card_money, NumberFormatUtils.formatTwoDecimalsTrimmed(Double.valueOf(item.getCouponValue())))
                .setText(R.id.tv_card_name, item.getTypeName())
                .setText(R.id.tv_card_time, "有效期：" + item.getValidStart() + "至" + item.getValidEnd());
    }
}
