/*
 * Holds a list of recommended products with a zid, an image, a name and a double discount.
 * getValue returns the stored list itself.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the recommended products: value[] of products.
 */
public class MallYouLikeBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String zid;
        private String img;
        private String name;
        /**
         * This bean has a discount field but no price field, and an unset discount reads 0.0.
         */
        private double discount;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }
}
