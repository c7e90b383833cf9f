/*
 * Groups three custom permission name strings as constants inside a nested permission class, so
 * code can refer to them by field.
 */
package com.prilavan.prilavan;

public final class Manifest {
  public static final class permission {
    public static final String INCOMING_CALL="com.prilavan.ecdemo.permission.INCOMING_CALL";
    public static final String MIPUSH_RECEIVE="com.prilavan.prilavan.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG="com.prilavan.ecdemo.permission.RECEIVE_MSG";
  }
}
