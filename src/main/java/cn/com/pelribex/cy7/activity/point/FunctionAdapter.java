/*
 * Binds function tiles, each a name plus an icon from FunctionIconMapper, and greys out those not
 * available in the current mode. The cases are checked in order. First, status 1 with
 * ConfigStore's sushiExpressDinnerEnabled leaves one fixed id set active. Otherwise limited mode
 * leaves a different fixed set active. Otherwise every row is active. A disabled row gets a
 * disabled item view, grey text and a grayscale icon. The mode setters do not refresh the list, so
 * rows already on screen change only after the adapter is notified.
 */
package cn.com.pelribex.cy7.activity.point;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.ToastConfig;

import java.util.List;

public class FunctionAdapter extends BaseRecyclerAdapter<DbFunction> {

    private boolean editMode;
    private boolean limitedMode;
    /**
     * Compared with 1 in convert. It stays 0 until setStatus is called, so the first case cannot
     * apply before then.
     */
    private int status;

    public FunctionAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DbFunction data) {
        holder.setText(R.id.tv_name, data.getName())
                .setImageRes(R.id.iv_icon, FunctionIconMapper.getIconRes(data.getId()));

        if(status == 1 && ConfigStore.instance.sushiExpressDinnerEnabled()) {
            // In this mode ids 4, 9, 12 and 0, plus whatever id ToastConfig.gravity holds, stay
            // usable. Every other id is disabled.
            if (data.getId() == 4 || data.getId() == 9 || data.getId() == ToastConfig.gravity || data.getId() == 12 || data.getId() == 0) {
                holder.getItemView().setEnabled(true);
                ((TextView) holder.findView(R.id.tv_name)).setTextColor(Color.BLACK);
                applySaturation(holder, 1);
            } else {
                holder.getItemView().setEnabled(false);
                ((TextView) holder.findView(R.id.tv_name)).setTextColor(Color.GRAY);
                applySaturation(holder, 0);
            }
        }else {
            // Outside limited mode every row is reset to enabled and full colour, so recycled rows
            // do not keep a greyed-out state.
            if (limitedMode) {
                // In limited mode only ids 0, 2, 8 and 20 stay active, e.g. id 4 is enabled in the
                // first case but greyed out here.
                if (data.getId() == 0 || data.getId() == 2 || data.getId() == 8 || data.getId() == 20) {
                    holder.getItemView().setEnabled(true);
                    ((TextView) holder.findView(R.id.tv_name)).setTextColor(Color.BLACK);
                    applySaturation(holder, 1);
                } else {
                    holder.getItemView().setEnabled(false);
                    ((TextView) holder.findView(R.id.tv_name)).setTextColor(Color.GRAY);
                    applySaturation(holder, 0);
                }
            } else {
                holder.getItemView().setEnabled(true);
                ((TextView) holder.findView(R.id.tv_name)).setTextColor(Color.BLACK);
                applySaturation(holder, 1);
            }
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_function;
    }


    /**
     * Saturation 1 keeps the icon's own colours and 0 renders it in grayscale. A fresh filter is
     * set on every bind, so a recycled icon never keeps the previous row's filter.
     */
    private void applySaturation(BaseViewHolder2 holder, int saturation) {
        //设置灰度
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        ((ImageView) holder.findView(R.id.iv_icon)).setColorFilter(filter);
    }

    //设置为可编辑模式
    public void setEditMode(boolean edit) {
        this.editMode = edit;
    }

    //设置为受限模式
    public void setLimitedMode(boolean limited) {
        this.limitedMode = limited;
    }

    /**
     * The Integer is auto-unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
