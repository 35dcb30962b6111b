/*
 * Stand-in for SmartRefreshLayout's load-more listener (library not served).
 */
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
