/*
 * Holds a key, a value and a list of ListBean measurement entries, each made of an IdBean and
 * seven Strings. Accessors only store and return fields without parsing, so every reading,
 * temperature included, stays the text it was set with. None of these classes implement
 * Serializable.
 */
package com.prilavan.model;

import java.util.List;

public class TemperatureTestingBean {

    private String value;
    private String key;
    /**
     * The getter returns this same list reference, not a copy, and null when unset.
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
     * A different class from SongyaoShangpinBean.ListBean, so outside this file refer to it as
     * TemperatureTestingBean.ListBean.
     */
    public static class ListBean {

        /**
         * The fields start with a capital letter while the accessors follow camel case, so bean
         * introspection reports getResult as property "result" even though the field is named
         * "Result". Tools that bind by field and tools that bind by accessor therefore see
         * different names.
         */
        private IdBean _id;
        private String MeasureTime;
        private String Result;
        private String Temperature;
        private String Mobile;
        private String IdCode;
        private String MachineId;
        private String MeasureType;

        public String getResult() {
            return Result;
        }

        /**
         * Assigns without this. because the lowercase parameter differs from the capitalised
         * field. Renaming the parameter to the field's exact name would make the line assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setResult(String result) {
            Result = result;
        }

        public String getMeasureType() {
            return MeasureType;
        }

        public void setMeasureType(String measureType) {
            MeasureType = measureType;
        }

        /**
         * Introspection reports this getter as property "_id".
         */
        public IdBean get_id() {
            return _id;
        }

        public void set_id(IdBean _id) {
            this._id = _id;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }

        public void setMeasureTime(String measureTime) {
            MeasureTime = measureTime;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String temperature) {
            Temperature = temperature;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getIdCode() {
            return IdCode;
        }

        public void setIdCode(String idCode) {
            IdCode = idCode;
        }

        public String getMachineId() {
            return MachineId;
        }

        public void setMachineId(String machineId) {
            MachineId = machineId;
        }

        /**
         * Static inside a static class, so it is created as new
         * TemperatureTestingBean.ListBean.IdBean() with no outer instances.
         */
        public static class IdBean {

            /**
             * '$' is a legal Java identifier character, so get$oid is reported as property "$oid".
             */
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
