package com.prilavan.model;

/**
 * One step of an order's progress: when it happened and what happened.
 */
public class Trace {

    private String acceptTime;
    private String acceptStation;

    public Trace(String acceptTime, String acceptStation) {
        this.acceptTime = acceptTime;
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }
}
