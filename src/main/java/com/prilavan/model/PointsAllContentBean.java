/*
 * Carries one page of rows plus paging and key/value metadata: total_pages counts pages, value and
 * key are free strings, and list holds ListBean entries made of double amounts, Object-typed
 * fields and String fields. Every member is a plain stored field behind a getter and setter, with
 * nothing computed, so the objects are filled by assignment and read back unchanged. Numeric
 * fields start at zero and references at null until set.
 */
package com.prilavan.model;

import java.util.List;

public class PointsAllContentBean {

    /**
     * Zero until set, so a caller paging from 1 up to this value fetches nothing when it is still
     * 0.
     */
    private int total_pages;
    private String value;
    private String key;
    /**
     * getList returns the very list object last given to setList, or null if none was given;
     * calling getList().size() on an unfilled bean throws NullPointerException.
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
     * Static, so rows can be built on their own as new PointsAllContentBean.ListBean() and added
     * to a list before setList is called; the bean requires no order between filling rows and
     * attaching the list.
     */
    public static class ListBean {

        /**
         * unit_price_money, unit_price and face_value are independent fields and none is derived
         * from another, so setting unit_price to 10.0 leaves unit_price_money at its previous
         * value, 0.0 by default.
         */
        private double unit_price_money;
        /**
         * Object-typed fields like this one keep whatever reference is assigned, and getOrder_by
         * hands back that same reference without conversion.
         */
        private Object order_by;
        private double unit_price;
        private String create_time;
        private double face_value;
        private Object create_time_end;
        private Object create_time_start;
        private String title;
        private Object update_time_end;
        private Object data_entitlement;
        private Object where_other;
        private Object update_time_start;
        private Object row_count;
        /**
         * state is a String, so any text is accepted; the bean enforces no set of allowed values,
         * and an equals check against an expected state is left to the caller.
         */
        private String state;
        private String create_user;
        private String cardid;
        private Object row_num;
        private String seller;
        private String type;
        private String validity_period;
        private String update_user;
        private String use_range;
        private String update_time;
        private String description;
        private String instructions;
        private String prompting;
        private String remarks;
        private String logo;
        private String zid;

        /**
         * Returns the raw double; formatting for display, where String.format("%.2f", 3.456) gives
         * "3.46", is left to callers.
         */
        public double getUnit_price_money() {
            return unit_price_money;
        }

        public void setUnit_price_money(double unit_price_money) {
            this.unit_price_money = unit_price_money;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getFace_value() {
            return face_value;
        }

        public void setFace_value(double face_value) {
            this.face_value = face_value;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getPrompting() {
            return prompting;
        }

        public void setPrompting(String prompting) {
            this.prompting = prompting;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Because the value is an Object, an Integer of 3 and a Long of 3 stored here are not
         * equal under equals, so compare through Number.longValue() when the boxed type may vary.
         */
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

        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns the stored reference; Strings are immutable, so a caller cannot change the
         * bean's title through the returned value.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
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

        public String getUse_range() {
            return use_range;
        }

        public void setUse_range(String use_range) {
            this.use_range = use_range;
        }

        public String getValidity_period() {
            return validity_period;
        }

        public void setValidity_period(String validity_period) {
            this.validity_period = validity_period;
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

        /**
         * null is stored as readily as any text, so getZid may return null even after this setter
         * was called.
         */
        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
