/*
 * Carries a key string and a list of ValueBean records, each holding identifiers (pid, zid), an
 * int seq and the strings z_key and z_value. Every method reads or writes one field, with no
 * ordering between calls and no shared state.
 */
package com.prilavan.model;

import java.util.List;

public class GuanxiBean {

    private String key;
    /**
     * Null until setValue is called; the setter keeps the caller's list reference rather than
     * copying it.
     */
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * One record of value; static, so it can be created on its own.
     */
    public static class ValueBean {

        private Object data_entitlement;
        private Object order_by;
        /**
         * pid and zid are independent Strings; nothing here checks that a pid matches any record's
         * zid.
         */
        private String pid;
        private Object remarks;
        private Object row_count;
        private Object row_num;
        /**
         * Primitive int defaulting to 0; the list keeps the order it was given, since nothing here
         * sorts by seq.
         */
        private int seq;
        /**
         * z_key and z_value are separate Strings, so setting one does not clear or check the
         * other.
         */
        private String z_key;
        private String z_value;
        private String zid;

        /**
         * Returns the stored Object unchanged, null included.
         */
        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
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

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getZ_key() {
            return z_key;
        }

        public void setZ_key(String z_key) {
            this.z_key = z_key;
        }

        public String getZ_value() {
            return z_value;
        }

        public void setZ_value(String z_value) {
            this.z_value = z_value;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
