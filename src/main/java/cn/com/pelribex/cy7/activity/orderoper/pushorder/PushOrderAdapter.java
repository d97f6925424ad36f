/*
 * Binds push-order rows of two view types, each with a check mark, and handles taps that toggle
 * selection. A tapped row whose getPkg is true is toggled together with its parent and siblings;
 * any other row pushes its new state down to its children. After every tap the select-all listener
 * is told whether every row in the list is selected.
 */
package cn.com.pelribex.cy7.activity.orderoper.pushorder;

import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PushOrderAdapter extends BaseMultiItemQuickAdapter<PushOrderItem, BaseViewHolder> {
    private CheckStateListener selectAllListener;

    @Override
    protected void convert(BaseViewHolder helper, PushOrderItem item) {
        bindItem(helper, item);
    }

    public void setSelectAllListener(CheckStateListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    public PushOrderAdapter(@Nullable List<PushOrderItem> data) {
        super(data);
        addItemType(0, R.layout.item_push);
        addItemType(1, R.layout.item_push_sub);
    }

    /**
     * The check mark is set from the item here, so a full refresh redraws the state of every row.
     */
    protected void bindItem(final BaseViewHolder helper, final PushOrderItem item) {
        helper.getView(R.id.iv_check).setSelected(item.getSelected());
        helper.setText(R.id.tv_name, item.getItemName());
        helper.getView(R.id.group_item).setOnClickListener(v -> {
            // Rows with getPkg true must have a parent, since toggleGroupItem reads getParent.
            if (item.getPkg()) {
                toggleGroupItem(item, helper);
            } else {
                toggleItem(item, helper);// 菜品单品点击逻辑处理
            }
            updateSelectAllState();
        });
    }

    /**
     * With children present, the row flips and every child copies the new state, then the whole
     * list is redrawn; without children, only this row's check mark is updated.
     */
    private void toggleItem(PushOrderItem item, BaseViewHolder helper) {
        if (item.getChildren() != null && item.getChildren().size() > 0) {
            boolean selected = !item.getSelected();
            item.setSelected(selected);
            // 所有子项跟随父项选中状态
            for (PushOrderItem regularChild : item.getChildren()) {
                regularChild.setSelected(selected);
            }
            notifyDataSetChanged();
        } else {
            item.setSelected(!item.getSelected());
            helper.getView(R.id.iv_check).setSelected(item.getSelected());
        }
    }

    /**
     * Selecting a row checks its siblings, itself included. With 3 siblings of which 2 are already
     * selected, selecting the third makes all true, so the parent is selected and the list is
     * redrawn. Deselecting a row also deselects a selected parent.
     */
    private void toggleGroupItem(PushOrderItem item, BaseViewHolder helper) {
        boolean childSelected = !item.getSelected();
        if (childSelected) {
            item.setSelected(childSelected);
            boolean isAllSubItem = true;
            for (PushOrderItem subItem : item.getParent().getChildren()) {
                isAllSubItem = isAllSubItem && subItem.getSelected();
                if (!isAllSubItem) break;
            }

            if (isAllSubItem) {
                item.getParent().setSelected(true);
                notifyDataSetChanged();
            } else {
                helper.getView(R.id.iv_check).setSelected(item.getSelected());
            }
        } else {
            item.setSelected(childSelected);
            if (item.getParent().getSelected()) {
                //取消父项选中状态
                item.getParent().setSelected(false);
                notifyDataSetChanged();
            } else {
                helper.getView(R.id.iv_check).setSelected(item.getSelected());
            }
        }
    }

    /**
     * Counts every row, children included; an empty list has no false, so onSelectAll fires.
     */
    public void updateSelectAllState() {
        ArrayList<Boolean> slectStatus = new ArrayList<>();
        for (PushOrderItem item : mData) {
            slectStatus.add(item.getSelected());
        }
        if (slectStatus.contains(false)) {
            //反选,全选状态取消
            if (selectAllListener != null) {
                selectAllListener.onDeselectAll();
            }
        } else {
            if (selectAllListener != null) {
                selectAllListener.onSelectAll();
            }
        }
    }
}
