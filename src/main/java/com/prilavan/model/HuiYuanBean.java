/*
 * Holds a page of records: a key and a value string, an int total_pages and a list of ListBean
 * rows. Each row carries strings such as title, product, logo, bewrite and column_type, a double
 * price, an int seq, and many Object fields. Every method is a plain accessor with no validation.
 * The caller therefore decides how to read price, whether to order rows by seq, and how to cast
 * the Object fields.
 */
package com.prilavan.model;

import java.util.List;

public class HuiYuanBean {

    private String value;
    /**
     * total_pages reads 0 when never set, which cannot be told apart from an explicit page count
     * of zero.
     */
    private int total_pages;
    private String key;
    /**
     * getList hands back the stored reference, so changes made through it alter this bean; the
     * list is null until set.
     */
    private List<ListBean> list;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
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
     * Unlike HomeDataBean.ValueBean, this class neither implements Serializable nor overrides
     * toString.
     */
    public static class ListBean {
        private String create_time;
        private String product;
        private Object backup2;
        /**
         * seq is a primitive int that reads 0 when never set, and no ordering by seq happens in
         * this class.
         */
        private int seq;
        /**
         * length and width are typed Object, so no numeric type is guaranteed and they must be
         * checked or parsed before any arithmetic.
         */
        private Object length;
        /**
         * update_time is typed Object here while create_time is a String, so the two timestamps
         * need different handling. HomeDataListBean.ListBean keeps update_time as a String.
         */
        private Object update_time;
        private Object where_other;
        private String zid;
        /**
         * remarks is Object in this row, whereas the other beans in this package declare it as
         * String.
         */
        private Object remarks;
        private Object backup3;
        private String column_type;
        /**
         * price is a double, so binary floating point applies. A value such as 0.1 is not held
         * exactly, and 0.1 + 0.2 evaluates to 0.30000000000000004.
         */
        private double price;
        private Object label;
        private String logo;
        private Object classification;
        private String title;
        private Object brand;
        private Object width;
        /**
         * backup1 is a String while backup2 and backup3 are Object, so reading all three the same
         * way needs a type check first.
         */
        private String backup1;
        private String create_user;
        private Object row_count;
        private Object news;
        private String bewrite;
        private Object update_time_end;
        /**
         * update_user is typed Object here, although create_user is a String.
         */
        private Object update_user;
        private Object update_time_start;
        private Object data_entitlement;
        private String state;
        private Object create_time_start;
        private Object row_num;
        private Object order_by;
        private Object create_time_end;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public Object getBackup2() {
            return backup2;
        }

        public void setBackup2(Object backup2) {
            this.backup2 = backup2;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public Object getLength() {
            return length;
        }

        public void setLength(Object length) {
            this.length = length;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getBackup3() {
            return backup3;
        }

        public void setBackup3(Object backup3) {
            this.backup3 = backup3;
        }

        public String getColumn_type() {
            return column_type;
        }

        public void setColumn_type(String column_type) {
            this.column_type = column_type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getLabel() {
            return label;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Object getClassification() {
            return classification;
        }

        public void setClassification(Object classification) {
            this.classification = classification;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }

        public String getBackup1() {
            return backup1;
        }

        public void setBackup1(String backup1) {
            this.backup1 = backup1;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public Object getNews() {
            return news;
        }

        public void setNews(Object news) {
            this.news = news;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public Object getCreate_time_end() {
            return create_time_end;
        }

        /**
         * As with every setter in this file, the value is stored exactly as given, with no copy or
         * check.
         */
        public void setCreate_time_end(Object create_time_end) {
            this.create_time_end = create_time_end;
        }
    }
}
