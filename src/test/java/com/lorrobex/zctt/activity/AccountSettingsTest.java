/*
 * Drives the settings screens from 系统设置 through changing the password, changing or binding the
 * mobile, and logging out, after placing a logged-in token in preferences. Helpers type into
 * fields, click, wait for the expected toast, and read verification codes from the server's store.
 * Each step therefore follows the reply the previous click produced. Tests end by checking both
 * the app's preferences and the server's store.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.weight.ItemTitleView;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

public class AccountSettingsTest extends AppTestCase {

    private MainActivity mineTab(String name) {
        MainActivity main = mainOnPage(2);
        // The 我的 tab fills nameView from a server reply, so the test waits for the expected name
        // before using the screen.
        await(() -> name.equals(((TextView) main.findViewById(R.id.nameView)).getText().toString()));
        return main;
    }

    /** 系统设置 as the 我的 tab opens it for a logged-in user. */
    private SystemSetupActivity settings() {
        return start(SystemSetupActivity.class, new Intent(app, SystemSetupActivity.class).putExtra("INT", 2));
    }

    private AccountSettingsActivity account(SystemSetupActivity settings) {
        click(settings.findViewById(R.id.accountView));
        return next(settings, AccountSettingsActivity.class);
    }

    private static void click(Activity screen, int id, String toast) {
        click(screen.findViewById(id));
        // The toast arrives only once the server replies, so waiting for it is what orders the
        // next step.
        await(() -> toast.equals(latestToast()));
    }

    private String sendCode(ChangeMobileActivity screen, String mobile) {
        type(screen, R.id.etMobile, mobile);
        click(screen, R.id.codeView, "发送验证码成功");
        // The code is read from the server's store, standing for the text message a user would
        // receive.
        return server.store().code(mobile);
    }

    private static void passwords(ChangePasswordActivity screen, String old, String password, String again, String toast) {
        type(screen, R.id.oldPassWordView, old);
        type(screen, R.id.newPassWordView, password);
        type(screen, R.id.againPassWordView, again);
        click(screen, R.id.saveView, toast);
    }

    @Test
    public void changePasswordChecksItThenLogsInAgainWithTheNewOne() {
        loginAsDemo();
        AccountSettingsActivity account = account(settings());
        click(account.findViewById(R.id.passwordView));
        ChangePasswordActivity screen = next(account, ChangePasswordActivity.class);
        // The checks run in this order: old password, new password, its length of 6 to 20 (5 and
        // 21 characters fail), the repeat, the old password against the account, then whether the
        // two new entries match.
        passwords(screen, "", "", "", "请输入旧密码");
        passwords(screen, "123456", "", "", "请输入新密码");
        passwords(screen, "123456", "12345", "", "请输入6到20位数字或字母");
        passwords(screen, "123456", "123456789012345678901", "", "请输入6到20位数字或字母");
        passwords(screen, "123456", "newpass1", "", "请再次输入新密码");
        passwords(screen, "654321", "newpass1", "newpass1", "旧密码不正确");
        passwords(screen, "123456", "newpass1", "newpass2", "两次输入的密码不一致");
        // None of the refused attempts changed the stored password.
        assertTrue(Store.checkPassword(server.store().user(1), "123456"));
        type(screen, R.id.againPassWordView, "newpass1");
        click(screen.findViewById(R.id.saveView));
        clickDialog(awaitDialog("修改密码成功,请您重新登录"), R.id.tvYes);
        // Confirming the dialog finishes both the password screen and account settings. Logging in
        // with the new password then reaches MainActivity.
        assertTrue(screen.isFinishing() && account.isFinishing());
        LoginActivity login = next(screen, LoginActivity.class);
        type(login, R.id.etPhone, "13800000000");
        type(login, R.id.etPassword, "newpass1");
        click(login, R.id.loginView, "登录成功");
        next(login, MainActivity.class);
    }

    @Test
    public void changeMobileNeedsTheCodesOfTheOldAndTheNewNumber() {
        loginAsDemo();
        MainActivity main = mineTab("演示用户");
        assertEquals("13800000000", pref("MOBILE"));
        click(main.findViewById(R.id.settingsView));
        AccountSettingsActivity account = account(next(main, SystemSetupActivity.class));
        assertEquals("修改手机", ((ItemTitleView) account.findViewById(R.id.mobileView)).getContent());
        click(account.findViewById(R.id.mobileView));
        ChangeMobileActivity screen = next(account, ChangeMobileActivity.class);
        assertEquals("修改手机", ((TextView) screen.findViewById(R.id.baseTitleText)).getText().toString());
        click(screen, R.id.codeView, "请输入原手机号");
        type(screen, R.id.etMobile, "1380000");
        click(screen, R.id.codeView, "请输入正确的手机号码");
        String oldCode = sendCode(screen, "13800000000");
        // Picks a six-digit code that differs from the real one.
        type(screen, R.id.etCode, "000000".equals(oldCode) ? "111111" : "000000");
        // A wrong code for the old number still moves to the second step (完 成). It is only checked
        // on the final save, which then fails and returns the screen to 下一步.
        click(screen.findViewById(R.id.saveView));
        assertEquals("完 成", ((TextView) screen.findViewById(R.id.saveView)).getText().toString());
        type(screen, R.id.etCode, sendCode(screen, "13900000001"));
        click(screen, R.id.saveView, "绑定失败: 原手机号验证码错误");
        assertEquals("下一步", ((TextView) screen.findViewById(R.id.saveView)).getText().toString());

        // Repeating step one with the real code lets the new number's code complete the change.
        type(screen, R.id.etMobile, "13800000000");
        type(screen, R.id.etCode, oldCode);
        click(screen.findViewById(R.id.saveView));
        type(screen, R.id.etCode, sendCode(screen, "13900000001"));
        click(screen, R.id.saveView, "修改手机号成功");
        assertTrue(screen.isFinishing());
        // The app's MOBILE preference and the user record in the store both now hold the new
        // number.
        assertEquals("13900000001", pref("MOBILE"));
        assertEquals("13900000001", server.store().user(1).get("mobile"));
    }

    @Test
    public void bindMobileForAnAccountWithoutOneRefusesANumberInUse() {
        // A user with an email but no mobile. addUser puts the new id into this same map, and the
        // token is then created for that id.
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("email", "bind@example.com");
        user.put("password", "123456");
        server.store().addUser(user);
        SharedPreUtil.setValue(app, "TOKEN", server.store().newToken((Integer) user.get("id")));
        AccountSettingsActivity account = account(settings());
        assertEquals("绑定手机", ((ItemTitleView) account.findViewById(R.id.mobileView)).getContent());
        click(account.findViewById(R.id.mobileView));
        ChangeMobileActivity screen = next(account, ChangeMobileActivity.class);
        assertEquals("绑定手机", ((TextView) screen.findViewById(R.id.baseTitleText)).getText().toString());
        // Binding has no tab row: it is a single step that takes only the new number.
        assertEquals(View.GONE, screen.findViewById(R.id.llTab).getVisibility());
        type(screen, R.id.etMobile, "13800000000");
        type(screen, R.id.etCode, "123456");
        // The number the demo user already holds is refused as already bound, even with a code
        // that was never sent.
        click(screen, R.id.saveView, "该手机号已被绑定");
        type(screen, R.id.etCode, sendCode(screen, "13700000002"));
        click(screen, R.id.saveView, "绑定手机号成功");
        assertTrue(screen.isFinishing());
        assertEquals("13700000002", pref("MOBILE"));
        // The map passed to addUser is updated in place, so it shows the bound number.
        assertEquals("13700000002", user.get("mobile"));
    }

    @Test
    public void logOutDropsTheTokenAndOpensTheLogin() {
        String token = loginAsDemo();
        MainActivity main = mineTab("演示用户");
        click(main.findViewById(R.id.settingsView));
        SystemSetupActivity settings = next(main, SystemSetupActivity.class);
        // The label contains spaces, so the assertion matches the exact text.
        assertEquals("退     出", ((TextView) settings.findViewById(R.id.logOutView)).getText().toString());
        click(settings.findViewById(R.id.logOutView));
        assertEquals("是否退出当前账号?", dialogMessage(latestDialog()));
        clickDialog(latestDialog(), R.id.tvYes);
        await(() -> "退出登录成功".equals(latestToast()));
        next(settings, LoginActivity.class);
        assertTrue(main.isFinishing() && settings.isFinishing());
        // Logging out removes the token from the store, and the 我的 tab then shows the logged-out
        // name.
        assertNull(server.store().tokenUser(token));
        mineTab("尚未登录");
    }
}
