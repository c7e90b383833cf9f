/*
 * Carries a paged result: a page count, the strings key and value, and a list of ListBean records,
 * each a flat set of values for one entry. Every method reads or writes one field only, so there
 * is no call order and no state shared between instances. Unset int fields read 0, and every other
 * field reads null until set.
 */
package com.prilavan.model;

import java.util.List;

public class FuelCardBean {

    /**
     * Primitive int defaulting to 0; nothing here ties it to the size of list.
     */
    private int total_pages;
    private String key;
    private String value;
    /**
     * Null until setList is called, since no list is created here.
     */
    private List<ListBean> list;

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Writing this.key or key reads the same field here, since no local variable shadows it.
     */
    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's reference, so both sides share one list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of list; static, so it can be created without a FuelCardBean.
     */
    public static class ListBean {

        private String card_type;
        /**
         * cardid, userid and zid are separate Strings; setting one leaves the others unchanged.
         */
        private String cardid;
        private String create_time;
        /**
         * create_time_end and create_time_start are Object, while create_time is a String, so they
         * need a type check before use.
         */
        private Object create_time_end;
        private Object create_time_start;
        private Object create_user;
        private Object data_entitlement;
        private String gas_card_name;
        /**
         * Kept as a String, so leading zeros or a plus sign are preserved as given.
         */
        private String gas_card_tel;
        private Object order_by;
        private Object remarks;
        /**
         * row_count and row_num are Object, so the numeric type of a stored value depends on who
         * set it.
         */
        private Object row_count;
        private Object row_num;
        private String state;
        private Object update_time;
        private Object update_time_end;
        private Object update_time_start;
        private Object update_user;
        private String userid;
        private Object where_other;
        private String zid;

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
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

        public String getGas_card_name() {
            return gas_card_name;
        }

        public void setGas_card_name(String gas_card_name) {
            this.gas_card_name = gas_card_name;
        }

        public String getGas_card_tel() {
            return gas_card_tel;
        }

        public void setGas_card_tel(String gas_card_tel) {
            this.gas_card_tel = gas_card_tel;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns the stored Object as is, or null if it was never set.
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

        /**
         * Returns the String exactly as stored.
         */
        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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
