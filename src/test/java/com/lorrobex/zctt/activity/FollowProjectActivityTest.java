/*
 * Checks the followed-projects and followed-enterprises lists, both opened from one activity whose
 * "INT" extra picks the mode. Adding a follow starts a details screen, and its result is handed
 * back by hand so the list reloads. The reloaded row is then reopened to check the stored settings
 * and to unfollow after a dialog. A server-level test checks input validation and that each user
 * sees and deletes only their own follows.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.StandInCalls;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowProjectActivityTest extends AppTestCase {
    /**
     * WHEN is the text the pickers produce for 2 June 2025 at 09:00 and the value stored as
     * open_time; NAME is the enterprise the server lists with id 5.
     */
    private static final String WHEN = "2025-06-02 09:00 星期一", NAME = "江苏润泰建设有限公司";

    private FollowProjectActivity open(int mode) {
        // Mode 1 shows projects and mode 2 shows enterprises, as the title assertions show.
        return start(FollowProjectActivity.class, new Intent(app, FollowProjectActivity.class).putExtra("INT", mode));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> followed(String key) {
        Object list = server.store().user(1).get(key);
        // Missing keys give an empty list, so size checks work before anything is followed.
        return list == null ? Collections.emptyList() : (List<Map<String, Object>>) list;
    }

    /** Opens the row's details as the list does, for a result. */
    private <T extends Activity> T openRow(FollowProjectActivity list, Class<T> type) {
        // Waits for exactly one row, clicks its holder's view and returns the activity it starts.
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1);
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(list, type);
    }

    @Test
    public void addAProjectSetItsReminderThenUnfollowItAndTheListReloadsEachTime() {
        loginAsDemo();
        FollowProjectActivity list = open(1);
        assertEquals("关注的项目", textOf(list, R.id.baseTitleText));
        click(list.findViewById(R.id.addView));
        Intent add = shadowOf(list).getNextStartedActivity();
        FollowDetailsActivity details = start(FollowDetailsActivity.class, add);
        assertEquals("添加关注项目", textOf(details, R.id.baseTitleText));
        ((EditText) details.findViewById(R.id.editNameView)).setText("杭州棚改项目");
        click(details.findViewById(R.id.nextView));
        await(() -> textOf(details, R.id.nameView).equals("杭州棚改项目"));
        Switch reminder = details.findViewById(R.id.tipsView);
        assertFalse(reminder.isChecked());
        reminder.setChecked(true);
        click(details.findViewById(R.id.openTime));
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        // Months are zero-based, so 5 means June, which gives WHEN.
        date.updateDate(2025, 5, 2);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) latestDialog();
        time.updateTime(9, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(WHEN, textOf(details, R.id.openTimeView));
        // The reminder date is set in next year so it lies in the future; month 0 and day 4
        // produce the "-01-04 " prefix with the default time.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        click(details.findViewById(R.id.tipsTime));
        ((DatePickerDialog) latestDialog()).updateDate(next, 0, 4);
        click(((DatePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(((TimePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(textOf(details, R.id.tipsTimeView).startsWith(next + "-01-04 "));
        click(details.findViewById(R.id.confirmView));
        await(details::isFinishing);
        Map<String, Object> project = followed("followProjects").get(0);
        // With the reminder switched on, the project is stored with open_status 2.
        assertEquals(2, project.get("open_status"));
        assertEquals(WHEN, project.get("open_time"));

        // The add result is passed back by hand so the list reloads and shows the new row.
        shadowOf(list).receiveResult(add, shadowOf(details).getResultCode(), null);
        FollowDetailsActivity settings = openRow(list, FollowDetailsActivity.class);
        assertEquals("项目设置", textOf(settings, R.id.baseTitleText));
        await(() -> textOf(settings, R.id.openTimeView).equals(WHEN));
        assertTrue(((Switch) settings.findViewById(R.id.tipsView)).isChecked());
        click(settings.findViewById(R.id.followView));
        clickDialog(latestDialog(), R.id.tvYes);
        await(settings::isFinishing);
        assertEquals(0, followed("followProjects").size());
        shadowOf(list).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
        await(() -> ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void followAnEnterpriseByNameOpenItAndUnfollowIt() {
        loginAsDemo();
        List<String> searched = new ArrayList<>();
        // Replaces the enterprise search route: each entName is recorded, and the growing list is
        // returned as the answer.
        server.route("GET", "/api/portal/attention/getEnterpriseList", req -> {
            searched.add(req.param("entName"));
            return searched;
        });
        FollowProjectActivity list = open(2);
        assertEquals("关注的企业", textOf(list, R.id.baseTitleText));
        click(list.findViewById(R.id.addView));
        Intent add = shadowOf(list).getNextStartedActivity();
        FollowEnterpriseDetailsActivity details = start(FollowEnterpriseDetailsActivity.class, add);
        EditText name = details.findViewById(R.id.editNameView);
        name.setText("江苏");
        name.setText(NAME);
        idleFor(500);
        // Two quick edits followed by a 500 ms idle must give exactly one search, and that search
        // uses the final name.
        await(() -> searched.size() == 1 && searched.get(0).equals(NAME));
        click(details.findViewById(R.id.nextView));
        await(details::isFinishing);
        assertEquals(NAME, followed("followEnterprises").get(0).get("titile"));

        shadowOf(list).receiveResult(add, shadowOf(details).getResultCode(), null);
        FollowEnterpriseDetailsActivity enterprise = openRow(list, FollowEnterpriseDetailsActivity.class);
        assertEquals("企业招标信息", textOf(enterprise, R.id.baseTitleText));
        // The empty view shows once the enterprise's tender list has loaded with no rows.
        await(() -> enterprise.findViewById(R.id.nullView).getVisibility() == View.VISIBLE);
        click(enterprise.findViewById(R.id.followView));
        clickDialog(latestDialog(), R.id.tvYes);
        await(enterprise::isFinishing);
        assertEquals(0, followed("followEnterprises").size());
    }

    @Test
    public void followsAreEachUsersOwnAndNamesAndStatusesAreChecked() throws Exception {
        String demo = loginAsDemo();
        // A blank title is rejected; FollowUpdate rejects open_status 3.
        assertEquals("请输入项目名称", StandInCalls.msg(server, "GET", "/api/portal/Follow/FollowAdd", demo, "titile", " "));
        String id = StandInCalls.data(server, "GET", "/api/portal/Follow/FollowAdd", demo, "titile", "项目");
        assertEquals("提醒状态错误", StandInCalls.msg(server, "GET", "/api/portal/Follow/FollowUpdate", demo,
                "id", id, "open_status", "3"));
        // A new user with an empty profile gets its own token; that user can neither delete nor
        // see the demo user's project, which stays stored.
        String other = server.store().newToken((Integer) server.store().addUser(new HashMap<>()).get("id"));
        assertEquals("项目不存在", StandInCalls.msg(server, "GET", "/api/portal/Follow/FollowDelete", other, "id", id));
        assertEquals("[]", StandInCalls.data(server, "GET", "/api/portal/Follow/getFollowProjects", other));
        assertEquals(1, followed("followProjects").size());
        assertEquals("[{\"id\":5,\"name\":\"江苏润泰建设有限公司\"}]", StandInCalls.data(server, "GET", "/api/portal/attention/getEnterpriseList", null, "entName", "润泰"));
    }
}
