/*
 * Data holder pairing a key string with a list of ValueBean records. Each record keeps its times
 * as plain strings, and for create, start, end and update time it also has Object-typed _start and
 * _end fields next to the value. There are also paging and filter slots such as order_by,
 * row_count, row_num and where_other. Every accessor only reads or writes its own field; nothing
 * parses, validates or derives a value.
 */
package com.prilavan.model;

import java.util.List;

public class AlarmDataBean {

    /**
     * Compared as text by callers, since it is a String here.
     */
    private String key;
    /**
     * Unlike AddOrSubBean and BankIdBean, whose value is a String, value here is a list of
     * records. Code reading both shapes must use the right type. It is null until set.
     */
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Static so a mapper can build list elements without an enclosing AlarmDataBean.
     */
    public static class ValueBean {

        /**
         * Kept as raw text: nothing here parses or checks the date format, so any ordering or
         * arithmetic is up to the caller.
         */
        private String create_time;
        /**
         * Each time field has a matching _start/_end pair typed Object, so these hold whatever
         * object was supplied, not necessarily a string.
         */
        private Object create_time_end;
        private Object create_time_start;
        private Object create_user;
        private Object data_entitlement;
        private String drugs_name;
        private String end_time;
        private Object end_time_end;
        private Object end_time_start;
        /**
         * order_by, row_count, row_num and where_other are untyped Objects; a caller must cast
         * them after checking their runtime type.
         */
        private Object order_by;
        private Object remarks;
        private Object row_count;
        private Object row_num;
        /**
         * A separate string from create_time and start_time, stored unchanged.
         */
        private String sort_time;
        private String start_time;
        private Object start_time_end;
        private Object start_time_start;
        /**
         * A String, not a number, so compare it with equals rather than ==.
         */
        private String state;
        /**
         * Stored as text; any numeric use needs parsing by the caller, which can fail on
         * non-numeric content.
         */
        private String take_amount;
        private String take_name;
        /**
         * take_time and time_type are independent strings; this class does not keep them
         * consistent with each other or with start_time and end_time.
         */
        private String take_time;
        private String time_type;
        private Object update_time;
        private Object update_time_end;
        private Object update_time_start;
        private Object update_user;
        /**
         * userid and zid are the string identifiers of a record and are null when unset.
         */
        private String userid;
        private Object where_other;
        private String zid;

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

        public String getDrugs_name() {
            return drugs_name;
        }

        public void setDrugs_name(String drugs_name) {
            this.drugs_name = drugs_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public Object getEnd_time_end() {
            return end_time_end;
        }

        public void setEnd_time_end(Object end_time_end) {
            this.end_time_end = end_time_end;
        }

        public Object getEnd_time_start() {
            return end_time_start;
        }

        public void setEnd_time_start(Object end_time_start) {
            this.end_time_start = end_time_start;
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

        public String getSort_time() {
            return sort_time;
        }

        public void setSort_time(String sort_time) {
            this.sort_time = sort_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public Object getStart_time_end() {
            return start_time_end;
        }

        public void setStart_time_end(Object start_time_end) {
            this.start_time_end = start_time_end;
        }

        public Object getStart_time_start() {
            return start_time_start;
        }

        public void setStart_time_start(Object start_time_start) {
            this.start_time_start = start_time_start;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTake_amount() {
            return take_amount;
        }

        public void setTake_amount(String take_amount) {
            this.take_amount = take_amount;
        }

        public String getTake_name() {
            return take_name;
        }

        public void setTake_name(String take_name) {
            this.take_name = take_name;
        }

        public String getTake_time() {
            return take_time;
        }

        public void setTake_time(String take_time) {
            this.take_time = take_time;
        }

        public String getTime_type() {
            return time_type;
        }

        public void setTime_type(String time_type) {
            this.time_type = time_type;
        }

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
