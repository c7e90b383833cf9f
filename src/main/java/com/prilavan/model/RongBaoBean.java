package com.prilavan.model;

/**
 * Reply of a quick-payment request: url of the payment page.
 */
public class RongBaoBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
