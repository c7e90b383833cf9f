/*
 * Holds an order-list result as plain mutable data: a key string, a value string and a list of
 * ListBean records, each a flat set of text, numeric and untyped fields. Nothing is computed here.
 * Every setter stores its argument unchanged and every getter returns the stored field, so an
 * object reads back exactly what was last set. Neither class declares equals, hashCode or
 * toString, so both compare by identity and print in Object's default form.
 */
package com.prilavan.model;

import java.util.List;

public class PointsOrderBean {

    /**
     * value and key are separate strings with no check between them, and each stays null until its
     * setter runs.
     */
    private String value;
    private String key;
    /**
     * Stored by reference and not copied, so changes made through the list given to setList, or
     * the one returned by getList, are seen by every holder of that same list.
     */
    private List<ListBean> list;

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
     * A fresh object returns null here, not an empty list, so callers that iterate must test for
     * null first; a missing list and an empty one are distinct states.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * Being a static nested class, it is created with new PointsOrderBean.ListBean() and keeps no
     * link to an outer instance. It shares its simple name with SearchBean.ListBean, so code using
     * both must qualify one of them.
     */
    public static class ListBean {

        private String cardid;
        /**
         * cardnum and the other double fields default to 0.0, so an amount that was never set
         * cannot be told apart from a real zero.
         */
        private double cardnum;
        private String create_time;
        /**
         * Fields typed Object (create_user, order_success_time, phone, remarks, update_user)
         * accept any value. A reader must check the runtime type with instanceof before casting,
         * or a ClassCastException is thrown where it reads.
         */
        private Object create_user;
        private String description;
        private String err_msg;
        private String etype;
        /**
         * face_value, pay_integral and pay_money are binary doubles, not exact decimals: adding
         * 0.1 and 0.2 gives 0.30000000000000004, so round before showing or comparing sums.
         */
        private double face_value;
        private String game_state;
        private String game_state_msg;
        private String game_userid;
        /**
         * create_time, order_create_time, pay_time, sporder_time and update_time are plain
         * Strings, while order_success_time is Object. Nothing here parses them, so any ordering
         * is by the stored text.
         */
        private String order_create_time;
        private String order_status;
        private Object order_success_time;
        private String order_type;
        private double pay_integral;
        private double pay_money;
        private String pay_time;
        private String pay_type;
        private Object phone;
        private String product_id;
        private Object remarks;
        private String retcode;
        private String sporder_id;
        private String sporder_time;
        private String state;
        private String update_time;
        private Object update_user;
        private String userid;
        private String zid;

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public String getErr_msg() {
            return err_msg;
        }

        public void setErr_msg(String err_msg) {
            this.err_msg = err_msg;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public Object getOrder_success_time() {
            return order_success_time;
        }

        public void setOrder_success_time(Object order_success_time) {
            this.order_success_time = order_success_time;
        }

        public String getGame_userid() {
            return game_userid;
        }

        public void setGame_userid(String game_userid) {
            this.game_userid = game_userid;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getSporder_time() {
            return sporder_time;
        }

        public void setSporder_time(String sporder_time) {
            this.sporder_time = sporder_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getEtype() {
            return etype;
        }

        public void setEtype(String etype) {
            this.etype = etype;
        }

        public double getFace_value() {
            return face_value;
        }

        public void setFace_value(double face_value) {
            this.face_value = face_value;
        }

        public String getRetcode() {
            return retcode;
        }

        public void setRetcode(String retcode) {
            this.retcode = retcode;
        }

        public double getCardnum() {
            return cardnum;
        }

        /**
         * Takes a double, so a count of 3 is stored as 3.0, and reading it back as an int needs a
         * cast that truncates: (int) 2.9 yields 2.
         */
        public void setCardnum(double cardnum) {
            this.cardnum = cardnum;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        /**
         * order_status is a String, so compare it with equals. The == operator checks identity and
         * can be false for equal text that comes from different sources.
         */
        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public double getPay_integral() {
            return pay_integral;
        }

        public void setPay_integral(double pay_integral) {
            this.pay_integral = pay_integral;
        }

        public String getOrder_create_time() {
            return order_create_time;
        }

        public void setOrder_create_time(String order_create_time) {
            this.order_create_time = order_create_time;
        }

        public double getPay_money() {
            return pay_money;
        }

        public void setPay_money(double pay_money) {
            // Stores any double without a range check, including negatives and NaN. NaN is not
            // equal even to itself, so a later pay_money == x test fails for it.
            this.pay_money = pay_money;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getGame_state() {
            return game_state;
        }

        public void setGame_state(String game_state) {
            this.game_state = game_state;
        }

        public String getGame_state_msg() {
            return game_state_msg;
        }

        public void setGame_state_msg(String game_state_msg) {
            this.game_state_msg = game_state_msg;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getCreate_user() {
            return create_user;
        }

        public void setCreate_user(Object create_user) {
            this.create_user = create_user;
        }

        public String getSporder_id() {
            return sporder_id;
        }

        public void setSporder_id(String sporder_id) {
            this.sporder_id = sporder_id;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }
    }
}
