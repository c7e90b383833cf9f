package com.prilavan.model.faceBean;

/**
 * Reply of a card payment request: url of the payment page.
 */
public class YiBaoBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
