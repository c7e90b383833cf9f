package com.prilavan.prilavan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 包名:   com.prilavan.prilavan.wxapi
 * 描述：   用于微信分享的回调接收
 */
public class WXEntryActivity extends WXCallbackActivity {
}
