/*
 * Holds a page count, key and value strings, a comment count kept as text, a list of product
 * entries and a list of comment entries, all as plain mutable data. Both nested classes are static
 * members, so their instances are built and filled on their own and then attached through setList
 * or setComment_list. No method computes, checks or converts anything: every getter returns its
 * stored field and every setter overwrites it. Field and accessor names keep their underscores, so
 * the bean property names that getter/setter-based tools derive match those spellings exactly.
 */
package com.prilavan.model;

import java.util.List;

public class ShangpinBean {

    /**
     * A primitive int, so an instance that never had a value set reports 0 rather than null, and a
     * caller cannot tell an unset count from a real zero.
     */
    private int total_pages;
    private String value;
    /**
     * Kept as a String rather than a number, so any arithmetic or comparison needs a parse first,
     * and that parse fails on a null or non-numeric value.
     */
    private String comment_num;
    private String key;
    /**
     * Both lists start as null and stay null until their setter runs, so code that iterates them
     * must check for null first.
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

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show through getComment_list, and the reverse.
     */
    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Shares the reference in the same way as setComment_list, and passing null clears the list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product entry. Fields typed Object accept any value at all, so readers must test with
     * instanceof or cast, and a wrong cast throws ClassCastException where the value is read.
     */
    public static class ListBean {

        private String state;
        /**
         * These Object fields carry no type of their own; what each holds depends entirely on
         * whoever called its setter.
         */
        private Object data_entitlement;
        private Object create_time_end;
        private Object update_time_start;
        private Object update_time_end;
        private Object row_num;
        private Object remarks;
        private String manufacturer;
        private String origin;
        private Object create_time_start;
        private String characters;
        private String reaction;
        private String zid;
        private Object instructions;
        private String distribution;
        private String product_pid;
        /**
         * discount and price are int, so fractional amounts cannot be stored: assigning 12.5 needs
         * an explicit cast, which keeps 12. ShopCartItemBean.ShopcartListBean holds the same names
         * as double, so moving a value from there to here loses its fraction.
         */
        private int discount;
        private Object order_by;
        private Object shelf_life_start;
        private String functional_indications;
        private Object row_count;
        private String shelf_life;
        private Object shelf_life_end;
        /**
         * Reads 0 when never set, so a zero price may be a real value or an unfilled field.
         */
        private int price;
        private String create_user;
        private String license_number;
        private String create_time;
        private String type_id;
        private Object where_other;
        private String specifications;
        private String brand;
        private String update_user;
        private Object dosage;
        /**
         * Held as raw text; nothing here escapes, parses or checks it.
         */
        private String htmlinfo;
        private String name;
        private String title;
        private String update_time;
        /**
         * is_onsale, state and product_status are plain strings rather than booleans or enums, so
         * any test on them is a string comparison, and a null value must be handled by the caller.
         */
        private String is_onsale;
        private String main_component;
        private String product_status;
        private String taboo;

        public String getProduct_status() {
            return product_status;
        }

        public void setProduct_status(String product_status) {
            this.product_status = product_status;
        }

        public String getMain_component() {
            return main_component;
        }

        public void setMain_component(String main_component) {
            this.main_component = main_component;
        }

        public String getTaboo() {
            return taboo;
        }

        public void setTaboo(String taboo) {
            this.taboo = taboo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getCreate_time_end() {
            return create_time_end;
        }

        public void setCreate_time_end(Object create_time_end) {
            this.create_time_end = create_time_end;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public String getCharacters() {
            return characters;
        }

        public void setCharacters(String characters) {
            this.characters = characters;
        }

        public String getReaction() {
            return reaction;
        }

        public void setReaction(String reaction) {
            this.reaction = reaction;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public Object getInstructions() {
            return instructions;
        }

        public void setInstructions(Object instructions) {
            this.instructions = instructions;
        }

        public String getDistribution() {
            return distribution;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public String getProduct_pid() {
            return product_pid;
        }

        public void setProduct_pid(String product_pid) {
            this.product_pid = product_pid;
        }

        public int getDiscount() {
            return discount;
        }

        /**
         * Stores any int unchanged, negatives included; no range is enforced.
         */
        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public Object getShelf_life_start() {
            return shelf_life_start;
        }

        public void setShelf_life_start(Object shelf_life_start) {
            this.shelf_life_start = shelf_life_start;
        }

        public String getFunctional_indications() {
            return functional_indications;
        }

        public void setFunctional_indications(String functional_indications) {
            this.functional_indications = functional_indications;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public String getShelf_life() {
            return shelf_life;
        }

        public void setShelf_life(String shelf_life) {
            this.shelf_life = shelf_life;
        }

        public Object getShelf_life_end() {
            return shelf_life_end;
        }

        public void setShelf_life_end(Object shelf_life_end) {
            this.shelf_life_end = shelf_life_end;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Accepts any int, so a negative or zero price passes through as given.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getLicense_number() {
            return license_number;
        }

        public void setLicense_number(String license_number) {
            this.license_number = license_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public Object getDosage() {
            return dosage;
        }

        public void setDosage(Object dosage) {
            this.dosage = dosage;
        }

        public String getHtmlinfo() {
            return htmlinfo;
        }

        public void setHtmlinfo(String htmlinfo) {
            this.htmlinfo = htmlinfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getIs_onsale() {
            return is_onsale;
        }

        public void setIs_onsale(String is_onsale) {
            this.is_onsale = is_onsale;
        }
    }

    /**
     * One comment entry. It has its own zid, create_time and remarks fields like ListBean, but
     * neither class extends the other, and a shared field name does not make them interchangeable.
     */
    public static class CommentListBean {

        private String content;
        private String status;
        private String zid;
        private String create_time;
        /**
         * An int that defaults to 0; the setter accepts any int, so no star range is enforced
         * here.
         */
        private int star;
        private Object remarks;
        private String user_id;
        private String pid;
        private String user_nick;
        /**
         * ip is typed Object like remarks, so the same rule applies: cast or test its type on
         * every read.
         */
        private Object ip;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getStar() {
            return star;
        }

        /**
         * Stores the argument unchanged; after setStar(7), getStar() returns 7, and after
         * setStar(-1) it returns -1.
         */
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

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }
    }
}
