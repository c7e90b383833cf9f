/*
 * Carries key and value strings with a list of ListBean entries, each recording Result,
 * MeasureType, Hipline, Waistline, Whr, MeasureTime and identifier strings plus a nested IdBean.
 * Every class here only holds data and has no logic, so nothing checks that any stored value is
 * numeric or consistent with another.
 */
package com.prilavan.model;

import java.util.List;

public class WhrTestingBean {

    private String value;
    private String key;
    /**
     * Stored and returned by reference, and null until setList is called.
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

        private String Result;
        private String MeasureType;
        /**
         * Hipline, Waistline and Whr are three independent strings, and setting one never changes
         * another. Any arithmetic on them must first parse the text and handle null or non-numeric
         * values.
         */
        private String Hipline;
        private String MeasureTime;
        private String Whr;
        private String Mobile;
        private IdBean _id;
        private String Waistline;
        private String IdCode;
        /**
         * MachineId and IdCode are identifiers held as Strings with no format check; compare
         * entries with equals, since two equal texts may be different objects.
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
