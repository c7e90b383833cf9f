/*
 * Holds the cart reply as a two-level tree: a list of pharmacy entries, each owning its own list
 * of product rows. Only the innermost row type is Serializable and carries the numbers (price,
 * amount, transport cost) and the selection flag, so a row can be passed on without the outer
 * levels. The outer two types are plain holders with no checks.
 */
package com.prilavan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the pharmacy cart: shopcart_list[] of pharmacies, each with its product[] rows.
 */
public class SongyaoCartListBean {

    /**
     * Null until set; getShopcart_list returns this same list, so edits made through it change the
     * bean.
     */
    private List<ShopcartListBean> shopcart_list;

    public List<ShopcartListBean> getShopcart_list() {
        return shopcart_list;
    }

    public void setShopcart_list(List<ShopcartListBean> shopcart_list) {
        this.shopcart_list = shopcart_list;
    }

    public static class ShopcartListBean {

        private String pharmacy_name;
        /**
         * pharmacy_type is stored both here and on each ProductBean; nothing in this class keeps
         * the two in step.
         */
        private String pharmacy_type;
        private List<ProductBean> product;

        public String getPharmacy_name() {
            return pharmacy_name;
        }

        public void setPharmacy_name(String pharmacy_name) {
            this.pharmacy_name = pharmacy_name;
        }

        public String getPharmacy_type() {
            return pharmacy_type;
        }

        public void setPharmacy_type(String pharmacy_type) {
            this.pharmacy_type = pharmacy_type;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One cart row. yaofangName, pharmacy_type, mark, transports and checked are also set by
         * the screens; Serializable because rows travel in a Bundle.
         */
        public static class ProductBean implements Serializable {

            /**
             * ProductBean is static nested, so serializing a row carries no hidden reference to
             * the non-Serializable outer objects. The version is fixed at 1; changing it makes
             * earlier serialized forms fail to read with InvalidClassException.
             */
            private static final long serialVersionUID = 1L;

            /**
             * zid and product_id are both kept as text; nothing here links one to the other.
             */
            private String zid;
            private String product_id;
            private String title;
            private String img;
            /**
             * price is a double and amount an int, so a line total is price * amount, e.g. 12.5 *
             * 3 = 37.5; doubles can show binary rounding, such as 0.1 + 0.2 giving
             * 0.30000000000000004, so round before display.
             */
            private double price;
            private int amount;
            private String pharmacy_id;
            private String pharmacy_type;
            private String yaofangName;
            private String mark;
            private double transports;
            /**
             * Defaults to false, so a freshly created or read row counts as unselected until a
             * screen sets it.
             */
            private boolean checked;

            public String getZid() {
                return zid;
            }

            public void setZid(String zid) {
                this.zid = zid;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getPharmacy_id() {
                return pharmacy_id;
            }

            public void setPharmacy_id(String pharmacy_id) {
                this.pharmacy_id = pharmacy_id;
            }

            public String getPharmacy_type() {
                return pharmacy_type;
            }

            public void setPharmacy_type(String pharmacy_type) {
                this.pharmacy_type = pharmacy_type;
            }

            public String getYaofangName() {
                return yaofangName;
            }

            public void setYaofangName(String yaofangName) {
                this.yaofangName = yaofangName;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public double getTransports() {
                return transports;
            }

            public void setTransports(double transports) {
                this.transports = transports;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
