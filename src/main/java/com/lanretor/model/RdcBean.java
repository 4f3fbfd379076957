package com.lanretor.model;

import java.util.ArrayList;

/**
 * Reply of getRdcInfos: stock and arrival text per goods (sourceId = goods id).
 */
public class RdcBean {
    public ArrayList<Rdc> list;

    public static class Rdc {
        public String sourceId;
        public String arrivalInfo;
        public String stockNumber;
    }
}
