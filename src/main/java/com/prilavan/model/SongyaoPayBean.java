/*
 * Holds the reply to an order submission as a list of created orders, each with its identifier,
 * two money figures and a list of promotion entries that carry only a title.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of submitting a pharmacy order: orderList[] of the created orders.
 */
public class SongyaoPayBean {

    /**
     * Null until set; getOrderList returns this same list, and a null list and an empty one are
     * distinct cases for callers.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean {

        private String zid;
        /**
         * Both are doubles, so adding them can show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round before showing.
         */
        private double pay_price;
        private double transport_costs;
        /**
         * Null until set, like every list in this class.
         */
        private List<PromotionListBean> promotionList;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public double getPay_price() {
            return pay_price;
        }

        public void setPay_price(double pay_price) {
            this.pay_price = pay_price;
        }

        public double getTransport_costs() {
            return transport_costs;
        }

        public void setTransport_costs(double transport_costs) {
            this.transport_costs = transport_costs;
        }

        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }

        public static class PromotionListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
