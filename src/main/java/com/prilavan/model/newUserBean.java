/*
 * Holds a value and a key string, two String amounts dianzi and jifen, and a nested NewAppUserBean
 * carrying one user's profile fields. The outer accessors and the nested ones are independent, so
 * the nested profile is null until setNewAppUser supplies it. Apart from two int flags and one
 * double, every profile field is a String returned exactly as set. Nothing here converts,
 * validates or cross-checks values.
 */
package com.prilavan.model;

public class newUserBean {

    private String value;
    /**
     * dianzi and jifen are Strings here, while WollectBalanceBean holds the same names as double,
     * so values copied between the two classes need converting by the caller.
     */
    private String dianzi;
    private String jifen;
    private String key;
    /**
     * Null until setNewAppUser is called, so getNewAppUser().getX() needs a null check first.
     */
    private NewAppUserBean newAppUser;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public NewAppUserBean getNewAppUser() {
        return newAppUser;
    }

    public void setNewAppUser(NewAppUserBean newAppUser) {
        this.newAppUser = newAppUser;
    }

    /**
     * Static, so it can be built on its own with new newUserBean.NewAppUserBean() and then passed
     * to setNewAppUser.
     */
    public static class NewAppUserBean {

        /**
         * sys_role and is_app are int and start at 0, so an unset value cannot be told apart from
         * an explicit 0. Most other fields here are Strings that start null.
         */
        private int sys_role;
        /**
         * Dates such as birthday, create_time and update_time are plain Strings with no enforced
         * format, so comparing or sorting them depends on how the caller parses them.
         */
        private String birthday;
        /**
         * stopped, state, is_receive and vaild_type hold status as text, so checks must compare
         * strings, and null means never set.
         */
        private String stopped;
        private String face_img;
        private String create_time;
        private String level_id;
        private String nick;
        private String password1;
        private String recommend_parent;
        private String state;
        private String update_time;
        private String mobile;
        private String real_name;
        private String is_receive;
        /**
         * vaild_type keeps this spelling in the field, getter and setter, and in weixinBean too.
         */
        private String vaild_type;
        private String id_no;
        private String sex;
        private int is_app;
        /**
         * The only double in this type. It starts at 0.0 and, unlike the outer dianzi and jifen
         * strings, needs no parsing before arithmetic.
         */
        private double integral_sum;
        private String zid;
        private String vip_level_id;

        public int getSys_role() {
            return sys_role;
        }

        public void setSys_role(int sys_role) {
            this.sys_role = sys_role;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPassword1() {
            return password1;
        }

        public void setPassword1(String password1) {
            this.password1 = password1;
        }

        public String getRecommend_parent() {
            return recommend_parent;
        }

        public void setRecommend_parent(String recommend_parent) {
            this.recommend_parent = recommend_parent;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(String is_receive) {
            this.is_receive = is_receive;
        }

        public String getVaild_type() {
            return vaild_type;
        }

        public void setVaild_type(String vaild_type) {
            this.vaild_type = vaild_type;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getIs_app() {
            return is_app;
        }

        public void setIs_app(int is_app) {
            this.is_app = is_app;
        }

        public double getIntegral_sum() {
            return integral_sum;
        }

        public void setIntegral_sum(double integral_sum) {
            this.integral_sum = integral_sum;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getVip_level_id() {
            return vip_level_id;
        }

        public void setVip_level_id(String vip_level_id) {
            this.vip_level_id = vip_level_id;
        }
    }
}
