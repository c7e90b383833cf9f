/*
 * Plain data holder for a paged response made of a status key, a value string, a total page count
 * and a list of ListBean rows. Each getter returns its field and each setter stores its argument,
 * with no checks or conversion. The snake_case property names match keys such as total_pages one
 * to one, so a bean-based JSON mapper can fill this type directly.
 */
package com.prilavan.model;

import java.util.List;

/**
 * 包名:   com.prilavan.model
 * 描述：血糖总数据
 */
public class AddOrSubBean {

    /**
     * Stays 0 when never set, so an unset count looks the same as an empty result.
     */
    private int total_pages;
    private String value;
    private String key;
    /**
     * Null until setList is called. The getter hands back the stored list itself, so changes a
     * caller makes to it show up in this bean.
     */
    private List<ListBean> list;

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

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
     * Static nested so it can be created without an outer AddOrSubBean, which reflection-based
     * mappers need for list elements.
     */
    public static class ListBean {

        /**
         * The int readings default to 0 when unset, so a missing value cannot be told apart from a
         * real 0.
         */
        private int bloodPressure;
        private int bloodSugar;
        private int bo;
        private int chol;
        /**
         * Object-typed fields keep whatever the setter was given; a caller must check the runtime
         * type before casting.
         */
        private Object data_entitlement;
        private int minFat;
        private Object order_by;
        private int peecg;
        /**
         * pid and zid are the only string identifiers on a row and are null until set.
         */
        private String pid;
        private Object remarks;
        private Object row_count;
        private Object row_num;
        private int temperature;
        private int ua;
        private Object where_other;
        private int whr;
        private String zid;

        public int getMinFat() {
            return minFat;
        }

        public void setMinFat(int minFat) {
            this.minFat = minFat;
        }

        public int getBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(int bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public int getBloodSugar() {
            return bloodSugar;
        }

        public void setBloodSugar(int bloodSugar) {
            this.bloodSugar = bloodSugar;
        }

        public int getBo() {
            return bo;
        }

        public void setBo(int bo) {
            this.bo = bo;
        }

        public int getChol() {
            return chol;
        }

        public void setChol(int chol) {
            this.chol = chol;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public int getPeecg() {
            return peecg;
        }

        public void setPeecg(int peecg) {
            this.peecg = peecg;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public int getTemperature() {
            return temperature;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public int getUa() {
            return ua;
        }

        public void setUa(int ua) {
            this.ua = ua;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public int getWhr() {
            return whr;
        }

        public void setWhr(int whr) {
            this.whr = whr;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
