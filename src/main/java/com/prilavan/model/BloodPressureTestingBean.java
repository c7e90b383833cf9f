/*
 * Holds a key and value pair plus a list of blood pressure readings. Each reading is a set of
 * string fields and a nested IdBean that wraps one identifier string. Every measured value,
 * including HighPressure, LowPressure and Pulse, is stored as text. Any arithmetic or comparison
 * therefore needs the caller to parse it and handle null or non-numeric input.
 */
package com.prilavan.model;

import java.util.List;

public class BloodPressureTestingBean {

    private String value;
    private String key;
    /**
     * Null until setList is called; getList returns this same reference, so changes made through
     * it change the bean.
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

    /**
     * Static, so readings can be created without an enclosing BloodPressureTestingBean.
     */
    public static class ListBean {

        /**
         * A nested object rather than a string. get_id returns null until set_id runs, so
         * get_id().get$oid() on a fresh reading throws NullPointerException.
         */
        private IdBean _id;
        /**
         * Under standard JavaBeans naming, a capitalised field like this one maps to a property
         * whose first letter is lower-cased, so getMeasureTime exposes measureTime. Tools that go
         * by fields and tools that go by properties therefore see different names.
         */
        private String MeasureTime;
        private String LowPressure;
        private String Mobile;
        private String MeasureType;
        private String Result;
        private String Pulse;
        private String IdCode;
        private String MachineId;
        /**
         * Text, not a number: comparing two readings as strings orders "9" after "120", so parse
         * before comparing.
         */
        private String HighPressure;

        public String getLowPressure() {
            return LowPressure;
        }

        public void setLowPressure(String LowPressure) {
            this.LowPressure = LowPressure;
        }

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

        public String getPulse() {
            return Pulse;
        }

        public void setPulse(String Pulse) {
            this.Pulse = Pulse;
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

        public String getHighPressure() {
            return HighPressure;
        }

        public void setHighPressure(String HighPressure) {
            this.HighPressure = HighPressure;
        }

        /**
         * A separate type from the IdBean classes nested in the other testing beans, despite the
         * same shape, so an instance of one cannot be assigned to another.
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
