/*
 * Holds a city list in which each city has a name and its own list of districts, and each district
 * has only a name. Either list may be null if the source gives none.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class JsonBean {

    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {

        private String name;
        private List<DistrictBean> district;

        public String getName() {
            return name;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }
    }

    public static class DistrictBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
