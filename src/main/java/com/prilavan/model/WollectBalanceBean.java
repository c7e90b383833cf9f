/*
 * Holds a value and a key string with two double amounts, dianzi and jifen, each 0.0 until set.
 * newUserBean keeps the same two names as Strings, so moving values between the two classes needs
 * conversion.
 */
package com.prilavan.model;

public class WollectBalanceBean {

    private String value;
    private double dianzi;
    private double jifen;
    private String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public double getDianzi() {
        return dianzi;
    }

    public void setDianzi(double dianzi) {
        this.dianzi = dianzi;
    }

    public double getJifen() {
        return jifen;
    }

    public void setJifen(double jifen) {
        this.jifen = jifen;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
