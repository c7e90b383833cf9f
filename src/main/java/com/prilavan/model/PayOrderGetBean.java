/*
 * Holds a nested snapshot of record data: a top-level key string, a list of card records, and a
 * list of entries, where each entry groups one address record, one order record, a list of detail
 * lines and a list of promotions. Every accessor in the file only reads or writes its own field,
 * so no method depends on another and they may be called in any order. Nothing here validates,
 * converts or derives a value. Lists and nested objects are stored and handed back by reference,
 * so they are shared between the bean and whoever set or read them.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Root holder; an instance starts with all three fields null, so readers must null-check before
 * dereferencing any of them.
 */
public class PayOrderGetBean {

    /**
     * Free-form text with no format or length check; stays null until setKey is called.
     */
    private String key;
    /**
     * The accessor names keep the underscore, so under JavaBeans naming the property is
     * moneycard_list, not a camel-case form; renaming either the field or the accessors changes
     * the property name that name-based tools see.
     */
    private List<MoneycardListBean> moneycard_list;
    /**
     * Each element is one entry bundling address, order, detail lines and promotions; the list may
     * be null or empty, and both cases must be handled by readers.
     */
    private List<ListBean> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored list itself, not a copy: adding or removing elements through the result
     * changes what later calls return.
     */
    public List<MoneycardListBean> getMoneycard_list() {
        return moneycard_list;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * here; passing null clears the field.
     */
    public void setMoneycard_list(List<MoneycardListBean> moneycard_list) {
        this.moneycard_list = moneycard_list;
    }

    /**
     * Returns null when setList was never called, so a loop over the result needs a null guard
     * first.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * No copy is taken; the bean and the caller share one list from this point on.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Card record; static so it can be created without a PayOrderGetBean instance, and its values
     * are independent of the outer bean's key.
     */
    public static class MoneycardListBean {

        private String card_no;
        /**
         * Declared as Object, so any value type can be stored; a reader must test the runtime type
         * before casting, or a ClassCastException follows.
         */
        private Object data_entitlement;
        /**
         * Kept as text rather than boolean, so callers compare it with equals; comparing strings
         * with == checks identity and can fail for equal text.
         */
        private String is_open;
        /**
         * A plain string; the class performs no date parsing, so any format stored here comes back
         * unchanged.
         */
        private String open_date;
        private Object open_date_end;
        private Object open_date_start;
        private Object order_by;
        /**
         * Identifier fields pid, uid and zid are Strings in this class; in AddressInfoBean the
         * same-named fields are Object, so values copied across need a conversion.
         */
        private String pid;
        private String remarks;
        private Object row_count;
        private Object row_num;
        private String uid;
        /**
         * Primitive double with default 0.0, so a record whose amount was never set reads the same
         * as one set to zero.
         */
        private double used_money;
        /**
         * Field name is spelled vaild_date and must stay so to keep the accessor names
         * getVaild_date and setVaild_date matching.
         */
        private String vaild_date;
        private Object vaild_date_end;
        private Object vaild_date_start;
        /**
         * Not derived from used_money: calling setUsed_money(30.0) leaves vaild_money exactly as
         * it was, and no check keeps one above the other.
         */
        private double vaild_money;
        private Object where_other;
        private String zid;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getOpen_date() {
            return open_date;
        }

        public void setOpen_date(String open_date) {
            this.open_date = open_date;
        }

        public Object getOpen_date_end() {
            return open_date_end;
        }

        public void setOpen_date_end(Object open_date_end) {
            this.open_date_end = open_date_end;
        }

        public Object getOpen_date_start() {
            return open_date_start;
        }

        public void setOpen_date_start(Object open_date_start) {
            this.open_date_start = open_date_start;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returns 0.0 both for a fresh object and for an explicit zero, since the primitive field
         * cannot hold null.
         */
        public double getUsed_money() {
            return used_money;
        }

        /**
         * Accepts any double, including negatives, NaN and infinities; no other field is updated.
         */
        public void setUsed_money(double used_money) {
            this.used_money = used_money;
        }

        public String getVaild_date() {
            return vaild_date;
        }

        public void setVaild_date(String vaild_date) {
            this.vaild_date = vaild_date;
        }

        public Object getVaild_date_end() {
            return vaild_date_end;
        }

        public void setVaild_date_end(Object vaild_date_end) {
            this.vaild_date_end = vaild_date_end;
        }

        public Object getVaild_date_start() {
            return vaild_date_start;
        }

        public void setVaild_date_start(Object vaild_date_start) {
            this.vaild_date_start = vaild_date_start;
        }

        /**
         * Reads the stored amount directly; nothing recomputes it from used_money or any other
         * field.
         */
        public double getVaild_money() {
            return vaild_money;
        }

        /**
         * Replaces the amount with no range check; a value of -5.0 is stored as given.
         */
        public void setVaild_money(double vaild_money) {
            this.vaild_money = vaild_money;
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

    /**
     * One entry of the outer list; static nesting means it holds no reference to the
     * PayOrderGetBean that contains it.
     */
    public static class ListBean {

        /**
         * Single nested address record, null until set; the same instance may be shared by several
         * entries if a caller sets it so.
         */
        private AddressInfoBean address_info;
        private OrderInfoBean order_info;
        /**
         * Detail lines for this entry; nothing ties their count or amounts to order_info, so
         * totals are not checked against the lines.
         */
        private List<OrderDetailInfoBean> order_detail_info;

        /**
         * Unlike the other fields, this one is camel-case, so its property name is promotionList
         * while its siblings keep underscores.
         */
        private List<PromotionListBean> promotionList;

        /**
         * Returns the nested object by reference; changing its fields changes this entry's data.
         */
        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        /**
         * Returns null until setOrder_info is called, so chained calls such as
         * getOrder_info().getPay_price() need a guard.
         */
        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * The returned list is the live stored list; editing it edits this entry.
         */
        public List<OrderDetailInfoBean> getOrder_detail_info() {
            return order_detail_info;
        }

        public void setOrder_detail_info(List<OrderDetailInfoBean> order_detail_info) {
            this.order_detail_info = order_detail_info;
        }


        /**
         * May be null or empty; readers that sum promotion values must handle both.
         */
        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        /**
         * Stores the reference as given, with no copy and no null check.
         */
        public void setPromotionList(List<PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }

        /**
         * Address record mixing String and Object fields; the Object-typed ones accept any runtime
         * type and need a type check before use.
         */
        public static class AddressInfoBean {

            private Object address;
            private String area_code;
            private String area_name;
            /**
             * Text field with no trimming or length check; an empty string and null are both
             * possible and distinct.
             */
            private String consignee;
            private String consignee_address;
            private Object data_entitlement;
            /**
             * Object-typed, so a Boolean, a String or a number may all end up here; readers decide
             * how to interpret it.
             */
            private Object is_default;
            /**
             * Stored as text without format validation, so leading zeros and separators are kept
             * exactly as set.
             */
            private String mobile;
            private Object order_by;
            /**
             * Here pid is Object while MoneycardListBean declares pid as String; equals between a
             * String and another runtime type returns false.
             */
            private Object pid;
            private Object remarks;
            private Object row_count;
            private Object row_num;
            private Object uid;
            private Object where_other;
            private Object zid;
            /**
             * Object-typed, so a numeric postal value and its text form are different objects and
             * compare unequal.
             */
            private Object zipcode;

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public String getArea_code() {
                return area_code;
            }

            public void setArea_code(String area_code) {
                this.area_code = area_code;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsignee_address() {
                return consignee_address;
            }

            public void setConsignee_address(String consignee_address) {
                this.consignee_address = consignee_address;
            }

            public Object getData_entitlement() {
                return data_entitlement;
            }

            public void setData_entitlement(Object data_entitlement) {
                this.data_entitlement = data_entitlement;
            }

            public Object getIs_default() {
                return is_default;
            }

            public void setIs_default(Object is_default) {
                this.is_default = is_default;
            }

            /**
             * Returns whatever text was stored, including null.
             */
            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public Object getOrder_by() {
                return order_by;
            }

            public void setOrder_by(Object order_by) {
                this.order_by = order_by;
            }

            /**
             * Result may be any runtime type; cast only after an instanceof check.
             */
            public Object getPid() {
                return pid;
            }

            public void setPid(Object pid) {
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

            public Object getUid() {
                return uid;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public Object getWhere_other() {
                return where_other;
            }

            public void setWhere_other(Object where_other) {
                this.where_other = where_other;
            }

            public Object getZid() {
                return zid;
            }

            public void setZid(Object zid) {
                this.zid = zid;
            }

            public Object getZipcode() {
                return zipcode;
            }

            public void setZipcode(Object zipcode) {
                this.zipcode = zipcode;
            }
        }

        /**
         * Order record; its amount fields are primitive doubles except refund_price, which is
         * Object and may therefore be null.
         */
        public static class OrderInfoBean {

            private Object address;
            private String bonus_status;
            /**
             * Field name is spelled buyber_nick; the accessors getBuyber_nick and setBuyber_nick
             * follow that spelling and must change with it.
             */
            private String buyber_nick;
            private String buyer_uid;
            private Object close_time;
            private Object close_time_end;
            private Object close_time_start;
            private String consignee;
            private String consignee_address;
            private String consignee_area;
            private String consignee_tel;
            private Object consignee_zip;
            /**
             * create_time is a String, while create_time_start and create_time_end are Object, so
             * the three cannot be compared without conversion.
             */
            private String create_time;
            private Object create_time_end;
            private Object create_time_start;
            private Object create_user;
            private Object data_entitlement;
            private Object delete_id;
            private String distribution_order_type;
            /**
             * Primitive double defaulting to 0.0; it is stored separately from integral_price and
             * neither is computed from the other.
             */
            private double integral;
            private Object order_by;
            /**
             * order_status and state are separate strings with no enforced set of values; nothing
             * keeps them consistent with each other.
             */
            private String order_status;
            private String order_type;
            /**
             * Not derived: with product_price 100.0 and transport_costs 10.0, pay_price stays 0.0
             * until setPay_price is called, not 110.0.
             */
            private double pay_price;
            private Object pay_time;
            private Object pay_time_end;
            private Object pay_time_start;
            private double product_price;
            /**
             * Object rather than double, so an unset refund reads as null here while unset doubles
             * read as 0.0.
             */
            private Object refund_price;
            private String remarks;
            private Object row_count;
            private Object row_num;
            private String seller_nick;
            private String seller_uid;
            private Object ship_time;
            private Object ship_time_end;
            private Object ship_time_start;
            private String shop_clearing_status;
            private String shop_name;
            private String shop_no;
            private String state;
            /**
             * Primitive double; nothing adds it to product_price or pay_price.
             */
            private double transport_costs;
            private Object transport_id;
            private String update_time;
            private Object update_time_end;
            private Object update_time_start;
            private Object update_user;
            private Object where_other;
            private String zid;
            /**
             * Declared last, while its accessors appear first in the class; member order has no
             * effect on behaviour.
             */
            private double integral_price;

            /**
             * Returns 0.0 for a fresh object because the field is primitive.
             */
            public double getIntegral() {
                return integral;
            }

            public void setIntegral(double integral) {
                this.integral = integral;
            }

            /**
             * Independent of getIntegral; both return their own stored value.
             */
            public double getIntegral_price() {
                return integral_price;
            }

            public void setIntegral_price(double integral_price) {
                this.integral_price = integral_price;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public String getBonus_status() {
                return bonus_status;
            }

            public void setBonus_status(String bonus_status) {
                this.bonus_status = bonus_status;
            }

            public String getBuyber_nick() {
                return buyber_nick;
            }

            public void setBuyber_nick(String buyber_nick) {
                this.buyber_nick = buyber_nick;
            }

            public String getBuyer_uid() {
                return buyer_uid;
            }

            public void setBuyer_uid(String buyer_uid) {
                this.buyer_uid = buyer_uid;
            }

            public Object getClose_time() {
                return close_time;
            }

            public void setClose_time(Object close_time) {
                this.close_time = close_time;
            }

            public Object getClose_time_end() {
                return close_time_end;
            }

            public void setClose_time_end(Object close_time_end) {
                this.close_time_end = close_time_end;
            }

            public Object getClose_time_start() {
                return close_time_start;
            }

            public void setClose_time_start(Object close_time_start) {
                this.close_time_start = close_time_start;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsignee_address() {
                return consignee_address;
            }

            public void setConsignee_address(String consignee_address) {
                this.consignee_address = consignee_address;
            }

            public String getConsignee_area() {
                return consignee_area;
            }

            public void setConsignee_area(String consignee_area) {
                this.consignee_area = consignee_area;
            }

            public String getConsignee_tel() {
                return consignee_tel;
            }

            public void setConsignee_tel(String consignee_tel) {
                this.consignee_tel = consignee_tel;
            }

            public Object getConsignee_zip() {
                return consignee_zip;
            }

            public void setConsignee_zip(Object consignee_zip) {
                this.consignee_zip = consignee_zip;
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

            public Object getCreate_user() {
                return create_user;
            }

            public void setCreate_user(Object create_user) {
                this.create_user = create_user;
            }

            public Object getData_entitlement() {
                return data_entitlement;
            }

            public void setData_entitlement(Object data_entitlement) {
                this.data_entitlement = data_entitlement;
            }

            public Object getDelete_id() {
                return delete_id;
            }

            public void setDelete_id(Object delete_id) {
                this.delete_id = delete_id;
            }

            public String getDistribution_order_type() {
                return distribution_order_type;
            }

            public void setDistribution_order_type(String distribution_order_type) {
                this.distribution_order_type = distribution_order_type;
            }

            public Object getOrder_by() {
                return order_by;
            }

            public void setOrder_by(Object order_by) {
                this.order_by = order_by;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            /**
             * Returns the stored amount as set; no rounding is applied by the class.
             */
            public double getPay_price() {
                return pay_price;
            }

            /**
             * Accepts any double, including negatives; other amount fields stay unchanged.
             */
            public void setPay_price(double pay_price) {
                this.pay_price = pay_price;
            }

            public Object getPay_time() {
                return pay_time;
            }

            public void setPay_time(Object pay_time) {
                this.pay_time = pay_time;
            }

            public Object getPay_time_end() {
                return pay_time_end;
            }

            public void setPay_time_end(Object pay_time_end) {
                this.pay_time_end = pay_time_end;
            }

            public Object getPay_time_start() {
                return pay_time_start;
            }

            public void setPay_time_start(Object pay_time_start) {
                this.pay_time_start = pay_time_start;
            }

            public double getProduct_price() {
                return product_price;
            }

            public void setProduct_price(double product_price) {
                this.product_price = product_price;
            }

            /**
             * May return null or a non-numeric object; convert only after checking its type.
             */
            public Object getRefund_price() {
                return refund_price;
            }

            public void setRefund_price(Object refund_price) {
                this.refund_price = refund_price;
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

            public String getSeller_nick() {
                return seller_nick;
            }

            public void setSeller_nick(String seller_nick) {
                this.seller_nick = seller_nick;
            }

            public String getSeller_uid() {
                return seller_uid;
            }

            public void setSeller_uid(String seller_uid) {
                this.seller_uid = seller_uid;
            }

            public Object getShip_time() {
                return ship_time;
            }

            public void setShip_time(Object ship_time) {
                this.ship_time = ship_time;
            }

            public Object getShip_time_end() {
                return ship_time_end;
            }

            public void setShip_time_end(Object ship_time_end) {
                this.ship_time_end = ship_time_end;
            }

            public Object getShip_time_start() {
                return ship_time_start;
            }

            public void setShip_time_start(Object ship_time_start) {
                this.ship_time_start = ship_time_start;
            }

            public String getShop_clearing_status() {
                return shop_clearing_status;
            }

            public void setShop_clearing_status(String shop_clearing_status) {
                this.shop_clearing_status = shop_clearing_status;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_no() {
                return shop_no;
            }

            public void setShop_no(String shop_no) {
                this.shop_no = shop_no;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Returns 0.0 when never set, indistinguishable from free transport set explicitly to
             * zero.
             */
            public double getTransport_costs() {
                return transport_costs;
            }

            public void setTransport_costs(double transport_costs) {
                this.transport_costs = transport_costs;
            }

            public Object getTransport_id() {
                return transport_id;
            }

            public void setTransport_id(Object transport_id) {
                this.transport_id = transport_id;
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

            /**
             * zid is a String in this class but Object in AddressInfoBean, so comparing the two
             * requires converting one side.
             */
            public String getZid() {
                return zid;
            }

            public void setZid(String zid) {
                this.zid = zid;
            }
        }

        /**
         * Detail line record; quantity is an int while the other quantity fields are Object, so
         * they cannot be subtracted directly.
         */
        public static class OrderDetailInfoBean {

            private String batch_no;
            private Object data_entitlement;
            private Object order_by;
            private double pay_price;
            private String pid;
            private String product_category;
            private String product_id;
            private String product_place;
            private String product_title;
            private String propertys_text;
            private Object psn;
            /**
             * Primitive int defaulting to 0; values above Integer.MAX_VALUE cannot be stored, and
             * any arithmetic on it follows int overflow rules.
             */
            private int quantity;
            /**
             * Object-typed like return_quantity and shipped_quantity, so each may be null or any
             * type and needs a check before numeric use.
             */
            private Object refund_quantity;
            private Object remarks;
            private Object return_quantity;
            private Object row_count;
            private Object row_num;
            private Object shipped_quantity;
            private String shipping_type;
            private Object sub_title;
            /**
             * Not multiplied by quantity anywhere here: a line with quantity 3 and unit_price 2.5
             * keeps whatever pay_price was set, not 7.5.
             */
            private double unit_price;
            /**
             * Stored as text without validation; an empty or malformed string is kept as given.
             */
            private String url;
            private Object where_other;
            private String zid;
            /**
             * Declared last, while its accessors come first in the class; it is set independently
             * of unit_price and pay_price.
             */
            private double integral_price;

            public double getIntegral_price() {
                return integral_price;
            }

            public void setIntegral_price(double integral_price) {
                this.integral_price = integral_price;
            }

            public String getBatch_no() {
                return batch_no;
            }

            public void setBatch_no(String batch_no) {
                this.batch_no = batch_no;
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

            /**
             * Returns the line's stored amount, 0.0 when never set.
             */
            public double getPay_price() {
                return pay_price;
            }

            public void setPay_price(double pay_price) {
                this.pay_price = pay_price;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getProduct_category() {
                return product_category;
            }

            public void setProduct_category(String product_category) {
                this.product_category = product_category;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getProduct_place() {
                return product_place;
            }

            public void setProduct_place(String product_place) {
                this.product_place = product_place;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getPropertys_text() {
                return propertys_text;
            }

            public void setPropertys_text(String propertys_text) {
                this.propertys_text = propertys_text;
            }

            public Object getPsn() {
                return psn;
            }

            public void setPsn(Object psn) {
                this.psn = psn;
            }

            /**
             * Returns 0 for a fresh line, which reads the same as an explicit quantity of zero.
             */
            public int getQuantity() {
                return quantity;
            }

            /**
             * No range check: negative quantities are stored as given.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public Object getRefund_quantity() {
                return refund_quantity;
            }

            public void setRefund_quantity(Object refund_quantity) {
                this.refund_quantity = refund_quantity;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getReturn_quantity() {
                return return_quantity;
            }

            public void setReturn_quantity(Object return_quantity) {
                this.return_quantity = return_quantity;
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

            public Object getShipped_quantity() {
                return shipped_quantity;
            }

            public void setShipped_quantity(Object shipped_quantity) {
                this.shipped_quantity = shipped_quantity;
            }

            public String getShipping_type() {
                return shipping_type;
            }

            public void setShipping_type(String shipping_type) {
                this.shipping_type = shipping_type;
            }

            public Object getSub_title() {
                return sub_title;
            }

            public void setSub_title(Object sub_title) {
                this.sub_title = sub_title;
            }

            /**
             * Returns the stored price; nothing recomputes it from pay_price divided by quantity.
             */
            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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


        /**
         * Promotion record in which every field is a String, amounts and times included, so
         * numeric or time logic must parse first.
         */
        public static class PromotionListBean  {

            private String create_time;
            private String create_user;
            /**
             * Field name is spelled discout_money, and its accessors follow that spelling; the
             * amount is text, so arithmetic needs parsing.
             */
            private String discout_money;
            /**
             * start_time and end_time are independent strings; nothing checks that the end comes
             * after the start.
             */
            private String end_time;
            private String product_type;
            /**
             * Field name is spelled promotion_amont; like discout_money it is text and carries no
             * numeric guarantee.
             */
            private String promotion_amont;
            private String promotion_type;
            private String remarks;
            private String start_time;
            /**
             * State as free text; comparisons should use equals, since no enum constrains the
             * values.
             */
            private String state;
            private String title;
            private String zid;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCreate_user() {
                return create_user;
            }

            public void setCreate_user(String create_user) {
                this.create_user = create_user;
            }

            /**
             * Returns raw text; parsing a null or non-numeric value with Double.parseDouble
             * throws, so callers guard before converting.
             */
            public String getDiscout_money() {
                return discout_money;
            }

            public void setDiscout_money(String discout_money) {
                this.discout_money = discout_money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            /**
             * Returns the stored text unchanged, possibly null or empty.
             */
            public String getPromotion_amont() {
                return promotion_amont;
            }

            public void setPromotion_amont(String promotion_amont) {
                this.promotion_amont = promotion_amont;
            }

            public String getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(String promotion_type) {
                this.promotion_type = promotion_type;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * No parsing is done, so ordering two promotions by start time compares strings unless
             * the caller converts them.
             */
            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            /**
             * Returns whatever text was set; this state is unrelated to OrderInfoBean's state
             * field.
             */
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

            public String getZid() {
                return zid;
            }

            /**
             * Plain setter; zid here is a String, matching MoneycardListBean and OrderInfoBean but
             * not AddressInfoBean.
             */
            public void setZid(String zid) {
                this.zid = zid;
            }
        }
    }
}
