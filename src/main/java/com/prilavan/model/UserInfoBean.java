/*
 * Holds a keyed user response: top-level key, value, dianzi, jifen and server_id strings, plus a
 * user_info list of UserInfoBeans records, each a broad set of account and profile fields. Most
 * record fields are typed Object or String and two are int. No method converts, validates or links
 * them; setters overwrite and getters return what was stored. The two toString methods are the
 * only logic: the outer one prints its own fields and the list, and printing the list calls each
 * record's toString in turn.
 */
package com.prilavan.model;

import java.util.List;

public class UserInfoBean {

    private String key;
    /**
     * dianzi and jifen are Strings here, while UserHuiyuanBean.CenterBean keeps the same names as
     * doubles, so moving values between the two classes needs parsing or formatting.
     */
    private String dianzi;
    private String jifen;
    private String value;
    private String server_id;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * user_info is declared after the other fields' accessors but is an ordinary field. It is
     * stored by reference and stays null until setUser_info is called.
     */
    private List<UserInfoBeans> user_info;

    public List<UserInfoBeans> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<UserInfoBeans> user_info) {
        this.user_info = user_info;
    }

    /**
     * Builds the text from key, user_info, dianzi, jifen and value in that order, wrapping the
     * string fields in single quotes. user_info is printed by the list's own toString, which for
     * the standard list classes calls UserInfoBeans.toString on each element, and null fields
     * print as the text null. For example, with key set to "k" and nothing else set, the result is
     * UserInfoBean{key='k', user_info=null, dianzi='null', jifen='null', value='null'}.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" + "key='" + key + '\'' + ", user_info=" + user_info + ", dianzi='" + dianzi + '\'' + ", jifen='" + jifen + '\'' + ", value='" + value + '\'' + '}';
    }

    /**
     * One user record. Fields typed Object accept any value, so code reading them must check the
     * runtime type before casting, and a wrong cast throws ClassCastException.
     */
    public static class UserInfoBeans {
        private Object address;
        private Object birthday;
        /**
         * birthday_start and birthday_end sit beside birthday as separate Objects; nothing here
         * relates them or checks their order.
         */
        private Object birthday_end;
        private Object birthday_start;
        private String create_time;
        /**
         * create_time is a String while create_time_start and create_time_end are Objects, so the
         * three cannot be compared without converting each one.
         */
        private Object create_time_end;
        private Object create_time_start;
        private Object create_user;
        private Object data_entitlement;
        private Object email;
        /**
         * error_times is an Object, not a number, so counting with it needs a type check and a
         * conversion.
         */
        private Object error_times;
        private String face_img;
        private Object height;
        private Object id_no;
        private Object join_ip;
        private Object level_id;
        /**
         * lock_to_time and its start and end companions are all Objects, and nothing in this class
         * links them.
         */
        private Object lock_to_time;
        private Object lock_to_time_end;
        private Object lock_to_time_start;
        /**
         * login_num is a primitive int, so a record that never had it set reports 0, the same as a
         * real count of zero.
         */
        private int login_num;
        private String mobile;
        private String nick;
        private Object open_id;
        private Object order_by;
        /**
         * password1 is a String but password2 is an Object, so code handling both must treat them
         * differently.
         */
        private String password1;
        private Object password2;
        private String real_name;
        private String recommend_parent;
        private Object remarks;
        /**
         * row_count and row_num are Objects, so any numeric use needs a type check and a
         * conversion first.
         */
        private Object row_count;
        private Object row_num;
        private Object sex;
        private String state;
        /**
         * state and stopped are separate Strings, and nothing here keeps them consistent with each
         * other.
         */
        private String stopped;
        /**
         * sys_role is an int that defaults to 0 when unset, unlike most fields here, which default
         * to null.
         */
        private int sys_role;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private Object update_user;
        /**
         * vaild_type is spelled as it stands, and its getter and setter repeat that spelling, so a
         * rename has to change all three together.
         */
        private String vaild_type;
        /**
         * vip_level_id is a String while level_id is an Object, so the two cannot be compared
         * directly.
         */
        private String vip_level_id;
        private Object where_other;
        private String zid;
        /**
         * is_open_face is a String rather than a boolean, so callers compare its text and must
         * decide how to treat null.
         */
        private String is_open_face;
        private String member_card;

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

        public Object getJoin_ip() {
            return join_ip;
        }

        public void setJoin_ip(Object join_ip) {
            this.join_ip = join_ip;
        }

        /**
         * level_id is an Object here, while UserHuiyuanBean.CenterBean stores level_id as a
         * String.
         */
        public Object getLevel_id() {
            return level_id;
        }

        public void setLevel_id(Object level_id) {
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

        public int getLogin_num() {
            return login_num;
        }

        public void setLogin_num(int login_num) {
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

        /**
         * Concatenates the fields from address to zid in declaration order. Object fields print
         * through their own toString, many String fields are wrapped in single quotes, ints print
         * as digits, and any null prints as null. On a record where only login_num was set to 3,
         * the text shows login_num=3, sys_role=0, every Object field as null and each quoted
         * string as 'null'.
         */
        @Override
        public String toString() {
            return "UserInfoBeans{" + "address=" + address + ", birthday=" + birthday + ", birthday_end=" + birthday_end + ", birthday_start=" + birthday_start + ", create_time='" + create_time + '\'' + ", create_time_end=" + create_time_end + ", create_time_start=" + create_time_start + ", create_user=" + create_user + ", data_entitlement=" + data_entitlement + ", email=" + email + ", error_times=" + error_times + ", face_img=" + face_img + ", height=" + height + ", id_no=" + id_no + ", join_ip=" + join_ip + ", level_id=" + level_id + ", lock_to_time=" + lock_to_time + ", lock_to_time_end=" + lock_to_time_end + ", lock_to_time_start=" + lock_to_time_start + ", login_num=" + login_num + ", mobile='" + mobile + '\'' + ", nick='" + nick + '\'' + ", open_id=" + open_id + ", order_by=" + order_by + ", password1='" + password1 + '\'' + ", password2=" + password2 + ", real_name='" + real_name + '\'' + ", recommend_parent='" + recommend_parent + '\'' + ", remarks=" + remarks + ", row_count=" + row_count + ", row_num=" + row_num + ", sex=" + sex + ", state='" + state + '\'' + ", stopped='" + stopped + '\'' + ", sys_role=" + sys_role + ", update_time='" + update_time + '\'' + ", update_time_end=" + update_time_end + ", update_time_start=" + update_time_start + ", update_user=" + update_user + ", vaild_type='" + vaild_type + '\'' + ", vip_level_id='" + vip_level_id + '\'' + ", where_other=" + where_other + ", zid='" + zid + '\'' + '}';
        }
    }
}
