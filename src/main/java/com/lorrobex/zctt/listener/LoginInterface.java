package com.lorrobex.zctt.listener;

/**
 * 实现一些登录回调
 */

public interface LoginInterface {

    // 登录成功
    void LoginComplete(String rong_token,String account);

    // 登录失败
    void LoginError();
}
