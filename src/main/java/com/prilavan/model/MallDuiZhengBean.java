/*
 * Holds a list of tiles, each made of four strings: logo, title, bewrite and product. getList
 * returns the stored list itself, and any tile field that was never set reads null.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Page-configuration reply for the mall tiles: list[] of tiles.
 */
public class MallDuiZhengBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String logo;
        private String title;
        /**
         * bewrite is kept as it stands; this class does not interpret it.
         */
        private String bewrite;
        /**
         * product is plain text; nothing here parses or checks it.
         */
        private String product;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }
}
