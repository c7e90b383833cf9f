/*
 * Carries a key string and a list of ValueBean records, each a flat row of column metadata with
 * creation and update fields. Both classes implement Serializable, so an instance can go through
 * Java serialization as long as the list and every Object-typed field hold serializable values at
 * that moment. The only behaviour beyond accessors is ValueBean's toString, which lists every
 * field in declaration order.
 */
package com.prilavan.model;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {

    /**
     * This fixes the stream version. Changing it makes previously serialized HomeDataBean data
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 36L;

    private String key;
    /**
     * The list implementation must itself be serializable, otherwise writing the outer bean throws
     * NotSerializableException.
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

    /**
     * The given list is stored by reference, so later changes to that list show up in this bean
     * and in its serialized form.
     */
    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * ValueBean must stay Serializable because its instances are reached through the outer bean's
     * list during serialization. It declares no serialVersionUID of its own, so the runtime
     * computes one from the class shape, and adding or renaming a field changes it.
     */
    public static class ValueBean implements Serializable {
        private String column_name;
        private String column_type;
        private String create_time;
        /**
         * The Object-typed fields accept any value, so callers must check the type before casting.
         * A non-serializable value stored here makes serialization of the enclosing bean fail.
         */
        private Object create_time_end;
        private Object create_time_start;
        private String create_user;
        private Object data_entitlement;
        private Object order_by;
        private String parentid;
        private String remarks;
        private Object row_count;
        private Object row_num;
        /**
         * seq is a primitive int and reads 0 when never set, unlike the other fields, which read
         * null.
         */
        private int seq;
        private String state;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private String update_user;
        private Object where_other;
        private String zid;

        public String getColumn_name() {
            return column_name;
        }

        public void setColumn_name(String column_name) {
            this.column_name = column_name;
        }

        public String getColumn_type() {
            return column_type;
        }

        public void setColumn_type(String column_type) {
            this.column_type = column_type;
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

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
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

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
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

        @Override
        public String toString() {
            return "ValueBean{" + "column_name='" + column_name + '\'' + ", column_type='" + column_type + '\'' + ", create_time='" + create_time + '\'' + ", create_time_end=" + create_time_end + ", create_time_start=" + create_time_start + ", " +
                    "create_user='" + create_user + '\'' + ", data_entitlement=" + data_entitlement + ", order_by=" + order_by + ", parentid='" + parentid + '\'' + ", remarks='" + remarks + '\'' + ", row_count=" + row_count + ", row_num=" +
                    row_num + ", seq=" + seq + ", state='" + state + '\'' + ", update_time='" + update_time + '\'' + ", update_time_end=" + update_time_end + ", update_time_start=" + update_time_start + ", update_user='" + update_user + '\'' +
                    ", where_other=" + where_other + ", zid='" + zid + '\'' + '}';
        }
    }
}
