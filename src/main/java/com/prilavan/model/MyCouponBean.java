/*
 * Holds a keyed list of coupon-card records as plain mutable data. The outer object pairs a key
 * string with a list of nested records. Each nested record carries a card number, opening and
 * validity dates, two amounts and several identifiers. Every method is a bare getter or setter
 * with no checks, conversion or derived values, so a getter returns exactly what was last stored.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Outer holder. Both fields start null, so code that reads a holder whose list was never set gets
 * null from getList, not an empty list.
 */
public class MyCouponBean {
    private String key;
    private List<ListBean> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself. Later additions or removals made through that
     * reference show up in getList, and the reverse.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon-card record. The date fields are plain strings with no parsing or format check,
     * so comparing them is left to callers. A string comparison orders them correctly only when
     * every value uses the same fixed-width layout.
     */
    public static class ListBean {
        private String card_no;
        private String data_entitlement;
        private String is_open;
        private String open_date;
        private String open_date_end;
        private String open_date_start;
        /**
         * order_by, row_count, row_num and where_other are typed Object, so they accept any value.
         * A caller must test the runtime type and cast before doing arithmetic or lookups on them.
         */
        private Object order_by;
        private String pid;
        private String remarks;
        private Object row_count;
        private Object row_num;
        private String uid;
        /**
         * used_money and vaild_money are primitive floats that default to 0.0f. A record whose
         * amount was never set therefore reads as zero and cannot be told apart from a real zero.
         * A float also keeps only about seven significant digits, and 0.1f is stored as the
         * nearest binary value, not exactly one tenth.
         */
        private float used_money;
        private String vaild_date;
        private String vaild_date_end;
        private String vaild_date_start;
        private float vaild_money;
        private Object where_other;
        private String zid;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(String data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getOpen_date() {
            return open_date;
        }

        public void setOpen_date(String open_date) {
            this.open_date = open_date;
        }

        public String getOpen_date_end() {
            return open_date_end;
        }

        public void setOpen_date_end(String open_date_end) {
            this.open_date_end = open_date_end;
        }

        public String getOpen_date_start() {
            return open_date_start;
        }

        public void setOpen_date_start(String open_date_start) {
            this.open_date_start = open_date_start;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Getter names keep the field's underscore. Bean introspection decapitalizes "Used_money"
         * to "used_money", so the property name it derives matches the field name.
         */
        public float getUsed_money() {
            return used_money;
        }

        public void setUsed_money(float used_money) {
            this.used_money = used_money;
        }

        public String getVaild_date() {
            return vaild_date;
        }

        public void setVaild_date(String vaild_date) {
            this.vaild_date = vaild_date;
        }

        public String getVaild_date_start() {
            return vaild_date_start;
        }

        public void setVaild_date_end(String vaild_date_end) {
            this.vaild_date_end = vaild_date_end;
        }

        public String getVaild_date_end() {
            return vaild_date_end;
        }

        public void setVaild_date_start(String vaild_date_start) {
            this.vaild_date_start = vaild_date_start;
        }

        public float getVaild_money() {
            return vaild_money;
        }

        public void setVaild_money(float vaild_money) {
            this.vaild_money = vaild_money;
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
