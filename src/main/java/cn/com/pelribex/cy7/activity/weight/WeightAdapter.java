/*
 * Renders each WeightSelection as a row with a check mark, name, unit, an editable weight and an
 * optional auxiliary quantity. Edits are written back to the model. Tapping a row flips its
 * checked flag and calls updateSelectionState, which tells the CheckStateListener whether every
 * row is now checked. Each WeightHolder installs its TextWatchers once, in its constructor. The
 * watchers write to whatever item the holder currently points at, and convert re-points that item
 * on every bind. Typing into the focused weight field also checks the row.
 */
package cn.com.pelribex.cy7.activity.weight;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WeightAdapter extends BaseQuickAdapter<WeightSelection, WeightAdapter.WeightHolder> {

    private CheckStateListener listener;

    public WeightAdapter(@Nullable List<WeightSelection> data) {
        super(R.layout.item_weight, data);
    }

    @Override
    protected void convert(WeightHolder helper, WeightSelection item) {
        // This must happen before the setText calls below. setText fires the holder's watchers,
        // which write into helper.item, so a recycled holder would otherwise push this row's
        // values into the item it showed before.
        helper.item = item;
        helper.getView(R.id.iv_check).setSelected(item.isChecked());
        helper.setText(R.id.tv_name, item.getWeightItem().getItemName());
        helper.setText(R.id.tv_unit, item.getWeightItem().getUnitName());

        // The click listener is replaced on each bind, so it always captures the item now shown.
        helper.getView(R.id.group_item).setOnClickListener(view -> {
            item.setChecked(!item.isChecked());
            helper.getView(R.id.iv_check).setSelected(item.isChecked());
            updateSelectionState();
        });

        getEditWeight(helper).setTag(item);
        // Focus is cleared before the text is set. This keeps weightWatcher's isFocused check
        // false, so binding a stored value does not check the row.
        getEditWeight(helper).clearFocus();
        getEditWeight(helper).setText(NumberFormatUtils.formatTwoDecimalsTrimmed(item.getPrice()));
        // The auxiliary unit row shows only when the item supports it and the server version
        // is 1.2.4 or later.
        if (item.isSupportAuxiliaryUnit() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 ) {//有副单位
            //初始化二级单位
            getAuxEditWeight(helper).setText(NumberFormatUtils.formatTwoDecimalsTrimmed(item.getAuxQuantity()));
            helper.setText(R.id.tv_unit2, item.getWeightItem().getAuxiliaryUnitName()).setGone(R.id.group_item2, true);
        } else {
            helper.setGone(R.id.group_item2, false);
        }
    }

    /**
     * 获取称重商品重量输入框
     *
     * @param helper adapter的helper
     * @return 输入框对象
     */
    private EditText getEditWeight(WeightHolder helper) {
        return helper.getView(R.id.et_weight);
    }

    private EditText getAuxEditWeight(WeightHolder helper) {
        return helper.getView(R.id.et_weight2);
    }

    /**
     * Gathers every checked flag and looks for a false one. An empty list has no false, so it
     * reports onSelectAll. With no listener set, nothing happens.
     */
    public void updateSelectionState() {
        List<Boolean> states = new ArrayList<>();
        for (WeightSelection item : mData) {
            states.add(item.isChecked());
        }
        //如果有未选中的item，取消全选按钮的选中状态
        if (states.contains(false)) {
            if (listener != null) {
                listener.onDeselectAll();
            }
        } else {//只有所有选项都被选中才显示选中状态
            if (listener != null) {
                listener.onSelectAll();
            }
        }
    }

    public void setListener(CheckStateListener listener) {
        this.listener = listener;
    }

    /**
     * The holder owns the two watchers for the lifetime of its views. They read item when an event
     * fires, not when they are created.
     */
    public static class WeightHolder extends BaseViewHolder {

        public WeightSelection item;
        /**
         * Field initializers run after BaseViewHolder's constructor, so itemView is already set
         * when getView looks up these fields.
         */
        private EditText etWeight = getView(R.id.et_weight);
        private EditText etWeight2 = getView(R.id.et_weight2);
        private ImageView ivCheck = getView(R.id.iv_check);

        public TextWatcher weightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text leaves the price as it was. Text that cannot be parsed, such as ".",
                // throws, and the catch ignores it.
                if (charSequence.length() > 0) {
                    try {
                        item.setPrice(Double.parseDouble(charSequence.toString()));
                        // Only input while this field has focus checks the row. Programmatic text
                        // set during binding arrives after clearFocus.
                        if (etWeight.isFocused()) {//只有这个输入框获取焦点再选中
                            item.setChecked(true);
                            ivCheck.setSelected(item.isChecked());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Keeps at most two decimals. With "3.456" the dot is at 1, and 5 - 1 - 1 = 3 is
                // greater than 2, so the character at index 4 is removed, leaving "3.45". Each
                // delete re-enters the watchers, so a longer paste is trimmed one character per
                // pass.
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        };

        public TextWatcher weight2Watcher;

        public WeightHolder(View itemView) {
            super(itemView);
            etWeight.addTextChangedListener(weightWatcher);
            weight2Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (charSequence.length() > 0) {
                        try {
                            // Parsing works as it does for price, but an auxiliary edit never
                            // checks the row.
                            item.setAuxQuantity(Double.parseDouble(charSequence.toString()));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // When the default-zero option is off, a lone "0" becomes "1". clear fires
                    // onTextChanged with empty text, which is skipped. Then setText("1") fires
                    // again and stores 1 as the auxiliary quantity.
                    if (!ConfigStore.instance.auxiliaryDefaultZeroEnabled()) {
                        String input = editable.toString();
                        if (input.equals("0")) {
                            editable.clear();
                            etWeight2.setText("1");
                        }
                    }
                }
            };
            etWeight2.addTextChangedListener(weight2Watcher);
        }
    }
}
