/*
 * Wraps a ResourceBundle looked up by base name, and gives either single values filled in with
 * MessageFormat arguments or the whole bundle as a map.
 */
package com.gw.api.merchant.utils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class ResourceUtils {

	private ResourceBundle resourceBundle;

	private ResourceUtils(String baseName) {
		this.resourceBundle = ResourceBundle.getBundle(baseName);
	}

	public static ResourceUtils getResource(String baseName) {
		return new ResourceUtils(baseName);
	}

	public String getValue(String key, Object... args) {
		String value = resourceBundle.getString(key);
		// For example, a value "order {0}" with argument 42 becomes "order 42". A missing key
		// throws MissingResourceException.
		return MessageFormat.format(value, args);
	}
	
	public Map<String, String> getMap() {
		Map<String, String> map = new HashMap<String, String>();
		
		for (String key : resourceBundle.keySet()) {
			map.put(key, resourceBundle.getString(key));
		}
		
		return map;
	}
}
