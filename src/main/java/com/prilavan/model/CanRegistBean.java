/*
 * Holds a key and value pair and a single ParametersBean record rather than a list. The record
 * carries p_key, p_value and p_name strings, audit fields for creating and updating, and several
 * untyped Object fields. Every accessor simply stores or returns its field, with no validation. A
 * caller reading the parameter must null-check both the parameters reference and the string it
 * wants.
 */
package com.prilavan.model;

public class CanRegistBean {

    private String value;
    /**
     * Null until setParameters is called, so getParameters().getP_value() on a fresh bean throws
     * NullPointerException.
     */
    private ParametersBean parameters;
    private String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ParametersBean getParameters() {
        return parameters;
    }

    public void setParameters(ParametersBean parameters) {
        this.parameters = parameters;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Static, so a parameters record can be built on its own without an outer CanRegistBean.
     */
    public static class ParametersBean {

        /**
         * This field and the other Object fields have no fixed runtime type; a reader must use
         * instanceof before casting.
         */
        private Object order_by;
        private Object row_count;
        /**
         * A String identifier with no format or uniqueness check here.
         */
        private String zid;
        /**
         * Text only: any numeric or boolean reading of the parameter must be parsed by the caller,
         * who also handles null.
         */
        private String p_value;
        private String p_key;
        /**
         * Free text compared only by callers; nothing here restricts its values.
         */
        private String state;
        private Object row_num;
        private String p_name;
        private String create_user;
        /**
         * The start and end pairs for create and update time are untyped. Nothing here checks that
         * a start comes before its end.
         */
        private Object create_time_start;
        private Object create_time_end;
        private Object update_time_start;
        private Object update_time_end;
        private Object data_entitlement;
        /**
         * Declared Object here, while the same-named field in BannerZixunBean.ListBean is a
         * String, so code shared between the two cannot read it the same way.
         */
        private Object remarks;
        /**
         * create_time is a String, but update_time and update_user below are Object, so the create
         * and update audit fields need different handling.
         */
        private String create_time;
        private Object update_user;
        private Object update_time;

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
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

        /**
         * Returns the stored text unchanged; null if never set.
         */
        public String getP_value() {
            return p_value;
        }

        public void setP_value(String p_value) {
            this.p_value = p_value;
        }

        public String getP_key() {
            return p_key;
        }

        public void setP_key(String p_key) {
            this.p_key = p_key;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public Object getCreate_time_end() {
            return create_time_end;
        }

        public void setCreate_time_end(Object create_time_end) {
            this.create_time_end = create_time_end;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        /**
         * Returns whatever was stored, with no conversion to a date or string.
         */
        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }
    }
}
