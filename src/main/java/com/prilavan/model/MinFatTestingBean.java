/*
 * Holds a key and a list of ListBean readings, each a pair of strings; the methods only store and
 * return fields, and the list is kept by reference.
 */
package com.prilavan.model;

import java.util.List;

/**
 * The day's body-composition readings (SINGLETESTING): list[].MeasureTime and Bmi.
 */
public class MinFatTestingBean {
    private String key;
    private List<ListBean> list;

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
        private String MeasureTime;
        private String Bmi;

        public String getMeasureTime() {
            return MeasureTime;
        }

        /**
         * The parameter shares the field's capitalised name, so the this. prefix is what makes the
         * assignment reach the field.
         */
        public void setMeasureTime(String MeasureTime) {
            this.MeasureTime = MeasureTime;
        }

        public String getBmi() {
            return Bmi;
        }

        public void setBmi(String Bmi) {
            this.Bmi = Bmi;
        }
    }
}
