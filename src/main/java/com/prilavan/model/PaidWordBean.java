/*
 * Holds data only: a PaidWordBean pairs one key string with one nested UserBean, and the UserBean
 * carries a flat set of user attributes, each reached through a matching getter and setter.
 * Neither class computes, validates or converts anything, and every accessor reads or writes
 * exactly one field. Instances start empty through the implicit no-argument constructor and are
 * filled by setter calls in any order, so a reader sees null for any reference field that has not
 * been set yet.
 */
package com.prilavan.model;

/**
 * No constructor is declared, so the compiler-supplied no-argument one is the only way to create
 * an instance, and both fields begin as null.
 */
public class PaidWordBean {

    /**
     * Returns the stored reference itself, so changes made through the returned UserBean are also
     * visible through this PaidWordBean.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * Accepts null or any UserBean without checks, and a later getUser returns exactly this
     * reference.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns null until setKey has been called with a non-null value.
     */
    public String getKey() {
        return key;
    }

    /**
     * Stores the string as given, so an empty or null key is kept unchanged because nothing here
     * inspects it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The two fields are independent: setting one never touches the other, and no rule requires
     * the key and the user to be set together.
     */
    private UserBean user;
    private String key;

    /**
     * Being static, UserBean needs no enclosing PaidWordBean and is created as new
     * PaidWordBean.UserBean(). Because setUser stores the reference, one instance may be shared by
     * several PaidWordBean objects, and no accessor is synchronized, so sharing across threads
     * needs outside coordination.
     */
    public static class UserBean {

        /**
         * Fields typed Object accept a value of any class, such as boxed numbers or strings.
         * Readers must cast the result of the matching getter, and a cast to the wrong type fails
         * with ClassCastException at the caller, not here.
         */
        private Object address;
        private Object app_unionid;
        private Object area_code;
        /**
         * String fields keep text exactly as set, with no date, number or format parsing, so a
         * birthday or create_time string comes back character for character.
         */
        private String birthday;
        /**
         * birthday, birthday_start and birthday_end are three separate fields with no link in
         * code. Setting one leaves the others as they were, and no order between start and end is
         * checked. The same holds for the create_time, lock_to_time and update_time groups below.
         */
        private Object birthday_end;
        private Object birthday_start;
        private String create_time;
        private Object create_time_end;
        private Object create_time_start;
        private Object create_user;
        private Object data_entitlement;
        private Object email;
        private Object error_times;
        private String face_img;
        private Object height;
        private String id_no;
        private String is_receive;
        private Object join_ip;
        private String level_id;
        private Object lock_to_time;
        private Object lock_to_time_end;
        private Object lock_to_time_start;
        private Object login_num;
        private Object member_card;
        private String mobile;
        private String nick;
        private Object open_id;
        private Object order_by;
        /**
         * password1 is a String while password2 is an Object, and the two are stored separately;
         * nothing here compares or combines them.
         */
        private String password1;
        private Object password2;
        private String real_name;
        private Object recommend_parent;
        private Object remarks;
        private Object row_count;
        private Object row_num;
        private String sex;
        private String state;
        private String stopped;
        /**
         * sys_role is the only primitive field, so it starts at 0 rather than null and cannot
         * represent an unset value. A 0 read back cannot be told apart from never having called
         * setSys_role.
         */
        private int sys_role;
        private Object unionid;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private Object update_user;
        private String vaild_type;
        private String vip_level_id;
        private Object where_other;
        /**
         * equals and hashCode are inherited from Object, so two UserBean instances holding
         * identical values are still unequal unless they are the same object.
         */
        private String zid;

        /**
         * Each accessor pair follows the JavaBeans naming pattern. Tools that introspect beans see
         * a property named after the text following get or set, with its first letter lowercased;
         * for example, getApp_unionid maps to the property app_unionid.
         */
        public Object getAddress() {
            return address;
        }

        /**
         * Setters assign the argument directly with no copy, null check or conversion. For an
         * Object field, a mutable value passed in therefore stays shared with the caller.
         */
        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getApp_unionid() {
            return app_unionid;
        }

        public void setApp_unionid(Object app_unionid) {
            this.app_unionid = app_unionid;
        }

        public Object getArea_code() {
            return area_code;
        }

        public void setArea_code(Object area_code) {
            this.area_code = area_code;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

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

        public Object getCreate_user() {
            return create_user;
        }

        public void setCreate_user(Object create_user) {
            this.create_user = create_user;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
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

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(String is_receive) {
            this.is_receive = is_receive;
        }

        public Object getJoin_ip() {
            return join_ip;
        }

        public void setJoin_ip(Object join_ip) {
            this.join_ip = join_ip;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public Object getLock_to_time() {
            return lock_to_time;
        }

        public void setLock_to_time(Object lock_to_time) {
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

        public Object getMember_card() {
            return member_card;
        }

        public void setMember_card(Object member_card) {
            this.member_card = member_card;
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

        public Object getOpen_id() {
            return open_id;
        }

        public void setOpen_id(Object open_id) {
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

        public Object getPassword2() {
            return password2;
        }

        public void setPassword2(Object password2) {
            this.password2 = password2;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public Object getRecommend_parent() {
            return recommend_parent;
        }

        public void setRecommend_parent(Object recommend_parent) {
            this.recommend_parent = recommend_parent;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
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
         * Returns 0 on a fresh instance, as described at the field.
         */
        public int getSys_role() {
            return sys_role;
        }

        /**
         * Any int is accepted, including negative values, because nothing restricts the range.
         */
        public void setSys_role(int sys_role) {
            this.sys_role = sys_role;
        }

        public Object getUnionid() {
            return unionid;
        }

        public void setUnionid(Object unionid) {
            this.unionid = unionid;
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

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        /**
         * The accessor name repeats the field name vaild_type letter for letter, so the bean
         * property is vaild_type as spelled.
         */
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

        /**
         * Like every other setter, this replaces the previous value outright, so calling it twice
         * keeps only the second string.
         */
        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
