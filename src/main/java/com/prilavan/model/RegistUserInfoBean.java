/*
 * Carries a key string, a server_id string and one nested ValueBean record with a large set of
 * flat account fields, all as plain mutable data. The outer class only stores and returns these
 * three references. ValueBean holds the fields, and its toString is the only readable text form in
 * the file: it lists every field in declaration order. Setters store their arguments unchanged, so
 * the ValueBean returned by getValue is the same instance that was last given to setValue.
 */
package com.prilavan.model;

/**
 * @desc: 注册用户后数据
 */

public class RegistUserInfoBean {

    /**
     * key and server_id are independent strings, null until set. Nothing links them to the nested
     * record.
     */
    private String key;
    private String server_id;
    /**
     * Held by reference, so edits made through the returned ValueBean change this object's data
     * too. It is null on a new instance, so a chained call such as getValue().getNick() throws
     * NullPointerException until setValue has run.
     */
    private ValueBean value;

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    /**
     * The outer class declares no toString, so printing it shows only the class name and a hash.
     * Use getValue().toString() to see the field text.
     */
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
     * A static nested class, so it can be built alone as new RegistUserInfoBean.ValueBean() and
     * holds no reference to the outer object.
     */
    public static class ValueBean {

        /**
         * Most fields are typed Object and take any value with no conversion. A wrong cast fails
         * at the caller's read site with ClassCastException, not when the value is set, so callers
         * must test the type first.
         */
        private Object address;
        private String app_unionid;
        private Object area_code;
        private Object birthday;
        private Object birthday_end;
        private Object birthday_start;
        /**
         * create_time and update_time are Strings, but their _start and _end companions are
         * Object. Nothing here checks that a start comes before its end or that the values share a
         * format.
         */
        private String create_time;
        private Object create_time_end;
        private Object create_time_start;
        private Object create_user;
        private Object data_entitlement;
        private Object email;
        /**
         * error_times, login_num, row_count and row_num are Object, though the class keeps other
         * numbers as int and double. A numeric read must check for Number and then call intValue
         * or doubleValue.
         */
        private Object error_times;
        private String face_img;
        private Object height;
        private Object id_no;
        /**
         * Defaults to 0.0 and carries binary rounding, so adding 0.1 and 0.2 stores
         * 0.30000000000000004.
         */
        private double integral_sum;
        /**
         * is_app and sys_role are primitive ints that read 0 when never set, so zero and absent
         * look the same. is_receive, state and stopped are Strings and stay null when absent.
         */
        private int is_app;
        private String is_receive;
        private Object join_ip;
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
        private String password1;
        private Object password2;
        private Object real_name;
        private Object recommend_parent;
        private Object remarks;
        private Object row_count;
        private Object row_num;
        private Object sex;
        private String state;
        private String stopped;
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
         * zid is a String in this record and in both ListBean classes of the sibling beans, so it
         * can pass between them without conversion.
         */
        private String zid;
        private Object zx_nick;
        private Object zx_place_parent;
        private Object zx_recommend_parent;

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

        public Object getId_no() {
            return id_no;
        }

        public void setId_no(Object id_no) {
            this.id_no = id_no;
        }

        public double getIntegral_sum() {
            return integral_sum;
        }

        /**
         * Stores the argument as given. A negative value, an infinity or NaN passes through, and
         * NaN then makes == comparisons false, even against itself.
         */
        public void setIntegral_sum(double integral_sum) {
            this.integral_sum = integral_sum;
        }

        public int getIs_app() {
            return is_app;
        }

        public void setIs_app(int is_app) {
            this.is_app = is_app;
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

        public Object getReal_name() {
            return real_name;
        }

        public void setReal_name(Object real_name) {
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

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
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

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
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

        /**
         * Accepts any object. toString appends it through that object's own toString, so a value
         * that refers back to this ValueBean makes toString recurse until StackOverflowError.
         */
        public void setZx_recommend_parent(Object zx_recommend_parent) {
            this.zx_recommend_parent = zx_recommend_parent;
        }

        /**
         * Builds a single line by string concatenation in declaration order. A field added to the
         * class must also be added here, or it will be missing from the output.
         */
        @Override
        public String toString() {
            // Most String fields are wrapped in single quotes. Object and numeric fields are not,
            // so an Integer 3 and a String "3" in login_num both print as login_num=3. A null
            // String prints inside the quotes, so a null nick shows as nick='null', the same as
            // the text "null". An unset integral_sum prints as integral_sum=0.0 and an unset
            // is_app as is_app=0.
            return "ValueBean{" +
                    "address=" + address +
                    ", app_unionid='" + app_unionid + '\'' +
                    ", area_code=" + area_code +
                    ", birthday=" + birthday +
                    ", birthday_end=" + birthday_end +
                    ", birthday_start=" + birthday_start +
                    ", create_time='" + create_time + '\'' +
                    ", create_time_end=" + create_time_end +
                    ", create_time_start=" + create_time_start +
                    ", create_user=" + create_user +
                    ", data_entitlement=" + data_entitlement +
                    ", email=" + email +
                    ", error_times=" + error_times +
                    ", face_img='" + face_img + '\'' +
                    ", height=" + height +
                    ", id_no=" + id_no +
                    ", integral_sum=" + integral_sum +
                    ", is_app=" + is_app +
                    ", is_receive='" + is_receive + '\'' +
                    ", join_ip=" + join_ip +
                    ", level_id='" + level_id + '\'' +
                    ", lock_to_time=" + lock_to_time +
                    ", lock_to_time_end=" + lock_to_time_end +
                    ", lock_to_time_start=" + lock_to_time_start +
                    ", login_num=" + login_num +
                    ", member_card=" + member_card +
                    ", mobile='" + mobile + '\'' +
                    ", nick='" + nick + '\'' +
                    ", open_id=" + open_id +
                    ", order_by=" + order_by +
                    ", password1='" + password1 + '\'' +
                    ", password2=" + password2 +
                    ", real_name=" + real_name +
                    ", recommend_parent=" + recommend_parent +
                    ", remarks=" + remarks +
                    ", row_count=" + row_count +
                    ", row_num=" + row_num +
                    ", sex=" + sex +
                    ", state='" + state + '\'' +
                    ", stopped='" + stopped + '\'' +
                    ", sys_role=" + sys_role +
                    ", unionid=" + unionid +
                    ", update_time='" + update_time + '\'' +
                    ", update_time_end=" + update_time_end +
                    ", update_time_start=" + update_time_start +
                    ", update_user=" + update_user +
                    ", vaild_type='" + vaild_type + '\'' +
                    ", vip_level_id='" + vip_level_id + '\'' +
                    ", where_other=" + where_other +
                    ", zid='" + zid + '\'' +
                    ", zx_nick=" + zx_nick +
                    ", zx_place_parent=" + zx_place_parent +
                    ", zx_recommend_parent=" + zx_recommend_parent +
                    '}';
        }
    }
}
