package com.lorrobex.zctt.listener;

/**
 * 实现一些登录回调
 */

public interface LoginInterface {

    // 登录成功
    void LoginComplete(String openId,String access_token);

    // 登录失败
    void LoginError();
}
