/*
 * Opens AboutWeActivity and checks its two list rows. It then fetches the URL that the first row's
 * WebView loaded, to confirm the server serves the about page there and answers 404 for another
 * page id.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.Rows;
import com.lorrobex.zctt.StandInCalls;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class AboutWeActivityTest extends AppTestCase {

    @Test
    public void aboutShowsTheSitesAboutPageAndTheDetailsRow() throws Exception {
        AboutWeActivity about = start(AboutWeActivity.class);
        RecyclerView list = about.findViewById(R.id.mRecyclerView);
        assertEquals(2, Rows.count(list));
        // Robolectric's WebView shadow records the URL instead of rendering it, so the page
        // content is checked by fetching the URL over HTTP below.
        String url = shadowOf((WebView) Rows.row(list, 0).findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/portal/page/index/id/4", url);
        assertNotNull(Rows.withText(Rows.row(list, 1), "详情"));
        String html = new String(StandInCalls.fetch(url), StandardCharsets.UTF_8);
        assertTrue(html.contains("<h1>关于我们</h1>"));
        assertTrue(html.contains("客服热线: 400-000-0000"));
        assertEquals(404, StandInCalls.status(server, "GET", "/portal/page/index/id/5", null));
    }
}
