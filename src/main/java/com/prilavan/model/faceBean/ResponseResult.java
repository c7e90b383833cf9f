package com.prilavan.model.faceBean;

/**
 * Result of a face-service call; jsonRes keeps the raw reply text.
 */
public class ResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
