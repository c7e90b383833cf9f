/*
 * Declares RegResult as a subtype of ResponseResult with no members of its own.
 */
package com.prilavan.model.faceBean;

public class RegResult extends ResponseResult {
}
