/*
 * Covers the settings screen: measuring and clearing the cache, and the version check with its
 * update dialog, install intent and failed download. It also checks that a general dialog with no
 * cancel listener still closes. The server's latest version is raised partway through, so the
 * order of the steps in the first test matters.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.weight.ItemTitleView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import server.Articles;

public class SystemSetupActivityTest extends AppTestCase {

    /**
     * Fails unless the most recent dialog shows exactly this message, then returns that dialog so
     * the caller can click one of its buttons.
     */
    private static Dialog dialog(String message) {
        Dialog dialog = latestDialog();
        assertEquals(message, dialogMessage(dialog));
        return dialog;
    }

    @Test
    public void clearingTheCacheDropsItsSizeAndCheckingForUpdatesRunsTheUpdateFlow() throws Exception {
        loginAsDemo();
        // User 1 gets a history entry and a share entry for article 4, so the test can show that
        // clearing drops history but keeps shares.
        Articles.record(server.store().user(1), "history", 4);
        Articles.record(server.store().user(1), "shares", 4);
        File cached = new File(app.getCacheDir(), "page.html");
        // Writes 300 × 1024 zero bytes, which the size label reports as 300.00KB.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SystemSetupActivity setup = start(SystemSetupActivity.class, new Intent(app, SystemSetupActivity.class).putExtra("INT", 2));
        ItemTitleView cache = setup.findViewById(R.id.cacheView);
        assertEquals("300.00KB", cache.getContent());
        click(cache);
        clickDialog(dialog("是否清除浏览记录和缓存?"), R.id.tvYes);
        await(() -> "清除成功".equals(latestToast()));
        // An empty cache is shown as "0K", a different format from the non-zero label.
        assertEquals("0K", cache.getContent());
        assertFalse(cached.exists());
        assertTrue(Articles.ids(server.store().user(1), "history").isEmpty());
        assertEquals(1, Articles.ids(server.store().user(1), "shares").size());

        click(setup.findViewById(R.id.versionView));
        // With the server's starting latest version, the check reports the app as already current.
        await(() -> "当前已是最新版本".equals(latestToast()));
        server.setLatestVersion("3.1.0", false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions and package-install permission are granted before the click, so the
        // update flow can go on to the install intent checked below.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click(setup.findViewById(R.id.versionView));
        awaitDialog("为了您的正常使用,请您更新应用");
        clickDialog(latestDialog(), R.id.tvYes);
        await(() -> shadowOf(setup).peekNextStartedActivity() != null);
        Intent install = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The finished download is opened with ACTION_VIEW and the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());

        click(setup.findViewById(R.id.versionView));
        awaitDialog("为了您的正常使用,请您更新应用");
        // The server stops after the update dialog appears but before it is confirmed, so the
        // download fails.
        server.stop();
        clickDialog(latestDialog(), R.id.tvYes);
        // Taken right after the confirm click, the latest dialog is the download progress dialog,
        // which must close once the failure toast appears.
        Dialog progress = latestDialog();
        await(() -> latestToast() != null);
        assertFalse(progress.isShowing());
    }

    @Test
    public void aCancelButtonWithoutAListenerClosesTheDialog() {
        SystemSetupActivity setup = start(SystemSetupActivity.class, new Intent(app, SystemSetupActivity.class).putExtra("INT", 2));
        // Passes null as the cancel listener; tvNo must still dismiss the dialog.
        UiUtils.showGeneralDialog(setup, "", "是否继续?", "取消", "确定", null, () -> { });
        clickDialog(awaitDialog("是否继续?"), R.id.tvNo);
        assertFalse(latestDialog().isShowing());
    }
}
