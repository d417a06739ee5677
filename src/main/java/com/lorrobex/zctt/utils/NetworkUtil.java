/*
 * Reports connectivity through the application's ConnectivityManager and offers a dialog that
 * sends the user to system settings when the network is unavailable. The connectivity checks are
 * static and get the context from RootApp, while setNetworkMethod is reached through a lazily
 * created shared instance.
 */
package com.lorrobex.zctt.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.lorrobex.zctt.RootApp;
import com.lorrobex.zctt.weight.GeneralDialog;

/**
 * 网络检查对象
 *
 */
public class NetworkUtil {
    private volatile static NetworkUtil instance;

    /**
     * The public constructor also replaces the shared instance, so any directly constructed object
     * becomes what getInstance returns.
     */
    public NetworkUtil() {
        instance = this;
    }

    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            synchronized (NetworkUtil.class) {
                // The null check is repeated under the class lock, so only one instance is created
                // when callers race.
                instance = instance == null ? new NetworkUtil() : instance;
            }
        }
        return instance;
    }

    /**
     * 检查网络是否连接
     */
    public static boolean isConnected() {
        boolean result = false;
        ConnectivityManager connectMgr = (ConnectivityManager) RootApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, and the method returns false.
        if (info != null) {
            result = info.isConnected();
        }
        return result;
    }

    /**
     * 检查WIFI网络是否连接
     */
    public static boolean isWifiConnected() {
        boolean result = false;
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) RootApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // On a device without Wi-Fi the NetworkInfo is null, so this line throws; the
            // exception is caught and the method returns false.
            result = wifi.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 检查移动网络是否连接
     */
    public static boolean isMobileConnected() {
        boolean result = false;
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) RootApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // As above, a device without mobile data gets false through the catch.
            result = mobile.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 打开网络设置界面
     */
    public void setNetworkMethod(final Context context) {
        //提示对话框
        UiUtils.showGeneralDialog(context, "提示", "网络连接不可用,是否进行设置?", "取消", "设置", new GeneralDialog.OnCancelListener() {
            @Override
            public void cancel() {

            }
        }, new GeneralDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                Intent intent;
                // Above API 10 the general settings screen opens; older releases open the wireless
                // settings screen.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                } else {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                }
                context.startActivity(intent);
            }
        });
    }

}
