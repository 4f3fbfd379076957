/*
 * Holds the car models returned for one VIN lookup, each as a VINBean of plain string fields.
 */
package com.giftpage.model;

import java.util.ArrayList;

/**
 * Reply of getCarModelListByVin: the car models that a VIN matches.
 */
public class VinResult {
    /**
     * This is a list, so a single reply can carry several matching models for the caller to choose
     * among.
     */
    public ArrayList<VINBean> carModelList;

    public static class VINBean {
        public String carModelName;
        public String carModelId;
        public String carLogoUrl;
        public String boxType;
        public String carModelCode;
        public String carModelCoder;
        public String carBrandCoder;
        public String carBrandName;
        public String carLogoName;
    }
}
