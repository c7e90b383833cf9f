/*
 * Wraps one list of entries that each carry only a logo string; getList returns the stored list
 * itself, not a copy, and it stays null until setList runs.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Page-configuration reply for an advertisement slot: list[] of images.
 */
public class AdvertiseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
