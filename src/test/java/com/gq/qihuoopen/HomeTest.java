/*
 * Robolectric tests of the home screen and the screens it opens, all answered by the QihuoServer
 * that AppTestBase starts. Each test starts MainActivity or a detail activity and waits for the
 * server's answers to reach the views. It then acts as a user would, by changing pages, dragging
 * and tapping. Finally it checks the extras of the next started Intent and the URL or HTML the
 * opened WebView loads. Two tests point the qihuo.server property at an unreachable port and
 * restore it in finally, so later tests reach the server again.
 */
package com.gq.qihuoopen;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gq.qihuoopen.fragment.click.CaijingActivity;
import com.gq.qihuoopen.fragment.click.GonggaoActivity;
import com.gq.qihuoopen.fragment.click.HotMoreActivity;
import com.gq.qihuoopen.fragment.click.HotNewsXQActivity;
import com.gq.qihuoopen.fragment.click.JingXuanXQActivity;
import com.gq.qihuoopen.fragment.click.LunBoActivity;
import com.gq.qihuoopen.fragment.click.News_allActivity;
import com.gq.qihuoopen.fragment.click.QihuoFenxiActivity;
import com.gq.qihuoopen.fragment.click.QihuoFenxiXQActivity;
import com.gq.qihuoopen.fragment.click.YiwenActivity;
import com.lwj.widget.bannerview.BannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * The exact HTML that the article detail screens are expected to load for an article with this
     * title.
     */
    private static String html(String title) {
        return "<html><body><h1>" + title + "</h1><p>" + title + "的正文。</p></body></html>";
    }

    /**
     * Both the picks rows and the banner title arrive asynchronously, so the test waits for both
     * before acting.
     */
    private static MainActivity homeLoaded() throws InterruptedException {
        MainActivity activity = startMain();
        ListView picks = activity.findViewById(R.id.listview);
        TextView bannerTitle = activity.findViewById(R.id.banner_title_text);
        waitUntil("the picks and the banner", () -> picks.getChildCount() > 0 && bannerTitle.length() > 0);
        return activity;
    }

    @Test
    public void bannerTitleFollowsThePageAndTapOpensIt() throws InterruptedException {
        MainActivity activity = homeLoaded();
        TextView title = activity.findViewById(R.id.banner_title_text);
        assertEquals("黄金价格创本月新高", title.getText().toString());
        ViewPager pager = ((BannerView) activity.findViewById(R.id.banner_view)).getViewPager();
        assertEquals(3, pager.getAdapter().getCount());

        // Jumping to page 1 without animation must update the title at once. Tapping the page on
        // screen then opens that banner's article.
        pager.setCurrentItem(1, false);
        assertEquals("原油库存意外下降", title.getText().toString());
        currentPage(pager).performClick();
        Intent intent = nextStarted(LunBoActivity.class);
        assertEquals("http://news.example.com/lunbo/2.html", intent.getStringExtra("lunbo_url"));

        // Each 3000 ms advance shows the next banner's title, and after the third page the banner
        // wraps back to the first.
        passTime(3000);
        assertEquals("央行公布最新利率决议", title.getText().toString());
        passTime(3000);
        assertEquals("黄金价格创本月新高", title.getText().toString());

        // The detail screen passes the article URL, URL-encoded, as a parameter to the server's
        // article endpoint instead of loading it directly.
        WebView web = open(LunBoActivity.class, intent).findViewById(R.id.lunbo_webview);
        assertEquals("http://203.0.113.10/index.php/Home/interface3/ths_acticle?url="
                + Uri.encode("http://news.example.com/lunbo/2.html"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void picksShowTwoARowAndLoadMoreAppendsTheNextPage() throws InterruptedException {
        MainActivity activity = homeLoaded();
        ListView picks = activity.findViewById(R.id.listview);
        assertEquals(Arrays.asList("沪金主力合约收涨", "白银期货震荡走高", "铜价再度回落"), texts(picks));

        drag(activity.findViewById(R.id.home_refreshlayout), -600);
        // The adapter counts rows of two picks. Page 1 has three picks, and page 2's picks raise
        // the count to three rows.
        waitUntil("the second page", () -> picks.getAdapter().getCount() == 3);
        // Selecting the last row makes it get laid out, so texts() can see its titles.
        picks.setSelection(2);
        waitUntil("the last row", () -> texts(picks).contains("原油期货收跌"));
        assertEquals(Arrays.asList("铜价再度回落", "螺纹钢需求回暖", "原油期货收跌"),
                texts(picks).subList(texts(picks).size() - 3, texts(picks).size()));

        // Turns adapter position 1 into a child index. The right half of that row is the fourth
        // pick, whose news_id is expected to be 117.
        int row = 1 - picks.getFirstVisiblePosition();
        picks.getChildAt(row).findViewById(R.id.zyw_main_jingxuan_item3_llyt_right).performClick();
        Intent intent = nextStarted(JingXuanXQActivity.class);
        assertEquals("117", intent.getStringExtra("news_id"));
        WebView web = open(JingXuanXQActivity.class, intent).findViewById(R.id.jingxuan_webview);
        assertEquals("http://203.0.113.10/index.php/home/interface/news?id=117", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pullBeforeThePicksArriveAsksForNothing() throws InterruptedException {
        // With an unreachable port, both home requests fail and give exactly two toasts. A pull-up
        // afterwards must not produce a third toast once things settle.
        System.setProperty("qihuo.server", "http://127.0.0.1:1/");
        try {
            MainActivity activity = startMain();
            waitUntil("both failures", () -> ShadowToast.shownToastCount() == 2);
            drag(activity.findViewById(R.id.home_refreshlayout), -600);
            settle();
            assertEquals(2, ShadowToast.shownToastCount());
        } finally {
            // Restored even when the test fails, so the rest of the class still reaches the
            // server.
            System.setProperty("qihuo.server", server.url());
        }
    }

    @Test
    public void theFiveRowsOpenTheirScreens() throws InterruptedException {
        MainActivity activity = homeLoaded();
        int[] rows = {R.id.hot_more_layout, R.id.home_center_caijing, R.id.home_center_qihuofenxi,
                R.id.home_center_gonggao, R.id.home_center_yiwen};
        Class<?>[] screens = {HotMoreActivity.class, CaijingActivity.class, QihuoFenxiActivity.class,
                GonggaoActivity.class, YiwenActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // asSubclass is needed because the array is typed Class<?>, while nextStarted takes a
            // Class of an Activity subclass.
            nextStarted(screens[i].asSubclass(android.app.Activity.class));
        }
        // Both screens load fixed pages, so they are opened without an intent.
        WebView calendar = open(CaijingActivity.class, null).findViewById(R.id.web_caijing);
        assertEquals("http://203.0.113.10/Application/Home/View/Index/calendar.html", shadowOf(calendar).getLastLoadedUrl());
        WebView notice = open(GonggaoActivity.class, null).findViewById(R.id.gonggao_webview);
        assertEquals("http://203.0.113.10/index.php/home/interface2/ip_notice", shadowOf(notice).getLastLoadedUrl());
    }

    @Test
    public void hotListPagesAndOpensTheArticle() throws InterruptedException {
        HotMoreActivity hot = open(HotMoreActivity.class, null);
        ListView list = hot.findViewById(R.id.list_hotnews);
        // Page 1 holds three items and page 2 adds two, so a count of five means page 2 has
        // arrived.
        waitUntil("page 1", () -> list.getAdapter().getCount() == 3);
        View refresh = hot.findViewById(R.id.smart_refresh_hotnews);
        drag(refresh, -600);
        waitUntil("page 2", () -> list.getAdapter().getCount() == 5);
        // Two seconds pass between drags so each gesture can finish. After a pull-down refresh and
        // another pull-up, the list must still hold five items.
        passTime(2000);
        drag(refresh, 600);
        passTime(2000);
        drag(refresh, -600);
        settle();
        assertEquals(5, list.getAdapter().getCount());

        // Taps whichever row is last visible. The expected HTML is then picked from the number in
        // that row's URL.
        tapRow(list, list.getLastVisiblePosition());
        Intent intent = nextStarted(HotNewsXQActivity.class);
        String url = intent.getStringExtra("hot_newsurl");
        WebView web = open(HotNewsXQActivity.class, intent).findViewById(R.id.hotnews_webview);
        waitUntil("the article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Removes every non-digit, so a URL whose only digit is the 2 in its file name gives 2,
        // which selects titles[1].
        int number = Integer.parseInt(url.replaceAll("\\D", ""));
        String[] titles = {"一图看懂本周行情", "期货入门十问", "如何看懂K线", "套期保值怎么做", "交易时间一览"};
        assertEquals(html(titles[number - 1]), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void unknownArticleShowsTheErrorToast() throws InterruptedException {
        Intent intent = new Intent().putExtra("hot_newsurl", "http://news.example.com/hot/99.html");
        open(HotNewsXQActivity.class, intent);
        // The server does not know this article number, so the request fails with exactly one
        // toast.
        waitUntil("the toast", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("热门文章数据\t请求失败", ShadowToast.getTextOfLatestToast());

        // A screen created and destroyed at once must add no toast after settling, so a reply that
        // arrives after destruction is expected to be dropped.
        Robolectric.buildActivity(HotNewsXQActivity.class, intent).create().start().resume().pause().stop().destroy();
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void analysisListPagesAndOpensTheAnalysis() throws InterruptedException {
        QihuoFenxiActivity analysis = open(QihuoFenxiActivity.class, null);
        ListView list = analysis.findViewById(R.id.qihuofenxi_listview);
        waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Only the first row is expected to get a picture, while the second row's image stays
        // empty.
        ImageView firstPicture = list.getChildAt(0).findViewById(R.id.iv_image1);
        waitUntil("the first row's picture", () -> firstPicture.getDrawable() != null);
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.iv_image1)).getDrawable());
        drag(analysis.findViewById(R.id.refreshLayout), -600);
        // Page 2 is recognized by one of its titles showing up in the laid-out rows.
        waitUntil("page 2", () -> texts(list).contains("贵金属配置建议"));

        tapRow(list, 0);
        Intent intent = nextStarted(QihuoFenxiXQActivity.class);
        assertEquals("http://news.example.com/analysis/1.html", intent.getStringExtra("url"));
        WebView web = open(QihuoFenxiXQActivity.class, intent).findViewById(R.id.qihuofenxi_webview);
        waitUntil("the analysis", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(html("沪铜后市分析"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void questionsListAndTap() throws InterruptedException {
        YiwenActivity yiwen = open(YiwenActivity.class, null);
        ListView list = yiwen.findViewById(R.id.listview_kuadidi);
        // Waits on laid-out child rows, not on the adapter, because texts() reads the rows.
        waitUntil("the questions", () -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("期货保证金怎么算", "什么是强行平仓", "夜盘交易时间是几点"), texts(list));

        tapRow(list, 1);
        Intent intent = nextStarted(News_allActivity.class);
        assertEquals("http://news.example.com/problem/2.html", intent.getStringExtra("yiwen_url"));
        WebView web = open(News_allActivity.class, intent).findViewById(R.id.newsweixin_webview_all);
        assertEquals("http://203.0.113.10/index.php/Home/interface3/cf139_problem?url="
                + Uri.encode("http://news.example.com/problem/2.html"), shadowOf(web).getLastLoadedUrl());

        // Makes starting an intent that no activity resolves throw, so this call passes only if
        // the WebViewClient handles this non-http scheme without letting such an exception escape.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp");
    }
}
