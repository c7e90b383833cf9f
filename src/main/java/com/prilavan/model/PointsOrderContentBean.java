package com.prilavan.model;

/**
 * Reply of a card order query: httpBack holds the provider's XML.
 */
public class PointsOrderContentBean {

    private String httpBack;

    public String getHttpBack() {
        return httpBack;
    }

    public void setHttpBack(String httpBack) {
        this.httpBack = httpBack;
    }
}
