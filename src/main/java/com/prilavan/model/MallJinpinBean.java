/*
 * Holds a list of tiles, each with a logo, a title, a double price and two strings, backup1 and
 * product. getList returns the stored list, not a copy.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Page-configuration reply for the mall boutique tiles: list[] of tiles with price and points.
 */
public class MallJinpinBean {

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
         * The price is a double, so a tile with no price set reads 0.0 rather than null, which
         * cannot be told apart from a real zero.
         */
        private double price;
        /**
         * backup1 is stored as text and used as it stands; this class does not parse it.
         */
        private String backup1;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBackup1() {
            return backup1;
        }

        public void setBackup1(String backup1) {
            this.backup1 = backup1;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }
}
