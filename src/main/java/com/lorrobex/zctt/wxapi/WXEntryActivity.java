package com.lorrobex.zctt.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

//微信以及微信朋友圈的回调 Activity，继承于 WXCallbackActivity 加以实现。
public class WXEntryActivity extends WXCallbackActivity  {
}
