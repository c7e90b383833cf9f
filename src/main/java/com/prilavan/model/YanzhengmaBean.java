package com.prilavan.model;

/**
 * Reply of an SMS code request: key, and the message in value.
 */
public class YanzhengmaBean {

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
