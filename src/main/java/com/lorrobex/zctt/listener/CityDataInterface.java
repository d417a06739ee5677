package com.lorrobex.zctt.listener;

import com.lorrobex.zctt.bean.JsonBean;

import java.util.ArrayList;

/**
 * 城市数据
 */

public interface CityDataInterface {

    // 成功
    void CityInfo(ArrayList<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items);

    // 失败
    void cityError();
}
