/*
 * Holds a keyed list of order line records, each with product identity, prices and shipping and
 * return counts. Every method is a bare getter or setter. Nothing checks or derives one value from
 * another, so consistency between prices and quantities depends entirely on what callers store.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Outer holder. key and list are null until set, so iterating getList on a fresh holder throws
 * NullPointerException.
 */
public class OrderEvaluateBean {

    private String key;
    private List<ListBean> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order line. Counts are primitive ints and prices are primitive doubles, so an absent
     * value reads 0 or 0.0 rather than null.
     */
    public static class ListBean {
        private String batch_no;
        private String beizhu;
        private Object data_entitlement;
        private Object order_by;
        /**
         * pay_price and unit_price are independent. No method keeps pay_price equal to unit_price
         * × quantity. With unit_price 4.5 and quantity 2, getPay_price returns whatever was set,
         * or 0.0 if nothing was, not 9.0.
         */
        private double pay_price;
        private String pid;
        private String product_category;
        private String product_id;
        private String product_place;
        private String product_title;
        private String propertys_text;
        private String psn;
        /**
         * quantity, refund_quantity, return_quantity and shipped_quantity are not bounded against
         * one another. Any of them may exceed quantity or be negative if set that way, so callers
         * that compute a remainder such as quantity − shipped_quantity must handle negative
         * results.
         */
        private int quantity;
        private int refund_quantity;
        private String remarks;
        private int return_quantity;
        private Object row_count;
        private Object row_num;
        private int shipped_quantity;
        private String shipping_type;
        private String sub_title;
        private double unit_price;
        /**
         * url, like order_by, row_count, row_num and where_other, is typed Object. Treating it as
         * text needs a type check or String.valueOf, and String.valueOf turns null into "null".
         */
        private Object url;
        private Object where_other;
        private String zid;

        /**
         * The beizhu accessors come before the others but behave like every other pair here. The
         * value is stored and returned unchanged.
         */
        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getBatch_no() {
            return batch_no;
        }

        public void setBatch_no(String batch_no) {
            this.batch_no = batch_no;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public double getPay_price() {
            return pay_price;
        }

        public void setPay_price(double pay_price) {
            this.pay_price = pay_price;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getProduct_category() {
            return product_category;
        }

        public void setProduct_category(String product_category) {
            this.product_category = product_category;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_place() {
            return product_place;
        }

        public void setProduct_place(String product_place) {
            this.product_place = product_place;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getPropertys_text() {
            return propertys_text;
        }

        public void setPropertys_text(String propertys_text) {
            this.propertys_text = propertys_text;
        }

        public String getPsn() {
            return psn;
        }

        public void setPsn(String psn) {
            this.psn = psn;
        }

        /**
         * Returns the primitive directly, so an unset quantity reads 0, the same as a line
         * explicitly set to zero.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getRefund_quantity() {
            return refund_quantity;
        }

        public void setRefund_quantity(int refund_quantity) {
            this.refund_quantity = refund_quantity;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getReturn_quantity() {
            return return_quantity;
        }

        public void setReturn_quantity(int return_quantity) {
            this.return_quantity = return_quantity;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public int getShipped_quantity() {
            return shipped_quantity;
        }

        public void setShipped_quantity(int shipped_quantity) {
            this.shipped_quantity = shipped_quantity;
        }

        public String getShipping_type() {
            return shipping_type;
        }

        public void setShipping_type(String shipping_type) {
            this.shipping_type = shipping_type;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
