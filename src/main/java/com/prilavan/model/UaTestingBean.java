/*
 * Carries key and value strings and a list of ListBean entries, each with Result, MeasureType, Ua,
 * MeasureTime and identifier strings and a nested IdBean. Each class only holds data: setters
 * overwrite, getters return the current reference, and nothing is computed or checked. The entry
 * fields match UaJianceBean.DataBean one for one, but the nested types are separate classes, so
 * moving data between them means copying field by field.
 */
package com.prilavan.model;

import java.util.List;

public class UaTestingBean {

    private String value;
    private String key;
    /**
     * getList returns this same list object, so callers that modify it change the bean's contents;
     * it is null until setList is called.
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
        private String Ua;
        private String MeasureTime;
        private String Mobile;
        /**
         * _id holds a nested IdBean whose only field is $oid. It stays null unless set_id is
         * called, so calling get_id().get$oid() on an unset entry throws NullPointerException.
         */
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
