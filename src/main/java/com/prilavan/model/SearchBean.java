/*
 * Holds a search result as plain mutable data: a key string, a value string and a list of ListBean
 * records, each a flat set of text, numeric and untyped fields. Data enters only through setters
 * and leaves through getters, stored unchanged. The list and its records are shared references,
 * not copies. No equals, hashCode or toString is declared, so records compare by identity and
 * print in Object's default form.
 */
package com.prilavan.model;

import java.util.List;

/**
 * @desc: 搜索数据
 */

public class SearchBean {

    /**
     * This outer class has the same three fields as PointsOrderBean, but the nested ListBean types
     * differ. A List<SearchBean.ListBean> cannot be assigned to a List<PointsOrderBean.ListBean>,
     * or the other way around.
     */
    private String value;
    private String key;
    /**
     * Null until setList runs, and shared rather than copied, so changes through either the
     * caller's list or the returned one affect both holders.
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

    /**
     * A static nested class, created as new SearchBean.ListBean() with no outer instance. Its
     * simple name clashes with PointsOrderBean.ListBean when both are imported.
     */
    public static class ListBean {

        /**
         * create_user is a String here but Object in PointsOrderBean.ListBean and
         * RegistUserInfoBean.ValueBean. update_time is the reverse: Object here and String in both
         * of those. Shared handling code cannot use one declared type for these fields.
         */
        private String create_user;
        private Object functional_indications;
        private Object htmlinfo;
        private String zid;
        private String name;
        private String attr_id;
        private String shelf_life;
        private Object taboo;
        /**
         * is_onsale, state and product_status are Strings, so test them with equals. The ==
         * operator compares identity and can be false for equal text.
         */
        private String is_onsale;
        private Object dosage;
        private String origin;
        private String pid;
        private Object attr_value;
        private Object main_component;
        private String distribution;
        private String specifications;
        private String type_id;
        /**
         * discount is Object while price is int. Combining them needs a Number check and a
         * conversion, and nothing in this class joins them.
         */
        private Object discount;
        /**
         * A primitive int, so an unset price reads 0 and no fraction can be held. Passing a double
         * needs a cast that truncates: (int) 19.99 stores 19.
         */
        private int price;
        private Object update_time;
        private String manufacturer;
        private String create_time;
        private Object brand;
        private String characters;
        private Object reaction;
        private Object update_user;
        private String license_number;
        private String product_pid;
        private String product_status;
        private Object remarks;
        private String state;
        private String title;

        public Object getReaction() {
            return reaction;
        }

        public void setReaction(Object reaction) {
            this.reaction = reaction;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public String getLicense_number() {
            return license_number;
        }

        public void setLicense_number(String license_number) {
            this.license_number = license_number;
        }

        public Object getHtmlinfo() {
            return htmlinfo;
        }

        public void setHtmlinfo(Object htmlinfo) {
            this.htmlinfo = htmlinfo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getProduct_pid() {
            return product_pid;
        }

        public void setProduct_pid(String product_pid) {
            this.product_pid = product_pid;
        }

        public String getProduct_status() {
            return product_status;
        }

        public void setProduct_status(String product_status) {
            this.product_status = product_status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getFunctional_indications() {
            return functional_indications;
        }

        public void setFunctional_indications(Object functional_indications) {
            this.functional_indications = functional_indications;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public void setShelf_life(String shelf_life) {
            this.shelf_life = shelf_life;
        }

        public Object getTaboo() {
            return taboo;
        }

        public void setTaboo(Object taboo) {
            this.taboo = taboo;
        }

        public String getIs_onsale() {
            return is_onsale;
        }

        public void setIs_onsale(String is_onsale) {
            this.is_onsale = is_onsale;
        }

        public Object getDosage() {
            return dosage;
        }

        public void setDosage(Object dosage) {
            this.dosage = dosage;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(Object attr_value) {
            this.attr_value = attr_value;
        }

        public Object getMain_component() {
            return main_component;
        }

        public void setMain_component(Object main_component) {
            this.main_component = main_component;
        }

        public String getDistribution() {
            return distribution;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public Object getDiscount() {
            return discount;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        /**
         * Products computed in int wrap silently past 2147483647 into negative numbers, so widen
         * to long before multiplying price by a large quantity.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        /**
         * Returns a String here. Copying from PointsOrderBean.ListBean.getCreate_user, which
         * returns Object, needs a type check and cast or String.valueOf, and String.valueOf turns
         * a null into the text "null".
         */
        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getCharacters() {
            return characters;
        }

        public void setCharacters(String characters) {
            this.characters = characters;
        }
    }
}
