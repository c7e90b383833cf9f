/*
 * Wraps key and value strings with a list of DataBean entries, each holding Result, MeasureType,
 * Temperature, MeasureTime and identifier strings plus an IdBean. Every class here only stores and
 * returns what it is given, with no parsing or validation. Any field that was never set is null.
 */
package com.prilavan.model;

import java.util.List;

public class TiWenBean {

    private String value;
    private String key;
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
         * Temperature is kept as text, so any comparison or arithmetic needs a parse first, and
         * the caller must handle null or text that is not a number.
         */
        private String Temperature;
        private String MeasureTime;
        private String Mobile;
        private IdBean _id;
        private String IdCode;
        private String MachineId;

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

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String Temperature) {
            this.Temperature = Temperature;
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

        public IdBean get_id() {
            return _id;
        }

        public void set_id(IdBean _id) {
            this._id = _id;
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
         * This IdBean is its own nested type, separate from the same-shaped IdBean classes nested
         * in the other beans, so an instance of one cannot be assigned to another bean's _id.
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
