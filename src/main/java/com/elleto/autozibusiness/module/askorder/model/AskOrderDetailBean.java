package com.elleto.autozibusiness.module.askorder.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One inquiry (fillInOrder): the asking party, the car, the delivery data, and the asked parts with
 * the goods offered for each.
 */
public class AskOrderDetailBean {
    public String partyName;
    public String needInvoice;
    public String consignee;
    public String phone;
    public String address;
    public String goodsQuality;
    public String logoUrl;
    public String carModelId;
    public String carModelName;
    public String vin;
    public List<Part> partList = new ArrayList<>();

    /** An asked part. */
    public static class Part {
        public String partName;
        public String oe;
        public List<Goods> goodsList = new ArrayList<>();
    }

    /** A goods offered for a part, with the price quoted for it. */
    public static class Goods {
        public String goodsId;
        public String goodsName;
        public String brandName;
        public String price;
    }
}
