/*
 * Holds a key, a value string and a list of entries, each carrying product details plus an int
 * amount, a boolean checked flag and three double fields: price, discount and integral_price. Only
 * the nested entry class implements Serializable. Java serialization therefore works on single
 * entries or on a serializable list of them, while writing the outer holder directly throws
 * NotSerializableException. Every accessor only reads or replaces one field, with no checks or
 * copies.
 */
package com.prilavan.model;

import java.io.Serializable;
import java.util.List;

public class ShopCartItemBean {

    private String value;
    private String key;
    /**
     * Starts as null. setShopcart_list stores the given list reference as it is, so the holder and
     * the caller share one list.
     */
    private List<ShopcartListBean> shopcart_list;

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

    public List<ShopcartListBean> getShopcart_list() {
        return shopcart_list;
    }

    public void setShopcart_list(List<ShopcartListBean> shopcart_list) {
        this.shopcart_list = shopcart_list;
    }

    /**
     * Serializing an entry also serializes each of its non-transient fields, so the Object-typed
     * remarks, property_text and dosage must hold Serializable values or null; otherwise
     * writeObject throws NotSerializableException.
     */
    public static class ShopcartListBean implements Serializable{
        /**
         * Fixed at 1L, so adding or removing fields does not by itself stop older serialized
         * entries from being read. Changing this number makes bytes written under the old value
         * fail with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        private String state;
        private String buyer_uid;
        private Object remarks;
        private String product_id;
        private String manufacturer;
        private String origin;
        private String characters;
        private String reaction;
        private String zid;
        private String distribution;
        private String product_pid;
        /**
         * discount, price and integral_price are double, so a value such as 12.5 keeps its
         * fraction. Binary floating point cannot hold most decimal fractions exactly, however: 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double discount;
        /**
         * An int that defaults to 0; its setter accepts any int, including zero and negatives.
         */
        private int amount;
        private String functional_indications;
        private String update_user;
        private String shelf_life;
        private double price;
        private String product_status;
        private String license_number;
        private String title;
        private String type_id;
        private String specifications;
        private String brand;
        private String create_user;
        private String create_time;
        private String htmlinfo;
        private String name;
        private String update_time;
        private String is_onsale;
        private String img;
        private Object property_text;
        private String taboo;
        /**
         * Defaults to false, so a new entry reads unchecked until setChecked(true) runs.
         */
        private boolean checked;
        /**
         * The field name is capitalised, but the accessors below follow the getX/setX pattern, so
         * the bean property seen through them comes from the method names and decapitalises to
         * class_code43.
         */
        private String Class_code43;
        private String main_component;
        private Object dosage;
        private double integral_price;

        public String getClass_code43() {
            return Class_code43;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the
         * unqualified assignment reaches the field without needing this.
         */
        public void setClass_code43(String class_code43) {
            Class_code43 = class_code43;
        }

        public double getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(double integral_price) {
            this.integral_price = integral_price;
        }

        /**
         * Changes only this entry; nothing here updates other entries or the outer holder.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Named getChecked rather than isChecked; both forms fit the bean pattern for a boolean
         * property.
         */
        public boolean getChecked() {
            return checked;
        }

        public String getReaction() {
            return reaction;
        }

        public void setReaction(String reaction) {
            this.reaction = reaction;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getLicense_number() {
            return license_number;
        }

        public void setLicense_number(String license_number) {
            this.license_number = license_number;
        }

        public String getHtmlinfo() {
            return htmlinfo;
        }

        public void setHtmlinfo(String htmlinfo) {
            this.htmlinfo = htmlinfo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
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

        public String getFunctional_indications() {
            return functional_indications;
        }

        public void setFunctional_indications(String functional_indications) {
            this.functional_indications = functional_indications;
        }

        public String getBuyer_uid() {
            return buyer_uid;
        }

        public void setBuyer_uid(String buyer_uid) {
            this.buyer_uid = buyer_uid;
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

        public Object getProperty_text() {
            return property_text;
        }

        public void setProperty_text(Object property_text) {
            this.property_text = property_text;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public void setShelf_life(String shelf_life) {
            this.shelf_life = shelf_life;
        }

        public String getTaboo() {
            return taboo;
        }

        public void setTaboo(String taboo) {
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

        public String getMain_component() {
            return main_component;
        }

        public void setMain_component(String main_component) {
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

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Accepts any double, including negative values, NaN and infinities; nothing here checks
         * the range.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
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

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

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
