/* Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (no registry serves it). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
