/* Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (no registry serves it). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
