/*
 * Data holder for a pharmacy lookup reply: list holds ListBean entries, each with pharmacy_id_new
 * and title. It has the same shape as YaofangListBean but is a separate type.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of a pharmacy lookup by store number: list[] of pharmacies.
 */
public class YaoFangInfoBean {

    /**
     * Null until setList is called; no empty list is created here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String pharmacy_id_new;
        private String title;

        public String getPharmacy_id_new() {
            return pharmacy_id_new;
        }

        public void setPharmacy_id_new(String pharmacy_id_new) {
            this.pharmacy_id_new = pharmacy_id_new;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
