/*
 * Holds one row of display data in a single flat object: order-level fields (order_id, order_cnt,
 * order_money, order_type, order_type_code, yungei, pay_type, integral_price) sit beside
 * product-level ones (title, image, count, price). There is only the default constructor, so every
 * field is set one setter at a time, and a field never set reads null, or 0.0 for the two doubles.
 * Nothing here ties product_cnt or product_price to order_cnt or order_money; keeping them
 * consistent is up to the code that fills the row.
 */
package com.prilavan.model;

/**
 * One product row of an order list, filled by hand from the order replies.
 */
public class OrderListItemBean {

    private String order_id;
    private String order_cnt;
    /**
     * order_money is text, so parse it before doing any arithmetic.
     */
    private String order_money;
    private String order_type;
    /**
     * order_type and order_type_code are separate strings; nothing here keeps them in step.
     */
    private String order_type_code;
    private String yungei;
    /**
     * pay_type is a double, not text, so comparing it with a code takes a numeric comparison;
     * unset, it reads 0.0.
     */
    private double pay_type;
    /**
     * integral_price is a double that defaults to 0.0 when it is not filled.
     */
    private double integral_price;
    private String product_title;
    private String product_img;
    /**
     * product_cnt and product_price are text, unlike integral_price, so each needs parsing before
     * use.
     */
    private String product_cnt;
    private String product_price;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_cnt() {
        return order_cnt;
    }

    public void setOrder_cnt(String order_cnt) {
        this.order_cnt = order_cnt;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type_code() {
        return order_type_code;
    }

    public void setOrder_type_code(String order_type_code) {
        this.order_type_code = order_type_code;
    }

    public String getYungei() {
        return yungei;
    }

    public void setYungei(String yungei) {
        this.yungei = yungei;
    }

    public double getPay_type() {
        return pay_type;
    }

    public void setPay_type(double pay_type) {
        this.pay_type = pay_type;
    }

    public double getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(double integral_price) {
        this.integral_price = integral_price;
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public String getProduct_cnt() {
        return product_cnt;
    }

    public void setProduct_cnt(String product_cnt) {
        this.product_cnt = product_cnt;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }
}
