/*
 * Holds one product-search reply as plain mutable state: the outer object carries only the list,
 * and each ListBean row carries one product's fields as text, with no checks or conversion
 * anywhere.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of a product search: list[] of products.
 */
public class ScreenBean {

    /**
     * Stays null until set, so readers must tell an absent list from an empty one; the getter
     * hands back this same reference.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String zid;
        private String img;
        private String name;
        private String num;
        /**
         * price, num and praise are all kept as text, so any sum or comparison needs a parse
         * first, e.g. "9.90" through Double.parseDouble gives 9.9.
         */
        private String price;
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

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }
    }
}
