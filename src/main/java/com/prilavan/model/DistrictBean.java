package com.prilavan.model;

import java.util.List;

/**
 * Reply of the district list of one city. Entries are CityBean.ValueBean, since the district
 * screen reads them as such.
 */
public class DistrictBean {

    private String key;
    private List<CityBean.ValueBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CityBean.ValueBean> getValue() {
        return value;
    }

    public void setValue(List<CityBean.ValueBean> value) {
        this.value = value;
    }
}
