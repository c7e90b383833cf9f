/*
 * Holds a key and value pair and a list of blood sugar readings. Each reading has string fields
 * such as BloodSugar, BloodsugarType, MeasureTime and Result, plus an IdBean wrapping one
 * identifier string. All values are plain text with no checks or conversion. Callers must parse
 * the numbers themselves and allow for null in any field, including the nested IdBean.
 */
package com.prilavan.model;

import java.util.List;

public class BloodSugerTestingBean {
    private String value;
    private String key;
    /**
     * Null until set, and getList hands out this same list rather than a copy.
     */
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

    public static class ListBean {

        private String MachineId;
        /**
         * Null until set_id is called, so callers must check it before calling get$oid on it.
         */
        private IdBean _id;
        /**
         * Stored as text; a numeric comparison or average needs parsing, which throws
         * NumberFormatException on null-free but non-numeric input and NullPointerException on
         * null with Double.parseDouble.
         */
        private String BloodSugar;
        /**
         * Free text; nothing here limits it to any fixed set of values.
         */
        private String BloodsugarType;
        private String MeasureTime;
        private String MeasureType;
        private String IdCode;
        private String Result;
        private String Mobile;

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getMeasureType() {
            return MeasureType;
        }

        public void setMeasureType(String MeasureType) {
            this.MeasureType = MeasureType;
        }

        public String getBloodsugarType() {
            return BloodsugarType;
        }

        public void setBloodsugarType(String BloodsugarType) {
            this.BloodsugarType = BloodsugarType;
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

        public String getBloodSugar() {
            return BloodSugar;
        }

        public void setBloodSugar(String BloodSugar) {
            this.BloodSugar = BloodSugar;
        }

        /**
         * Has the same shape as the other testing beans' IdBean classes but is its own type, so
         * the classes are not interchangeable.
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
