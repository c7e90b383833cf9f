package com.prilavan.model;

/**
 * 包名:    com.prilavan.model
 * 描述：地址实体类
 */
public class AddrBean {
}
