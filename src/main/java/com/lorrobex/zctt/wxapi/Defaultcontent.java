/*
 * Holds mutable static defaults for shared content: a link taken from the app's base URL, a
 * summary text, and image, music and video URLs.
 */
package com.lorrobex.zctt.wxapi;

import com.lorrobex.zctt.base.UrlConfigs;

/**
 * 默认的分享内容
 */
public class Defaultcontent {
    public static String url = UrlConfigs.BASE_URL;
    public static String text = "汇聚最新征地拆迁行业动态";
    public static String imageurl = "http://dev.umeng.com/images/tab2_1.png";
    public static String musicurl = "http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3";
    public static String videourl = "http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html";
}
