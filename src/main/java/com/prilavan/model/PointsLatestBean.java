/*
 * Holds a key/value string pair and a list of ListBean rows; each row records one entry through
 * many String fields, two int fields and several Object-typed fields. All methods are direct field
 * accessors, so a caller sets each field and later reads exactly what was stored; no field is
 * derived, validated or kept consistent with another. Until set, the ints read 0 and every
 * reference reads null.
 */
package com.prilavan.model;

import java.util.List;

public class PointsLatestBean {

    /**
     * This outer class has no total_pages field, so the row count is known only through
     * getList().size() once a list has been set.
     */
    private String value;
    private String key;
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String cardid;
        /**
         * pay_money and cardnum are int, so fractional values cannot be stored; a caller holding
         * 12.5 must convert it first, and the cast (int) 12.5 yields 12.
         */
        private int pay_money;
        private String product_id;
        /**
         * Defaults to 0, which reads the same as an explicit setCardnum(0).
         */
        private int cardnum;
        /**
         * state, game_state and game_state_msg are three separate strings; setting one leaves the
         * others untouched, so a caller must set each one it reads later.
         */
        private String state;
        private String userid;
        private Object order_by;
        private String create_time;
        private Object create_time_end;
        private Object where_other;
        private Object create_time_start;
        private Object row_count;
        private String zid;
        private Object data_entitlement;
        private String create_user;
        private Object row_num;
        private String order_success_time;
        private String remarks;
        private String game_state;
        private String update_time;
        private String game_userid;
        private Object update_time_end;
        /**
         * retcode is a String, so codes must be compared with equals rather than ==; "0" == new
         * String("0") is false while equals returns true.
         */
        private String retcode;
        /**
         * err_msg may be null, and string concatenation such as "error: " + getErr_msg() then
         * yields the text "error: null".
         */
        private String err_msg;
        private String update_user;
        private String order_type;
        /**
         * sporder_id and sporder_time are independent strings that the bean neither pairs nor
         * validates.
         */
        private String sporder_id;
        private Object update_time_start;
        private String sporder_time;
        private String game_state_msg;

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        /**
         * Returns the int itself, so arithmetic on it stays in int; adding two values of
         * 2000000000 overflows to -294967296.
         */
        public int getPay_money() {
            return pay_money;
        }

        public void setPay_money(int pay_money) {
            this.pay_money = pay_money;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public int getCardnum() {
            return cardnum;
        }

        public void setCardnum(int cardnum) {
            this.cardnum = cardnum;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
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

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        /**
         * Like every time field here, this is plain text and is never checked against create_time
         * or update_time.
         */
        public String getOrder_success_time() {
            return order_success_time;
        }

        public void setOrder_success_time(String order_success_time) {
            this.order_success_time = order_success_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getGame_state() {
            return game_state;
        }

        public void setGame_state(String game_state) {
            this.game_state = game_state;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getGame_userid() {
            return game_userid;
        }

        public void setGame_userid(String game_userid) {
            this.game_userid = game_userid;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        public String getRetcode() {
            return retcode;
        }

        public void setRetcode(String retcode) {
            this.retcode = retcode;
        }

        public String getErr_msg() {
            return err_msg;
        }

        public void setErr_msg(String err_msg) {
            this.err_msg = err_msg;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        /**
         * Returns null if setSporder_id was never called, so getSporder_id().isEmpty() on such a
         * row throws NullPointerException.
         */
        public String getSporder_id() {
            return sporder_id;
        }

        public void setSporder_id(String sporder_id) {
            this.sporder_id = sporder_id;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        public String getSporder_time() {
            return sporder_time;
        }

        public void setSporder_time(String sporder_time) {
            this.sporder_time = sporder_time;
        }

        public String getGame_state_msg() {
            return game_state_msg;
        }

        /**
         * Accepts any string, including an empty one, and stores it without trimming.
         */
        public void setGame_state_msg(String game_state_msg) {
            this.game_state_msg = game_state_msg;
        }
    }
}
