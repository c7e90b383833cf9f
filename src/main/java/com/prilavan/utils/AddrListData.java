/*
 * Holds the consignee's name, area, address and phone together with a type flag, an oids string
 * and an order list, all in static fields shared across the process. Values start as null and stay
 * until a setter overwrites them.
 */
package com.prilavan.utils;

import java.util.List;
import java.util.Map;

public class AddrListData {
	
	/**
	 * 添加地址的动作的区分标识
	 */
	private static String type;
	private static String oids;
	/**
	 * 收货人
	 */
	private static String consignee;
	/**
	 * 城市区域地址
	 */
	private static String consignee_area;
	/**
	 * 城市地址详情
	 */
	private static String consignee_address;
	
	/**
	 * Each element maps String keys to String values; this class enforces no particular key set.
	 */
	private static List<Map<String, String>> orderList;
    /**
     * 联系方式
     */
	private static String consignee_tel;
	public static String getType() {
		return type;
	}
	public static void setType(String type) {
		AddrListData.type = type;
	}
	public static String getOids() {
		return oids;
	}
	public static void setOids(String oids) {
		AddrListData.oids = oids;
	}
	public static String getConsignee() {
		return consignee;
	}
	public static void setConsignee(String consignee) {
		AddrListData.consignee = consignee;
	}
	public static String getConsignee_area() {
		return consignee_area;
	}
	public static void setConsignee_area(String consignee_area) {
		AddrListData.consignee_area = consignee_area;
	}
	public static String getConsignee_address() {
		return consignee_address;
	}
	public static void setConsignee_address(String consignee_address) {
		AddrListData.consignee_address = consignee_address;
	}
	public static String getConsignee_tel() {
		return consignee_tel;
	}
	public static void setConsignee_tel(String consignee_tel) {
		AddrListData.consignee_tel = consignee_tel;
	}
	public static List<Map<String, String>> getOrderList() {
		return orderList;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getOrderList, and a null argument clears it.
	 */
	public static void setOrderList(List<Map<String, String>> orderList) {
		AddrListData.orderList = orderList;
	}

}
