/*
 * A list dialog built from CheckableItem rows, each showing its title and a check icon whose
 * selected state mirrors isChecked. Callers chain the fluent setters before showing. initView then
 * builds the vertical layout manager and a RadioItemAdapter from the stored items. Tapping a row
 * reports its position and item to ItemSelectListener and closes the dialog.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.DialogRadioListBinding;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;

import java.util.Arrays;
import java.util.List;

public class RadioListDialog<T extends CheckableItem> extends BaseDialogFragment {
    private String title;
    /**
     * False by default, so the dialog cannot be cancelled unless setAllowCancel(true) is called.
     */
    private boolean allowCancel;
    private List<T> items;
    /**
     * Raw type here; setItemSelectListener accepts an ItemSelectListener<T>.
     */
    private ItemSelectListener itemListener;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void initView() {
        setCancelable(allowCancel);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ((DialogRadioListBinding) binding).rvItems.setLayoutManager(manager);
        ((DialogRadioListBinding) binding).tvTitle.setText(title);
        RadioItemAdapter adapter = new RadioItemAdapter<>(getActivity(), items);
        adapter.setOnItemClickListener((holder, data, pos) -> {
            // With no listener set, taps do nothing and the dialog stays open.
            if (itemListener != null) {
                itemListener.onItemSelected(pos, data);
                dismiss();
            }
        });
        ((DialogRadioListBinding) binding).rvItems.setAdapter(adapter);
    }

    protected DialogRadioListBinding inflateBinding(LayoutInflater inflater) {
        return DialogRadioListBinding.inflate(inflater);
    }

    public RadioListDialog<T> setTitle(String title) {
        // These setters only store values, so calls made after initView do not change the shown
        // title or list.
        this.title = title;
        return this;
    }

    public RadioListDialog<T> setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
        return this;
    }

    public RadioListDialog<T> setItems(T[] items) {
        // Arrays.asList wraps the array without copying it, so later writes to the array show up
        // in the list.
        this.items = Arrays.asList(items);
        return this;
    }

    public RadioListDialog<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public RadioListDialog<T> setItemSelectListener(ItemSelectListener<T> listener) {
        this.itemListener = listener;
        return this;
    }

    public static class RadioItemAdapter<T extends CheckableItem> extends BaseRecyclerAdapter<T> {

        public RadioItemAdapter(Context context, List<T> items) {
            super(context, items);
        }

        @Override
        protected void convert(BaseViewHolder2 holder, T data) {
            holder.setText(R.id.tv_item, data.getTitle());
            // The check mark comes only from isChecked; tapping a row does not change it here.
            holder.findView(R.id.iv_check).setSelected(data.isChecked());
            // Hides the divider on the first row, so lines appear only between rows.
            holder.findView(R.id.divider).setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.adapter_radio_list_item;
        }
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(int pos, T data);
    }

    // Other callers use these names; the dialog is always single-choice.
    public RadioListDialog<T> setSingleChoice(boolean singleChoice) { return this; }
    public RadioListDialog<T> setData(T[] items) { return setItems(items); }
    public RadioListDialog<T> setData(List<T> items) { return setItems(items); }
    public RadioListDialog<T> setOnItemSelectedListener(ItemSelectListener<T> listener) { return setItemSelectListener(listener); }
}
