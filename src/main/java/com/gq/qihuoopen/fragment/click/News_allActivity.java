/*
 * General web detail screen reached from several lists. It reads up to five optional extras naming
 * an article source, builds a server URL for each one present, loads it, and shows the
 * "news_title" extra as the heading. Links tapped inside the page stay in this WebView, except
 * Alipay scheme links, which go to an external app. The back key walks WebView history before
 * leaving, while the title-bar back area closes the screen at once.
 */
package com.gq.qihuoopen.fragment.click;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gq.qihuoopen.R;

public class News_allActivity extends Activity {
    private WebView webView;
    TextView titleView;
    private LinearLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_weixin);
        webView = (WebView) findViewById(R.id.newsweixin_webview_all);
        backLayout = (LinearLayout) findViewById(R.id.customer_title_llback);
        titleView = (TextView) findViewById(R.id.customer_title_name);


        // JavaScript may open windows and file access is off. Wide viewport is off so content fits
        // the width, and pinch zoom is on with its buttons hidden.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setAllowFileAccess(false); // 不允许访问本地文件
        settings.setBuiltInZoomControls(true); // 启用内置缩放控件
        settings.setSupportZoom(true); // 支持缩放
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        Intent intent = getIntent();
        String url = intent.getStringExtra("news_url");
        String huanqiuurl = intent.getStringExtra("huanqiu_url");
        String yiwenurl = intent.getStringExtra("yiwen_url");
        String newtitle = intent.getStringExtra("news_title");
        String id = intent.getStringExtra("shouye_url");
        String analyurl = intent.getStringExtra("jieshuo_url");

        // The checks are independent, not else-if. Each extra present triggers its own loadUrl in
        // this order, so the last non-null of news_url, shouye_url, jieshuo_url, huanqiu_url and
        // yiwen_url is the one that ends up displayed. With none set, nothing loads.
        if (url != null) {
            // news_url and shouye_url go to the same id endpoint, so both are treated as article
            // ids.
            webView.loadUrl("http://203.0.113.10/index.php/home/interface/news?id=" + Uri.encode(url));
            titleView.setText(newtitle);
            Log.i("new_url", url);
        }
        if (id != null) {
            webView.loadUrl("http://203.0.113.10/index.php/home/interface/news?id=" + Uri.encode(id));
            titleView.setText(newtitle);
        }
        if (analyurl != null) {
            // The analysis, article and question sources each pass an encoded URL rather than an
            // id.
            webView.loadUrl("http://203.0.113.10/index.php/Home/interface/analysis_title?url=" + Uri.encode(analyurl));
            titleView.setText(newtitle);
        }
        if (huanqiuurl != null) {
            webView.loadUrl("http://203.0.113.10/index.php/Home/interface3/jrj_acticle?model=1&url=" + Uri.encode(huanqiuurl));
            titleView.setText(newtitle);
        }
        if (yiwenurl != null){
            webView.loadUrl("http://203.0.113.10/index.php/Home/interface3/cf139_problem?url=" + Uri.encode(yiwenurl));
            titleView.setText(newtitle);
        }
        // This client is set after the initial load calls; it decides how navigation started from
        // inside the page is handled.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 支付宝链接交给外部应用打开，其余链接在本页面加载
                if (url.contains("alipays://platformapi")) {
                    // If no installed app handles the scheme, the exception is caught and only
                    // printed, and the page stays where it was.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        News_allActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    webView.loadUrl(url);
                }

                return false;
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each press pops one page of in-WebView history. Only on the first page does the key fall
        // through and close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
