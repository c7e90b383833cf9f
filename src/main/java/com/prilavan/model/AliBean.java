package com.prilavan.model;

/**
 * Reply of a payment request through the web cashier: key, page address and pay id, or the pay
 * status.
 */
public class AliBean {

    private String key;
    private String src;
    private String payId;
    private String pay_status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }
}
