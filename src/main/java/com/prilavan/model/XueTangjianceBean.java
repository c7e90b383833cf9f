/*
 * Holds a value, a key and a list of DataBean entries, each one reading with BloodSugar,
 * BloodsugarType, Result and MeasureType, plus the MeasureTime, MachineId, IdCode and Mobile it
 * came with. Every reading is stored as text and handed back as set, with no parsing or range
 * check. Each entry's _id is an IdBean wrapping one $oid string.
 */
package com.prilavan.model;

import java.util.List;

public class XueTangjianceBean {

    private String value;
    private String key;
    /**
     * Null until setData runs, and getData hands out this same list, not a copy.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Result;
        private String MeasureType;
        /**
         * BloodSugar and BloodsugarType differ only in the case of one s and each has its own
         * getter and setter, so they are two separate values that are easy to mix up.
         */
        private String BloodSugar;
        /**
         * get_id() may be null. The text id sits one level down, in IdBean's $oid.
         */
        private IdBean _id;
        private String MeasureTime;
        private String IdCode;
        private String MachineId;
        private String Mobile;
        private String BloodsugarType;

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
         * Holds only the $oid string. Java allows a dollar sign in identifiers, so the field and
         * its get$oid and set$oid accessors carry it as written.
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
