/*
 * Builds the order submission as a tree: TJ_Info holds the buyer and consignee fields and a list
 * of TJ_pharmany entries, each holding its pharmacy id, remarks and a list of TJ_produt lines of
 * product id and amount. Setters store list references, so lines added to a list after it is set
 * still appear in the outer object.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Pharmacy order submission, sent as JSON: buyer, consignee and pharmacy_list[] each with its
 * product_list[].
 */
public class TJ_Info {

    /**
     * All four top-level fields are strings stored unchecked; a null stays null.
     */
    private String buyer_uid;
    private String consignee;
    private String consignee_tel;
    private String consignee_address;
    private List<TJ_pharmany> pharmacy_list;

    public String getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(String buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    public void setConsignee_tel(String consignee_tel) {
        this.consignee_tel = consignee_tel;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public List<TJ_pharmany> getPharmacy_list() {
        return pharmacy_list;
    }

    public void setPharmacy_list(List<TJ_pharmany> pharmacy_list) {
        this.pharmacy_list = pharmacy_list;
    }

    /**
     * Static, so an entry is created as new TJ_Info.TJ_pharmany() with no outer TJ_Info instance.
     */
    public static class TJ_pharmany {

        private String pharmacy_id;
        private String remarks;
        private List<TJ_produt> product_list;

        public String getPharmacy_id() {
            return pharmacy_id;
        }

        public void setPharmacy_id(String pharmacy_id) {
            this.pharmacy_id = pharmacy_id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<TJ_produt> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<TJ_produt> product_list) {
            this.product_list = product_list;
        }
    }

    /**
     * Declared beside TJ_pharmany rather than inside it, so a line is created as new
     * TJ_Info.TJ_produt().
     */
    public static class TJ_produt {

        private String product_id;
        /**
         * An int defaulting to 0, so a line whose amount was never set still carries 0.
         */
        private int amount;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
