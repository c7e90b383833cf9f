/*
 * Holds a value, a key and a list of DataBean entries, each one reading with Oxygen, Bpm, their
 * OxygenList and BpmList companions, Result and MeasureType, plus the MeasureTime, MachineId,
 * IdCode and Mobile it came with. Every field is returned exactly as it was set, with no parsing,
 * splitting or checking. Each entry's _id is an IdBean wrapping one $oid string.
 */
package com.prilavan.model;

import java.util.List;

public class XuwYangjianceBean {

    private String value;
    private String key;
    /**
     * Null until setData is called. The getter returns this same list, not a copy.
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
         * Capitalised fields sit behind getX accessors, so binding by field name sees names like
         * Bpm while getter-based introspection sees bpm.
         */
        private String Result;
        private String MeasureType;
        private String Bpm;
        /**
         * BpmList and OxygenList are single Strings, not collections, so any series they carry
         * must be split by the caller. Bpm and Oxygen are separate fields and are not derived from
         * these lists.
         */
        private String BpmList;
        private IdBean _id;
        private String MeasureTime;
        private String IdCode;
        private String Oxygen;
        private String MachineId;
        private String Mobile;
        private String OxygenList;

        public String getOxygen() {
            return Oxygen;
        }

        public void setOxygen(String oxygen) {
            // The parameter differs from the field only in case, so the field is assigned either
            // way. The this. keeps the assignment unambiguous if the parameter is ever renamed to
            // Oxygen.
            this.Oxygen = oxygen;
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

        public String getBpmList() {
            return BpmList;
        }

        public void setBpmList(String BpmList) {
            this.BpmList = BpmList;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }

        public void setMeasureTime(String MeasureTime) {
            this.MeasureTime = MeasureTime;
        }

        public String getOxygenList() {
            return OxygenList;
        }

        public void setOxygenList(String OxygenList) {
            this.OxygenList = OxygenList;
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

        public String getBpm() {
            return Bpm;
        }

        public void setBpm(String Bpm) {
            this.Bpm = Bpm;
        }

        /**
         * Same single-$oid wrapper as in the other record beans, but a separate nested type that
         * cannot be swapped with theirs.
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
