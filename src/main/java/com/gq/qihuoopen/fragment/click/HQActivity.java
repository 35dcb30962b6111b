/*
 * Shows whatever web address is passed in the "url" extra in a WebView, titled "详情". The back
 * button finishes the activity. The URL is loaded exactly as given, without encoding or a server
 * wrapper.
 */
package com.gq.qihuoopen.fragment.click;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gq.qihuoopen.R;

/**
 * 显示传入url的详情页面
 */
public class HQActivity extends AppCompatActivity {
    private ImageView backButton;
    private TextView titleText;
    private WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hq);

        // These lookups rely on setContentView having run just above.
        backButton = findViewById(R.id.ib_hotnewsxq_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText = findViewById(R.id.tv_news_title);
        titleText.setText("详情");
        // Null when the intent lacks a "url" extra.
        url = getIntent().getStringExtra("url");
        Log.e("HQActivity", "onCreate: 获得的url\t"+url );
        webView = findViewById(R.id.web_caijingxq);
        // Zoom support is off, yet setDisplayZoomControls is true below. Wide viewport and
        // overview mode scale the page to the screen width.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setDisplayZoomControls(true);
        // A WebViewClient keeps navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Unlike the wrapped detail screens, JavaScript is enabled before the page load starts.
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads the passed address directly, with no prefix or encoding.
        webView.loadUrl(url);

    }


}
