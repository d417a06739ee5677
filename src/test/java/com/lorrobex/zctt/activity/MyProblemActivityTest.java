/*
 * Tests the question list screen, with its three tab pages, and the screen for asking or viewing a
 * question. Asking attaches an image from the album or the camera and uploads it. Finishing then
 * returns a result, and the list screen reloads from it. The answered question seeded for the demo
 * user opens read-only. Other tests call the question API directly for the title, ownership and
 * paging rules. They also make a load-more fail by pointing UrlConfigs.BASE_URL at port 1 of
 * localhost, and they recreate activities so that state has to survive through saved instance
 * state.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.Rows.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.StandInCalls;
import com.lorrobex.zctt.base.UrlConfigs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProblemActivityTest extends AppTestCase {
    /**
     * Title used for new questions, checked back in the lists and on the server.
     */
    private static final String ASKED = "拆迁补偿怎么算?";

    /** The list of the tab's page (0 全部, 1 待解答, 2 已解答). */
    private static View page(MyProblemActivity problems, int tab) {
        // The fragment's view exists only once its page is built, so before reading tabs 1 and 2
        // the tests select the tab and idle.
        return ((FragmentPagerAdapter) ((ViewPager) problems.findViewById(R.id.view_pager)).getAdapter()).getItem(tab).getView();
    }

    @Test
    public void askWithAnImageThenItIsUnansweredAndAnAnsweredOneOpensReadOnly() throws Exception {
        loginAsDemo();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyProblemActivity problems = start(MyProblemActivity.class);
        RecyclerView all = page(problems, 0).findViewById(R.id.mRecyclerView);
        // The demo user starts with one question, already answered, and its row reads as answered.
        await(() -> all.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("已解答", text(all, 0, R.id.answerView));

        click(page(problems, 0).findViewById(R.id.questionsView));
        Intent ask = shadowOf(problems).getNextStartedActivity();
        MyQuestionsActivity questions = start(MyQuestionsActivity.class, ask);
        ((EditText) questions.findViewById(R.id.etQuestions)).setText(ASKED);
        ((EditText) questions.findViewById(R.id.etOpinion)).setText("想了解评估标准");
        click(questions.findViewById(R.id.addView));
        // Item 1 of the image chooser is the album, which must start an ACTION_PICK for images.
        // Item 0, used in the last test, is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(questions).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File image = new File(app.getCacheDir(), "photo.png");
        // The content only has to come back byte for byte from the stored image.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(image.toPath(), bytes);
        shadowOf(questions).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload runs behind a dialog, and saving only after it closes lets the uploaded image
        // path go into the question.
        await(() -> !latestDialog().isShowing());
        click(questions.findViewById(R.id.saveView));
        await(questions::isFinishing);
        assertEquals("提交成功", latestToast());
        // Index 1 is the new question, after the seeded answered one at index 0.
        Map<String, Object> asked = questionsOfDemo().get(1);
        assertEquals(ASKED, asked.get("title"));
        assertArrayEquals(bytes, StandInCalls.fetch((String) asked.get("image")));

        // Hands the ask screen's own result code back to the list screen, which then shows the new
        // question first and unanswered.
        shadowOf(problems).receiveResult(ask, shadowOf(questions).getResultCode(), null);
        await(() -> all.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(ASKED, text(all, 0, R.id.titleView));
        assertEquals("未解答", text(all, 0, R.id.answerView));
        TabLayout tabs = problems.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        idle();
        RecyclerView open = page(problems, 1).findViewById(R.id.mRecyclerView);
        ((SmartRefreshLayout) page(problems, 1).findViewById(R.id.refreshView)).autoRefresh();
        await(() -> open.getAdapter().getItemCount() == 1);
        idle();
        assertEquals(ASKED, text(open, 0, R.id.titleView));

        tabs.getTabAt(2).select();
        idle();
        RecyclerView answered = page(problems, 2).findViewById(R.id.mRecyclerView);
        await(() -> answered.getAdapter().getItemCount() == 1);
        idle();
        // Tapping an answered question opens MyQuestionsActivity read-only: input type TYPE_NULL,
        // the save and add views hidden, and the answer shown.
        answered.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyQuestionsActivity view = start(MyQuestionsActivity.class, shadowOf(problems).getNextStartedActivity());
        assertEquals("如何订阅关键词?", ((EditText) view.findViewById(R.id.etQuestions)).getText().toString());
        assertEquals(InputType.TYPE_NULL, ((EditText) view.findViewById(R.id.etQuestions)).getInputType());
        assertEquals(View.GONE, view.findViewById(R.id.saveView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.addView).getVisibility());
        assertEquals("在我的订阅页点击关键词管理, 填写关键词后保存即可。", ((TextView) view.findViewById(R.id.answerView)).getText().toString());
    }

    @Test
    public void aQuestionNeedsATitleAndOnlyItsUnansweredOwnQuestionsCanBeEdited() throws Exception {
        String demo = loginAsDemo();
        MyQuestionsActivity questions = start(MyQuestionsActivity.class);
        // An empty title is refused with a toast.
        click(questions.findViewById(R.id.saveView));
        await(() -> "请输入问题".equals(latestToast()));
        // Question 1 belongs to the demo user and is answered, so editing it is refused.
        assertEquals("问题已解答,不能修改", StandInCalls.msg(server, "POST", "/api/home/question", demo,
                "id", "1", "title", "改"));
        // For a new user with an empty map, the same id 1 does not exist, which shows that
        // questions are looked up per owner.
        String other = server.store().newToken((Integer) server.store().addUser(new HashMap<>()).get("id"));
        assertEquals("问题不存在", StandInCalls.msg(server, "POST", "/api/home/question", other,
                "id", "1", "title", "改"));
        assertEquals("{\"list\":[]}", StandInCalls.data(server, "GET", "/api/home/question", other));
        // A new user gets an empty list. Page 2 of the demo's single question is empty as well.
        assertEquals("{\"list\":[]}", StandInCalls.data(server, "GET", "/api/home/question", demo, "page", "2"));
        assertEquals("您尚未登录", StandInCalls.msg(server, "GET", "/api/home/question", null));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndAfterARecreationAQuestionReloadsTheShownPage() throws Exception {
        String demo = loginAsDemo();
        // Ten new questions plus the seeded one make 11, so the first page shows 10 and one
        // load-more brings the 11th.
        for (int i = 0; i < 10; i++) StandInCalls.call(server, "POST", "/api/home/question", demo, "title", "问题" + i);
        ActivityController<MyProblemActivity> controller = Robolectric.buildActivity(MyProblemActivity.class).setup();
        RecyclerView all = page(controller.get(), 0).findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = page(controller.get(), 0).findViewById(R.id.refreshView);
        await(() -> all.getAdapter().getItemCount() == 10);
        // Requests now go to port 1 of localhost and fail; the test only waits for loading to
        // stop.
        UrlConfigs.BASE_URL = "http://127.0.0.1:1";
        refresh.autoLoadMore();
        await(() -> !refresh.isLoading());
        // With the real base url back, the second load-more has to ask for page 2 again. Had the
        // failed try advanced the page, it would fetch past the end and the count would stay at
        // 10.
        UrlConfigs.BASE_URL = server.baseUrl();
        refresh.autoLoadMore();
        await(() -> all.getAdapter().getItemCount() == 11);

        // recreate builds a new activity and new fragments, and the shown page starts again from
        // its first 10 rows.
        controller.recreate();
        MyProblemActivity problems = controller.get();
        View shown = problems.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = shown.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        click(shown.findViewById(R.id.questionsView));
        Intent ask = shadowOf(problems).getNextStartedActivity();
        // The question is posted directly. The OK result from the ask screen then makes the
        // recreated list reload and show it at row 0.
        StandInCalls.call(server, "POST", "/api/home/question", demo, "title", ASKED);
        shadowOf(problems).receiveResult(ask, Activity.RESULT_OK, null);
        await(() -> ASKED.equals(text(list, 0, R.id.titleView)));
    }

    @Test
    public void aPhotoTakenWhileTheQuestionScreenWasRecreatedIsStillUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAsDemo();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MyQuestionsActivity> controller = Robolectric.buildActivity(MyQuestionsActivity.class).setup();
        click(controller.get().findViewById(R.id.addView));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        // The camera intent carries an output uri. The photo is written under the app's external
        // zctt folder, named by the uri's last segment.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 4};
        Files.write(new File(app.getExternalFilesDir("zctt"), output.getLastPathSegment()).toPath(), bytes);
        // Recreating before the result arrives means the photo's location must come back from
        // saved state for the upload to find the file.
        controller.recreate();
        MyQuestionsActivity questions = controller.get();
        shadowOf(questions).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> !latestDialog().isShowing());
        ((EditText) questions.findViewById(R.id.etQuestions)).setText(ASKED);
        click(questions.findViewById(R.id.saveView));
        await(questions::isFinishing);
        // The image served back for the new question must match the photo's bytes.
        assertArrayEquals(bytes, StandInCalls.fetch((String) questionsOfDemo().get(1).get("image")));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> questionsOfDemo() {
        // The store keeps a user's questions as a list inside the user map, hence the unchecked
        // cast.
        return (List<Map<String, Object>>) server.store().user(1).get("questions");
    }
}
