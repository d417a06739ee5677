/*
 * Holds a single token string, read by getToken.
 */
package com.lorrobex.zctt.bean;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
