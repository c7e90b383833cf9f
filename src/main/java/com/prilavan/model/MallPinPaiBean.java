/*
 * Holds a listing with the same outer shape as the banner holder: key, value, a page count and a
 * list of ListBean entries. The entries use their own nested ListBean type with a wider set of
 * fields, mixing strings, one int and many Object-typed slots. Every method only stores or returns
 * one field, with no checks, conversions or defaults, so nothing depends on call order and unset
 * references read as null.
 */
package com.prilavan.model;

import java.util.List;

public class MallPinPaiBean {


    /**
     * key and value are stored as given; no method relates one to the other.
     */
    private String key;
    /**
     * The list reference is kept as passed in, not copied, so a caller that changes its list after
     * setList also changes what getList returns.
     */
    private List<ListBean> list;
    /**
     * Primitive int: when unset it reads as 0, which cannot be told apart from a page count of
     * zero.
     */
    private int total_pages;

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

    /**
     * Declared below its accessors, which Java permits; its position has no effect on behaviour.
     */
    private String value;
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
     * Static nested type, separate from MallBannerBean.ListBean even though both have fields such
     * as create_time, seq and zid; the two are not assignable to each other.
     */
    public static class ListBean {

        private String name;
        private String logo;
        /**
         * backup1 is a String while backup2 and backup3 are Object, so the three slots cannot be
         * handled the same way without a type check.
         */
        private String backup1;
        private Object backup2;
        private Object backup3;
        private String bewrite;
        /**
         * brand, classification, label, news, price, length and width are all Object and hold
         * whatever object was set, so callers must check the runtime type before casting any of
         * them.
         */
        private Object brand;
        private Object classification;
        private String column_type;
        private String create_time;
        private Object create_time_end;
        private Object create_time_start;
        private String create_user;
        private Object data_entitlement;
        private Object label;
        private Object length;
        private Object news;
        private Object order_by;
        private Object price;
        private String product;
        /**
         * Unlike the banner entry, remarks here is Object rather than String, as are update_time
         * and update_user below, so code shared between the two entry types cannot assume a String
         * for these.
         */
        private Object remarks;
        private Object row_count;
        private Object row_num;
        /**
         * seq is the only primitive field in this entry; it reads 0 when unset, while all the
         * others read null.
         */
        private int seq;
        private String state;
        private String title;
        private Object update_time;
        private Object update_time_end;
        private Object update_time_start;
        private Object update_user;
        private Object where_other;
        private Object width;
        /**
         * zid is a String here and in every other type in these files that declares one, so code
         * keyed on it can treat it the same way across them.
         */
        private String zid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBackup1() {
            return backup1;
        }

        public void setBackup1(String backup1) {
            this.backup1 = backup1;
        }

        public Object getBackup2() {
            return backup2;
        }

        public void setBackup2(Object backup2) {
            this.backup2 = backup2;
        }

        public Object getBackup3() {
            return backup3;
        }

        public void setBackup3(Object backup3) {
            this.backup3 = backup3;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public Object getClassification() {
            return classification;
        }

        public void setClassification(Object classification) {
            this.classification = classification;
        }

        public String getColumn_type() {
            return column_type;
        }

        public void setColumn_type(String column_type) {
            this.column_type = column_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getCreate_time_end() {
            return create_time_end;
        }

        public void setCreate_time_end(Object create_time_end) {
            this.create_time_end = create_time_end;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getLabel() {
            return label;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public Object getLength() {
            return length;
        }

        public void setLength(Object length) {
            this.length = length;
        }

        /**
         * logo's accessors sit here rather than next to name, though the two fields are declared
         * together; each accessor touches only its own field, so placement does not matter.
         */
        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Object getNews() {
            return news;
        }

        public void setNews(Object news) {
            this.news = news;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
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

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns Object because update_time is not typed String in this entry, so turning it into
         * text needs a type check first.
         */
        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
