package jyj.user.inquiry.info.model;

import java.util.List;

/**
 * Answer of getScopeWithParty: the dealers asked to quote an inquiry.
 */
public class ScopeWithPartyBean {

    public List<ListBean> list;

    public static class ListBean {

        public String shortName;
        public String status;
        public boolean chat;
        public String userId;
        public String mobile;
        public String supplierLogoUrl;
    }
}
