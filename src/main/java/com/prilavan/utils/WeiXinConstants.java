package com.prilavan.utils;

/**
 * URL the points request retries once after a failure (MineFragment.getJifen). The app has one
 * backend, so it is the points endpoint of ConstantsUtils.
 */
public class WeiXinConstants {

    public static final String GETJIFEN = ConstantsUtils.GETJIFEN;
}
