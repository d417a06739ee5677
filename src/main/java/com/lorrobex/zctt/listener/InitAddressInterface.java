package com.lorrobex.zctt.listener;

/**
 * Delivers the chosen address with its province, city and area indices.
 */
public interface InitAddressInterface {

    // 获取初始化的城市信息
    void getAddressInfo(String address, int provicesIndex, int cityIndex, int areaIndex);
}
