package com.prilavan.model;

/**
 * Reply of creating a service order: key, the new order id, and the message in value.
 */
public class CreateOrderBean {

    private String key;
    private String orderid;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
