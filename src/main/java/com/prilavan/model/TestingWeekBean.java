/*
 * Holds a keyed response: key and value strings, plus a list of DataBean records that each carry
 * measurement strings, identifiers and a nested IdBean. The outer bean, each DataBean and each
 * IdBean only store values. Every getter returns the stored field, and every setter overwrites it
 * without any check, so null and empty values pass straight through. Data moves one way, from the
 * setters that fill an instance to the getters that read it back.
 */
package com.prilavan.model;

import java.util.List;

public class TestingWeekBean {

    private String value;
    private String key;
    /**
     * The list is stored by reference and not copied, so later changes made through the caller's
     * list show up through getData; getData returns null until setData is called.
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

        /**
         * Field names start with capital letters and are matched by their getters and setters, so
         * renaming a field must be mirrored in both.
         */
        private String Result;
        private String MeasureType;
        /**
         * Chol and Temperature are both kept as text, so any arithmetic or comparison must first
         * parse them and handle null or text that is not a number.
         */
        private String Chol;
        private String MeasureTime;
        private String Temperature;
        private String Mobile;
        private IdBean _id;
        private String IdCode;
        private String MachineId;

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public String getMeasureType() {
            return MeasureType;
        }

        public void setMeasureType(String measureType) {
            MeasureType = measureType;
        }

        public void setChol(String chol) {
            Chol = chol;
        }

        public void setTemperature(String temperature) {
            Temperature = temperature;
        }

        public String getChol() {
            return Chol;
        }

        public String getTemperature() {
            return Temperature;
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
