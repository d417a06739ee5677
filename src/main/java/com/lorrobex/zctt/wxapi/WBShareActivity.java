package com.lorrobex.zctt.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

//微博分享回调 Activity，继承于 WBShareCallBackActivity 以展示分享结果。
public class WBShareActivity extends WBShareCallBackActivity {
}
