package com.elnelin.order.model;

import java.util.List;

/**
 * Reply of orderTracks: the carrier, the waybill number and the tracking lines, newest first.
 * Gson-mapped.
 */
public class OrderTrackBean {
    public String expressName;
    public String expressNo;
    public List<Track> list;

    public static class Track {
        public String time;
        public String content;
    }
}
