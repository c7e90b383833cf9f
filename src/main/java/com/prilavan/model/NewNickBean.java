package com.prilavan.model;

/**
 * Reply of a new member number; the number is in value.
 */
public class NewNickBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
