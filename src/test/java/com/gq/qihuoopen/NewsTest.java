/*
 * Robolectric tests of the news tab against the local server. They cover its banner, the
 * horizontal hot strip, the five category tabs with their lists, and the detail screens these
 * open. Each test starts MainActivity and taps the news tab. LISTS maps a tab index to its
 * ListView id, and the helpers read row titles and wait for row counts. A list other than the
 * first has no adapter until its tab is selected, so each tab is selected before its rows are
 * awaited.
 */
package com.gq.qihuoopen;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.gq.qihuoopen.fragment.click.BaiYinXQActivity;
import com.gq.qihuoopen.fragment.click.GoldXQActivity;
import com.gq.qihuoopen.fragment.click.HotMoreActivity;
import com.gq.qihuoopen.fragment.click.HotNewsXQActivity;
import com.gq.qihuoopen.fragment.click.NewsLunBoActivity;
import com.gq.qihuoopen.fragment.click.WannengXQActivity;
import com.gq.qihuoopen.utils.HorizontalListView;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTestBase {

    /**
     * Indexed by tab position, in the same order as the tab titles asserted in
     * eachTabLoadsItsFirstPageWhenSelected.
     */
    private static final int[] LISTS = {R.id.listView_yaowen, R.id.listView_guijinshu, R.id.listView_gold,
            R.id.listView_baiyin, R.id.listView_yuanyou};

    private MainActivity activity;

    private void openNews() {
        activity = startMain();
        tapTab(activity, "新闻");
    }

    private ListView list(int page) {
        return activity.findViewById(LISTS[page]);
    }

    /**
     * The first text of each row: its title.
     */
    private List<String> titles(int page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(page).getChildCount(); i++) {
            // The first visible text of each row is taken as its title.
            titles.add(texts(list(page).getChildAt(i)).get(0));
        }
        return titles;
    }

    private void selectTab(int page) {
        // The TabLayout's first child holds one view per tab, so clicking the child at index page
        // selects that tab.
        TabLayout tabs = activity.findViewById(R.id.news_TabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(page).performClick();
        // the news page learns the current tab 200 ms after the swipe
        passTime(300);
    }

    private void waitForRows(int page, int rows) throws InterruptedException {
        // Checks for an adapter first, since unselected tabs have none. It then counts laid-out
        // rows, not adapter items.
        waitUntil("page " + page + " rows", () -> list(page).getAdapter() != null && list(page).getChildCount() == rows);
    }

    @Test
    public void bannerHotStripAndMore() throws InterruptedException {
        openNews();
        Banner banner = activity.findViewById(R.id.news_banner);
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Waits for both the banner text and at least one page, because the current page is
        // clicked next.
        waitUntil("the banner", () -> texts(banner).contains("期货市场周评") && pager.getChildCount() > 0);
        currentPage(pager).performClick();
        Intent intent = nextStarted(NewsLunBoActivity.class);
        assertEquals("http://news.example.com/caijing/1.html", intent.getStringExtra("lunbo_url"));
        WebView web = open(NewsLunBoActivity.class, intent).findViewById(R.id.newslunbo_webview);
        assertEquals("http://203.0.113.10/index.php/Home/interface2/caijing_acticle?url="
                + Uri.encode("http://news.example.com/caijing/1.html"), shadowOf(web).getLastLoadedUrl());

        HorizontalListView strip = activity.findViewById(R.id.category_listview);
        waitUntil("the hot strip", () -> strip.getChildCount() == 3);
        assertEquals(Arrays.asList("一图看懂本周行情", "期货入门十问", "如何看懂K线"), texts(strip));
        ImageView picture = strip.getChildAt(0).findViewById(R.id.iv_grid_item);
        // A positive width shows the strip has laid out its children at their natural widths.
        assertTrue(picture.getWidth() > 0);
        waitUntil("the strip's picture", () -> picture.getDrawable() != null);
        View second = strip.getChildAt(1);
        // Touches the middle of the second child in strip coordinates. With no scroll yet, the
        // strip reports this as a click on position 1.
        touch(strip, second.getLeft() + second.getWidth() / 2f, second.getHeight() / 2f);
        assertEquals("http://news.example.com/hot/2.html", nextStarted(HotNewsXQActivity.class).getStringExtra("hot_newsurl"));

        activity.findViewById(R.id.category_more_button).performClick();
        nextStarted(HotMoreActivity.class);
    }

    @Test
    public void eachTabLoadsItsFirstPageWhenSelected() throws InterruptedException {
        openNews();
        TabLayout tabs = activity.findViewById(R.id.news_TabLayout);
        assertEquals(Arrays.asList("要闻", "贵金属", "黄金", "白银", "原油"), texts(tabs));
        waitForRows(0, 3);
        assertEquals(Arrays.asList("美联储议息会议前瞻", "国内期货市场成交回升", "大宗商品指数小幅上扬"), titles(0));
        // Index 0 is null because the first tab is checked before the loop.
        String[] firstTitles = {null, "贵金属避险需求升温", "金价短线承压", "白银走势跟随黄金", "国际油价连续上涨"};
        for (int page = 1; page < LISTS.length; page++) {
            // The list has no adapter before its tab is selected, which shows that loading waits
            // for selection.
            assertNull(list(page).getAdapter());
            selectTab(page);
            waitForRows(page, 3);
            assertEquals(firstTitles[page], titles(page).get(0));
        }
    }

    @Test
    public void rowsOpenTheirDetails() throws InterruptedException {
        openNews();
        waitForRows(0, 3);
        tapRow(list(0), 1);
        Intent intent = nextStarted(WannengXQActivity.class);
        // Rows of the first, second and fifth tabs open WannengXQActivity with an id. Gold and
        // silver rows pass a URL to their own screens instead.
        assertEquals("219", intent.getStringExtra("wanneng_id"));
        WebView article = open(WannengXQActivity.class, intent).findViewById(R.id.wanneng_webview);
        waitUntil("the article", () -> shadowOf(article).getLastLoadDataWithBaseURL() != null);
        assertEquals("<html><body><h1>国内期货市场成交回升</h1><p>国内期货市场成交回升的正文。</p></body></html>",
                shadowOf(article).getLastLoadDataWithBaseURL().data);

        selectTab(1);
        waitForRows(1, 3);
        tapRow(list(1), 0);
        assertEquals("320", nextStarted(WannengXQActivity.class).getStringExtra("wanneng_id"));

        selectTab(2);
        waitForRows(2, 3);
        tapRow(list(2), 2);
        intent = nextStarted(GoldXQActivity.class);
        assertEquals("http://news.example.com/gold/3.html", intent.getStringExtra("gold_url"));
        WebView gold = open(GoldXQActivity.class, intent).findViewById(R.id.web_goldmsgxq);
        // Like the banner, the gold screen sends the article URL, URL-encoded, to a server
        // endpoint instead of loading it directly.
        assertEquals("http://203.0.113.10/index.php/Home/interface2/futuremarket?url="
                + Uri.encode("http://news.example.com/gold/3.html"),
                shadowOf(gold).getLastLoadedUrl());

        selectTab(3);
        waitForRows(3, 3);
        tapRow(list(3), 1);
        intent = nextStarted(BaiYinXQActivity.class);
        assertEquals("http://news.example.com/silver/2.html", intent.getStringExtra("baiyin_url"));
        WebView silver = open(BaiYinXQActivity.class, intent).findViewById(R.id.web_baiyinxq);
        assertEquals("http://203.0.113.10/index.php/Home/interface2/silver_acticle?url="
                + Uri.encode("http://news.example.com/silver/2.html"),
                shadowOf(silver).getLastLoadedUrl());

        selectTab(4);
        waitForRows(4, 3);
        tapRow(list(4), 2);
        assertEquals("418", nextStarted(WannengXQActivity.class).getStringExtra("wanneng_id"));
    }

    @Test
    public void loadMoreAppendsTheCurrentTabsNextPage() throws InterruptedException {
        openNews();
        View refresh = activity.findViewById(R.id.news_refreshLayout);
        waitForRows(0, 3);
        drag(refresh, -1500);
        // Page 2 of the first tab adds one row, bringing the list to four.
        waitForRows(0, 4);
        assertEquals("交易所调整保证金比例", titles(0).get(3));

        // Two seconds pass so the previous load-more can finish. The next drag must then append
        // page 2 of the gold tab, the one selected.
        passTime(2000);
        selectTab(2);
        waitForRows(2, 3);
        drag(refresh, -1500);
        waitForRows(2, 4);
        assertEquals("黄金储备连续增加", titles(2).get(3));
    }
}
