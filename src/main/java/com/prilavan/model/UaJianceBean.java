/*
 * Models a response with key and value strings and a data list of DataBean entries, each recording
 * Result, MeasureType, Ua, MeasureTime and identifier strings with an IdBean. Its layout matches
 * UaTestingBean except that the list property here is named data rather than list. Its nested
 * types are also separate classes, so the two beans are not interchangeable even where the entry
 * fields agree.
 */
package com.prilavan.model;

import java.util.List;

public class UaJianceBean {

    private String value;
    private String key;
    /**
     * Held by reference and null until setData runs; an empty list stays empty, because no default
     * is supplied.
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
         * Ua is a String like every other measurement here, so convert it before comparing values
         * numerically and handle null or non-numeric text.
         */
        private String Ua;
        private String MeasureTime;
        private String Mobile;
        private IdBean _id;
        private String IdCode;
        /**
         * MachineId, IdCode and Mobile are plain strings with no format or length check.
         */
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

        public String getUa() {
            return Ua;
        }

        public void setUa(String Ua) {
            this.Ua = Ua;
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
