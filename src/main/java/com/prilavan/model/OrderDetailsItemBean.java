/*
 * Holds one order's details keyed by a string. The outer object wraps a single order record, and
 * that record holds consignee data, timestamps, status text, monetary amounts and a list of
 * product lines. Every method is a bare getter or setter. No totals, status mapping or type
 * conversion happen here, so callers combine and interpret the stored values themselves.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Outer holder for a single order record, not a list. value is null until set.
 */
public class OrderDetailsItemBean {
    private String key;
    private ValueBean value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Order-level record. The double fields default to 0.0, and the string and list fields default
     * to null.
     */
    public static class ValueBean {
        private String close_time;
        private String consignee;
        private String consignee_tel;
        private String create_time;
        /**
         * integral_price, pay_price and transport_costs are stored independently, and no method
         * sums them. With pay_price 20.0 and transport_costs 5.0, getPay_price still returns 20.0,
         * and any 25.0 total must be computed by the caller.
         */
        private double integral_price;
        /**
         * order_status_code and order_status_value are separate fields. Setting the code does not
         * update the text, so both must be set together to stay consistent.
         */
        private String order_status_code;
        private String order_status_value;
        private double pay_price;
        private String pay_time;
        /**
         * pay_type is held as a double. Comparing it with an int works after widening (1.0 == 1 is
         * true), but string concatenation prints a stored 1 as "1.0".
         */
        private double pay_type;
        private List<ProductListBean> product_list;
        private String ship_status;
        private String ship_time;
        private String status_time;
        private double transport_costs;
        private String zid;
        private String address;

        public String getClose_time() {
            return close_time;
        }

        public void setClose_time(String close_time) {
            this.close_time = close_time;
        }

        public String getConsignee_tel() {
            return consignee_tel;
        }

        public void setConsignee_tel(String consignee_tel) {
            this.consignee_tel = consignee_tel;
        }

        public String getStatus_time() {
            return status_time;
        }

        public void setStatus_time(String status_time) {
            this.status_time = status_time;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public double getTransport_costs() {
            return transport_costs;
        }

        public void setTransport_costs(double transport_costs) {
            this.transport_costs = transport_costs;
        }

        public double getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(double integral_price) {
            this.integral_price = integral_price;
        }

        public double getPay_type() {
            return pay_type;
        }

        public void setPay_type(double pay_type) {
            this.pay_type = pay_type;
        }

        public String getShip_status() {
            return ship_status;
        }

        public void setShip_status(String ship_status) {
            this.ship_status = ship_status;
        }

        public String getOrder_status_value() {
            return order_status_value;
        }

        public void setOrder_status_value(String order_status_value) {
            this.order_status_value = order_status_value;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_status_code() {
            return order_status_code;
        }

        public void setOrder_status_code(String order_status_code) {
            this.order_status_code = order_status_code;
        }

        public double getPay_price() {
            return pay_price;
        }

        public void setPay_price(double pay_price) {
            this.pay_price = pay_price;
        }


        public String getShip_time() {
            return ship_time;
        }

        public void setShip_time(String ship_time) {
            this.ship_time = ship_time;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        /**
         * Stores the caller's list reference itself. Changes made through that list later are
         * visible here, and null is accepted.
         */
        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * One product line. Every field is a String, including quantity and pay_price, unlike the
         * double pay_price on the order record. A line total needs parsing: "2" and "9.50" parsed
         * give 2 × 9.5 = 19.0.
         */
        public static class ProductListBean {
            private String product_title;

            private String product_id;
            private String img;
            private String quantity;
            private String pay_price;
            private String zid;

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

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

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            /**
             * Returns the raw text. Double.parseDouble on it throws NumberFormatException for
             * non-numeric text and NullPointerException when the field is null.
             */
            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }
        }
    }
}
