/*
 * Holds a key and value pair and a list of blood oxygen readings. Each reading stores single
 * values (Oxygen, Bpm) and series fields (OxygenList, BpmList), all as Strings, plus an IdBean
 * wrapping one identifier. Nothing is parsed or checked here. Callers convert the text, split the
 * series fields and handle nulls themselves.
 */
package com.prilavan.model;

import java.util.List;

public class BoTestingBean {

    private String value;
    private String key;
    /**
     * Null until set; the getter returns this very list, so edits through it reach the bean.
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
         * A single reading held as text; it must be parsed before any numeric use.
         */
        private String Oxygen;
        /**
         * Null until set_id is called; dereferencing it on a fresh record throws
         * NullPointerException.
         */
        private IdBean _id;
        /**
         * Despite its name this is one String, not a java.util.List. Any splitting into separate
         * values is up to the caller, and nothing here checks the text's layout.
         */
        private String BpmList;
        private String MeasureTime;
        /**
         * Also a single String rather than a list; it has no tie to Oxygen, so nothing keeps the
         * two consistent.
         */
        private String OxygenList;
        private String MeasureType;
        private String IdCode;
        private String Result;
        private String Bpm;
        private String Mobile;

        public String getOxygen() {
            return Oxygen;
        }

        public void setOxygen(String Oxygen) {
            this.Oxygen = Oxygen;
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
         * A separate nested type from the identically shaped IdBean classes elsewhere, so values
         * cannot be passed across.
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
