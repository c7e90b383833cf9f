/*
 * Holds the reminder reply as a list of rows, each carrying an id, a product title and an order
 * time, all as text and unchecked.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the medicine reminders: list[] of bought products.
 */
public class ShouyeTixingBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String product_title;
        /**
         * The time is kept as an unparsed string, so any sorting or date arithmetic needs a parse
         * in a known format first; comparing raw strings orders them by characters, not by time.
         */
        private String order_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }
    }
}
