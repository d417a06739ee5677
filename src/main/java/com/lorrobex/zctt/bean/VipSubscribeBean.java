/*
 * Read-only holder for three pairs of price strings, an m_ and a y_ value for each of city,
 * province and nation. The prices stay text, so callers must parse them before doing any
 * arithmetic.
 */
package com.lorrobex.zctt.bean;

public class VipSubscribeBean {
    private String m_city_price;
    private String y_city_price;
    private String m_province_price;
    private String y_province_price;
    private String m_nation_price;
    private String y_nation_price;

    public String getM_city_price() {
        return m_city_price;
    }

    public String getY_city_price() {
        return y_city_price;
    }

    public String getM_province_price() {
        return m_province_price;
    }

    public String getY_province_price() {
        return y_province_price;
    }

    public String getM_nation_price() {
        return m_nation_price;
    }

    public String getY_nation_price() {
        return y_nation_price;
    }
}
