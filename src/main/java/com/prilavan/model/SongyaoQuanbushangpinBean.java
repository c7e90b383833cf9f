/*
 * Holds a pharmacy product-list reply whose value field is a list of rows, unlike the replies
 * where value is a message string; each row keeps all its product data as text.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of a pharmacy product list: value[] of products.
 */
public class SongyaoQuanbushangpinBean {

    /**
     * Null until set; the getter returns this same list, so edits made through it change the bean.
     */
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
        private String num;
        /**
         * price, discount and praise are all strings, so any arithmetic needs a parse first, e.g.
         * "19.90" via Double.parseDouble gives 19.9, while a non-numeric string makes that call
         * throw NumberFormatException.
         */
        private String price;
        private String discount;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }
    }
}
