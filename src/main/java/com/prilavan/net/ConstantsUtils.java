package com.prilavan.net;

/**
 * Values are fixed when the class loads, so setting BaseURL later leaves USERINFO unchanged.
 */
public class ConstantsUtils {

	public static String BaseURL = "";
	public static String USERINFO =BaseURL+"";

}
