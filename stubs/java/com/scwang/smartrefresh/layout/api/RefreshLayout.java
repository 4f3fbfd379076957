// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api.RefreshLayout), written from its callers.
package com.scwang.smartrefresh.layout.api;

/** A pull-to-refresh layout as its refresh listener sees it. */
public interface RefreshLayout {
    /** Stops the refresh indicator. */
    RefreshLayout finishRefresh();
}
