/*
 * Lists selectable items by name and forwards a tap on each row's image to an optional listener.
 * The activity uses that listener to add the item directly or to open its options page.
 */
package cn.com.pelribex.cy7.activity.spelling;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.bean.RightItemBean;

import java.util.List;

public class RightItemAdapter extends BaseRecyclerAdapter<RightItemBean> {

    private RightItemListener itemListener;

    public RightItemAdapter(Context context, List<RightItemBean> data) {
        super(context, data);
    }

    public void setItemListener(RightItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, final RightItemBean item) {
        // The StringBuilder wrap copies the name into a new String; a null name makes the
        // StringBuilder constructor throw.
        holder.setText(R.id.tv_name, new StringBuilder(item.getName()).toString());
        holder.findView(R.id.iv_splelling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // with none set, taps do nothing.
                if (itemListener != null) {
                    itemListener.onItemSelected(item);
                }
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_splelling;
    }
}
