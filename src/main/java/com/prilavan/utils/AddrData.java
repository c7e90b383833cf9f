/*
 * Keeps the address currently being added or edited in static fields, so the whole process shares
 * one copy that one screen sets and another reads. Nothing is reset, so a field left unset in a
 * later flow still returns the earlier value. Fields that were never set return null, or false for
 * is_default.
 */
package com.prilavan.utils;

public class AddrData {
	
	/**
	 * 添加地址和修改地址的动作的区分标识
	 */
	private static String type;
	
	private static String id;
	/**
	 * 用户名
	 */
	private static String consignee;
	/**
	 * 手机号
	 */
	private static String mobile;
	
	private static String addr_name;
	/**
	 * 城市区域地址id
	 */
	private static String addr_id;
	/**
	 * 城市地址详情
	 */
	private static String addr_detail;
	/**
	 * 设置默认
	 */
	private static boolean is_default;
	public static String getType() {
		return type;
	}
	public static void setType(String type) {
		AddrData.type = type;
	}
	public static String getId() {
		return id;
	}
	public static void setId(String id) {
		AddrData.id = id;
	}
	public static String getConsignee() {
		return consignee;
	}
	public static void setConsignee(String consignee) {
		AddrData.consignee = consignee;
	}
	public static String getMobile() {
		return mobile;
	}
	public static void setMobile(String mobile) {
		AddrData.mobile = mobile;
	}
	public static String getAddr_name() {
		return addr_name;
	}
	public static void setAddr_name(String addr_name) {
		AddrData.addr_name = addr_name;
	}
	public static String getAddr_id() {
		return addr_id;
	}
	public static void setAddr_id(String addr_id) {
		AddrData.addr_id = addr_id;
	}
	public static String getAddr_detail() {
		return addr_detail;
	}
	public static void setAddr_detail(String addr_detail) {
		AddrData.addr_detail = addr_detail;
	}
	/**
	 * Named after the field rather than getIs_default; returns false until setIs_default has been
	 * called.
	 */
	public static boolean is_default() {
		return is_default;
	}
	public static void setIs_default(boolean is_default) {
		AddrData.is_default = is_default;
	}
	

}
