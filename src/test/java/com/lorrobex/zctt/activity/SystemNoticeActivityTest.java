/*
 * Drives the system-notice list and detail screens against the local server that AppTestCase
 * provides, and also calls the notice endpoints directly. The first test seeds user 1's read ids
 * and follows one notice from the list into the detail screen and back. It checks the unread marks
 * on both sides of that trip. The second test shows that the screen needs a login and that read
 * state is kept per user.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.StandInCalls;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

import server.Articles;

public class SystemNoticeActivityTest extends AppTestCase {

    @Test
    public void noticesShowUnreadMarksAndOpeningOneMarksItReadAndReloads() {
        loginAsDemo();
        // Marks notice 1 read before the screen loads, so only one of the three rows starts
        // without the unread mark.
        Articles.ids(server.store().user(1), "noticesRead").add(1);
        SystemNoticeActivity notices = start(SystemNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.mRecyclerView);
        // The list loads asynchronously, so this waits for all three rows; idle() then lets the
        // row views bind before they are inspected.
        await(() -> list.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("数据导出服务", ((TextView) row(list, 0).findViewById(R.id.titleView)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.readView).getVisibility());
        // Row 2 is the one read notice, so its readView is GONE while the unread row 0 shows it.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.readView).getVisibility());

        click(row(list, 0).findViewById(R.id.lookView));
        Intent open = shadowOf(notices).getNextStartedActivity();
        // Starts the detail screen with the exact intent the list fired, so it gets the notice the
        // list put into that intent.
        NoticeDetailsActivity details = start(NoticeDetailsActivity.class, open);
        assertEquals("数据导出服务", ((TextView) details.findViewById(R.id.titleView)).getText().toString());
        assertEquals("2020-06-01 09:00:00", ((TextView) details.findViewById(R.id.timeView)).getText().toString());
        assertEquals("数据导出服务已开通, 支持按条件导出公告数据。", ((TextView) details.findViewById(R.id.contentView)).getText().toString());
        await(() -> shadowOf(details).getResultCode() == Activity.RESULT_OK);
        // The read ids grow from [1] to [1, 3], which shows that row 0 was notice 3 and that a new
        // read id is appended after the existing ones.
        assertEquals(Arrays.asList(1, 3), Articles.ids(server.store().user(1), "noticesRead"));

        // Hands the detail result back to the list, which reloads so row 0 drops its unread mark.
        shadowOf(notices).receiveResult(open, shadowOf(details).getResultCode(), null);
        await(() -> row(list, 0).findViewById(R.id.readView).getVisibility() == View.GONE);
    }

    @Test
    public void noticesNeedALoginAndTheReadMarksAreEachUsersOwn() throws Exception {
        start(SystemNoticeActivity.class);
        // Without a login, the screen only toasts the not-logged-in message.
        await(() -> "您尚未登录".equals(latestToast()));
        String demo = loginAsDemo();
        // The same request is refused with the not-found message when it carries 99, and succeeds
        // when it carries 2.
        assertEquals("通知不存在", StandInCalls.msg(server, "GET", "/api/user/notice/1", demo, "1", "99"));
        assertEquals("success", StandInCalls.msg(server, "GET", "/api/user/notice/1", demo, "1", "2"));
        String other = server.store().newToken((Integer) server.store().addUser(new HashMap<>()).get("id"));
        // A new user with its own token sees all 3 notices unread. split yields one more piece
        // than there are markers, hence the -1.
        assertEquals(3, StandInCalls.data(server, "GET", "/api/user/notice", other).split("\"isread\":0").length - 1);
    }
}
