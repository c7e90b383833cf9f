/*
 * Holds one backend reply: a status code, a message, a single data item or a list of items, and a
 * timestamp.
 */
package com.ixdetec.sop.api.models;

import java.io.Serializable;
import java.util.List;

/**
 * 后台返回的API数据
 */
public class ApiResponse<T> implements Serializable {

    private Integer code;

    private String message;

    private T data;

    private List<T> dataList;

    private Long timestamp;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Never returns null; an unset message reads as an empty string.
     */
    public String getMessage() {
        if(message!=null){
            return message;
        }else{
            return "";
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * The stored value is the given one multiplied by 1000, so passing 5 makes getTimestamp return
     * 5000.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp * 1000;
    }
}
