/*
 * Tests the subscription keyword editor against each user's keyword list on the server. Saved
 * keywords fill the three fields, and a delete or a save changes the stored list. Returning to the
 * main page reloads the subscription list to match the new keywords. The second test calls the
 * keyword endpoints directly to pin the server's limits and its token check.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.StandInCalls.call;
import static com.lorrobex.zctt.activity.Steps.returnTo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubscriptionKeyWordActivityTest extends AppTestCase {

    /**
     * Reads a field's text by id through the given root view.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savedKeywordsFillTheFieldsDeleteSaveAndBackReloadTheList() {
        loginAsDemo();
        // The list is placed in the store as is, so the assertions on saved see the server's
        // changes to it.
        List<String> saved = new ArrayList<>(Arrays.asList("评估", "安置"));
        server.store().user(1).put("keywords", saved);
        MainActivity main = start(MainActivity.class);
        View page = main.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        // With 评估 and 安置 saved, the subscription page shows 10 rows.
        await(() -> list.getAdapter().getItemCount() == 10);

        click(page.findViewById(R.id.keyView));
        // Captured without consuming it, so the same request can be handed back in returnTo.
        Intent request = shadowOf(main).peekNextStartedActivity();
        SubscriptionKeyWordActivity keys = next(main, SubscriptionKeyWordActivity.class);
        View screen = keys.getWindow().getDecorView();
        // The fields fill only after the server replies, so the test waits on the second one.
        await(() -> text(screen, R.id.key2View).equals("安置"));
        assertEquals("评估", text(screen, R.id.key1View));
        assertEquals("", text(screen, R.id.key3View));
        // Deleting field 1 removes 评估 from the server at once, before any save.
        click(keys.findViewById(R.id.delet1View));
        await(() -> text(screen, R.id.key1View).isEmpty());
        assertEquals(Arrays.asList("安置"), saved);
        click(keys.findViewById(R.id.ivBack));
        // Back returns a result to main, whose page reloads and shows 6 rows for 安置 alone.
        returnTo(main, request, keys);
        await(() -> list.getAdapter().getItemCount() == 6);

        click(page.findViewById(R.id.keyView));
        request = shadowOf(main).peekNextStartedActivity();
        SubscriptionKeyWordActivity again = next(main, SubscriptionKeyWordActivity.class);
        View fields = again.getWindow().getDecorView();
        await(() -> text(fields, R.id.key1View).equals("安置"));
        ((EditText) again.findViewById(R.id.key3View)).setText("改造");
        // Saving with field 2 empty stores only non-empty fields, in field order: 安置, 改造.
        click(again.findViewById(R.id.saveView));
        await(again::isFinishing);
        assertEquals("操作成功", latestToast());
        assertEquals(Arrays.asList("安置", "改造"), saved);
        returnTo(main, request, again);
        await(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void theServerKeepsAtMostThreeDistinctKeywordsAndRefusesWithoutAToken() throws Exception {
        String token = loginAsDemo();
        // A list of four keywords is still answered with code 0.
        assertEquals(0, call(server, "GET", "/api/portal/keyword/setKeyword", token, "keyword", "a,b,c,d").get("code").getAsInt());
        // Spaces are trimmed, and the blank entry and the repeated "a" are dropped, leaving a, b,
        // c in first-seen order.
        call(server, "GET", "/api/portal/keyword/setKeyword", token, "keyword", "a, b,,a,c");
        assertEquals("[\"a\",\"b\",\"c\"]", call(server, "GET", "/api/portal/keyword/keyword", token).get("data").toString());
        // Without a token, every keyword endpoint answers code 10001.
        for (String path : new String[]{"subscribe", "keyword", "setKeyword", "deleteKeyword"}) {
            assertEquals(10001, call(server, "GET", "/api/portal/keyword/" + path, null, "keyword", "a").get("code").getAsInt());
        }
        // The refused setKeyword call left the stored list unchanged.
        assertEquals("[\"a\",\"b\",\"c\"]", call(server, "GET", "/api/portal/keyword/keyword", token).get("data").toString());
    }
}
