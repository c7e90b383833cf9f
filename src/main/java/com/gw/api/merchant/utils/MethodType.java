/*
 * Lists the HTTP request methods that the request wrappers accept.
 */
package com.gw.api.merchant.utils;

public enum MethodType {
	GET,

	POST,

	DELETE,

	PUT,

	TRACE,

	OPTION
}
