/*
 * Holds the order-list reply as orders that each own a list of product rows. Order-level figures
 * (status, paid price, transport cost, quantity, pharmacy type) live on ListBean, and ProListBean
 * repeats the same fields so a single row can be shown with its order's data without a reference
 * back to its parent. The order figures are doubles and ints, but the row unit price is text, so
 * types differ between the two levels.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the pharmacy orders: list[] of orders, each with its pro_list[] product rows.
 */
public class SongyaoDingdanBean {

    /**
     * Null until set; the getter returns this same reference.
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
        /**
         * The status arrives as a code and a display value side by side; this class does not check
         * that they agree.
         */
        private String order_status_code;
        private String order_status_value;
        /**
         * pay_price and transport_costs are doubles, so totals can carry binary rounding, e.g. 0.1
         * + 0.2 is 0.30000000000000004; round before display.
         */
        private double pay_price;
        private double transport_costs;
        /**
         * The order-level quantity is stored apart from the rows' own quantities, and nothing here
         * checks it against their sum.
         */
        private int quantity;
        private String pharmacy_type;
        private List<ProListBean> pro_list;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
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

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPharmacy_type() {
            return pharmacy_type;
        }

        public void setPharmacy_type(String pharmacy_type) {
            this.pharmacy_type = pharmacy_type;
        }

        public List<ProListBean> getPro_list() {
            return pro_list;
        }

        public void setPro_list(List<ProListBean> pro_list) {
            this.pro_list = pro_list;
        }

        /**
         * One product row. type and the order fields are copied onto it from its order by the
         * screens.
         */
        public static class ProListBean {

            private String img;
            private String product_title;
            /**
             * unit_price is text while quantity is an int, so a row total needs a parse first:
             * "12.5" through Double.parseDouble times 2 gives 25.0.
             */
            private String unit_price;
            private int quantity;
            /**
             * Has no counterpart on ListBean, unlike the fields below it; it stays null until a
             * caller sets it.
             */
            private String type;
            /**
             * These five fields mirror ListBean's fields with the same names and types; each is
             * its own copy of a string reference or number, so setting the order's field later
             * does not change a row already filled.
             */
            private String order_status_code;
            private String order_status_value;
            private double pay_price;
            private double transport_costs;
            private String pharmacy_type;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getPharmacy_type() {
                return pharmacy_type;
            }

            public void setPharmacy_type(String pharmacy_type) {
                this.pharmacy_type = pharmacy_type;
            }
        }
    }
}
