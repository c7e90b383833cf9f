/*
 * Holds one row of values as a flat mutable bean. Most values, amounts and counts included, are
 * kept as Strings, and only p_panduan (double) and isjifen (boolean) have primitive types. The
 * accessors just store and return fields, so any parsing, arithmetic or consistency between fields
 * happens in calling code.
 */
package com.prilavan.model;

/**
 * Description:下单封装类
 */
public class PayOrderDetailBean {

	private String o_money;
	/**
	 * Text, unlike the int field of this name in PayOrderBean's OrderInfoBean. Numeric use
	 * requires parsing by the caller.
	 */
	private String transport_costs;
	private String p_img;
	private String p_name;
	private String p_cnt;
	private String p_price;
	private String p_jifen;
	/**
	 * Primitive double that reads 0.0 until set. It is the only numeric-typed value here besides
	 * the boolean below.
	 */
	private double p_panduan;
	private boolean isjifen;
	private String zid;
	private String oid;

	/**
	 * Named isIsjifen so the JavaBeans boolean convention yields the property name isjifen. Its
	 * value is false until setIsjifen is called.
	 */
	public boolean isIsjifen() {
		return isjifen;
	}

	public void setIsjifen(boolean isjifen) {
		this.isjifen = isjifen;
	}

	public double getP_panduan() {
		return p_panduan;
	}

	public void setP_panduan(double p_panduan) {
		this.p_panduan = p_panduan;
	}

	public String getP_jifen() {
		return p_jifen;
	}

	public void setP_jifen(String p_jifen) {
		this.p_jifen = p_jifen;
	}

	public String getZid() {
		return zid;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getTransport_costs() {
		return transport_costs;
	}

	public void setTransport_costs(String transport_costs) {
		this.transport_costs = transport_costs;
	}

	public String getO_money() {
		return o_money;
	}

	public void setO_money(String o_money) {
		this.o_money = o_money;
	}

	public String getP_img() {
		return p_img;
	}

	public void setP_img(String p_img) {
		this.p_img = p_img;
	}

	public String getP_name() {
		return p_name;
	}

	public void setP_name(String p_name) {
		this.p_name = p_name;
	}

	public String getP_cnt() {
		return p_cnt;
	}

	public void setP_cnt(String p_cnt) {
		this.p_cnt = p_cnt;
	}

	public String getP_price() {
		return p_price;
	}

	public void setP_price(String p_price) {
		this.p_price = p_price;
	}
}
