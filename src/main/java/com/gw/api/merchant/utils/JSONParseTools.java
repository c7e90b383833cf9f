/*
 * Flattens a JSON object string into a map of string keys and values, using fastjson.
 */
package com.gw.api.merchant.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JSONParseTools {
	/**
	 * 解析json字符串到map
	 * @param jsonStr
	 * @return Map<String, String>
	 */
	public static Map<String, String> parseJSON2Map(String jsonStr) {
		Map<String, String> map = new HashMap<String, String>();
		// Null, empty or blank input returns an empty map instead of a parse error.
		if (null == jsonStr || "".equals(jsonStr.trim())) {
			return map;
		}
		JSONObject json = JSONObject.parseObject(jsonStr);
		for (Object k : json.keySet()) {
			Object v = json.get(k);
			// Non-string values keep only their toString text, and JSON null stays null.
			map.put(k.toString(), v == null ? null : v.toString());
		}
		return map;
	}
}
