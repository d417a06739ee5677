/*
 * Settings screen that shows the cache size and a fixed version string, and sends taps on the
 * account, cache, version and login/logout rows either to the presenter or to other screens.
 * Presenter callbacks drive the follow-up UI. The update path is a chain: updataSuccess stores the
 * download URL, then the storage permissions are checked, then on Android O and later the
 * install-unknown-apps grant is checked, and only after both does InstallUtil.UpdateDialog receive
 * downLoadurl. isLogin is read once in init and decides whether the account and logout rows lead
 * to login or to account actions.
 */
package com.lorrobex.zctt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.RootApp;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.InitBean;
import com.lorrobex.zctt.contact.SystemSetupContact;
import com.lorrobex.zctt.presenter.SystemSetupPresenter;
import com.lorrobex.zctt.utils.DataCleanManager;
import com.lorrobex.zctt.utils.InstallUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.weight.GeneralDialog;
import com.lorrobex.zctt.weight.ItemTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统设置
 */
public class SystemSetupActivity extends BaseActivity<SystemSetupContact.presenter> implements SystemSetupContact.view {
  @BindView(R.id.cacheView)
  protected ItemTitleView cacheView;
  @BindView(R.id.versionView)
  protected ItemTitleView versionView;
  @BindView(R.id.logOutView)
  protected TextView logOutView;

  /**
   * Passed to requestPermissions and compared in onRequestPermissionsResult before the "open
   * settings" dialog is offered.
   */
  private static final int PERMISSIONS_REQUEST_CODE = 4;
  /**
   * Set in updataSuccess before any install dialog appears; InstallPermission and onActivityResult
   * read it later, so those paths assume an update check has already reported an update.
   */
  private String downLoadurl;

  /**
   * 1 means not logged in; any other value is treated as logged in.
   */
  private int isLogin;

  @Override
  public SystemSetupContact.presenter initPresenter() {
    return new SystemSetupPresenter(this);
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_system_setup;
  }

  @Override
  protected void init() {
    setTitle("系统设置");
    getCacheSize();
    // The shown version and the version sent in the update check are separate "3.0.0" literals, so
    // they must be changed together.
    versionView.setTvContent("3.0.0");
    // The default of 1 means that when the "INT" extra is absent, the screen behaves as logged
    // out.
    isLogin = getIntent().getIntExtra("INT", 1);
    if (isLogin == 1){
      logOutView.setText("登     录");
    }else {
      logOutView.setText("退     出");
    }
  }

  /**
   * Also called after a successful clear so the row shows the new size; any exception is only
   * printed, and the row keeps its previous text.
   */
  private void getCacheSize() {
    try {
      String totalCacheSize = DataCleanManager.getTotalCacheSize(mActivity);
      cacheView.setTvContent(totalCacheSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.accountView,R.id.cacheView, R.id.versionView, R.id.logOutView})
  protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.accountView:
        // When logged out, the account row opens login instead of account settings, the same
        // branch the logout row uses.
        if (isLogin == 1){
          IntentUtil.intentLogin(mActivity,false);
        }else {
          IntentUtil.jump(mActivity, AccountSettingsActivity.class);
        }
        break;
      case R.id.cacheView:
        // Cancel does nothing. Confirm only asks the presenter, and the local files are deleted
        // later in clearCacheSuccess.
        UiUtils.showGeneralDialog(mActivity, "是否清除浏览记录和缓存?", new GeneralDialog.OnCancelListener() {
          @Override
          public void cancel() {

          }
        }, new GeneralDialog.OnConfirmListener() {
          @Override
          public void confirm() {
            presenter.clearCache(mActivity);
          }
        });
        break;
      case R.id.versionView:
        // Sends the current version to the presenter, whose result arrives in updataSuccess.
        Map<String,String> map = new HashMap<>();
        map.put("version","3.0.0");
        presenter.updata(mActivity,map);
        break;
      case R.id.logOutView:
        if (isLogin == 1){
          IntentUtil.intentLogin(mActivity,false);
        }else {
          showGeneralDialog("是否退出当前账号?", new GeneralDialog.OnConfirmListener() {
            @Override
            public void confirm() {
              presenter.logOut(mActivity);
            }
          });
        }
        break;
    }
  }

  @Override
  public void clearCacheSuccess() {
    // Local cache is deleted only after the presenter reports success; the size is then read again
    // so the row reflects the cleared state.
    DataCleanManager.clearAllCache(mActivity);
    showToast("清除成功");
    getCacheSize();
  }

  @Override
  public void logOutSuccess() {
    showToast("退出登录成功");
    // The login screen is started before RootApp's exit is called.
    IntentUtil.jump(mActivity, LoginActivity.class);
    RootApp.getInstance().exit();
  }


  @Override
  public void updataSuccess(InitBean initBean) {
    // Only when the server reports an update is the URL stored and the prompt shown; confirming
    // requests both storage permissions if either one is missing, otherwise it goes straight to
    // the install-permission check.
    if (initBean.isIsUpdate()){
      downLoadurl = initBean.getUrl();
      UiUtils.showGeneralDialog(mActivity, "为了您的正常使用,请您更新应用", new GeneralDialog.OnConfirmListener() {
        @Override
        public void confirm() {
          if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                  != PackageManager.PERMISSION_GRANTED
                  || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                  != PackageManager.PERMISSION_GRANTED) {
                        /*不具有获取权限，需要进行权限申请*/
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
          } else {
            InstallPermission();
          }
        }
      });
    }else {
      showToast("当前已是最新版本");
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty result array, such as from a cancelled request, does nothing. If every entry is
    // granted, the install-permission step continues.
    if (grantResults.length > 0) {
      boolean isAllGranted = true;
      // 判断是否所有的权限都已经授予了
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          isAllGranted = false;
        }
      }

      if (isAllGranted) {
        InstallPermission();
      } else {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
          // The settings dialog appears only when Android will no longer show a rationale for read
          // storage, for example after the user blocked further prompts; otherwise a denial is
          // silent.
          if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            UiUtils.showGeneralDialog(mActivity, "请打开存储权限,否则此功能无法使用", new GeneralDialog.OnConfirmListener() {
              @Override
              public void confirm() {
                IntentUtil.startSetting(mActivity);
              }
            });
          }
        }
      }
    }
  }

  /**
   * On API 26 and later, installing an APK needs this app's "install unknown apps" grant. If it is
   * missing, a dialog opens that settings page with request code 1, and onActivityResult picks up
   * the result. Older versions go straight to the update dialog.
   */
  private void InstallPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (mActivity.getPackageManager().canRequestPackageInstalls()) {
        InstallUtil.UpdateDialog(mActivity, presenter, downLoadurl);
      } else {
        UiUtils.showGeneralDialog(mActivity, "安装应用需要打开安装未知来源应用权限，请去设置中开启权限", new GeneralDialog.OnConfirmListener() {
          @Override
          public void confirm() {
            Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            mActivity.startActivityForResult(intent, 1);
          }
        });
      }
    } else {
      InstallUtil.UpdateDialog(mActivity, presenter, downLoadurl);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // RESULT_OK proceeds to the update dialog. Any other result re-runs InstallPermission, which
    // proceeds if the grant is now present or shows the settings prompt again.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        InstallUtil.UpdateDialog(mActivity, presenter, downLoadurl);
      } else {
        InstallPermission();
      }
    }
  }


}
