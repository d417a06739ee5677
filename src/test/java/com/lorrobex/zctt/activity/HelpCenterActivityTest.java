/*
 * Checks the help centre: the hotline row asks first, then starts a dial intent for the hotline
 * number. The feedback form is then filled against a server session set by cookie. A wrong captcha
 * keeps the form open with an error toast, and the right one saves the name and text and closes
 * it.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.utils.SharedPreUtil;

import org.junit.Test;

import java.util.Map;

public class HelpCenterActivityTest extends AppTestCase {

    @Test
    public void hotlineDialsAndFeedbackChecksTheSessionsCaptcha() {
        HelpCenterActivity help = start(HelpCenterActivity.class);
        click(help.findViewById(R.id.telephoneView));
        Dialog ask = latestDialog();
        assertEquals("是否拨打客服热线?", dialogMessage(ask));
        clickDialog(ask, R.id.tvYes);
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());

        // A fresh server session is placed in the COOKIE preference, so the feedback screen's
        // captcha request lands in a session the test can read.
        String session = server.store().newSession();
        SharedPreUtil.setValue(app, "COOKIE", "PHPSESSID=" + session);
        click(help.findViewById(R.id.opinionView));
        FeedbackActivity feedback = next(help, FeedbackActivity.class);
        Map<String, Object> kept = server.store().session(session);
        // The captcha exists only after the screen has fetched it.
        await(() -> kept.get("captcha") != null);
        ((EditText) feedback.findViewById(R.id.etAccount)).setText("张三");
        ((EditText) feedback.findViewById(R.id.etfeedback)).setText("希望增加更多地区");
        ((EditText) feedback.findViewById(R.id.etCode)).setText("x" + kept.get("captcha"));
        click(feedback.findViewById(R.id.saveView));
        await(() -> "验证码错误".equals(latestToast()));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etCode)).setText((String) kept.get("captcha"));
        click(feedback.findViewById(R.id.saveView));
        await(feedback::isFinishing);
        assertEquals("反馈成功", latestToast());
        // The first feedback entry in the store's content must carry the typed name and text.
        JsonObject saved = server.store().content().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("张三", saved.get("name").getAsString());
        assertEquals("希望增加更多地区", saved.get("content").getAsString());
    }
}
