/*
 * Holds a banner listing as plain data: a key and a value string, a page count, and a list of
 * ListBean entries. Each entry is a flat record of strings, one int and several Object-typed
 * slots. Nothing here computes or checks anything, since every method only reads or writes one
 * field, so all state lives in the fields and no call order is required. Until a setter runs, the
 * String, Object and List fields are null and total_pages is 0, so readers must handle both.
 */
package com.prilavan.model;

import java.util.List;

public class MallBannerBean {


    /**
     * key and value are independent strings; nothing in this class links them or limits what they
     * contain.
     */
    private String key;
    /**
     * setList keeps the caller's list reference rather than a copy, so later changes to that list
     * show through getList, and getList returns null if setList was never called.
     */
    private List<ListBean> list;
    /**
     * An int, so an unset page count reads as 0 rather than null, and a caller cannot tell "not
     * set" from a real zero.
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
     * Declared after its accessors; Java allows fields anywhere in a class body, so getValue and
     * setValue above still compile against it.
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
     * Static nested class, so entries can be created without a MallBannerBean instance; it is a
     * distinct type from the ListBean nested in other model classes even where their fields share
     * names.
     */
    public static class ListBean {

        private String bunner_type;
        private String bunner_url;
        private String create_time;
        /**
         * This and the other Object-typed fields accept any value, so code reading them has to
         * check the runtime type before casting.
         */
        private Object create_time_end;
        private Object create_time_start;
        private String create_user;

        private Object data_entitlement;
        private String img;
        private String jump_type;
        private Object order_by;
        private String remarks;
        private Object row_count;
        private Object row_num;
        /**
         * seq is the only primitive field in the entry: it reads 0 when unset, while every other
         * field reads null.
         */
        private int seq;
        private String state;
        private String title;
        private String update_time;
        private Object update_time_end;
        private Object update_time_start;
        private String update_user;
        private Object where_other;
        private String zid;

        public String getBunner_type() {
            return bunner_type;
        }

        public void setBunner_type(String bunner_type) {
            this.bunner_type = bunner_type;
        }

        public String getBunner_url() {
            return bunner_url;
        }

        public void setBunner_url(String bunner_url) {
            this.bunner_url = bunner_url;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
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

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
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

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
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
    }
}
