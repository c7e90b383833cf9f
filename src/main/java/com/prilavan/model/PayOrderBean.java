/*
 * Holds a nested tree of plain mutable beans for order data. The top object carries one
 * UserAddressBean, a key string, a list of MoneycardListBean entries and a list of ListBean
 * entries, and each ListBean pairs one OrderInfoBean with its own list of OrderDetailListBean
 * lines. No class here computes, validates or converts anything: each getter returns the field as
 * stored and each setter overwrites it, so objects and lists are shared with whoever passed them
 * in or fetched them. Every nested class is static, so each can be built on its own and linked in
 * through setters in any order.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Description:订单信息封装类
 */
public class PayOrderBean {

	/**
	 * The single address object for the whole bean, unlike the per-entry lists below. It stays
	 * null until setUser_address is called, so readers must check for null before reaching into
	 * its fields.
	 */
	private UserAddressBean user_address;
	/**
	 * Stored exactly as given, with no format or emptiness check. Null and the empty string both
	 * pass through unchanged.
	 */
	private String key;
	/**
	 * Zero or more card entries, held by reference. Null (never set) and an empty list are
	 * different states, and a caller iterating it must handle both.
	 */
	private List<MoneycardListBean> moneycard_list;
	/**
	 * Each element groups one order header with its detail lines. Several headers can therefore
	 * sit in one PayOrderBean, each with its own detail list.
	 */
	private List<ListBean> list;

	/**
	 * Returns the stored object itself, so changing its fields through the returned reference also
	 * changes what this bean holds.
	 */
	public UserAddressBean getUser_address() {
		return user_address;
	}

	public void setUser_address(UserAddressBean user_address) {
		this.user_address = user_address;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Returns the live list rather than a copy. Adding or removing elements through the result
	 * changes this bean's contents.
	 */
	public List<MoneycardListBean> getMoneycard_list() {
		return moneycard_list;
	}

	/**
	 * Keeps the caller's list reference. Later changes the caller makes to that list are visible
	 * here, and passing null clears the field.
	 */
	public void setMoneycard_list(List<MoneycardListBean> moneycard_list) {
		this.moneycard_list = moneycard_list;
	}

	public List<ListBean> getList() {
		return list;
	}

	/**
	 * Replaces the whole list reference. Existing ListBean objects are not merged in, so any
	 * entries held before the call are dropped from this bean.
	 */
	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Flat address record: every field is independent, with no check that area_code, area_name and
	 * zipcode agree with each other. It is held once per PayOrderBean through user_address.
	 */
	public static class UserAddressBean {

		private String address;
		private String area_code;
		private String area_name;
		private String consignee;
		/**
		 * Typed as Object, like order_by, row_count, row_num, uid and where_other below, so any
		 * value type can be stored. Code reading these fields must check or cast the runtime type
		 * itself, and a wrong cast fails with ClassCastException at the reader, not here.
		 */
		private Object data_entitlement;
		/**
		 * Kept as text, not boolean, so nothing here interprets it. Whatever values mark the
		 * default address are decided by the code that sets and reads it.
		 */
		private String is_default;
		private String mobile;
		private Object order_by;
		private String pid;
		private String remarks;
		private Object row_count;
		private Object row_num;
		/**
		 * Object here, while the field of the same name in MoneycardListBean is a String. Code
		 * that moves a uid between the two beans cannot assume one type for both.
		 */
		private Object uid;
		private Object where_other;
		private String zid;
		private String zipcode;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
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

		public Object getData_entitlement() {
			return data_entitlement;
		}

		public void setData_entitlement(Object data_entitlement) {
			this.data_entitlement = data_entitlement;
		}

		public String getIs_default() {
			return is_default;
		}

		public void setIs_default(String is_default) {
			this.is_default = is_default;
		}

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

		public String getZid() {
			return zid;
		}

		public void setZid(String zid) {
			this.zid = zid;
		}

		public String getZipcode() {
			return zipcode;
		}

		public void setZipcode(String zipcode) {
			this.zipcode = zipcode;
		}
	}

	/**
	 * One card entry inside moneycard_list. Money amounts are doubles, dates are Strings, and the
	 * *_start / *_end range fields are untyped Objects, so only the amounts come with a fixed
	 * numeric type.
	 */
	public static class MoneycardListBean {

		private String card_no;
		private Object data_entitlement;
		private String is_open;
		private String open_date;
		private Object open_date_end;
		private Object open_date_start;
		private Object order_by;
		private String pid;
		private String remarks;
		private Object row_count;
		private Object row_num;
		private String uid;
		/**
		 * Primitive double, so an entry whose amount was never set reads as 0.0. That is the same
		 * as an explicit zero, unlike the Object fields, which read as null when unset.
		 */
		private double used_money;
		/**
		 * Held as a String, while the vaild_date_end and vaild_date_start fields next to it are
		 * Object. No parsing or range check ties the three together.
		 */
		private String vaild_date;
		private Object vaild_date_end;
		private Object vaild_date_start;
		/**
		 * Also a primitive double defaulting to 0.0. Nothing here relates it to used_money, so a
		 * caller wanting a balance, such as 100.0 minus 30.0 giving 70.0, must compute it itself.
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

		public double getUsed_money() {
			return used_money;
		}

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

		public double getVaild_money() {
			return vaild_money;
		}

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
	 * Groups one order header (order_info) with its line items (order_detail_list). Both start as
	 * null, and either can be set without the other.
	 */
	public static class ListBean {

		/**
		 * Header for this group. A ListBean whose header was never set returns null here even if
		 * detail lines exist.
		 */
		private OrderInfoBean order_info;
		/**
		 * Line items for the header above, held by reference and returned as the same live list by
		 * the getter.
		 */
		private List<OrderDetailListBean> order_detail_list;

		public OrderInfoBean getOrder_info() {
			return order_info;
		}

		public void setOrder_info(OrderInfoBean order_info) {
			this.order_info = order_info;
		}

		public List<OrderDetailListBean> getOrder_detail_list() {
			return order_detail_list;
		}

		public void setOrder_detail_list(List<OrderDetailListBean> order_detail_list) {
			this.order_detail_list = order_detail_list;
		}

		/**
		 * Order header: parties, consignee contact details, status strings, prices and time
		 * fields. Whole-order prices are ints, every *_time_start / *_time_end field is an untyped
		 * Object, and status values are free Strings with no fixed set enforced here.
		 */
		public static class OrderInfoBean {

			/**
			 * Object here, while the consignee_address, consignee_area, consignee_tel and
			 * consignee_zip fields below are Strings. This header therefore stores two separate
			 * address representations, and nothing keeps them in step.
			 */
			private Object address;
			private String bonus_status;
			private String buyber_nick;
			private String buyer_uid;
			private Object close_time;
			private Object close_time_end;
			private Object close_time_start;
			private String consignee;
			private String consignee_address;
			private String consignee_area;
			private String consignee_tel;
			private String consignee_zip;
			/**
			 * create_time is a String while create_time_end and create_time_start are Objects.
			 * pay_time follows the same pattern, whereas close_time, ship_time and update_time are
			 * Objects too. Code reading these must handle each declared type separately.
			 */
			private String create_time;
			private Object create_time_end;
			private Object create_time_start;
			private Object create_user;
			private Object data_entitlement;
			private Object delete_id;
			private String distribution_order_type;
			private Object order_by;
			/**
			 * Free text with no allowed set checked here. order_type, state and
			 * shop_clearing_status below are also plain Strings.
			 */
			private String order_status;
			private String order_type;
			/**
			 * An int, whereas pay_price in OrderDetailListBean is a double. A fractional amount
			 * cannot be held here: for example (int) 12.5 gives 12. Moving a value from a detail
			 * line into this field needs an explicit narrowing by the caller.
			 */
			private int pay_price;
			private String pay_time;
			private Object pay_time_end;
			private Object pay_time_start;
			/**
			 * Also an int and independent of pay_price. Nothing here derives one from the other or
			 * from transport_costs.
			 */
			private int product_price;
			/**
			 * Untyped, unlike the int price fields, so it reads as null when unset rather than 0.
			 */
			private Object refund_price;
			private Object remarks;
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
			 * An int here, while the field of the same name in PayOrderDetailBean is a String.
			 * Copying between the two beans needs conversion in one direction or the other.
			 */
			private int transport_costs;
			private String transport_id;
			private Object update_time;
			private Object update_time_end;
			private Object update_time_start;
			private Object update_user;
			private Object where_other;
			private String zid;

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

			public String getConsignee_zip() {
				return consignee_zip;
			}

			public void setConsignee_zip(String consignee_zip) {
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

			public int getPay_price() {
				return pay_price;
			}

			public void setPay_price(int pay_price) {
				this.pay_price = pay_price;
			}

			public String getPay_time() {
				return pay_time;
			}

			public void setPay_time(String pay_time) {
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

			public int getProduct_price() {
				return product_price;
			}

			public void setProduct_price(int product_price) {
				this.product_price = product_price;
			}

			public Object getRefund_price() {
				return refund_price;
			}

			public void setRefund_price(Object refund_price) {
				this.refund_price = refund_price;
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

			public int getTransport_costs() {
				return transport_costs;
			}

			public void setTransport_costs(int transport_costs) {
				this.transport_costs = transport_costs;
			}

			public String getTransport_id() {
				return transport_id;
			}

			public void setTransport_id(String transport_id) {
				this.transport_id = transport_id;
			}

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

			public String getZid() {
				return zid;
			}

			public void setZid(String zid) {
				this.zid = zid;
			}
		}

		/**
		 * One line item of an order. Amounts are doubles, quantity is an int, and the refund,
		 * return and shipped quantities are untyped Objects, so only quantity has a guaranteed
		 * numeric type.
		 */
		public static class OrderDetailListBean {

			private String batch_no;
			private Object data_entitlement;
			private Object order_by;
			/**
			 * A double, unlike the int pay_price in OrderInfoBean. No link to unit_price or
			 * quantity is kept: for quantity 3 and unit_price 9.9 this field holds whatever the
			 * setter was given, not a computed product.
			 */
			private double pay_price;
			private String pid;
			private String product_category;
			private String product_id;
			private String product_place;
			private String product_title;
			private String propertys_text;
			private Object psn;
			/**
			 * Primitive int defaulting to 0, so an unset line reads as a zero quantity.
			 * refund_quantity, return_quantity and shipped_quantity below read as null when unset.
			 */
			private int quantity;
			private Object refund_quantity;
			private Object remarks;
			private Object return_quantity;
			private Object row_count;
			private Object row_num;
			private Object shipped_quantity;
			private String shipping_type;
			private Object sub_title;
			/**
			 * Stored independently of quantity and pay_price. Any total that combines them must be
			 * computed by the caller.
			 */
			private double unit_price;
			private String url;
			private Object where_other;
			private String zid;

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

			public int getQuantity() {
				return quantity;
			}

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
	}
}
