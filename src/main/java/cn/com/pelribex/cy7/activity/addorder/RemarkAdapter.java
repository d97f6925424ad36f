/*
 * Lists Remark entries with the item_remark layout. Each row shows the remark text and mirrors the
 * remark's isSelected state on that text view, so a selector can highlight chosen remarks.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.content.Context;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.request.Remark;

import java.util.List;

public class RemarkAdapter extends BaseRecyclerAdapter<Remark> {

    public RemarkAdapter(Context mContext, List<Remark> mData) {
        super(mContext, mData);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_remark;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, Remark data) {
        // Selection is read from the data on each bind. After toggling a Remark, the adapter must
        // be notified before the change shows.
        holder.setText(R.id.tv_remark,data.getBsRemark()).setSelected(R.id.tv_remark,data.isSelected());
    }
}
