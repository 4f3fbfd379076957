package com.lanretor.model;

import java.util.ArrayList;

/**
 * Reply of listSuitCarType: the fitting car text per goods id.
 */
public class SuitCarTypeBean {
    public ArrayList<SuitCarType> list;

    public static class SuitCarType {
        public String id;
        public String suitCarType;
    }
}
