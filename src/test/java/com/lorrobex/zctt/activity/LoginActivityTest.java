/*
 * Drives the login screen through its input checks and its server answers, then checks that a
 * success moves on to the main screen. It also checks that a success stores a TOKEN preference
 * that the server's store maps back to the expected user. The first test pairs login with loggedIn
 * on one screen. signIn covers the QQ and WeChat buttons: it installs the needed package between
 * two clicks, so the first click gives the missing-app toast and the second completes the login.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;

import java.util.Map;

public class LoginActivityTest extends AppTestCase {

    /**
     * Fills both fields, clicks the login view, then waits for the given toast text. The screen is
     * reused across calls, so each call overwrites the values left by the previous one.
     */
    private static void login(LoginActivity screen, String account, String password, String toast) {
        ((EditText) screen.findViewById(R.id.etPhone)).setText(account);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        click(screen.findViewById(R.id.loginView));
        await(() -> toast.equals(latestToast()));
    }

    /**
     * Called only after a success toast. next checks that MainActivity was started from this
     * screen, and the stored TOKEN must resolve on the server to userId.
     */
    private void loggedIn(LoginActivity screen, int userId) {
        assertEquals("登录成功", latestToast());
        next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(userId, server.store().tokenUser(pref("TOKEN")).get("id"));
    }

    @Test
    public void phoneOrEmailAndPasswordLogInAfterTheChecks() {
        LoginActivity screen = start(LoginActivity.class);
        login(screen, "", "123456", "请输入手机号码或邮箱");
        login(screen, "13800000000", "", "请输入密码");
        login(screen, "13800000000", "12345", "密码不能小于6位数");
        // Checked after the three local checks, so no input error started another screen.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        login(screen, "13800000000", "654321", "密码不正确");
        login(screen, "13899999999", "123456", "用户不存在");
        login(screen, "13800000000", "123456", "登录成功");
        loggedIn(screen, 1);
        // A second screen is needed because the first one is finishing. The email path reaches the
        // same user id 1 as the phone number.
        LoginActivity again = start(LoginActivity.class);
        login(again, "demo@example.com", "123456", "登录成功");
        loggedIn(again, 1);
    }

    /**
     * The first click, before install, must show the missing toast and start nothing. The second
     * click, after install, must log in and open MainActivity. Returns the user that the new token
     * belongs to.
     */
    private Map<String, Object> signIn(int button, String packageName, String missing) {
        LoginActivity screen = start(LoginActivity.class);
        click(screen.findViewById(button));
        assertEquals(missing, latestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        install(packageName);
        click(screen.findViewById(button));
        await(() -> "登录成功".equals(latestToast()));
        next(screen, MainActivity.class);
        return server.store().tokenUser(pref("TOKEN"));
    }


    @Test
    public void qqAndWeChatSignInNeedTheirAppAndLogInTheUserOfTheOpenid() {
        Map<String, Object> qq = signIn(R.id.QQLogin, "com.tencent.mobileqq", "未安装QQ");
        assertEquals(pref("OPEN"), qq.get("qq_openid"));
        Map<String, Object> weixin = signIn(R.id.weixinLogin, "com.tencent.mm", "未安装微信");
        assertEquals(pref("OPEN"), weixin.get("weixin_openid"));
        // The QQ and WeChat openids create two different users.
        assertNotEquals(qq.get("id"), weixin.get("id"));
        // A repeat QQ login with the same openid reuses the QQ user rather than adding one. The
        // total of 3 counts the demo user plus the two new ones.
        LoginActivity screen = start(LoginActivity.class);
        click(screen.findViewById(R.id.QQLogin));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(qq.get("id"), server.store().tokenUser(pref("TOKEN")).get("id"));
        assertEquals(3, server.store().users().size());
    }
}
