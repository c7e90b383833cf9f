package com.prilavan.utils;

/**
 * URL the points and code requests retry once after a failure (MineFragment.getJifen,
 * BindNewUserSecActivity.getYanzhengma). The app has one backend, so it is the points endpoint
 * of ConstantsUtils.
 */
public class WeiXinConstants {

    public static final String GETJIFEN = ConstantsUtils.GETJIFEN;
}
