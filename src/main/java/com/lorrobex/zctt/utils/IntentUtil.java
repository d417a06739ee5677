/*
 * Starts activities and system screens. The jump and jumpRusult overloads build an explicit Intent
 * to a target Activity, optionally put one or two extras under the shared keys declared here, and
 * start it either plainly or for a result. Other helpers open the dialer, the app's details
 * settings page or a login prompt, and hasNfc reports the NFC state as -1, 0 or 1. The receiving
 * screens must read extras with the same keys and types.
 */
package com.lorrobex.zctt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.lorrobex.zctt.RootApp;
import com.lorrobex.zctt.activity.LoginActivity;
import com.lorrobex.zctt.weight.GeneralDialog;

public class IntentUtil {

    /**
     * The jump helpers write extras under these keys; a target reads STRINGKEY, INT or BUNDEL with
     * the getter that matches the value put in.
     */
    public static final String STRINGKEY = "STRINGKEY";
    /**
     * FLAG holds a String in one jump overload and an int in another, so the target must know
     * which overload launched it.
     */
    public static final String FLAG = "FLAG";
    public static final String INT = "INT";
    public static final String BUNDEL = "BUNDEL";
    public static final String BEAN = "BEAN";
    /**
     * Key and values for a look, edit or add mode extra; none of the helpers in this class write
     * them.
     */
    public static final String EXTRAS_TYPE = "extras.type";//携带参数
    public static final int EXTRAS_LOOK = 0x01;//查看
    public static final int EXTRAS_EDIT = 0x02;//编辑
    public static final int EXTRAS_ADD = 0x03;//添加

    /**
     * 判断当前设备是不是有Nfc设备
     *
     * @param context
     * @return -1 不支持Nfc
     * 1  支持并且打开了
     * 0  支持但是没有打开,或context为空
     */
    public static int hasNfc(Context context) {
        if (context == null) {
            return 0;
        }
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        // A null default adapter means the device has no NFC hardware, which is reported as -1.
        if (adapter == null) {
            return -1;
        } else if (adapter != null && adapter.isEnabled()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Activity跳Activity
     */
    public static void jump(Activity activity, Class<? extends Activity> targetClass) {

        Intent intent = new Intent(activity, targetClass);

        activity.startActivity(intent);

    }

    /**
     * Activity跳Activity携带String类型参数
     */
    public static void jump(Activity activity, Class<? extends Activity> targetClass, String stringtarget) {

        Intent intent = new Intent(activity, targetClass);

        intent.putExtra(STRINGKEY, stringtarget);

        activity.startActivity(intent);

    }

    public static void jump(Activity activity, Class<? extends Activity> targetClass, String stringtarget, String stringFlag) {

        Intent intent = new Intent(activity, targetClass);

        intent.putExtra(STRINGKEY, stringtarget);
        intent.putExtra(FLAG, stringFlag);

        activity.startActivity(intent);

    }

    /**
     * Activity跳Activity携带int类型参数
     */
    public static void jump(Activity activity, Class<? extends Activity> targetClass, int itargetint) {

        Intent intent = new Intent(activity, targetClass);

        intent.putExtra(INT, itargetint);

        activity.startActivity(intent);

    }

    public static void jump(Activity activity, Class<? extends Activity> targetClass, int intKey, int intFlag) {

        Intent intent = new Intent(activity, targetClass);

        intent.putExtra(INT, intKey);

        intent.putExtra(FLAG, intFlag);

        activity.startActivity(intent);

    }
    /**
     * Activity跳Activity携带Bundel类型参数
     */
    public static void jump(Activity activity, Class<? extends Activity> targetClass, Bundle bundle) {

        Intent intent = new Intent(activity, targetClass);

        // The whole Bundle is nested under BUNDEL, so the target calls getBundleExtra(BUNDEL)
        // rather than reading the bundle's keys from the intent extras directly.
        intent.putExtra(BUNDEL, bundle);

        activity.startActivity(intent);

    }

    /**
     * Activity跳Activity有返回结果的Bundel
     */
    public static void jumpRusult(Activity activity, Class<? extends Activity> targetClass, Bundle bundle, int requestCode) {

        Intent intent = new Intent(activity, targetClass);

        intent.putExtra(BUNDEL, bundle);

        // The result comes back to the activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Activity跳Activity有返回结果
     */
    public static void jumpRusult(Activity activity, Class<? extends Activity> targetClass, int requestCode) {

        Intent intent = new Intent(activity, targetClass);

        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Fragment跳转Activity有返回结果
     */
    public static void jumpFragmentRusult(Activity activity, Fragment fragment, Class<? extends Activity> targetClass, int requestCode) {

        Intent intent = new Intent(activity, targetClass);

        // The Intent is started from the fragment, so the result goes to that fragment's
        // onActivityResult; activity only serves as the Intent's package context.
        fragment.startActivityForResult(intent, requestCode);

    }

    /**
     * Fragment跳转Activity有返回结果
     */
    public static void jumpFragmentRusult(Activity activity, Fragment fragment, Class<? extends Activity> targetClass, Bundle bundle, int requestCode) {

        Intent intent = new Intent(activity, targetClass);
        intent.putExtra(BUNDEL, bundle);
        fragment.startActivityForResult(intent, requestCode);

    }

    public static void jumpCall(Activity activity, String telCall) {

        // ACTION_DIAL only fills in the number in the dialer and needs no call permission. telCall
        // is parsed as it is, so it must be a full URI, such as one with the tel: scheme.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telCall));
        activity.startActivity(intent);
    }

    public static void startSetting(Activity activity) {
        Intent intentX = new Intent();
        intentX.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI selects this app's own details page, where the user can change
        // the app's permissions.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intentX.setData(uri);
        activity.startActivity(intentX);
    }
    public static void intentLogin(final Activity mActivity, final boolean isFinish) {
        UiUtils.showGeneralDialog(mActivity, "您尚未登录,是否跳转到登录页?", new GeneralDialog.OnCancelListener() {
            @Override
            public void cancel() {
                // Declining closes the current screen only when isFinish is true.
                if (isFinish) {
                    mActivity.finish();
                }
            }
        }, new GeneralDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                jump(mActivity, LoginActivity.class);
                // The login screen is started before RootApp's exit is called.
                RootApp.getInstance().exit();
            }
        });
    }

}
