/*
 * A mutable holder for the parameters sent to get an RPToken; each auth method fills only the
 * fields it uses, and the others stay null.
 */
package com.ralnebex.redpacketsdk.bean;

/**
 * 获取RPToken的参数
 */
public class TokenData {

    /**
     * RPSignCallback sets only appUserId, timestamp and authMethod; RPTokenPresenter posts every
     * field.
     */
    public String appUserId;

    public String imToken;

    public String userName;

    public String appId;

    public String timestamp;

    public String authMethod;

    public String orgName;

    public String appName;

    @Override
    public String toString() {
        return "TokenData{" +
                "appUserId='" + appUserId + '\'' +
                ", imToken='" + imToken + '\'' +
                ", userName='" + userName + '\'' +
                ", appId='" + appId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", authMethod='" + authMethod + '\'' +
                ", orgName='" + orgName + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }
}
