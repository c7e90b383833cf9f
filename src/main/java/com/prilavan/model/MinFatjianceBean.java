/*
 * Holds a key, a value string and a list of DataBean measurement records, each with an IdBean
 * wrapper, identifying strings, measurement strings and three int fields. Every method reads or
 * writes a single field with no conversion, so Height, Weight, Bmi and FatRate are held as text,
 * while Physique, Shape and BasicMetabolism are ints that read 0 when unset.
 */
package com.prilavan.model;

import java.util.List;

public class MinFatjianceBean {

    private String key;
    private String value;
    private List<DataBean> data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * _id is an object, not a string: the identifier sits one level down in IdBean's $oid, so
         * reading it takes get_id().get$oid(), which throws NullPointerException if _id was never
         * set.
         */
        private IdBean _id;
        private String IdCode;
        private String MachineId;

        public String getMeasureTime() {
            return MeasureTime;
        }

        /**
         * This setter and setMeasureType take a lowercase parameter that differs from the field,
         * so the bare assignment reaches the field without this.; the other setters reuse the
         * capitalised field name and need this.
         */
        public void setMeasureTime(String measureTime) {
            MeasureTime = measureTime;
        }

        public String getMeasureType() {
            return MeasureType;
        }

        public void setMeasureType(String measureType) {
            MeasureType = measureType;
        }

        private String MeasureTime;
        private String MeasureType;
        private String Height;
        private String Weight;
        private String Bmi;
        /**
         * Physique, Shape and BasicMetabolism are ints, so a record where they were never set
         * cannot be told apart from one holding 0.
         */
        private int Physique;
        private String FatRate;
        private int Shape;
        private int BasicMetabolism;
        private String Mobile;
        private String Result;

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



        public String getHeight() {
            return Height;
        }

        public void setHeight(String Height) {
            this.Height = Height;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getBmi() {
            return Bmi;
        }

        public void setBmi(String Bmi) {
            this.Bmi = Bmi;
        }

        public int getPhysique() {
            return Physique;
        }

        public void setPhysique(int Physique) {
            this.Physique = Physique;
        }

        public String getFatRate() {
            return FatRate;
        }

        public void setFatRate(String FatRate) {
            this.FatRate = FatRate;
        }

        public int getShape() {
            return Shape;
        }

        public void setShape(int Shape) {
            this.Shape = Shape;
        }

        public int getBasicMetabolism() {
            return BasicMetabolism;
        }

        public void setBasicMetabolism(int BasicMetabolism) {
            this.BasicMetabolism = BasicMetabolism;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public static class IdBean {

            /**
             * $ is a legal character in Java identifiers, so this field and its get$oid/set$oid
             * accessors compile as written.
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
