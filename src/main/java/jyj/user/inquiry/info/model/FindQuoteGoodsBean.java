package jyj.user.inquiry.info.model;

import java.util.List;

/**
 * Answer of findQuoteGoodsList: the quotes of an inquiry grouped by category.
 */
public class FindQuoteGoodsBean {

    public String statusName;
    public List<CategoryOfListBean> categoryOfList;

    public static class CategoryOfListBean implements AskListInterface {

        public String name;
        public List<QuoteGoodsListBean> quoteGoodsList;
        /** Brands of the category's quotes, as the brand drawer reads them ("brandLetters"). */
        public List<Letters> letters;

        @Override
        public String getListName() {
            return name;
        }

        public static class QuoteGoodsListBean {

            public String id;
            public String price;
            public CreateTime createTime;
            public boolean chat;
            public String userId;
            public String goodsImage;
            public String goodsInfo;
            public String arriveDay;
            public String supplierName;
            public String fitCarModel;
            public String stockStatusStr;
            public String note;

            public static class CreateTime {
                /** Milliseconds, as text. */
                public String time;
            }
        }

        /** One letter of the drawer and the brands under it. */
        public static class Letters {

            public String letter;
            public List<BrandListBean> brandList;

            public static class BrandListBean {

                public String brandId;
                public String brandName;
                public String imagePath;
            }
        }
    }
}
