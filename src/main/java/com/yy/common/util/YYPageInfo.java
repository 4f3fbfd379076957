/*
 * Tracks a list's paging; while totalPages is still 0, isLastPage is already true.
 */
package com.yy.common.util;

/**
 * 分页信息. Pages count from 1.
 */
public class YYPageInfo {

    public int pageNo = 1;
    public int pageSize = 10;
    public int totalPages = 0;

    public boolean isLastPage() {
        return pageNo >= totalPages;
    }
}
