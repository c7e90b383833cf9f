/*
 * Holds the reply key and a list of code and name pairs. getValue returns the stored list itself,
 * not a copy.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the province list: key, then value[] of code and name.
 */
public class ProvinceBean {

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
     * This ValueBean is its own type; it has the same fields as CityBean.ValueBean, but the two
     * cannot be assigned to each other.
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
