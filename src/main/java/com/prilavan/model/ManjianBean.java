/*
 * Holds an order's totals and a list of PromotionListBean entries, each with a title, zid, type
 * strings, a double promotion_amont and a discout_money string. Every method just stores or
 * returns one field, and no totals are computed or checked here, so any sum of promotions against
 * order_price is left to the caller.
 */
package com.prilavan.model;

import java.util.List;

public class ManjianBean {


    /**
     * integral_price, order_transport_costs and order_price are Strings, not numbers, so
     * arithmetic on them needs parsing first, and a malformed or null value fails at that parse
     * rather than in this class.
     */
    private String integral_price;
    private String order_transport_costs;
    private String order_price;
    private String key;
    private List<PromotionListBean> promotionList;

    public String getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(String integral_price) {
        this.integral_price = integral_price;
    }

    public String getOrder_transport_costs() {
        return order_transport_costs;
    }

    public void setOrder_transport_costs(String order_transport_costs) {
        this.order_transport_costs = order_transport_costs;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionListBean> promotionList) {
        this.promotionList = promotionList;
    }

    public static class PromotionListBean {

        private String promotion_type;
        private String title;
        private String zid;
        /**
         * The only numeric field in these types: a double that reads 0.0 when unset, while
         * discout_money beside it stays a String, so the two cannot be combined without converting
         * one of them.
         */
        private double promotion_amont;
        private String product_type;
        private String discout_money;

        public String getPromotion_type() {
            return promotion_type;
        }

        public void setPromotion_type(String promotion_type) {
            this.promotion_type = promotion_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public double getPromotion_amont() {
            return promotion_amont;
        }

        public void setPromotion_amont(double promotion_amont) {
            this.promotion_amont = promotion_amont;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getDiscout_money() {
            return discout_money;
        }

        public void setDiscout_money(String discout_money) {
            this.discout_money = discout_money;
        }
    }
}
