/*
 * Covers the "mine" page at pager index 2 of MainActivity: the profile header, the unread-notice
 * badge and the logged-out prompt. It also checks the screen each row opens and the share sheet
 * for the recommend row. openMine builds the activity through its full lifecycle and returns the
 * controller, so tests can pause and resume it to trigger reloads.
 */
package com.lorrobex.zctt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.StandInCalls;
import com.lorrobex.zctt.activity.LoginActivity;
import com.lorrobex.zctt.activity.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.Articles;

public class AboutWeFragmentTest extends AppTestCase {

    /**
     * idle() runs both before and after the page switch, so the pager is ready and the page's
     * loads and view updates have run.
     */
    private ActivityController<MainActivity> openMine() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((android.support.v4.view.ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        return main;
    }

    @Test
    public void headerShowsTheProfileAndTheUnreadBadgeAndLoggedOutPromptsLogin() throws Exception {
        String token = loginAsDemo();
        ActivityController<MainActivity> controller = openMine();
        MainActivity main = controller.get();
        await(() -> textOf(main, R.id.nameView).equals("演示用户"));
        assertEquals("13800000000", textOf(main, R.id.phoneView));
        // Loading the profile also saves the mobile number in preferences under "MOBILE".
        assertEquals("13800000000", pref("MOBILE"));
        // A user without an avatar gets the default head drawable.
        assertEquals(R.mipmap.defaulthead, shadowOf(main.findViewById(R.id.iconView).getBackground()).getCreatedFromResId());
        // The badge is visible because user 1 starts with unread notices.
        assertEquals(View.VISIBLE, main.findViewById(R.id.notice).getVisibility());

        List<Integer> read = Articles.ids(server.store().user(1), "noticesRead");
        read.add(1);
        read.add(2);
        read.add(3);
        // Once all three notices are read, a pause and resume makes the page reload and hide the
        // badge.
        controller.pause().resume();
        await(() -> main.findViewById(R.id.notice).getVisibility() == View.GONE);

        // Removing the token on the server makes the next resume show the logged-out name.
        server.store().dropToken(token);
        controller.pause().resume();
        await(() -> textOf(main, R.id.nameView).equals("尚未登录"));
        click(main.findViewById(R.id.informationView));
        Dialog prompt = latestDialog();
        assertEquals("您尚未登录,是否跳转到登录页?", dialogMessage(prompt));
        clickDialog(prompt, R.id.tvYes);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Confirming the prompt starts LoginActivity and also finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyRowOpensItsScreenWithItsMode() {
        MainActivity main = openMine().get();
        // Each row holds a view id, the prefix of the activity it opens and the expected "INT"
        // extra. -1 is also getIntExtra's default, so it matches a screen started without that
        // extra.
        Object[][] rows = {{R.id.msgView, "SystemNotice", -1}, {R.id.settingsView, "SystemSetup", 1},
                {R.id.browseView, "MyBrowse", 1}, {R.id.shareView, "MyBrowse", 2}, {R.id.collectionView, "MyCollection", 1},
                {R.id.problemView, "MyProblem", -1}, {R.id.vipView, "VipSubscribe", -1}, {R.id.projectView, "FollowProject", 1},
                {R.id.enterpriseView, "FollowProject", 2}, {R.id.helpCenterView, "HelpCenter", -1}, {R.id.aboutView, "AboutWe", -1}};
        for (Object[] row : rows) {
            click(main.findViewById((Integer) row[0]));
            // getNextStartedActivity consumes the intent, so each loop pass sees only the activity
            // its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("com.lorrobex.zctt.activity." + row[1] + "Activity", started.getComponent().getClassName());
            assertEquals(row[2], started.getIntExtra("INT", -1));
        }
    }

    @Test
    public void recommendSharesTheRecommendedAddressThroughAnInstalledClientOnly() throws Exception {
        String token = loginAsDemo();
        // Reads the expected share URL from the profile endpoint.
        String address = StandInCalls.call(server, "GET", "/api/user/Profile/userInfo", token)
                .getAsJsonObject("data").get("recommended_address").getAsString();
        MainActivity main = openMine().get();
        await(() -> textOf(main, R.id.nameView).equals("演示用户"));
        // Clears the last share so that a share from an earlier test cannot satisfy the checks.
        ShareAction.lastShared = null;
        click(main.findViewById(R.id.recommendView));
        Dialog sheet = latestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.weibo).getVisibility());
        click(sheet.findViewById(R.id.weixin));
        assertEquals("未安装微信", latestToast());
        click(sheet.findViewById(R.id.qq));
        assertEquals("未安装QQ", latestToast());
        // With neither client installed, each tap only toasts and nothing is shared.
        assertNull(ShareAction.lastShared);

        // Installing the WeChat package lets the Moments button share, with the recommended
        // address as the URL and the app name as the title.
        install("com.tencent.mm");
        click(sheet.findViewById(R.id.weixinCircle));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShared.getPlatform());
        assertEquals(address, ShareAction.lastShared.getWeb().toUrl());
        assertEquals(main.getString(R.string.app_name), ShareAction.lastShared.getWeb().getTitle());
    }
}
