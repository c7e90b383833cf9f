/*
 * Holds a keyed list of measurement records plus a separate value string. Each record stores its
 * readings and identifiers as strings and nests an object wrapping a single id string. Every
 * method is a bare getter or setter with no parsing, so readings such as Hr stay text until a
 * caller converts them.
 */
package com.prilavan.model;

import java.util.List;

public class PEEcgTestingBean {

    private String key;
    private String value;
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

    /**
     * Fields are capitalized (Hr, IdCode, MachineId) while getters follow the get-prefix form.
     * Bean introspection decapitalizes "Hr" to "hr", so accessor-based property names differ in
     * case from the field names.
     */
    public static class ListBean {
        private String Hr;
        private String IdCode;
        private String MachineId;
        private String MeasureTime;
        private String MeasureType;
        private String Mobile;
        private IdBean _id;

        public String getMeasureType() {
            return MeasureType;
        }

        /**
         * The parameter measureType differs from the field MeasureType only in case, so the
         * assignment reaches the field without this. Naming the parameter MeasureType would shadow
         * the field and make the assignment a self-assignment.
         */
        public void setMeasureType(String measureType) {
            MeasureType = measureType;
        }

        public IdBean get_id() {
            return _id;
        }

        public void set_id(IdBean _id) {
            this._id = _id;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }

        public void setMeasureTime(String MeasureTime) {
            this.MeasureTime = MeasureTime;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getHr() {
            return Hr;
        }

        public void setHr(String Hr) {
            this.Hr = Hr;
        }

        public String getIdCode() {
            return IdCode;
        }

        public void setIdCode(String IdCode) {
            this.IdCode = IdCode;
        }

        public String getMachineId() {
            return MachineId;
        }

        public void setMachineId(String MachineId) {
            this.MachineId = MachineId;
        }

        /**
         * Wraps a single id string. The $ in $oid is a legal Java identifier character, so the
         * field and its accessors compile as written.
         */
        public static class IdBean {
            private String $oid;

            public String get$oid() {
                return $oid;
            }

            public void set$oid(String $oid) {
                this.$oid = $oid;
            }
        }
    }
}
