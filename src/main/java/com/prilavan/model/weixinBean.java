/*
 * Holds a server_id and key string with a nested ValueBean carrying a broad user record. Most of
 * that record's fields are typed Object, the rest String, plus one int. Each getter returns only
 * what its own setter stored, so an Object field can hold any type and readers must check or cast
 * it themselves. Several names repeat those in newUserBean.NewAppUserBean but sometimes with other
 * types, so copying between the two is not always direct.
 */
package com.prilavan.model;

public class weixinBean {

    /**
     * server_id, value and key are independent, and each setter replaces only its own field, so a
     * partly filled bean is possible and readers must null-check each.
     */
    private String server_id;
    /**
     * Unlike the other beans in this package, value is a nested ValueBean rather than a String, so
     * getValue() returns an object that may be null.
     */
    private ValueBean value;
    private String key;

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Has 49 fields in all: 31 Object, 17 String and one int. No accessor reads or sets any field
     * but its own.
     */
    public static class ValueBean {

        /**
         * An Object field takes any value, so a getter's result must be checked with instanceof or
         * cast before use, and a wrong cast fails only at run time with ClassCastException.
         */
        private Object address;
        /**
         * app_unionid is a String while unionid is an Object. They are separate fields with
         * separate accessors, and setting one leaves the other unchanged.
         */
        private String app_unionid;
        private Object area_code;
        private Object height;
        /**
         * The only primitive here. It starts at 0, so an unset role and role 0 look the same. It
         * matches the int sys_role in newUserBean and copies across directly.
         */
        private int sys_role;
        private Object data_entitlement;
        /**
         * birthday is Object here but String in newUserBean.NewAppUserBean, and the same holds for
         * sex, id_no and recommend_parent. A String copies into these fields as is, but the
         * reverse needs a cast.
         */
        private Object birthday;
        /**
         * The _start and _end companions of birthday, create_time, lock_to_time and update_time
         * are separate Objects. Nothing here checks that start precedes end or ties them to the
         * base field.
         */
        private Object birthday_end;
        private Object birthday_start;
        private Object email;
        /**
         * stopped, is_open_face, is_receive and state hold status as text, so tests compare
         * strings, and null means never set.
         */
        private String stopped;
        private String face_img;
        private Object join_ip;
        /**
         * create_time and update_time are Strings although their _start and _end companions are
         * Objects, so code that handles each group alike must cast two of the three.
         */
        private String create_time;
        private Object create_time_end;
        private Object create_time_start;
        /**
         * error_times and login_num are Objects, so any counting requires checking and casting the
         * stored value to a numeric type first.
         */
        private Object error_times;
        private String level_id;
        private Object lock_to_time;
        private Object lock_to_time_end;
        private Object lock_to_time_start;
        private Object login_num;
        private String mobile;
        private String nick;
        private Object recommend_parent;
        private Object open_id;
        /**
         * password1 is a String and password2 an Object, so the two are read differently even
         * though their names pair up.
         */
        private String password1;
        private String member_card;
        private Object password2;
        /**
         * order_by, where_other, row_num and row_count are Object slots with no effect inside this
         * class. Whatever is set is only returned by the matching getter.
         */
        private Object order_by;
        private String is_open_face;
        private String is_receive;
        private String state;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private Object update_user;
        private Object sex;
        private String real_name;
        /**
         * Same spelling as in newUserBean, and both are String, so the value copies across without
         * conversion.
         */
        private String vaild_type;
        private Object remarks;
        private Object where_other;
        private Object row_num;
        private Object id_no;
        private String zid;
        private Object row_count;
        private Object create_user;
        private String vip_level_id;
        private Object unionid;

        public String getIs_open_face() {
            return is_open_face;
        }

        public void setIs_open_face(String is_open_face) {
            this.is_open_face = is_open_face;
        }

        public String getMember_card() {
            return member_card;
        }

        public void setMember_card(String member_card) {
            this.member_card = member_card;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getApp_unionid() {
            return app_unionid;
        }

        public void setApp_unionid(String app_unionid) {
            this.app_unionid = app_unionid;
        }

        public Object getArea_code() {
            return area_code;
        }

        public void setArea_code(Object area_code) {
            this.area_code = area_code;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public int getSys_role() {
            return sys_role;
        }

        public void setSys_role(int sys_role) {
            this.sys_role = sys_role;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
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

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public String getStopped() {
            return stopped;
        }

        public void setStopped(String stopped) {
            this.stopped = stopped;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public Object getJoin_ip() {
            return join_ip;
        }

        public void setJoin_ip(Object join_ip) {
            this.join_ip = join_ip;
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

        public Object getError_times() {
            return error_times;
        }

        public void setError_times(Object error_times) {
            this.error_times = error_times;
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

        public Object getRecommend_parent() {
            return recommend_parent;
        }

        public void setRecommend_parent(Object recommend_parent) {
            this.recommend_parent = recommend_parent;
        }

        public Object getOpen_id() {
            return open_id;
        }

        public void setOpen_id(Object open_id) {
            this.open_id = open_id;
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

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(String is_receive) {
            this.is_receive = is_receive;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public Object getSex() {
            return sex;
        }

        /**
         * Taking Object means a String from newUserBean can be passed straight in. getSex() then
         * returns it as Object, and using it as text needs a cast.
         */
        public void setSex(Object sex) {
            this.sex = sex;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getVaild_type() {
            return vaild_type;
        }

        public void setVaild_type(String vaild_type) {
            this.vaild_type = vaild_type;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public Object getId_no() {
            return id_no;
        }

        /**
         * Accepts a String directly. Passing getId_no()'s result to a String setter needs a cast,
         * which throws ClassCastException if another type was stored.
         */
        public void setId_no(Object id_no) {
            this.id_no = id_no;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public Object getCreate_user() {
            return create_user;
        }

        public void setCreate_user(Object create_user) {
            this.create_user = create_user;
        }

        /**
         * A String here as in newUserBean, as are mobile, nick, real_name and zid, so these copy
         * across without casts.
         */
        public String getVip_level_id() {
            return vip_level_id;
        }

        public void setVip_level_id(String vip_level_id) {
            this.vip_level_id = vip_level_id;
        }

        /**
         * Returns whatever setUnionid stored, or null if it was never set. Unlike getApp_unionid,
         * it gives no String without a cast.
         */
        public Object getUnionid() {
            return unionid;
        }

        public void setUnionid(Object unionid) {
            this.unionid = unionid;
        }
    }
}
