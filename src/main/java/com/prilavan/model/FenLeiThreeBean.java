/*
 * Holds a flat list of products whose fields are all strings, numbers included. getValue returns
 * the stored list, not a copy. Callers must parse the numeric strings themselves before doing any
 * arithmetic.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of a product list (category, zone or mall page): value[] of products.
 */
public class FenLeiThreeBean {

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
        private String title;
        /**
         * price, discount and integral_price are text. Double.parseDouble("12.50") gives 12.5, but
         * a null value or an empty string makes that call throw, so check before parsing.
         */
        private String price;
        private String discount;
        private String integral_price;
        /**
         * num and praise are also text; Integer.parseInt("3") gives 3, and a null or empty value
         * throws the same way.
         */
        private String num;
        private String praise;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(String integral_price) {
            this.integral_price = integral_price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }
    }
}
