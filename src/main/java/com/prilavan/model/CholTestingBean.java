/*
 * Holds a key and value pair and a list of readings. Each reading carries Chol and Temperature
 * values as Strings, along with MeasureTime, MeasureType, Result, Mobile and IdCode, and a nested
 * IdBean wrapping one identifier. Both measured values sit in the same record, and either may be
 * null. No method parses or checks a value, so callers convert and null-check each field.
 */
package com.prilavan.model;

import java.util.List;

public class CholTestingBean {

    private String key;
    private String value;
    /**
     * Null until setList is called; getList returns this same list.
     */
    private List<ListBean> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String MachineId;
        private String MeasureTime;
        /**
         * Null until set_id runs, so code must check it before reading get$oid.
         */
        private IdBean _id;
        private String MeasureType;
        private String Result;
        /**
         * Text, not a number. Parse before arithmetic, and expect NumberFormatException on
         * non-numeric text.
         */
        private String Chol;
        private String IdCode;
        private String Mobile;
        /**
         * Stored beside Chol with no rule requiring either one to be present.
         */
        private String Temperature;

        public String getChol() {
            return Chol;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setChol(String Chol) {
            this.Chol = Chol;
        }

        public void setTemperature(String Temperature) {
            this.Temperature = Temperature;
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

        public String getMeasureTime() {
            return MeasureTime;
        }

        public void setMeasureTime(String MeasureTime) {
            this.MeasureTime = MeasureTime;
        }

        public String getMeasureType() {
            return MeasureType;
        }

        public void setMeasureType(String MeasureType) {
            this.MeasureType = MeasureType;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public IdBean get_id() {
            return _id;
        }

        public void set_id(IdBean _id) {
            this._id = _id;
        }

        /**
         * Its own nested type, not shared with the IdBean classes of the other testing beans.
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
