package com.prilavan.model;

/**
 * Reply of registration: key, and the message in value.
 */
public class RegeistBean {

    private String key;
    private String value;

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
}
