/*
 * Exercises the keyword search screen against the test server: title and full-text search, loading
 * more rows, the four filter tabs (budget, time, region, type) with reset, the region list's
 * selection, and the enterprise mode. The search field holds the activity under test and is read
 * by every helper. searchFor confirms a keyword and then waits until the filter panel is closed,
 * the list is visible and it holds the expected row count. filter reopens the panel before each
 * tab because every search closes it.
 */
package com.lorrobex.zctt.activity;

import static com.lorrobex.zctt.Rows.count;
import static com.lorrobex.zctt.Rows.text;
import static com.lorrobex.zctt.Rows.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.Rows;
import com.lorrobex.zctt.fragment.SearchAddressFragment;
import com.lorrobex.zctt.fragment.SearchMoneyFragment;
import com.lorrobex.zctt.fragment.SearchTypeFragment;

import org.junit.Test;

import server.Articles;

public class SearchKeywordActivityTest extends AppTestCase {
    /**
     * Set at the start of each test, before any helper runs.
     */
    private SearchKeywordActivity search;

    private RecyclerView list() {
        return search.mRecyclerView;
    }

    /** Types the keyword, lets the debounce pass and taps 确定; waits for count rows. */
    private void searchFor(String keyword, int count) {
        search.editView.setText(keyword);
        idleFor(500);
        click(search.confirmView);
        // Row count alone is not enough. An earlier result set may already have the same count, so
        // the panel must also be gone and the list shown.
        await(() -> search.screenGroupView.getVisibility() == View.GONE
                && search.mRecyclerView.getVisibility() == View.VISIBLE && count(list()) == count);
    }

    /** Opens the filter panel (results close it) and the filter tab. */
    private void filter(View tab) {
        click(search.findViewById(R.id.screenView));
        // The tap on screenView must have opened the panel before the tab is tapped.
        assertEquals(View.VISIBLE, search.screenGroupView.getVisibility());
        click(tab);
    }

    private void pickDate(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // The month is zero-based here, as in DatePickerDialog.updateDate, so 0 is January and 5
        // is June.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void keywordSearchFromTheHomePageByTitleOrFullTextWithMoreOnLoad() {
        MainActivity main = start(MainActivity.class);
        // Fragment 0 of MainActivity is the page that holds the search entry.
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.searchView));
        search = next(main, SearchKeywordActivity.class);

        // Confirming an empty field must open no new dialog: the latest dialog is still the one
        // shown on opening, and the empty-result view stays hidden.
        Dialog loading = latestDialog();
        click(search.confirmView);
        assertSame(loading, latestDialog());
        assertEquals(View.GONE, search.tvNull.getVisibility());

        // "杭州" matches three titles. Row 0 is article 1, checked field by field, including its
        // published time taken from the store.
        searchFor("杭州", 3);
        assertEquals("1. ", text(list(), 0, R.id.numView));
        assertEquals("杭州市棚户区改造项目招标公告", text(list(), 0, R.id.contentView));
        assertEquals(Articles.byId(server.store(), 1).get("published_time"), text(list(), 0, R.id.timeView));
        assertEquals("浙江", text(list(), 0, R.id.cityView));
        assertEquals("杭州", text(list(), 0, R.id.keyView));

        // "住房" finds nothing in title mode, which shows the empty view. Switching to full text
        // reruns the search without another confirm and finds 8 rows.
        search.editView.setText("住房");
        idleFor(500);
        click(search.confirmView);
        await(() -> search.tvNull.getVisibility() == View.VISIBLE);
        click(search.searchTypeView);
        click(search.allSearchView);
        assertEquals("全文搜索", search.searchTypeView.getText().toString());
        await(() -> search.mRecyclerView.getVisibility() == View.VISIBLE && count(list()) == 8);
        assertEquals(View.GONE, search.tvNull.getVisibility());

        searchFor("公告", 10);
        // A page holds 10 rows, and autoLoadMore fetches the next 10. Row 10 is numbered "11. "
        // and matches the eleventh article in the store's full list.
        search.refreshView.autoLoadMore();
        await(() -> count(list()) == 20);
        assertEquals("11. ", text(list(), 10, R.id.numView));
        assertEquals(Articles.all(server.store()).get(10).get("post_title"), text(list(), 10, R.id.contentView));
    }

    @Test
    public void filtersOfBudgetTimeRegionAndTypeNarrowTheResultsAndResetClearsTheCurrentOne() {
        // With INT set to 1 the screen shows the search-type switch and the time tab. Started
        // without the extra (last test), it searches winning bidders and hides them.
        search = start(SearchKeywordActivity.class, new Intent(app, SearchKeywordActivity.class).putExtra("INT", 1));
        search.editView.setText("公告");
        idleFor(500);

        filter(search.typeViews[0]);
        SearchMoneyFragment money = (SearchMoneyFragment) search.getSupportFragmentManager().getFragments().get(0);
        money.getView().<android.widget.EditText>findViewById(R.id.startPriceView).setText("100");
        money.getView().<android.widget.EditText>findViewById(R.id.endPriceView).setText("200");
        // A budget of 100 to 200 leaves 5 results, the first a Beijing notice.
        searchFor("公告", 5);
        assertEquals(View.GONE, search.screenGroupView.getVisibility());
        assertEquals("北京市学校扩建工程竞谈公告", text(list(), 0, R.id.contentView));

        filter(search.typeViews[1]);
        // The lately2View preset narrows the results to 2.
        click(search.findViewById(R.id.lately2View));
        searchFor("公告", 2);
        filter(search.typeViews[1]);
        // A start date of 1 January 2020 still gives 2 results, and adding an end date of 30 June
        // 2020 gives 7.
        pickDate(search.findViewById(R.id.startTimeView), 2020, 0, 1);
        searchFor("公告", 2);
        filter(search.typeViews[1]);
        pickDate(search.findViewById(R.id.endTimeView), 2020, 5, 30);
        searchFor("公告", 7);

        filter(search.typeViews[2]);
        RecyclerView letters = search.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.mRecyclerView);
        // The region list is grouped by initial letter: 15 rows, with row 11 "T" and the last row
        // "Z".
        assertEquals(15, count(letters));
        assertEquals("T", text(letters, 11, R.id.letterView));
        assertEquals("Z", text(letters, 14, R.id.letterView));
        // Ticks 浙江 and then 北京. The 6 results start with a 浙江 notice.
        click((View) withText(Rows.row(letters, 14), "浙江").getParent());
        click((View) withText(Rows.row(letters, 1), "北京").getParent());
        searchFor("公告", 6);
        assertEquals("浙江", text(list(), 0, R.id.cityView));
        filter(search.typeViews[2]);
        // countryView sits beside the letter list. Choosing it selects the whole country, and a
        // full first page of 10 comes back.
        View country = ((View) letters.getParent()).findViewById(R.id.countryView);
        click(country);
        assertTrue(country.isSelected());
        searchFor("公告", 10);

        filter(search.typeViews[3]);
        SearchTypeFragment type = (SearchTypeFragment) search.getSupportFragmentManager().getFragments().get(3);
        click((View) withText(type.getView(), "询价").getParent());
        // The type "询价" narrows the results to 3.
        searchFor("公告", 3);
        filter(search.typeViews[3]);
        // Reset acts on the open type tab only. The type returns to "全部" with its country option
        // selected and "询价" cleared, while the budget start price keeps "100".
        click(search.resetView);
        assertEquals("全部", type.getItem());
        assertTrue(type.getView().findViewById(R.id.countryView).isSelected());
        assertFalse(withText(type.getView(), "询价").isSelected());
        assertEquals("100", money.getStartPrice());
        searchFor("公告", 10);
    }

    @Test
    public void aRegionScrolledOffAndBackStaysSelectedAndAnotherTapDropsIt() {
        search = start(SearchKeywordActivity.class, new Intent(app, SearchKeywordActivity.class).putExtra("INT", 1));
        filter(search.typeViews[2]);
        SearchAddressFragment region = (SearchAddressFragment) search.getSupportFragmentManager().getFragments().get(1);
        RecyclerView letters = region.getView().findViewById(R.id.mRecyclerView);
        click((View) withText(Rows.row(letters, 1), "北京").getParent());
        // Scrolling to row 14 rebinds the recycled rows. Fetching row 1 again checks that the 北京
        // selection survives rebinding.
        Rows.row(letters, 14);
        TextView beijing = withText(Rows.row(letters, 1), "北京");
        assertTrue(beijing.isSelected());
        // A second tap drops the region, and the item falls back to "全国".
        click((View) beijing.getParent());
        assertEquals("全国", region.getItem());
    }

    @Test
    public void enterpriseSearchFindsTheWinningBidders() {
        search = start(SearchKeywordActivity.class);
        // Without the INT extra the hint asks for a winning company name.
        assertEquals("中标企业名称", search.editView.getHint().toString());
        assertEquals(View.GONE, search.searchTypeView.getVisibility());
        assertEquals(View.GONE, search.typeViews[1].getVisibility());
        // "润泰" matches two notices. keyView shows the winning company's name rather than the
        // keyword.
        searchFor("润泰", 2);
        assertEquals("南京市征地补偿评估服务中标公告", text(list(), 0, R.id.contentView));
        assertEquals("江苏润泰建设有限公司", text(list(), 0, R.id.keyView));
        assertEquals("天津市道路改造工程废标公告", text(list(), 1, R.id.contentView));
        search.editView.setText("不存在的企业");
        idleFor(500);
        click(search.confirmView);
        // An unknown company shows the empty view instead of rows.
        await(() -> search.tvNull.getVisibility() == View.VISIBLE);
    }
}
