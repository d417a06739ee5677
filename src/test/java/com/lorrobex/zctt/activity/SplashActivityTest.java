/*
 * Tests the launch screen: its permission request, the session cookie it saves, the delayed move
 * to the main screen, and the update dialog with its download, install-permission and cancel
 * paths. launchGranted grants the three permissions first, so the screen goes straight to its
 * startup checks. The permission tests instead feed onRequestPermissionsResult directly with
 * request code 4. The version set on the test server decides whether the update dialog appears and
 * whether it can be dismissed.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SplashActivityTest extends AppTestCase {
    /**
     * The permission-result arrays in the tests follow this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /** Starts the app as its users do: the launcher activity that the manifest names. */
    private SplashActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher is not the splash screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return start(SplashActivity.class, launch);
    }

    private SplashActivity launchGranted() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        return launch();
    }

    @Test
    public void startSavesTheSessionCookieThenOpensMainAfterTheDelay() {
        SplashActivity splash = launchGranted();
        // The cookie comes from the server's reply and must begin with PHPSESSID=.
        await(() -> pref("COOKIE").startsWith("PHPSESSID="));
        // Main has not started at 1000 ms but has by 1500 ms, so the delay lies between the two.
        idleFor(1000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(500);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backendDownOpensMainAtOnce() {
        // With the server stopped, main opens without waiting out the delay, and the cookie stays
        // an empty string.
        server.stop();
        SplashActivity splash = launchGranted();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, MainActivity.class);
        assertEquals("", pref("COOKIE"));
    }

    @Test
    public void updateDownloadsTheApkAndInstallsItThroughTheFileProvider() {
        server.setLatestVersion("3.1.0", false);
        // Install permission is already allowed, so the yes button goes straight to the download.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SplashActivity splash = launchGranted();
        clickDialog(awaitDialog("为了您的正常使用,请您更新应用"), R.id.tvYes);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        // The install intent is ACTION_VIEW with the APK MIME type and a content URI from the
        // app's FileProvider. The file itself is written to download/zcttApp.apk on external
        // storage.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.lorrobex.zctt.fileprovider", install.getData().getAuthority());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/zcttApp.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void installPermissionIsAskedForFirstAndItsGrantStartsTheDownload() {
        server.setLatestVersion("3.1.0", false);
        // Without install permission, yes first shows the permission dialog, and its yes opens the
        // unknown-sources settings.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        SplashActivity splash = launchGranted();
        clickDialog(awaitDialog("为了您的正常使用,请您更新应用"), R.id.tvYes);
        clickDialog(awaitDialog("安装应用需要打开安装未知来源应用权限，请去设置中开启权限"), R.id.tvYes);
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Result code -1 is Activity.RESULT_OK. Returning it starts the download, which ends in
        // the install intent.
        shadowOf(splash).receiveResult(settings, -1, null);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void cancellingAForcedUpdateClosesTheApp() {
        // A forced update: cancelling finishes the activity, and even after 2000 ms no main screen
        // starts.
        server.setLatestVersion("4.0.0", true);
        SplashActivity splash = launchGranted();
        clickDialog(awaitDialog("为了您的正常使用,请您更新应用"), R.id.tvNo);
        assertTrue(splash.isFinishing());
        idleFor(2000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void cancellingAPlainUpdateGoesOnToMain() {
        // A plain update: cancelling keeps the activity, and main opens after the usual delay.
        server.setLatestVersion("3.0.1", false);
        SplashActivity splash = launchGranted();
        clickDialog(awaitDialog("为了您的正常使用,请您更新应用"), R.id.tvNo);
        assertFalse(splash.isFinishing());
        idleFor(1500);
        next(splash, MainActivity.class);
    }

    @Test
    public void refusedPermissionsThatCantBeAskedAgainOfferTheSettings() {
        SplashActivity splash = launch();
        // Without grants, the screen requests the permissions with request code 4.
        assertEquals(4, shadowOf(splash).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED. With no rationale to show, the screen offers the app-details
        // settings.
        splash.onRequestPermissionsResult(4, PERMISSIONS, new int[]{-1, -1, -1});
        Dialog dialog = awaitDialog("请打开存储权限,否则此功能无法使用");
        clickDialog(dialog, R.id.tvYes);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void refusedPermissionsCancelledGoOnToMainWithoutTheCheck() {
        SplashActivity splash = launch();
        // 0 is PERMISSION_GRANTED, and one denial is enough for the dialog. Its no button shows a
        // toast and moves to main without fetching the cookie.
        splash.onRequestPermissionsResult(4, PERMISSIONS, new int[]{0, -1, 0});
        clickDialog(awaitDialog("请打开存储权限,否则此功能无法使用"), R.id.tvNo);
        assertEquals("请打开存储权限,否则部分功能无法使用", latestToast());
        idleFor(1500);
        next(splash, MainActivity.class);
        assertEquals("", pref("COOKIE"));
    }

    @Test
    public void refusedPermissionsThatCanBeAskedAgainShowTheToastAndCheckAnyway() {
        // When a rationale can be shown for READ_EXTERNAL_STORAGE, the denial only shows a toast,
        // and the startup check still runs and saves the cookie.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        SplashActivity splash = launch();
        splash.onRequestPermissionsResult(4, PERMISSIONS, new int[]{-1, -1, -1});
        assertTrue(ShadowToast.showedToast("请打开存储权限,否则部分功能无法使用"));
        await(() -> pref("COOKIE").startsWith("PHPSESSID="));
    }
}
