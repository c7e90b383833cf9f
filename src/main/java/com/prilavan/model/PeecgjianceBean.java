/*
 * Holds one record set as plain mutable state: a top-level value and key string plus a list of
 * DataBean entries, each carrying a group of String fields and a nested IdBean that wraps one more
 * String. Nothing is computed or checked; every setter stores its argument and every getter
 * returns the stored reference, so a caller fills the objects field by field and reads them back
 * in any order. All fields start as null until set.
 */
package com.prilavan.model;

import java.util.List;

public class PeecgjianceBean {


    private String value;
    private String key;
    /**
     * The list reference passed to setData is kept as is, so later changes the caller makes to
     * that list show through getData, and passing null leaves getData returning null.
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

    /**
     * Being a static nested class, DataBean can be created without an outer instance, for example
     * new PeecgjianceBean.DataBean(), and attached later through setData.
     */
    public static class DataBean {

        /**
         * Every measurement-like field here is a String, so nothing is parsed on set; a caller
         * needing a number must parse it, and Integer.parseInt on null or on text such as "72 bpm"
         * throws NumberFormatException.
         */
        private String RV5;
        private String ResultStr;
        private String PAxis;
        private String MachineId;
        private String SV1;
        private String QRSAxis;
        private String MeasureType;
        private String PR;
        private String EcgData;
        private String Mobile;
        private String QTc;
        private String MeasureTime;
        /**
         * The only non-String field; get_id returns null until set_id is called, so chaining
         * get_id().get$oid() on an unset record throws NullPointerException.
         */
        private IdBean _id;
        private String Hr;
        private String IdCode;
        private String QRS;
        private String TAxis;
        private String QT;

        public String getQRSAxis() {
            return QRSAxis;
        }

        public void setQRSAxis(String QRSAxis) {
            this.QRSAxis = QRSAxis;
        }

        public String getTAxis() {
            return TAxis;
        }

        public void setTAxis(String TAxis) {
            this.TAxis = TAxis;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }

        public void setMeasureTime(String MeasureTime) {
            this.MeasureTime = MeasureTime;
        }

        public String getPAxis() {
            return PAxis;
        }

        public void setPAxis(String PAxis) {
            this.PAxis = PAxis;
        }

        public String getIdCode() {
            return IdCode;
        }

        public void setIdCode(String IdCode) {
            this.IdCode = IdCode;
        }

        public String getHr() {
            return Hr;
        }

        public void setHr(String Hr) {
            this.Hr = Hr;
        }

        public String getQTc() {
            return QTc;
        }

        public void setQTc(String QTc) {
            this.QTc = QTc;
        }

        public String getQRS() {
            return QRS;
        }

        public void setQRS(String QRS) {
            this.QRS = QRS;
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

        public String getQT() {
            return QT;
        }

        public void setQT(String QT) {
            this.QT = QT;
        }

        public String getPR() {
            return PR;
        }

        public void setPR(String PR) {
            this.PR = PR;
        }

        public String getRV5() {
            return RV5;
        }

        public void setRV5(String RV5) {
            this.RV5 = RV5;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getResultStr() {
            return ResultStr;
        }

        public void setResultStr(String ResultStr) {
            this.ResultStr = ResultStr;
        }

        public String getMachineId() {
            return MachineId;
        }

        public void setMachineId(String MachineId) {
            this.MachineId = MachineId;
        }

        public String getSV1() {
            return SV1;
        }

        public void setSV1(String SV1) {
            this.SV1 = SV1;
        }

        public String getEcgData() {
            return EcgData;
        }

        public void setEcgData(String EcgData) {
            this.EcgData = EcgData;
        }

        public static class IdBean {
            /**
             * A dollar sign is legal in a Java identifier, so $oid and its accessors get$oid and
             * set$oid compile as ordinary members.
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
