// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry):
// the refresh layout as the listeners see it. Written from the app's callers; called members only.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：监听器回调里拿到的就是它（SmartRefreshLayout 实现）。
 */
public interface RefreshLayout {

    /** 进入刷新状态并回调 onRefresh */
    void autoRefresh();

    /** 结束刷新（成功） */
    void finishRefresh();

    /** 结束刷新，success 为 false 时头部显示失败 */
    void finishRefresh(boolean success);

    /** 结束加载更多（成功） */
    void finishLoadmore();

    /** 结束加载更多，success 为 false 时底部显示失败 */
    void finishLoadmore(boolean success);
}
