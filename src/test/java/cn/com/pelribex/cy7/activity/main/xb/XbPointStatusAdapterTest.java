/*
 * Checks that XbPointStatusAdapter keeps its highlight on the status the user chose when setItems
 * replaces the list and that status moves to a different index. Every row of the new list is
 * bound, and the texts of rows whose selection background is visible are collected.
 */
package cn.com.pelribex.cy7.activity.main.xb;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.cy7.databinding.AdapterPointStatusXbBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XbPointStatusAdapterTest {

    /** 点菜 chosen, then a recount that hides 空闲 (no free seats left) moves 点菜 one place on: the highlight stays on 点菜. */
    @Test
    public void theHighlightStaysOnTheChosenStatusWhenARecountHidesAnother() {
        // The RecyclerView is only the parent that onCreateViewHolder inflates rows into, and it
        // gets a horizontal layout manager.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        XbPointStatusAdapter adapter = new XbPointStatusAdapter();
        adapter.setItems(Arrays.asList(new XbPointStatus(0, "全部", 5), new XbPointStatus(1, "空闲", 1),
                new XbPointStatus(2, "开台", 2), new XbPointStatus(9, "点菜", 1), new XbPointStatus(3, "已封台", 1)));
        // Index 3 of the first list is 点菜 (0 全部, 1 空闲, 2 开台, 3 点菜).
        adapter.setSelectedPosition(3);

        // Without 空闲, 点菜 sits at index 2, so a highlight left at index 3 would fall on 已封台.
        adapter.setItems(Arrays.asList(new XbPointStatus(0, "全部", 5), new XbPointStatus(2, "开台", 3),
                new XbPointStatus(9, "点菜", 1), new XbPointStatus(3, "已封台", 1)));
        List<String> highlighted = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder, so no visibility state carries over from an
            // earlier bind.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            AdapterPointStatusXbBinding row = DataBindingUtil.getBinding(holder.itemView);
            if (row.bgSelected.getVisibility() == View.VISIBLE) highlighted.add(row.tvStatus.getText().toString());
        }
        // Exactly one highlighted row, 点菜, passes; no highlight or a second one fails.
        assertEquals(Arrays.asList("点菜"), highlighted);
    }
}
