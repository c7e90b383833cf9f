/*
 * Groups the parts of one result: key and value strings, one SessionDataBean and one DoctorBean.
 * All members are plain storage. Setters write fields and getters return them unchanged, with no
 * checks, copying or required call order, and an unset reference reads as null. Unlike
 * SongyaoShangpinBean, neither this class nor its nested classes implement Serializable, so
 * passing an instance to Java serialization throws NotSerializableException.
 */
package com.prilavan.model;

public class StartChattingBean {

    private String value;
    private String key;
    /**
     * sessionData and doctor hold references to nested objects. Their getters hand back those same
     * instances, so a change made through a returned object changes what this bean holds.
     */
    private SessionDataBean sessionData;

    private DoctorBean doctor;

    /**
     * Returns null until setSessionData is called, so a chained call such as
     * getSessionData().getZid() throws NullPointerException on a fresh instance.
     */
    public SessionDataBean getSessionData() {
        return sessionData;
    }

    public void setSessionData(SessionDataBean sessionData) {
        this.sessionData = sessionData;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Same null rule as getSessionData: on a fresh instance, getDoctor().getDoc_name() throws
     * NullPointerException.
     */
    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    /**
     * Static, so it can be built on its own as new StartChattingBean.SessionDataBean() and
     * attached with setSessionData.
     */
    public static class SessionDataBean {

        private String doc_mobile;
        private String state;
        private Object remarks;
        /**
         * end_time is typed Object while start_time is a String, so the two cannot be compared or
         * subtracted directly. A reader must check end_time's runtime type first.
         */
        private Object end_time;
        private String zid;
        private String user_mobile;
        /**
         * update_user, update_time, create_user and remarks are Object, while create_time is a
         * String. Each Object value needs an instanceof check before a cast, or a wrong cast
         * throws ClassCastException.
         */
        private Object update_user;
        private String create_time;
        private Object update_time;
        private String start_time;
        /**
         * session_status and state are independent Strings. No code here ties one to the other, so
         * each must be set separately.
         */
        private String session_status;
        private Object create_user;


        public String getDoc_mobile() {
            return doc_mobile;
        }

        public void setDoc_mobile(String doc_mobile) {
            this.doc_mobile = doc_mobile;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns Object, null when never set.
         */
        public Object getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Object end_time) {
            this.end_time = end_time;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getSession_status() {
            return session_status;
        }

        public void setSession_status(String session_status) {
            this.session_status = session_status;
        }

        public Object getCreate_user() {
            return create_user;
        }

        public void setCreate_user(Object create_user) {
            this.create_user = create_user;
        }
    }

    /**
     * Static, so it can be built on its own and attached with setDoctor. Like its outer class, it
     * is not Serializable.
     */
    public static class DoctorBean {

        private String doc_skill;
        /**
         * In this class update_user is Object while create_user is a String, the opposite of
         * SessionDataBean, where create_user is also Object.
         */
        private Object update_user;
        private String doc_name;
        private String state;
        /**
         * Kept as text, so "35" stays a String. Numeric use needs Integer.parseInt, which throws
         * on null or non-digit input.
         */
        private String doc_age;
        private Object remarks;
        /**
         * order_quantity and cure_quantity are primitive ints. They default to 0, can never be
         * null and accept any int, including negatives.
         */
        private int order_quantity;
        private String password;
        private String info;
        private int cure_quantity;
        private Object update_time;
        private String doc_level;
        private String doc_status;
        private String zid;
        private String doc_class;
        private String create_time;
        private String head_img;
        private String create_user;
        private String mobile;

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        /**
         * Returns 0 when the setter was never called, which looks the same as a count that was set
         * to 0.
         */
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

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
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
