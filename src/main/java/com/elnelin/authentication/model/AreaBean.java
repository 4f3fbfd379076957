package com.elnelin.authentication.model;

import java.util.List;

/**
 * All areas for the certification form (getAllAreas): provinces, their cities and the cities'
 * districts, as ChooseAddressDialog walks them. Gson-mapped.
 */
public class AreaBean {

    public List<Province> provinceList;

    public static class Province {
        public String areaId;
        public String areaName;
        public List<City> cityList;
    }

    public static class City {
        public String areaId;
        public String areaName;
        public List<District> districtList;
    }

    public static class District {
        public String areaId;
        public String areaName;
    }
}
