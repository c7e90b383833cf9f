/*
 * Holds a list of flash-sale products, each with a logo, name, double price, double discount,
 * create_time text and a product string. getList returns the stored list itself.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Page-configuration reply for the flash-sale row: list[] of products.
 */
public class MallQiangGouBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String logo;
        private String name;
        /**
         * price and discount are doubles that default to 0.0, so a missing value and a real zero
         * look the same. For example, an entry with only a price set reads discount 0.0.
         */
        private double price;
        private double discount;
        /**
         * create_time is kept as raw text; nothing here parses it, so a caller must convert it
         * before comparing times.
         */
        private String create_time;
        private String product;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }
}
