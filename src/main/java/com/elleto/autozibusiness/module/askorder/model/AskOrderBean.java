/*
 * Holds one page of inquiry rows as plain public string fields; askOrderList starts as an empty
 * list, not null, when the object is built.
 */
package com.elleto.autozibusiness.module.askorder.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of inquiries (listAskOrder).
 */
public class AskOrderBean {

    public List<AskOrder> askOrderList = new ArrayList<>();

    public static class AskOrder {
        public String askOrderId;
        public String partyName;
        public String carModelName;
        public String vin;
        public String createTime;
        public String statusName;
    }
}
