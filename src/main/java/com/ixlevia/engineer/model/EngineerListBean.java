/*
 * One page of engineer results; EnginnerFragment appends its records and dials seatPhone.
 */
package com.ixlevia.engineer.model;

import java.util.List;

public class EngineerListBean {

    public List<Engineer> records;

    public static class Engineer {
        public String name;
        public String seatPhone;
    }
}
