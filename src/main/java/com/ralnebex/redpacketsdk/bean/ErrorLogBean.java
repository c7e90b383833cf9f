/*
 * A serializable record of one failed request: its name, URL, time and message.
 */
package com.ralnebex.redpacketsdk.bean;

import java.io.Serializable;

/**
 * 错误日志, written to log.txt by FileUtil with Java serialization.
 */
public class ErrorLogBean implements Serializable {

    /**
     * This value is fixed, so log.txt entries written earlier still deserialize after compatible
     * changes to the class; changing it makes those entries unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String name;

    private String url;

    private String timestamp;

    private String errorMsg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
