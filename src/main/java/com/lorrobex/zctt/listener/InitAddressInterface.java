package com.lorrobex.zctt.listener;

/**
 * Delivers the starting province name with province, city and area indices.
 */
public interface InitAddressInterface {

    // 获取初始化的城市信息
    void getAddressInfo(String provicesName, int provicesIndex, int cityIndex, int areaIndex);
}
