/*
 * Holds one result object: a page count, two strings named key and value, a comment count kept as
 * text, and two lists, one of CommentListBean entries and one of ListBean entries. Every member is
 * plain storage. Each setter writes its field and each getter returns it, with no validation,
 * copying or conversion, so null, empty and duplicate entries pass straight through. Callers fill
 * the object through the setters and read it through the getters in any order, since no method
 * depends on another having run first. The outer class and both nested classes implement
 * Serializable, so a whole instance, lists included, can be written with Java serialization as
 * long as every value it holds supports it.
 */
package com.prilavan.model;

import java.io.Serializable;
import java.util.List;

public class SongyaoShangpinBean implements Serializable{
    /**
     * Fixed at 99, so a stream written before outer fields were added or removed still matches
     * this id. On reading, fields missing from the stream keep their defaults and fields no longer
     * declared are dropped.
     */
    private static final long serialVersionUID = 99L;

    /**
     * A primitive int, so an unset page count reads as 0 rather than null. The setter accepts any
     * int, negatives included.
     */
    private int total_pages;
    private String value;
    /**
     * Stored as text exactly as set, and null when unset. A caller that treats it as a number must
     * parse it: Integer.parseInt("12") gives 12, while null or non-digit text throws.
     */
    private String comment_num;
    private String key;
    /**
     * Declared as the List interface. Serializing this bean succeeds only if the list
     * implementation actually stored here is itself serializable, along with every element in it.
     */
    private List<CommentListBean> comment_list;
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

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the very list reference that was stored, not a copy, so changes a caller makes to it
     * change this bean. It returns null if setComment_list was never called.
     */
    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    /**
     * Keeps the passed reference as is, so later changes the caller makes to that list are seen
     * through getComment_list.
     */
    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Same sharing rule as getComment_list: it returns the stored reference, or null when unset.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so it can be created on its own as new SongyaoShangpinBean.CommentListBean(). It
     * declares no serialVersionUID, so the runtime computes one from its members. Adding or
     * removing a member changes that id, and copies serialized earlier then fail to read with
     * InvalidClassException.
     */
    public static class CommentListBean implements Serializable {

        /**
         * content, create_time, remarks, user_nick and ip are typed Object and accept any value.
         * Readers must test with instanceof before casting, because a wrong cast throws
         * ClassCastException. When the bean is serialized, each such value must itself be
         * Serializable, or writing fails with NotSerializableException.
         */
        private Object content;
        private String status;
        private String zid;
        /**
         * Typed Object here but String in ListBean, so a value cannot be moved from this class to
         * that one without a cast or conversion.
         */
        private Object create_time;
        /**
         * An int that defaults to 0, so an unset rating cannot be told apart from a rating of 0.
         * The setter accepts any int, with no range check.
         */
        private int star;
        private Object remarks;
        private String user_id;
        private String pid;
        private Object user_nick;
        private Object ip;

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns a primitive, so it is never null, unlike the Object-typed getters beside it.
         */
        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(Object user_nick) {
            this.user_nick = user_nick;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }
    }

    /**
     * Static, so it can be created on its own. Like CommentListBean, it has no declared
     * serialVersionUID. TemperatureTestingBean also has a nested class named ListBean, so outside
     * this file write SongyaoShangpinBean.ListBean to pick this one.
     */
    public static class ListBean implements Serializable {

        /**
         * This field and the other Object-typed fields of this class accept any value and follow
         * the same instanceof-before-cast and Serializable-at-write rules as the Object fields of
         * CommentListBean.
         */
        private Object data_entitlement;
        private String zid;
        private String create_user;
        private String is_onsale;
        private String type_id;
        private String title;
        private String htmlinfo;
        /**
         * create_time and update_time are Strings, but create_time_start, create_time_end,
         * update_time_start and update_time_end are Object. A range value therefore cannot be
         * compared with its neighbouring String without first checking its type.
         */
        private String create_time;
        private String discount;
        private String update_user;
        private String update_time;
        private String brand;
        private Object remarks;
        private String state;
        /**
         * Kept as the exact text set, so "9.90" comes back as "9.90" with its trailing zero. A
         * conversion through double would not keep that zero.
         */
        private String price;
        private Object order_by;
        private String main_component;
        private Object update_time_end;
        private Object row_count;
        private String characters;
        private String distribution;
        private Object where_other;
        private Object create_time_start;
        private Object dosage;
        private String instructions;
        private Object create_time_end;
        private String functional_indications;
        private String taboo;
        private Object update_time_start;
        private Object row_num;
        private String license_number;
        private String reaction;
        private String manufacturer;
        /**
         * shelf_life is a String, but shelf_life_start and shelf_life_end are Object, the same
         * split as the time fields.
         */
        private String shelf_life;
        private String product_status;
        private String name;
        private Object shelf_life_start;
        private String specifications;
        private String product_pid;
        private String origin;
        private Object shelf_life_end;

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getIs_onsale() {
            return is_onsale;
        }

        public void setIs_onsale(String is_onsale) {
            this.is_onsale = is_onsale;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHtmlinfo() {
            return htmlinfo;
        }

        public void setHtmlinfo(String htmlinfo) {
            this.htmlinfo = htmlinfo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getMain_component() {
            return main_component;
        }

        public void setMain_component(String main_component) {
            this.main_component = main_component;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        /**
         * Returns Object, so code that expects a count must check for Number before calling
         * intValue. It gets null when the field was never set.
         */
        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public String getCharacters() {
            return characters;
        }

        public void setCharacters(String characters) {
            this.characters = characters;
        }

        public String getDistribution() {
            return distribution;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public Object getDosage() {
            return dosage;
        }

        public void setDosage(Object dosage) {
            this.dosage = dosage;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public Object getCreate_time_end() {
            return create_time_end;
        }

        public void setCreate_time_end(Object create_time_end) {
            this.create_time_end = create_time_end;
        }

        public String getFunctional_indications() {
            return functional_indications;
        }

        public void setFunctional_indications(String functional_indications) {
            this.functional_indications = functional_indications;
        }

        public String getTaboo() {
            return taboo;
        }

        public void setTaboo(String taboo) {
            this.taboo = taboo;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        /**
         * Same rule as getRow_count: the result is an untyped Object, or null when unset.
         */
        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public String getLicense_number() {
            return license_number;
        }

        public void setLicense_number(String license_number) {
            this.license_number = license_number;
        }

        public String getReaction() {
            return reaction;
        }

        public void setReaction(String reaction) {
            this.reaction = reaction;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public void setShelf_life(String shelf_life) {
            this.shelf_life = shelf_life;
        }

        public String getProduct_status() {
            return product_status;
        }

        public void setProduct_status(String product_status) {
            this.product_status = product_status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getShelf_life_start() {
            return shelf_life_start;
        }

        public void setShelf_life_start(Object shelf_life_start) {
            this.shelf_life_start = shelf_life_start;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getProduct_pid() {
            return product_pid;
        }

        public void setProduct_pid(String product_pid) {
            this.product_pid = product_pid;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        /**
         * The fields are private and reachable only through accessor pairs like this one, so any
         * field added to the class needs its own getter and setter to be read or written from
         * outside.
         */
        public Object getShelf_life_end() {
            return shelf_life_end;
        }

        public void setShelf_life_end(Object shelf_life_end) {
            this.shelf_life_end = shelf_life_end;
        }
    }
}
