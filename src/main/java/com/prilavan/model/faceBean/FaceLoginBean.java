/*
 * Holds a login result as plain mutable state: four String values and one nested UserInfoBean,
 * each read and written only through its own getter and setter pair. No method computes, checks or
 * converts anything. Every setter stores the given value as is, and every getter returns what was
 * last stored. Until a setter runs, a field reads as null, or 0 for the two int fields in
 * UserInfoBean. Callers may fill an instance through the setters in any order, then read it back
 * through the getters, reaching the nested record through getUser_info.
 */
package com.prilavan.model.faceBean;

public class FaceLoginBean {
    /**
     * The four String fields start as null and stay so until their setters run, so nothing here
     * tells an unset value apart from an explicitly stored null.
     */
    private String dianzi;
    private String jifen;
    private String key;
    private String server_id;
    /**
     * Held by reference: setUser_info keeps the very object the caller passed, so later changes
     * made through either reference show in both, and getUser_info returns null until a record has
     * been set.
     */
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getDianzi() {
        return dianzi;
    }

    public void setDianzi(String dianzi) {
        this.dianzi = dianzi;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * A static nested class, so it can be created as new FaceLoginBean.UserInfoBean() without any
     * FaceLoginBean instance; like the outer class it only stores and returns values and enforces
     * no rule between its fields.
     */
    public static class UserInfoBean {

        /**
         * Declared apart from the alphabetical block further down, together with is_open_face; the
         * placement has no effect on behaviour, since each field is reached only through its own
         * accessor pair.
         */
        private String face_login_img;

        public String getFace_login_img() {
            return face_login_img;
        }

        public void setFace_login_img(String face_login_img) {
            this.face_login_img = face_login_img;
        }

        /**
         * Kept as a String rather than a boolean, so any text, including null, is accepted, and
         * nothing restricts it to two values.
         */
        private String is_open_face;

        public String getIs_open_face() {
            return is_open_face;
        }

        public void setIs_open_face(String is_open_face) {
            this.is_open_face = is_open_face;
        }

        /**
         * Fields typed Object accept a value of any class, so a reader must check or cast the type
         * itself, and a wrong cast fails in the caller rather than here; the String fields take
         * only Strings.
         */
        private Object address;
        private Object app_unionid;
        private Object area_code;
        /**
         * Date and time values such as birthday, create_time and update_time are kept as raw
         * Strings; no parsing or format check happens on the way in or out.
         */
        private String birthday;
        /**
         * The _start and _end fields for birthday, create_time, lock_to_time and update_time are
         * separate Object fields, and nothing here relates them to each other or to the matching
         * single field, so a start later than its end is stored as readily as any other pair.
         */
        private Object birthday_end;
        private Object birthday_start;
        private String create_time;
        private Object create_time_end;
        private Object create_time_start;
        private Object create_user;
        private Object data_entitlement;
        private String email;
        private Object error_times;
        private Object face_img;
        /**
         * height and sys_role are the only primitive fields: each defaults to 0 and cannot hold
         * null, so a 0 read back cannot be told apart from a value that was never set.
         */
        private int height;
        private String id_no;
        private Object integral_sum;
        private Object is_app;
        private String is_receive;
        private String join_ip;
        private String level_id;
        private Object lock_to_time;
        private Object lock_to_time_end;
        private Object lock_to_time_start;
        private Object login_num;
        private String member_card;
        private String mobile;
        private String nick;
        private Object open_id;
        private Object order_by;
        /**
         * password1 is typed String while password2 is typed Object; they are independent fields,
         * and neither setter compares or checks one against the other.
         */
        private String password1;
        private Object password2;
        private String real_name;
        private String recommend_parent;
        private String remarks;
        private Object row_count;
        private Object row_num;
        private String sex;
        private String state;
        private String stopped;
        private int sys_role;
        private Object unionid;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private String update_user;
        private String vaild_type;
        private Object vip_level_id;
        private Object where_other;
        private String zid;
        private Object zx_nick;
        private Object zx_place_parent;
        private Object zx_recommend_parent;

        /**
         * Each getter below returns the stored reference itself, not a copy, so a mutable object
         * held in an Object field can be changed by whoever reads it, and the change shows in this
         * bean.
         */
        public Object getAddress() {
            return address;
        }

        /**
         * Each setter below overwrites the previous value unconditionally, with no null check and
         * no type check beyond the declared parameter type, so a later call always wins.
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

        public Object getFace_img() {
            return face_img;
        }

        public void setFace_img(Object face_img) {
            this.face_img = face_img;
        }

        /**
         * Returns 0 when setHeight was never called, because the int field starts at 0.
         */
        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public Object getIntegral_sum() {
            return integral_sum;
        }

        public void setIntegral_sum(Object integral_sum) {
            this.integral_sum = integral_sum;
        }

        public Object getIs_app() {
            return is_app;
        }

        public void setIs_app(Object is_app) {
            this.is_app = is_app;
        }

        public String getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(String is_receive) {
            this.is_receive = is_receive;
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

        public String getMember_card() {
            return member_card;
        }

        public void setMember_card(String member_card) {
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
         * Returns 0 when setSys_role was never called, the default for an int field.
         */
        public int getSys_role() {
            return sys_role;
        }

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

        public Object getVip_level_id() {
            return vip_level_id;
        }

        public void setVip_level_id(Object vip_level_id) {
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

        public Object getZx_nick() {
            return zx_nick;
        }

        public void setZx_nick(Object zx_nick) {
            this.zx_nick = zx_nick;
        }

        public Object getZx_place_parent() {
            return zx_place_parent;
        }

        public void setZx_place_parent(Object zx_place_parent) {
            this.zx_place_parent = zx_place_parent;
        }

        public Object getZx_recommend_parent() {
            return zx_recommend_parent;
        }

        public void setZx_recommend_parent(Object zx_recommend_parent) {
            this.zx_recommend_parent = zx_recommend_parent;
        }
    }
}
