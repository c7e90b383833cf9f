package com.ixdetec.sop.api.models;

/**
 * HTTP status code, status message and body text of one reply.
 */
public class RawResponse {

    private Integer code;

    private String message;

    private String body;

    public RawResponse(Integer code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }
}
