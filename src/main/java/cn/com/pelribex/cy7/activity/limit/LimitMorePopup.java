/*
 * Builds a small menu popup with four text actions for bulk limit, bulk sellout, clearing limits
 * and clearing sellout, and forwards each tap to a LimitMoreListener. The constructor inflates the
 * layout and wires every click handler at once, and the caller then supplies the listener through
 * setListener. The two bulk rows are drawn red with a cancel label when their flag is true, and
 * black with the plain label otherwise. Both sellout rows check the stored sellout permission
 * before doing anything.
 */
package cn.com.pelribex.cy7.activity.limit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BasePopupWindow;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.CenterToast;

public class LimitMorePopup extends BasePopupWindow {
    /**
     * Null until setListener is called, and each handler checks it, so a tap before then only
     * dismisses the popup or shows the permission toast.
     */
    private LimitMoreListener listener;

    public interface LimitMoreListener {
        void onBulkLimitClick();
        void onBulkClearClick();
        void onClearLimitClick();
        void onClearSelloutClick();
    }

    /**
     * Both flags are unboxed in setupViews, so passing null for either one throws a
     * NullPointerException during construction.
     */
    public LimitMorePopup(Context context, Boolean bulkLimitClick, Boolean bulkClearClick) {
        super(context);
        setupViews(bulkLimitClick, bulkClearClick);
    }

    private void setupViews(Boolean bulkLimitClick, Boolean bulkClearClick) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_limit_more, null, false);
        setContentView(contentView);

        TextView tvBulkLimit = contentView.findViewById(R.id.tv_bulk_limit);
        TextView tvBulkSellout = contentView.findViewById(R.id.tv_bulk_sellout);
        TextView tvClearLimit = contentView.findViewById(R.id.tv_clear_limit);
        TextView tvClearSellout = contentView.findViewById(R.id.tv_clear_sellout);

        // Set initial colors and texts based on states
        if (bulkLimitClick) {
            tvBulkLimit.setTextColor(Color.RED);
            tvBulkLimit.setText("取消批量限量");
        } else {
            tvBulkLimit.setTextColor(Color.BLACK);
            tvBulkLimit.setText("批量限量");
        }
        if (bulkClearClick) {
            tvBulkSellout.setTextColor(Color.RED);
            tvBulkSellout.setText("取消批量沽清");
        } else {
            tvBulkSellout.setTextColor(Color.BLACK);
            tvBulkSellout.setText("批量沽清");
        }

        tvBulkLimit.setOnClickListener(v -> {
            if (listener != null) listener.onBulkLimitClick();
            dismiss();
        });
        
        tvBulkSellout.setOnClickListener(v -> {
            // Without permission the toast is shown for 1000 ms and the popup stays open. Only the
            // permitted path calls the listener and dismisses.
            if (!AppPrefs.hasItemSelloutAuth()) {
                new CenterToast(context, R.layout.toast_center_success, "无品项沽清权限").show(1000);
            } else {
            if (listener != null) listener.onBulkClearClick();
            dismiss();
            }
        });
        
        tvClearLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClearLimitClick();
                dismiss();
            }
        });
        
        tvClearSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppPrefs.hasItemSelloutAuth()) {
                    new CenterToast(context, R.layout.toast_center_success, "无品项沽清权限").show(1000);
                } else {
                if (listener != null) listener.onClearSelloutClick();
                dismiss();
            }
        }
    });
}

    public void setListener(LimitMoreListener listener) {
        this.listener = listener;
    }
}
