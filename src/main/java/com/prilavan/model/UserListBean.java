/*
 * Data holder for a linked-accounts reply: a caller or JSON mapper fills value through setValue,
 * and readers walk its ValueBean entries, each pairing a zid with a mobile.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the linked accounts: value[] of accounts.
 */
public class UserListBean {

    /**
     * Null until setValue is called; no empty list is created here.
     */
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String zid;
        private String mobile;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
