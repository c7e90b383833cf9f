/*
 * Holds a record set made of a value, a key and a list of DataBean entries, where each entry is
 * one reading with Hipline, Waistline, Whr, Result and MeasureType, plus the MeasureTime,
 * MachineId, IdCode and Mobile it came with. Every reading is kept as a String and returned
 * exactly as set, with no parsing or range check. Each entry's _id is an IdBean wrapping one $oid
 * string. No accessor depends on another, so setters may run in any order.
 */
package com.prilavan.model;

import java.util.List;

public class WhrjianceBean {

    private String value;
    private String key;
    /**
     * Starts null until setData is called, so a caller looping over getData() must handle null as
     * well as an empty list.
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Fields start with a capital letter while accessors use getX naming. A JavaBeans
         * introspector therefore reports the property as result, whereas anything binding by field
         * name sees Result, so keep the spelling when renaming.
         */
        private String Result;
        private String MeasureType;
        private String Hipline;
        /**
         * A nested object rather than a string, so get_id() can be null and the text id is reached
         * through get_id().get$oid().
         */
        private IdBean _id;
        private String MeasureTime;
        private String IdCode;
        private String MachineId;
        private String Whr;
        private String Mobile;
        private String Waistline;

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

        public String getHipline() {
            return Hipline;
        }

        public void setHipline(String Hipline) {
            this.Hipline = Hipline;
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

        public String getWhr() {
            return Whr;
        }

        public void setWhr(String Whr) {
            this.Whr = Whr;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getWaistline() {
            return Waistline;
        }

        public void setWaistline(String Waistline) {
            this.Waistline = Waistline;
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
