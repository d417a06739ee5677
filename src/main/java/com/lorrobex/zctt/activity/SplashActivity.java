/*
 * Splash screen that first needs storage and phone-state permissions, then reports a version to
 * the presenter and waits for the reply before moving on to MainActivity. initSuccess stores the
 * returned cookie and then either starts the short exit timer or offers an update, while initError
 * jumps straight on. An accepted update goes through InstallPermission. On Android 8 and later,
 * that step may send the user to the unknown-sources settings screen and resume in
 * onActivityResult. The shared timer is the usual exit: declining the optional update or the
 * settings dialogs starts it, and onDestroy cancels it.
 */
package com.lorrobex.zctt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.InitBean;
import com.lorrobex.zctt.contact.SplashContact;
import com.lorrobex.zctt.presenter.SplashPresenter;
import com.lorrobex.zctt.utils.InstallUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.weight.GeneralDialog;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity<SplashContact.presenter> implements SplashContact.view {

    /**
     * Only this request code is handled in onRequestPermissionsResult's denial branch.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 4;
    private CountDownTimer timer;
    private String downLoadurl;

    @Override
    public SplashContact.presenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void init() {
        setNoTitle();
        // Runs 1500 ms in total. onTick is empty, so only onFinish matters: it opens MainActivity
        // and closes the splash.
        timer = new CountDownTimer(1500,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                IntentUtil.jump(mActivity,MainActivity.class);
                finish();
            }
        };
        // All three permissions must already be granted to skip the request. Otherwise the flow
        // resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            initData();
        } else {
            ActivityCompat.requestPermissions(this
                    , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE}
                    , PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the unknown-sources settings screen opened in InstallPermission. Any
        // result other than RESULT_OK shows the update prompt again as not forced.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                InstallUtil.UpdateDialog(mActivity,presenter,downLoadurl);
            } else {
                //取消安装未知来源
                showDialog(false);
            }
        }
    }

    /**
     * 版本更新提醒
     */
    private void showDialog(final boolean IsForce){
        UiUtils.showGeneralDialog(mActivity,
                "为了您的正常使用,请您更新应用",
                new GeneralDialog.OnCancelListener() {
                    @Override
                    public void cancel() {
                       // A forced update cannot be skipped: cancelling calls finishActivity
                       // instead of starting the timer. An optional update starts the exit timer.
                       if(IsForce){
                           finishActivity();
                       }else{
                           timer.start();
                       }
                    }
                }, new GeneralDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        InstallPermission();
                    }
                });
    }

    /**
     * 安装权限设置
     */
    private void InstallPermission(){
        // From Android 8 (API 26), installing a downloaded package needs the per-app
        // unknown-sources grant. Older versions go straight to the update dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mActivity.getPackageManager().canRequestPackageInstalls()) {
                InstallUtil.UpdateDialog(mActivity,presenter,downLoadurl);
            } else {
                //请求安装未知应用来源的权限
                UiUtils.showGeneralDialog(mActivity,
                        "安装应用需要打开安装未知来源应用权限，请去设置中开启权限",
                        new GeneralDialog.OnCancelListener() {
                            @Override
                            public void cancel() {
                                timer.start();
                            }
                        }, new GeneralDialog.OnConfirmListener() {
                            @Override
                            public void confirm() {
                                Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                // Request code 1 links this settings screen to onActivityResult.
                                mActivity.startActivityForResult(intent, 1);
                            }
                        });
            }
        } else {
            InstallUtil.UpdateDialog(mActivity,presenter,downLoadurl);
        }
    }

    private void initData(){
        Map<String, String> map = new HashMap<>();
        // The version sent is a fixed string, not read from the installed package.
        map.put("version","3.0.0");
        presenter.initData(mActivity,map);
        UiUtils.showSecurityToast(mActivity);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening MainActivity after this screen is gone.
        if(timer != null) timer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, leaves the screen waiting
        // with no timer started.
        if (grantResults.length > 0) {
            boolean flag = true;
            for (int i = 0; i < grantResults.length; i++) {
                // Any value other than PERMISSION_GRANTED counts as a refusal.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
            if (flag) {
               initData();
            } else {
                switch (requestCode) {
                    case PERMISSIONS_REQUEST_CODE:
                        // Only the storage read permission is checked for a rationale. A false
                        // result typically means the user refused without further prompting, so
                        // the app settings are offered. Cancelling that dialog moves on without
                        // calling initData.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            UiUtils.showGeneralDialog(mActivity,
                                    "请打开存储权限,否则此功能无法使用",
                                    new GeneralDialog.OnCancelListener() {
                                        @Override
                                        public void cancel() {
                                            showToast("请打开存储权限,否则部分功能无法使用");
                                            timer.start();
                                        }
                                    }, new GeneralDialog.OnConfirmListener() {
                                        @Override
                                        public void confirm() {
                                            IntentUtil.startSetting(mActivity);
                                        }
                                    });
                        }else{
                            // When the system can still prompt again, the flow carries on with
                            // initData despite the refusal.
                            showToast("请打开存储权限,否则部分功能无法使用");
                            initData();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void initSuccess(InitBean bean) {
        boolean isUpdate = bean.isIsUpdate();
        // The cookie is stored before the update check, so it is kept in both branches.
        SharedPreUtil.setValue(mActivity,"COOKIE",bean.getCookie());
        if(isUpdate){
           boolean isForceUpdate = bean.isForceUpdate();
           // The download URL is kept for InstallPermission and onActivityResult, which run later.
           downLoadurl = bean.getUrl();
           showDialog(isForceUpdate);
        }else {
            timer.start();
        }
    }

    @Override
    public void initError() {
        IntentUtil.jump(mActivity,MainActivity.class);
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_splash;
    }
}
