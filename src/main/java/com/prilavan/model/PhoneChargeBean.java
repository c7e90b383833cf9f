package com.prilavan.model;

/**
 * Reply of a top-up or card request: key, the message in value, err_msg on failure.
 */
public class PhoneChargeBean {

    private String key;
    private String value;
    private String err_msg;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
