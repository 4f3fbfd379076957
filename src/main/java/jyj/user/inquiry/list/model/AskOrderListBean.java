/*
 * Plain data holders for one page of the user's inquiries, where each AskOrder carries its part
 * names in infoMoreList; isLastPage only returns the public lastPage field.
 */
package jyj.user.inquiry.list.model;

import java.util.List;

/**
 * Answer of listAskOrder: one page of the user's inquiries.
 */
public class AskOrderListBean {

    public boolean lastPage;
    public List<AskOrder> askOrderList;

    public boolean isLastPage() {
        return lastPage;
    }

    public static class AskOrder {

        public String askOrderId;
        public String statusName;
        public String carModelId;
        public String carModelName;
        public String carLogoUlr;
        public String createTime;
        public String seconds;
        public boolean isCancel;
        public String allCount;
        public List<InfoMore> infoMoreList;
    }

    /**
     * Separate from AskOrderInfoBean.InfoMore despite the same name: it holds only productName and
     * is not a fitting list entry.
     */
    public static class InfoMore {

        public String productName;
    }
}
