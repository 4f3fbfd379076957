package com.elnelin.rewarpoints.model;

import java.util.List;

/**
 * A page of points records (myIntegrals, myV2bIntegrals), shown by UserIntegralListActivity.
 * Gson-mapped.
 */
public class IntegralBean {
    public int totalPages;
    public List<ListBean> list;

    public static class ListBean {
        public String integral;
        public String remark;
        public String createTime;
    }
}
