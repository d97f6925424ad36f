/*
 * Binds each CardBean to an item_crm6_card row that shows its card number. Rows get a divider at
 * the top edge, except the first row, so dividers fall only between rows.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.crm6.CardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw BaseQuickAdapter passes items as Object, so each one is cast to CardBean. The
        // list must hold only CardBean.
        bindCardItem(helper, (CardBean) item);
    }

    public CardListAdapter(@Nullable List<CardBean> data) {
        super(R.layout.item_crm6_card, data);
    }

    protected void bindCardItem(BaseViewHolder helper, CardBean item) {
        helper.setText(R.id.tv_no, item.getCardNo());
        // Position 0 gets no divider and each later row gets one above it, so a three-row list
        // shows two separators.
        if (helper.getAdapterPosition() == 0) {
            ((LinearLayoutCompat) helper.getView(R.id.ll_item)).setShowDividers(
                    LinearLayoutCompat.SHOW_DIVIDER_NONE);
        } else {
            ((LinearLayoutCompat) helper.getView(R.id.ll_item)).setShowDividers(
                    LinearLayoutCompat.SHOW_DIVIDER_BEGINNING);
        }
    }
}
