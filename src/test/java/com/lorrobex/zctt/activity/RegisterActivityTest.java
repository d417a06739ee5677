/*
 * Drives the screen that serves both registration and password reset, reached from the login
 * screen, through its field checks and the server's replies. Each step taps a view and then waits
 * on the latest toast. sendCode reads the verification code from the server's store, because the
 * screen never displays it. After a successful flow, the store is checked for the user, the
 * password or the token that the flow should have produced.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;

import java.util.Map;

import server.Store;

public class RegisterActivityTest extends AppTestCase {

    /**
     * Starts at the login screen and taps the given link (register or forget). It returns the
     * RegisterActivity that the tap launched, so the same activity class is tested in both modes.
     */
    private RegisterActivity open(int viewId) {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(viewId));
        return next(login, RegisterActivity.class);
    }

    private static void save(RegisterActivity screen, String toast) {
        // After this tap, the helper blocks until the named toast is the latest one, so the next
        // step sees the state after that check. A different toast leaves await waiting.
        click(screen.findViewById(R.id.saveView));
        await(() -> toast.equals(latestToast()));
    }

    /** Sends a code for the account and returns the one the server made (it logs it for the user). */
    private String sendCode(RegisterActivity screen, String account) {
        type(screen, R.id.etPhone, account);
        click(screen.findViewById(R.id.codeView));
        await(() -> "发送验证码成功".equals(latestToast()));
        // A successful send turns the code button into a countdown, whose first text shows 59
        // seconds.
        assertEquals("59秒后可重新发送", ((TextView) screen.findViewById(R.id.codeView)).getText().toString());
        // The app never shows the code, so it is read from the server's store for this account.
        return server.store().code(account);
    }

    @Test
    public void registerChecksTheFieldsThenRegistersWithTheCodeSent() {
        RegisterActivity screen = open(R.id.registerView);
        assertEquals("注册", ((TextView) screen.findViewById(R.id.baseTitleText)).getText().toString());
        // With every field empty, the account check is the first to fail.
        save(screen, "请输入手机号码或邮箱");
        // The code button runs the same account check without a server call, so its toast is read
        // at once with no await.
        click(screen.findViewById(R.id.codeView));
        assertEquals("请输入手机号码或邮箱", latestToast());
        String code = sendCode(screen, "13911112222");
        // The agreement box starts ticked, so this first tap unticks it and the second tap
        // restores it. The agreement is checked before the code, and the code before the password.
        click(screen.findViewById(R.id.checked));
        save(screen, "请勾选用户协议");
        click(screen.findViewById(R.id.checked));
        save(screen, "验证码不能为空");
        type(screen, R.id.etCode, code);
        save(screen, "请输入密码");
        type(screen, R.id.etPassword, "12345");
        // Five characters fails the six-character minimum.
        save(screen, "密码不能小于6位数");
        type(screen, R.id.etPassword, "secret1");
        save(screen, "注册成功");
        assertTrue(screen.isFinishing());
        // The stored user must carry the mobile number, and its password must verify against the
        // typed one.
        Map<String, Object> user = server.store().findUser("13911112222");
        assertEquals("13911112222", user.get("mobile"));
        assertTrue(Store.checkPassword(user, "secret1"));
    }

    @Test
    public void theServerRefusesABadAccountAWrongCodeAndAnAccountInUse() {
        RegisterActivity screen = open(R.id.registerView);
        // Eight digits is refused by the server, so this toast arrives asynchronously and needs
        // await.
        type(screen, R.id.etPhone, "13800000");
        click(screen.findViewById(R.id.codeView));
        await(() -> "请输入正确的手机号码或邮箱".equals(latestToast()));
        String code = sendCode(screen, "demo@example.com");
        // Chooses a code that surely differs from the real one: if the real code is 111111 it
        // types 222222, otherwise it types 111111.
        type(screen, R.id.etCode, code.equals("111111") ? "222222" : "111111");
        type(screen, R.id.etPassword, "secret1");
        save(screen, "验证码错误");
        type(screen, R.id.etCode, code);
        // The email address already belongs to the single user in the store, so even the right
        // code fails and the user count stays at 1.
        save(screen, "该账号已被注册");
        assertEquals(1, server.store().users().size());
    }

    @Test
    public void forgottenPasswordIsResetWithACodeAndThenLogsIn() {
        RegisterActivity screen = open(R.id.forgetView);
        assertEquals("忘记密码", ((TextView) screen.findViewById(R.id.baseTitleText)).getText().toString());
        // Forget mode hides the agreement box, so no tick step is needed.
        assertEquals(View.GONE, screen.findViewById(R.id.checked).getVisibility());
        type(screen, R.id.etCode, sendCode(screen, "13800000000"));
        type(screen, R.id.etPassword, "newpass1");
        save(screen, "修改密码成功");
        assertTrue(screen.isFinishing());
        // Proves the reset by logging in with the new password. The token saved in preferences
        // must map to user id 1.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPassword)).setText("newpass1");
        click(login.findViewById(R.id.loginView));
        await(() -> "登录成功".equals(latestToast()));
        next(login, MainActivity.class);
        assertEquals(1, server.store().tokenUser(pref("TOKEN")).get("id"));
    }
}
