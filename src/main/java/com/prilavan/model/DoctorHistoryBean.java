/*
 * Carries a two-level result in memory: an outer object with the strings success and key and a
 * list of DataMapBean records, each record being one flat set of values for a single entry. Every
 * method reads or writes exactly one field, so there is no call order to respect and no state
 * shared between instances. Unset String, Object and List fields read back as null, and unset int
 * fields read back as 0, so a caller cannot tell a missing count from a real zero.
 */
package com.prilavan.model;

import java.util.List;

public class DoctorHistoryBean {

    /**
     * Kept as a String rather than a boolean, so callers test it by comparing text, and it is null
     * until set.
     */
    private String success;
    private String key;
    /**
     * Null until setDataMap is called, since no constructor or initializer creates a list.
     */
    private List<DataMapBean> dataMap;
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean; it may also be null, so check before iterating.
     */
    public List<DataMapBean> getDataMap() {
        return dataMap;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up through getDataMap.
     */
    public void setDataMap(List<DataMapBean> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * One entry of dataMap; being a static nested class, it can be created and filled without any
     * DoctorHistoryBean instance.
     */
    public static class DataMapBean {

        private String create_time;
        private String create_user;
        /**
         * cure_quantity, order_quantity and session_time are primitive ints, so they can never be
         * null and read 0 when no value was set.
         */
        private int cure_quantity;
        private String doc_age;
        private String doc_class;
        private String doc_level;
        private String doc_mobile;
        private String doc_name;
        private String doc_skill;
        private String doc_status;
        private String head_img;
        private String info;
        private String mobile;
        private int order_quantity;
        private String password;
        private String remarks;
        private int session_time;
        /**
         * start_time and create_time are kept as plain Strings; nothing here parses or checks
         * them, so any format passes through unchanged.
         */
        private String start_time;
        private String state;
        /**
         * Typed Object, unlike create_time, so the getter returns whatever was stored, null
         * included, and a caller must check the runtime type before casting.
         */
        private Object update_time;
        private String update_user;
        private String user_mobile;
        private String zid;

        /**
         * Accessors follow a different order from the field declarations; the order has no effect
         * on behaviour.
         */
        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public int getOrder_quantity() {
            return order_quantity;
        }

        public void setOrder_quantity(int order_quantity) {
            this.order_quantity = order_quantity;
        }

        public String getDoc_skill() {
            return doc_skill;
        }

        public void setDoc_skill(String doc_skill) {
            this.doc_skill = doc_skill;
        }

        public String getDoc_name() {
            return doc_name;
        }

        public void setDoc_name(String doc_name) {
            this.doc_name = doc_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDoc_age() {
            return doc_age;
        }

        public void setDoc_age(String doc_age) {
            this.doc_age = doc_age;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getCure_quantity() {
            return cure_quantity;
        }

        public void setCure_quantity(int cure_quantity) {
            this.cure_quantity = cure_quantity;
        }

        public String getDoc_mobile() {
            return doc_mobile;
        }

        public void setDoc_mobile(String doc_mobile) {
            this.doc_mobile = doc_mobile;
        }

        /**
         * Hands back the stored Object as is; for example, if a String was set, casting the result
         * to Integer throws ClassCastException.
         */
        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getDoc_level() {
            return doc_level;
        }

        public void setDoc_level(String doc_level) {
            this.doc_level = doc_level;
        }

        public String getDoc_status() {
            return doc_status;
        }

        public void setDoc_status(String doc_status) {
            this.doc_status = doc_status;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getDoc_class() {
            return doc_class;
        }

        public void setDoc_class(String doc_class) {
            this.doc_class = doc_class;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Returns 0 both when no value was set and when 0 was set, since the field is a primitive
         * int.
         */
        public int getSession_time() {
            return session_time;
        }

        public void setSession_time(int session_time) {
            this.session_time = session_time;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
