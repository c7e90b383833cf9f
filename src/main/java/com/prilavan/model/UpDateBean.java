/*
 * Holds a keyed response with two top-level strings, app_reminding and app_is_available, and a
 * nested ValueBean describing one release record. That record covers version, updatefile, state,
 * is_release, tvbox_type and the create and update audit fields. Every field, including flags and
 * timestamps, is a String, and no method interprets, parses or checks any of them. The outer bean
 * reaches the release data only through getValue, which returns null until setValue is called.
 */
package com.prilavan.model;

public class UpDateBean {

    private String app_reminding;
    /**
     * In the sibling beans value is a String, but here it is a ValueBean object, so code that
     * reads getValue as text will not compile against this class.
     */
    private ValueBean value;
    /**
     * app_is_available is text rather than a boolean, so a caller testing it must compare it
     * against the strings the source sends and decide how to treat null.
     */
    private String app_is_available;
    private String key;

    public String getApp_reminding() {
        return app_reminding;
    }

    public void setApp_reminding(String app_reminding) {
        this.app_reminding = app_reminding;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getApp_is_available() {
        return app_is_available;
    }

    public void setApp_is_available(String app_is_available) {
        this.app_is_available = app_is_available;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class ValueBean {

        private String is_release;
        private String update_time;
        private String update_user;
        private String zid;
        private String create_time;
        private String state;
        private String remarks;
        private String create_user;
        private String tvbox_type;
        private String updatefile;
        /**
         * version is a String, so ordering two versions needs explicit parsing. String.compareTo
         * goes character by character and places "10" before "9".
         */
        private String version;

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public String getIs_release() {
            return is_release;
        }

        public void setIs_release(String is_release) {
            this.is_release = is_release;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getTvbox_type() {
            return tvbox_type;
        }

        public void setTvbox_type(String tvbox_type) {
            this.tvbox_type = tvbox_type;
        }

        public String getUpdatefile() {
            return updatefile;
        }

        public void setUpdatefile(String updatefile) {
            this.updatefile = updatefile;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
