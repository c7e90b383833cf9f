/*
 * Carries a result made of three strings (value, key, mobile) and a list of InfoBean records, each
 * a flat set of per-entry values. The outer mobile and each record's mobile are separate fields;
 * setting one never updates the other. The top part of InfoBean holds concretely typed fields
 * (int, double, String), and the rest are typed Object, which accept and return any value without
 * conversion. No method does more than read or write a single field, so objects can be filled in
 * any order and there is no shared state between instances.
 */
package com.prilavan.model;

import java.util.List;

public class ForgetBean {

    /**
     * value and key are plain Strings with no link between them; both are null until set.
     */
    private String value;
    private String key;
    /**
     * Independent of InfoBean.mobile; keeping the two in step is up to the caller.
     */
    private String mobile;
    /**
     * Null until setInfo is called, since no list is created here.
     */
    private List<InfoBean> info;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this bean, and the result
     * may be null.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Keeps the caller's reference rather than copying it, so the caller and this bean share one
     * list.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One record of the info list; static, so it can be built on its own without a ForgetBean.
     */
    public static class InfoBean {

        /**
         * Primitive int, so it reads 0 when unset and cannot hold null.
         */
        private int is_app;
        private String recommend_parent;
        private String zx_nick;
        /**
         * A double defaulting to 0.0; being binary floating point, summing such values can leave
         * small rounding differences, such as 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double integral_sum;
        private String nick;
        private String birthday;
        private String state;
        private String zid;
        private String mobile;
        private String level_id;
        /**
         * Held as a String while is_app is an int, so one is compared as text and the other as a
         * number.
         */
        private String is_receive;
        private String zx_recommend_parent;
        /**
         * password1 is a String while password2 further down is an Object, so the two are read and
         * compared differently.
         */
        private String password1;
        /**
         * Primitive int defaulting to 0; nothing here limits it to a range.
         */
        private int sys_role;
        /**
         * stopped and state are Strings; nothing here restricts them to a fixed set of values.
         */
        private String stopped;
        private String vip_level_id;
        private String vaild_type;
        private String create_time;
        private String join_ip;
        private String member_card;
        /**
         * This field and every field below it are typed Object: the getter returns exactly what
         * the setter received, null included, so callers must check the type before casting.
         */
        private Object address;
        private Object app_unionid;
        private Object area_code;
        private Object birthday_end;
        private Object birthday_start;
        /**
         * create_time_end and create_time_start are stored separately from create_time and from
         * each other; nothing here relates the values of the pair.
         */
        private Object create_time_end;
        private Object create_time_start;
        private Object create_user;
        private Object data_entitlement;
        private Object email;
        /**
         * Typed Object despite holding what reads as a count, so a caller needs an instanceof
         * check before doing arithmetic with it.
         */
        private Object error_times;
        private Object face_img;
        private Object face_login_img;
        private Object height;
        private Object id_no;
        private Object is_open_face;
        private Object lock_to_time;
        private Object lock_to_time_end;
        private Object lock_to_time_start;
        private Object login_num;
        private Object open_id;
        private Object order_by;
        private Object password2;
        private Object pharmacy_id;
        private Object pharmacy_name;
        private Object real_name;
        private Object remarks;
        /**
         * row_count and row_num are Object, so a stored number might be an Integer, a Long or a
         * Double depending on who set it.
         */
        private Object row_count;
        private Object row_num;
        private Object sex;
        private Object sys_masterid;
        private Object unionid;
        private Object update_time;
        /**
         * update_time_end and update_time_start mirror the create_time pair above; each is set and
         * read on its own.
         */
        private Object update_time_end;
        private Object update_time_start;
        private Object update_user;
        private Object where_other;
        private Object zx_place_parent;

        /**
         * Returns 0 both when unset and when 0 was set.
         */
        public int getIs_app() {
            return is_app;
        }

        public void setIs_app(int is_app) {
            this.is_app = is_app;
        }

        public String getRecommend_parent() {
            return recommend_parent;
        }

        public void setRecommend_parent(String recommend_parent) {
            this.recommend_parent = recommend_parent;
        }

        public String getZx_nick() {
            return zx_nick;
        }

        public void setZx_nick(String zx_nick) {
            this.zx_nick = zx_nick;
        }

        /**
         * Returns the stored double unchanged; no rounding is applied here.
         */
        public double getIntegral_sum() {
            return integral_sum;
        }

        public void setIntegral_sum(double integral_sum) {
            this.integral_sum = integral_sum;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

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

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(String is_receive) {
            this.is_receive = is_receive;
        }

        public String getZx_recommend_parent() {
            return zx_recommend_parent;
        }

        public void setZx_recommend_parent(String zx_recommend_parent) {
            this.zx_recommend_parent = zx_recommend_parent;
        }

        /**
         * Returns the String exactly as stored, or null if it was never set.
         */
        public String getPassword1() {
            return password1;
        }

        public void setPassword1(String password1) {
            this.password1 = password1;
        }

        public int getSys_role() {
            return sys_role;
        }

        public void setSys_role(int sys_role) {
            this.sys_role = sys_role;
        }

        public String getStopped() {
            return stopped;
        }

        public void setStopped(String stopped) {
            this.stopped = stopped;
        }

        public String getVip_level_id() {
            return vip_level_id;
        }

        public void setVip_level_id(String vip_level_id) {
            this.vip_level_id = vip_level_id;
        }

        public String getVaild_type() {
            return vaild_type;
        }

        public void setVaild_type(String vaild_type) {
            this.vaild_type = vaild_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getJoin_ip() {
            return join_ip;
        }

        public void setJoin_ip(String join_ip) {
            this.join_ip = join_ip;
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

        /**
         * Returns the raw Object; for example, an Integer 3 stored here must be cast back to
         * Integer before comparing it with a limit.
         */
        public Object getError_times() {
            return error_times;
        }

        public void setError_times(Object error_times) {
            this.error_times = error_times;
        }

        public Object getFace_img() {
            return face_img;
        }

        public void setFace_img(Object face_img) {
            this.face_img = face_img;
        }

        public Object getFace_login_img() {
            return face_login_img;
        }

        public void setFace_login_img(Object face_login_img) {
            this.face_login_img = face_login_img;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public Object getId_no() {
            return id_no;
        }

        public void setId_no(Object id_no) {
            this.id_no = id_no;
        }

        public Object getIs_open_face() {
            return is_open_face;
        }

        public void setIs_open_face(Object is_open_face) {
            this.is_open_face = is_open_face;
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

        /**
         * Returns an Object, so a caller expecting text must check it is a String first.
         */
        public Object getPassword2() {
            return password2;
        }

        public void setPassword2(Object password2) {
            this.password2 = password2;
        }

        public Object getPharmacy_id() {
            return pharmacy_id;
        }

        public void setPharmacy_id(Object pharmacy_id) {
            this.pharmacy_id = pharmacy_id;
        }

        public Object getPharmacy_name() {
            return pharmacy_name;
        }

        public void setPharmacy_name(Object pharmacy_name) {
            this.pharmacy_name = pharmacy_name;
        }

        public Object getReal_name() {
            return real_name;
        }

        public void setReal_name(Object real_name) {
            this.real_name = real_name;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        /**
         * Hands back whatever was stored; the type is not fixed by this class.
         */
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

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getSys_masterid() {
            return sys_masterid;
        }

        public void setSys_masterid(Object sys_masterid) {
            this.sys_masterid = sys_masterid;
        }

        public Object getUnionid() {
            return unionid;
        }

        public void setUnionid(Object unionid) {
            this.unionid = unionid;
        }

        /**
         * Typed Object while create_time is a String, so the two timestamps are read differently.
         */
        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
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

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public Object getZx_place_parent() {
            return zx_place_parent;
        }

        /**
         * Stores the given value without any check, replacing any earlier one.
         */
        public void setZx_place_parent(Object zx_place_parent) {
            this.zx_place_parent = zx_place_parent;
        }
    }
}
