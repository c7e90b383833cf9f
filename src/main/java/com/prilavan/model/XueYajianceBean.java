/*
 * Holds a value, a key and a list of DataBean entries, each one reading with HighPressure,
 * LowPressure, Pulse, Result and MeasureType, plus the MeasureTime, MachineId, IdCode and Mobile
 * it came with. All readings are Strings returned exactly as set. Nothing converts or validates
 * them, so any arithmetic or comparison is left to the caller. Each entry's _id is an IdBean
 * wrapping one $oid string.
 */
package com.prilavan.model;

import java.util.List;

public class XueYajianceBean {

    private String value;
    private String key;
    /**
     * Null until setData is called. getData returns this same list, so changes made through it
     * show up here.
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
         * HighPressure and LowPressure are independent strings. Nothing here checks that one
         * exceeds the other or that either holds a number.
         */
        private String HighPressure;
        private IdBean _id;
        private String MeasureTime;
        private String IdCode;
        private String LowPressure;
        private String MachineId;
        /**
         * Kept as text like the pressures, so an empty or non-numeric value passes through
         * unchanged and must be parsed by the caller before any arithmetic.
         */
        private String Pulse;
        private String Mobile;

        public String getLowPressure() {
            return LowPressure;
        }

        public void setLowPressure(String lowPressure) {
            // The parameter is lowerCamel and the field is capitalised, so this assignment reaches
            // the field without this. If the parameter were renamed to LowPressure, the line would
            // assign the parameter to itself and leave the field unchanged.
            LowPressure = lowPressure;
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
         * The same single-$oid wrapper as in the other record beans, but a distinct nested type,
         * so an IdBean from one bean cannot be assigned to another's _id.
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
