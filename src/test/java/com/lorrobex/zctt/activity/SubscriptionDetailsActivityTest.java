/*
 * Follows a search result into its details page. The WebView must load the article URL with the
 * login token and device headers, and the server records the visit in the user's history. A link
 * inside the page opens another details screen. The share sheet refuses WeChat and QQ until their
 * packages are installed.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.Rows.count;
import static com.lorrobex.zctt.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Articles;

public class SubscriptionDetailsActivityTest extends AppTestCase {


    @Test
    public void aResultOpensItsPageWithTheTokenATitledLinkOpensAnotherAndTheSharesNeedTheApps() throws Exception {
        // The returned token is the one the WebView headers must carry.
        String token = loginAsDemo();
        SearchKeywordActivity search = start(SearchKeywordActivity.class,
                new Intent(app, SearchKeywordActivity.class).putExtra("INT", 1));
        search.editView.setText("杭州");
        idleFor(500);
        click(search.confirmView);
        await(() -> count(search.mRecyclerView) == 3);
        row(search.mRecyclerView, 0).performClick();
        SubscriptionDetailsActivity details = next(search, SubscriptionDetailsActivity.class);
        assertEquals("杭州市棚户区改造项目招标公告", details.<TextView>findViewById(R.id.baseTitleText).getText().toString());

        WebView web = details.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // Article 1 is the first "杭州" result.
        assertEquals(server.baseUrl() + "/portal/article/getdetails/?id=1", page.getLastLoadedUrl());
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        assertEquals(token, headers.get("XX-Token"));
        assertEquals("android", headers.get("XX-Device-Type"));
        // Fetches the same URL with the same headers through OkHttp, since Robolectric's WebView
        // loads no content. This gives the test the HTML the page would show.
        String html = new OkHttpClient().newCall(new Request.Builder().url(page.getLastLoadedUrl())
                .headers(Headers.of(headers)).build()).execute().body().string();
        assertTrue(html.contains("<h3>杭州市棚户区改造项目招标公告</h3>"));
        // Loading with the token adds article 1 to user 1's history exactly once.
        assertEquals(Arrays.asList(1), Articles.ids(server.store().user(1), "history"));

        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // Takes the first href, unescapes &amp; as a browser would, and passes it to the
        // WebViewClient. A true result means the app handled it by opening a new details screen.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&")));
        SubscriptionDetailsActivity linked = next(details, SubscriptionDetailsActivity.class);
        assertEquals("杭州市土地整理项目成交公告", linked.<TextView>findViewById(R.id.baseTitleText).getText().toString());

        // Cleared first so the missing-app taps can be shown to share nothing.
        ShareAction.lastShared = null;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(details.findViewById(R.id.rightView));
        Dialog sheet = latestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.weixinCircle));
        assertEquals("未安装微信", latestToast());
        click(sheet.findViewById(R.id.qq));
        assertEquals("未安装QQ", latestToast());
        assertNull(ShareAction.lastShared);
        // Once both packages are installed, each button shares; note that the QQ button maps to
        // SHARE_MEDIA.QZONE.
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        int[] views = {R.id.weixin, R.id.weixinCircle, R.id.qq};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE};
        for (int i = 0; i < 3; i++) {
            click(sheet.findViewById(views[i]));
            assertEquals(platforms[i], ShareAction.lastShared.getPlatform());
        }
    }
}
