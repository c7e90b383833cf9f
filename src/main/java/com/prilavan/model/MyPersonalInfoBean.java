/*
 * Holds one user profile and a key string as plain mutable data. The outer object wraps a single
 * nested user record. That record stores contact, identity, login, role and timestamp values,
 * mostly as strings and partly as untyped Object fields. Every method is a bare getter or setter
 * with no validation or conversion, and no field is derived from or kept in step with another.
 */
package com.prilavan.model;

/**
 * Outer wrapper holding exactly one user record, not a list. Both fields are null until set, so
 * getUser().getNick() throws NullPointerException on a wrapper whose user was never assigned.
 */
public class MyPersonalInfoBean {

    private UserBean user;
    private String key;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * User record. The _start and _end companions of birthday, create_time, lock_to_time and
     * update_time are typed Object, while each base field is a String. No method ties a companion
     * to its base field, so setting one leaves the others unchanged.
     */
    public static class UserBean {
        /**
         * address is typed Object, so it may hold a string, a map or anything else. Readers must
         * check the runtime type before casting.
         */
        private Object address;
        private String birthday;
        private Object birthday_end;
        private Object birthday_start;
        private String create_time;
        private Object create_time_end;
        private Object create_time_start;
        private String create_user;
        private Object data_entitlement;
        private String email;
        /**
         * error_times and login_num are Object rather than numbers. Counting with them needs a
         * type check and a cast first, and both read null until set.
         */
        private Object error_times;
        private String face_img;
        /**
         * height is a String, so computing with it needs parsing. For example,
         * Integer.parseInt("172") gives 172, while a blank or non-numeric value makes parseInt
         * throw NumberFormatException.
         */
        private String height;
        private String id_no;
        private String join_ip;
        private String level_id;
        private String lock_to_time;
        private Object lock_to_time_end;
        private Object lock_to_time_start;
        private Object login_num;
        private String mobile;
        private String nick;
        private String open_id;
        private Object order_by;
        /**
         * password1 and password2 are two independent strings. No method compares them or derives
         * one from the other, so any matching rule lives with the callers.
         */
        private String password1;
        private String password2;
        private String real_name;
        private String recommend_parent;
        private String remarks;
        private Object row_count;
        private Object row_num;
        private String sex;
        /**
         * state and stopped are free strings with no fixed set of values enforced. A test such as
         * "1".equals(getState()) depends on the exact text stored, and writing the literal first
         * avoids a NullPointerException when the field is null.
         */
        private String state;
        private String stopped;
        /**
         * sys_role is the only primitive field in this record. An unset value reads 0 rather than
         * null, so a missing role cannot be told apart from an explicit 0.
         */
        private int sys_role;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private String update_user;
        private String vaild_type;
        private String vip_level_id;
        private Object where_other;
        private String zid;
        /**
         * The zx_ fields are separate from nick and recommend_parent. Setting zx_nick does not
         * change nick, and the reverse also holds.
         */
        private String zx_nick;
        private String zx_recommend_parent;

        private String zx_place_parent;

        /**
         * The zx_ accessors appear before the others, but member order has no effect on behavior.
         * Each pair still reads and writes only its own field.
         */
        public String getZx_nick() {
            return zx_nick;
        }

        public void setZx_nick(String zx_nick) {
            this.zx_nick = zx_nick;
        }

        public String getZx_place_parent() {
            return zx_place_parent;
        }

        public void setZx_place_parent(String zx_place_parent) {
            this.zx_place_parent = zx_place_parent;
        }

        public String getZx_recommend_parent() {
            return zx_recommend_parent;
        }

        public void setZx_recommend_parent(String zx_recommend_parent) {
            this.zx_recommend_parent = zx_recommend_parent;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * Returns Object, so a caller expecting a date string must cast, for example (String)
         * getBirthday_end(). That cast throws ClassCastException if something else was stored.
         */
        public Object getBirthday_end() {
            return birthday_end;
        }

        public void setBirthday_end(Object birthday_end) {
            this.birthday_end = birthday_end;
        }

        public Object getBirthday_start() {
            return birthday_start;
        }

        public void setBirthday_start(Object birthday_start) {
            this.birthday_start = birthday_start;
        }

        /**
         * Getter names keep the field's underscore. Bean introspection turns "Create_time" into
         * "create_time", so the property name it derives matches the field name.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getCreate_time_end() {
            return create_time_end;
        }

        public void setCreate_time_end(Object create_time_end) {
            this.create_time_end = create_time_end;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getError_times() {
            return error_times;
        }

        public void setError_times(Object error_times) {
            this.error_times = error_times;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getJoin_ip() {
            return join_ip;
        }

        public void setJoin_ip(String join_ip) {
            this.join_ip = join_ip;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        /**
         * lock_to_time is stored as text, with nothing parsed or compared here. Deciding whether a
         * lock has expired needs the caller to parse it and compare it with the current time.
         */
        public String getLock_to_time() {
            return lock_to_time;
        }

        public void setLock_to_time(String lock_to_time) {
            this.lock_to_time = lock_to_time;
        }

        public Object getLock_to_time_end() {
            return lock_to_time_end;
        }

        public void setLock_to_time_end(Object lock_to_time_end) {
            this.lock_to_time_end = lock_to_time_end;
        }

        public Object getLock_to_time_start() {
            return lock_to_time_start;
        }

        public void setLock_to_time_start(Object lock_to_time_start) {
            this.lock_to_time_start = lock_to_time_start;
        }

        public Object getLogin_num() {
            return login_num;
        }

        public void setLogin_num(Object login_num) {
            this.login_num = login_num;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getPassword1() {
            return password1;
        }

        public void setPassword1(String password1) {
            this.password1 = password1;
        }

        public String getPassword2() {
            return password2;
        }

        public void setPassword2(String password2) {
            this.password2 = password2;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getRecommend_parent() {
            return recommend_parent;
        }

        public void setRecommend_parent(String recommend_parent) {
            this.recommend_parent = recommend_parent;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        /**
         * sex is an unconstrained string, so any value passes through unchanged.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStopped() {
            return stopped;
        }

        public void setStopped(String stopped) {
            this.stopped = stopped;
        }

        /**
         * Returns the primitive directly, so it can never yield null. A caller cannot learn
         * whether setSys_role was ever called.
         */
        public int getSys_role() {
            return sys_role;
        }

        public void setSys_role(int sys_role) {
            this.sys_role = sys_role;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public String getVaild_type() {
            return vaild_type;
        }

        public void setVaild_type(String vaild_type) {
            this.vaild_type = vaild_type;
        }

        public String getVip_level_id() {
            return vip_level_id;
        }

        public void setVip_level_id(String vip_level_id) {
            this.vip_level_id = vip_level_id;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
