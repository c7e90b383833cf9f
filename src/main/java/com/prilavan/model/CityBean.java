package com.prilavan.model;

import java.util.List;

/**
 * Reply of the city list of one province: key, then value[] of code and name.
 */
public class CityBean {

    private String key;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * One area (city or, through DistrictBean, district): code and name.
     */
    public static class ValueBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
