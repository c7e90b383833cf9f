/*
 * Holds one order's detail reply, where value is a single nested object rather than a list or a
 * message string. ValueBean carries the consignee, shop, remarks, pharmacy identifiers, money
 * figures, status pair and timestamps, plus the list of ordered products; ProductListBean rows
 * carry id, title, image, quantity and a paid price. Everything is stored as given with no checks,
 * and money on the order is double while money on a row is text.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of one pharmacy order: value holds the order and its product_list[].
 */
public class SongyaoDingdanxiangqingBean {

    /**
     * Null until set, so reading any order field needs a null check first.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private String zid;
        /**
         * Consignee name, phone and address are three separate strings with no format checks, so
         * the phone is stored exactly as received, spaces or prefixes included.
         */
        private String consignee;
        private String consignee_tel;
        private String consignee_address;
        private String shop_name;
        private String remarks;
        /**
         * pharmacy_type and pharmacy_zid identify the pharmacy as text; shop_name is stored
         * separately and nothing ties it to them.
         */
        private String pharmacy_type;
        private String pharmacy_zid;
        /**
         * pay_price and transport_costs are numbers here, while ProductListBean.pay_price is text,
         * so comparing a row with the order needs a parse first.
         */
        private double pay_price;
        private double transport_costs;
        /**
         * Code and display value of the status are kept side by side and not checked against each
         * other.
         */
        private String order_status_code;
        private String order_status_value;
        /**
         * Both times are text, not parsed; ordering by raw string compares characters, which
         * matches time order only if both use the same fixed-width format.
         */
        private String create_time;
        private String update_time;
        /**
         * Null until set; the getter returns this same list.
         */
        private List<ProductListBean> product_list;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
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

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPharmacy_type() {
            return pharmacy_type;
        }

        public void setPharmacy_type(String pharmacy_type) {
            this.pharmacy_type = pharmacy_type;
        }

        public String getPharmacy_zid() {
            return pharmacy_zid;
        }

        public void setPharmacy_zid(String pharmacy_zid) {
            this.pharmacy_zid = pharmacy_zid;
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

        public String getOrder_status_code() {
            return order_status_code;
        }

        public void setOrder_status_code(String order_status_code) {
            this.order_status_code = order_status_code;
        }

        public String getOrder_status_value() {
            return order_status_value;
        }

        public void setOrder_status_value(String order_status_value) {
            this.order_status_value = order_status_value;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class ProductListBean {

            private String product_id;
            private String product_title;
            private String img;
            /**
             * quantity is an int but pay_price is text, e.g. "7.50" needs Double.parseDouble to
             * give 7.5 before any arithmetic with quantity; this class does not fix whether it is
             * a unit or a line amount.
             */
            private int quantity;
            private String pay_price;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }
        }
    }
}
