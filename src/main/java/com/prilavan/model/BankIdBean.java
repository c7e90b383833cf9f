/*
 * Data holder with the same envelope as AddOrSubBean: a key, a value string, a total page count
 * and a list of rows. Each ListBean row carries bank_code, bank_name, logo, state and audit fields
 * such as create_user and update_time. Accessors only read and write fields and do no checking.
 */
package com.prilavan.model;

import java.util.List;

public class BankIdBean {

    /**
     * Defaults to 0 when unset.
     */
    private int total_pages;
    private String value;
    private String key;
    /**
     * Null until set. getList returns the same list object, not a copy.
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

    /**
     * Static nested so list elements can be created on their own by a mapper.
     */
    public static class ListBean {

        /**
         * bank_code and bank_name are independent strings; nothing here keeps them matched.
         */
        private String bank_code;
        private String bank_name;
        /**
         * color1 and color2 are typed Object, so their content can be any type and must be checked
         * before a cast.
         */
        private Object color1;
        private Object color2;
        private String create_time;
        private Object create_time_end;
        private Object create_time_start;
        /**
         * Unlike the other beans, create_user, update_user, update_time and remarks are Strings
         * here, while their _start/_end range partners stay Object.
         */
        private String create_user;
        private Object data_entitlement;
        /**
         * The logo string is stored as given with no format check.
         */
        private String logo;
        private Object order_by;
        private String remarks;
        private Object row_count;
        private Object row_num;
        /**
         * A String, so callers compare it with equals.
         */
        private String state;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private String update_user;
        private Object where_other;
        /**
         * zid is the row's string identifier and is null until set.
         */
        private String zid;

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public Object getColor1() {
            return color1;
        }

        public void setColor1(Object color1) {
            this.color1 = color1;
        }

        public Object getColor2() {
            return color2;
        }

        public void setColor2(Object color2) {
            this.color2 = color2;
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

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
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

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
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
