/*
 * Shows a popup with a vertical, divider-separated list of DbFunctionMore entries. The list is
 * built once in the constructor from the given entries, and a tap on a row is passed to the
 * FunctionSelectListener. The listener is read when the tap happens, so it can be set after
 * construction. A tap before any listener is set does nothing and leaves the popup open.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BasePopupWindow;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.DividerItemDecoration2;
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;

import java.util.List;

public class MoreFunctionPopup extends BasePopupWindow {
    private FunctionSelectListener listener;
    private RecyclerView functionList;
    private List<DbFunctionMore> functions;

    public MoreFunctionPopup(Context context, List<DbFunctionMore> functions) {
        super(context);
        this.functions = functions;
        // Runs after functions is assigned because the adapter is built from that field.
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_more_list_shopcard, null, false);
        setContentView(contentView);
        functionList = (RecyclerView) contentView.findViewById(R.id.rv_function);
        FunctionMoreAdapter listAdapter = new FunctionMoreAdapter(functions);
        functionList.setAdapter(listAdapter);
        functionList.addItemDecoration(new DividerItemDecoration2(context, LinearLayoutManager.VERTICAL,
                context.getResources().getDrawable(R.drawable.divider_f5f5f5), false));

        // The popup dismisses itself only after a listener has handled the chosen holder, entry
        // and position.
        listAdapter.setOnItemClickListener((holder, function, position) -> {
            if (listener != null) {
                listener.onFunctionSelected(holder, function, position);
                dismiss();
            }
        });
    }

    public void setOnFunctionSelectListener(FunctionSelectListener listener) {
        this.listener = listener;
    }

    public interface FunctionSelectListener {
        void onFunctionSelected(BaseViewHolder2 holder, DbFunctionMore function, int position);
    }
}
