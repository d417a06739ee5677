package com.lorrobex.zctt.listener;

import android.view.View;

import java.util.Date;

/**
 * Passes the selected date together with the related view.
 */
public interface ShowWindowInterface {

    // 具体是在获取一些数据完成之后选择完成掉用
    void ShowSelectorData(Date date, View view);
}
