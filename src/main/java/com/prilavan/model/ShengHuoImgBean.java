/*
 * Holds a banner reply whose key and value strings sit beside a list of rows that each carry only
 * a logo string; the class stores what it is given and checks nothing.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Page-configuration reply for the life-services banner: key, list[] of images, message in value.
 */
public class ShengHuoImgBean {

    private String key;
    private String value;
    private List<ListBean> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until set, and it is the only field, so a row missing it holds no data at all.
         */
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
