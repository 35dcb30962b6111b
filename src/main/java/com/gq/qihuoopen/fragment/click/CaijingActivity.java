/*
 * Shows a financial-events calendar from a fixed server page in a WebView, under the title "财经事件".
 * No intent data is read. The back button finishes the activity.
 */
package com.gq.qihuoopen.fragment.click;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gq.qihuoopen.R;

/**
 * 财经事件页面
 */
public class CaijingActivity extends AppCompatActivity {
    private ImageView backButton;
    private TextView titleText;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caijing);

        // The back button and title view come from the layout set just above, so setContentView
        // must run first.
        backButton = (ImageView) findViewById(R.id.ib_hotnewsxq_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText = (TextView) findViewById(R.id.tv_news_title);
        titleText.setText("财经事件");
        webView = findViewById(R.id.web_caijing);
        // Zoom support is off while setDisplayZoomControls is true below. Together with wide
        // viewport and overview mode, these settings fit the page to the screen width.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setDisplayZoomControls(true);
        // The WebViewClient keeps link navigation inside this view; the WebChromeClient handles
        // browser UI such as dialogs and titles.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The address is fixed, so every launch shows the same page.
        webView.loadUrl("http://203.0.113.10/Application/Home/View/Index/calendar.html");
        // JavaScript is enabled after loadUrl is called.
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
