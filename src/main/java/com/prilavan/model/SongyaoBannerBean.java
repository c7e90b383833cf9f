/*
 * Holds a key and a list of entries. Each entry carries an img string, a seq string, a pid and
 * several Object fields that accept any value. Every accessor only reads or replaces one field,
 * with no checks or copies.
 */
package com.prilavan.model;

import java.util.List;

public class SongyaoBannerBean {

    private String key;
    /**
     * Null until setList runs; the list passed in is stored by reference, not copied.
     */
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

    /**
     * Shares its simple name with ShangpinBean.ListBean but is an unrelated type, so code that
     * uses both must qualify each one by its outer class.
     */
    public static class ListBean {

        private Object data_entitlement;
        private Object row_num;
        private String img;
        private Object row_count;
        /**
         * seq is a String, so comparing two values as text puts "10" before "9"; a numeric order
         * needs parsing first.
         */
        private String seq;
        private Object where_other;
        private String pid;

        private Object order_by;
        private Object remarks;
        private String zid;

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
