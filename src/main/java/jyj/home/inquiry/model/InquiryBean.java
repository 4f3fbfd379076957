/*
 * Holds one requested part for an inquiry: name, count, OE code, remark, three image fields and
 * three local image fields, plus the isSelected flag that the list adapters read. Each constructor
 * builds it from a different source, sets pjNum to "1" and sets the local image fields to empty
 * strings. It is Serializable, so instances can be passed between Android components.
 */
package jyj.home.inquiry.model;

import com.wellalix.model.PartsListBean;

import java.io.Serializable;

import jyj.user.inquiry.info.model.AskOrderInfoBean;

public class InquiryBean implements Serializable {
    public String pjId;
    public String pjName;
    public String pjNum;
    public String pjOE;
    public String pjRemark;
    public String pjImg1;
    public String pjImg2;
    public String pjImg3;
    public String localImg1;
    public String localImg2;
    public String localImg3;
    public boolean isSelected;//是否选中

    /**
     * This is the only constructor that sets pjId. The item starts selected and every other text
     * field starts empty.
     */
    public InquiryBean(String pjId, String pjName) {
        this.pjId = pjId;
        this.pjName = pjName;
        pjNum = "1";
        pjOE = "";
        pjRemark = "";
        pjImg1 = "";
        pjImg2 = "";
        pjImg3 = "";
        localImg1 = "";
        localImg2 = "";
        localImg3 = "";
        isSelected = true;
    }

    /**
     * pjId stays null here. The item starts unselected, and only the name and OE code come from
     * the parts entry.
     */
    public InquiryBean(PartsListBean.PartsBean partsBean) {
        pjName = partsBean.name;
        pjNum = "1";
        pjOE = partsBean.oe;
        pjRemark = "";
        pjImg1 = "";
        pjImg2 = "";
        pjImg3 = "";
        localImg1 = "";
        localImg2 = "";
        localImg3 = "";
        isSelected = false;
    }

    public InquiryBean(PartsListBean.PartsBean partsBean, boolean isSelected) {
        pjName = partsBean.name;
        pjNum = "1";
        pjOE = partsBean.oe;
        pjRemark = "";
        pjImg1 = "";
        pjImg2 = "";
        pjImg3 = "";
        localImg1 = "";
        localImg2 = "";
        localImg3 = "";
        this.isSelected = isSelected;
    }


    //从询价单信息中带过来
    public InquiryBean(AskOrderInfoBean.InfoMore infoMore, boolean isSelected) {
        // Unlike the parts constructors, this one copies the remark and all three image fields
        // from the inquiry info, so they hold whatever values that object carries.
        pjName = infoMore.productName;
        pjNum = "1";
        pjOE = infoMore.oem;
        pjRemark = infoMore.note;
        pjImg1 = infoMore.askImage1;
        pjImg2 = infoMore.askImage2;
        pjImg3 = infoMore.askImage3;
        localImg1 = "";
        localImg2 = "";
        localImg3 = "";
        this.isSelected = isSelected;
    }
}
