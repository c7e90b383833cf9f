package com.prilavan.model;

/**
 * One product review the user is writing; sent as an element of comment_list.
 */
public class EvaluateListBean {

    private String product_id;
    private String content;
    private String star;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
