/*
 * Represents a page of entries, each ListBean pairing three double amounts (add_money,
 * reduce_money, vaild_money) with String and Object fields. The outer bean adds total_pages and a
 * key/value pair. No method relates the amounts to one another; each is only stored and returned,
 * so any arithmetic on them happens outside these classes. Unset doubles and the int read as 0,
 * references as null.
 */
package com.prilavan.model;

import java.util.List;

public class PointsDetailBean {

    private int total_pages;
    private String value;
    private String key;
    /**
     * setList stores the given list reference without copying, so the caller and the bean share
     * one list.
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

        /**
         * vaild_money is not derived from add_money or reduce_money; with add_money 5.0 and
         * reduce_money 2.0 set, it still reads 0.0 until setVaild_money is called.
         */
        private double vaild_money;
        private String uid;
        private Object order_by;
        /**
         * state, update_time and update_user are typed Object while create_time and create_user
         * are String, so reading the former as text needs a type check or String.valueOf, which
         * turns null into "null".
         */
        private Object state;
        private String create_time;
        /**
         * f_type and e_type are plain strings with no fixed set of values checked by the bean.
         */
        private String f_type;
        private Object create_time_end;
        private Object where_other;
        private Object create_time_start;
        private Object row_count;
        private String e_type;
        private String zid;
        private Object data_entitlement;
        private String create_user;
        private Object row_num;
        private String remarks;
        private Object update_time;
        private Object update_time_end;
        private Object update_user;
        /**
         * add_money and reduce_money are stored exactly as given, and nothing here rejects a
         * negative value for either.
         */
        private double add_money;
        private Object update_time_start;
        private double reduce_money;

        public double getVaild_money() {
            return vaild_money;
        }

        public void setVaild_money(double vaild_money) {
            this.vaild_money = vaild_money;
        }

        /**
         * uid is kept apart from zid and create_user, and setting one never changes the others.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getF_type() {
            return f_type;
        }

        public void setF_type(String f_type) {
            this.f_type = f_type;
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

        public String getE_type() {
            return e_type;
        }

        public void setE_type(String e_type) {
            this.e_type = e_type;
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns Object, so a caller expecting text must check that it is a String before
         * casting, or a stored Number causes ClassCastException.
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

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public double getAdd_money() {
            return add_money;
        }

        public void setAdd_money(double add_money) {
            this.add_money = add_money;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        /**
         * Reads back 0.0 when never set, the same as after an explicit setReduce_money(0.0).
         */
        public double getReduce_money() {
            return reduce_money;
        }

        public void setReduce_money(double reduce_money) {
            this.reduce_money = reduce_money;
        }
    }
}
